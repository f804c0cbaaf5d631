package com.norvaro.madrasatiApp.student.calendar.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AddEventReq extends UnusedPlaceholder {

    public static class File extends UnusedPlaceholder {
    }
}
