/*
 * Callback contract, extending BaseApiListener, that receives the list of calendar events loaded
 * for a single day.
 */
package com.norvaro.madrasatiApp.student.calendar.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import java.util.List;

public interface GetEventsByDayListener extends BaseApiListener {
     void getEventsListByDaySuccess(List<GetUserCalendarForDayRes.Event> arr_event);
}
