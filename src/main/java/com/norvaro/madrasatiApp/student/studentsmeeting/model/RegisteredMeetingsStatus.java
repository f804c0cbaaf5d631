/*
 * Adds nothing to ReplyStatus; it only gives that type its own name.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

public class RegisteredMeetingsStatus extends ReplyStatus {
}
