/*
 * Screen contract that receives one day's calendar events as a list; errors are reported through
 * the inherited error callback.
 */
package app.ui.calendar;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import java.util.List;

public interface CalendarDayView extends ErrorCallback {
    void showDayEvents(List<GetUserCalendarForDayRes.Event> originResponse);
}
