/*
 * Adds nothing to PagingInfo; it only gives that type its own name.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.PagingInfo;

public class RegisteredMeetingsPagingInfo extends PagingInfo {
}
