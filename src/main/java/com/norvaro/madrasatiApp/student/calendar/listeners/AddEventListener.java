/*
 * Callback contract for calendar event requests, extending BaseApiListener, that receives the
 * outcome of adding, deleting or opening an event and of deleting an event image.
 */
package com.norvaro.madrasatiApp.student.calendar.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;

public interface AddEventListener extends BaseApiListener {
     void addEventSuccess(AddEventReq addEventRes, long id);

     void deleteEventSuccess(AddEventReq addEventRes, long id);

     void DeleteImageEventSuccess(boolean isDeleted,String image_uuid);

     void OpenEventSuccess(AddEventReq addEventRes);
}
