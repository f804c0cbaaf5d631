package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

/**
 * Status block of the teacher statistics reply.
 */
public class TeacherStatisticsStatus extends ReplyStatus {
}
