/*
 * Callback contract for the add-event screen. It provides add, timed-add and update actions, plus
 * a completion call that carries the saved event id and a question flag.
 */
package app.ui.calendar;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;

public interface CalendarAddEventView extends ErrorCallback {
    void onEventSaved(boolean isQuestion, String eventId);

    void addEvent(AddEventReq requestBody);

    void addEventAtTime(AddEventReq requestBody, long time);

    void updateEvent(AddEventReq requestBody, long time);
}
