/*
 * Wraps the classroom list that the JSON carries under the key classroomlList and exposes it as
 * classRoomLists. Unknown keys are skipped, and the getter returns the stored list reference
 * itself.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
public class DayScheduleList extends BaseModel
implements Serializable
{
    @JsonProperty( "classroomlList" )
    private List<ClassRoomList> classRoomLists;

    public List<ClassRoomList> getClassRoomLists()
    {
        return classRoomLists;
    }

    public void setClassRoomLists( List<ClassRoomList> classRoomLists )
    {
        this.classRoomLists = classRoomLists;
    }
}
