package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.NullableReplyStatus;

/**
 * Status of the flag reasons request.
 */
public class FlagReasonsStatus extends NullableReplyStatus {
}
