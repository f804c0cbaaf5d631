package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class RegisteredMeetingsPagingInfo extends UnusedPlaceholder {
}
