package com.norvaro.madrasatiApp.student.calendar.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class GetUserCalendarForDayRes extends UnusedPlaceholder {

    public static class Event extends UnusedPlaceholder {
    }
}
