package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class RegisteredMeetingsStatus extends UnusedPlaceholder {
}
