package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.NullableReplyStatus;

/**
 * Status of the can-flag check.
 */
public class UserCanFlagStatus extends NullableReplyStatus {
}
