package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class RegisteredMeetingsList extends UnusedPlaceholder {
}
