package com.norvaro.madrasatiApp.supervisor.teachers.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

/**
 * Status block of a recommendation reply.
 */
public class RecomendTeacherStatus extends ReplyStatus {
}
