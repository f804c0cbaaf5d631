package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.NullableReplyStatus;

/**
 * Status of a report (flag) request.
 */
public class AddFlagStatus extends NullableReplyStatus {
}
