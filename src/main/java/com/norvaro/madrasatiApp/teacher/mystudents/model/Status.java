package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

/**
 * Status part of the school replies: whether the call succeeded and the server's message.
 */
public class Status extends ReplyStatus {
}
