package com.norvaro.madrasatiApp.student.calendar.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class UploadEventStatus extends UnusedPlaceholder {
}
