/*
 * Models one timetable entry that Jackson reads from JSON, plus checks that tell whether the entry
 * has started, starts soon or has ended. The checks parse startDate or endDate with a fixed
 * pattern and compare the result against the device clock. Those two strings and SelectDateTime
 * are excluded from JSON, so code must fill them through their setters; otherwise the server flags
 * slotStart and slotEnd give the answer. Entries sort by slotNumber through compareTo, while
 * equality and hashing use id only. The nested AttendStatus enum turns an integer attendance code
 * into a status with its own text color and icon.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models;

import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property instead of failing the
 * read.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class DaySchedule extends BaseModel
implements Serializable, Comparable<DaySchedule>
{
    @JsonProperty( "allowVCR" )
    private boolean allowVCR;

    /**
     * Excluded from JSON, so it stays null until setSelectDateTime is called.
     */
    @JsonIgnore
    DateTime SelectDateTime;

    /**
     * True once the end time has passed on the device clock. With a null or empty end date, the
     * slotEnd flag decides instead. An end date that does not parse gives false.
     */
    public boolean IsScheduleEnd()
    {
        if(TextUtils.isEmpty(getEndDate()))
            return isSlotEnd();

        // The current time is read again on every call, so the answer changes as time passes and
        // is never cached.
        Date currentDate = new Date();
        // The pattern joins date and time with a literal T and has no zone or fraction part.
        Date scheduleDate = DateFormatter.parse( getEndDate() , "yyyy-MM-dd'T'HH:mm:ss" );

        // after is strict, so at the exact end millisecond the entry still counts as running.
        return scheduleDate != null && currentDate.after( scheduleDate );
    }

    /**
     * Mirrors IsScheduleEnd but uses startDate. It is true once the start time lies strictly
     * behind the device clock, returns slotStart when startDate is null or empty, and gives false
     * when the date does not parse.
     */
    public boolean IsScheduleStart()
    {
        if(TextUtils.isEmpty(getStartDate()))
            return isSlotStart();

        Date currentDate = new Date();
        Date scheduleDate = DateFormatter.parse( getStartDate() , "yyyy-MM-dd'T'HH:mm:ss" );

        return scheduleDate != null && currentDate.after( scheduleDate );
    }

    // true when the start still lies ahead, at most 15 minutes from now
    public boolean IsScheduleStartAfter15Min()
    {
        // With no start date this returns slotStart, the same flag IsScheduleStart uses, so an
        // entry flagged as started also counts as starting soon.
        if(TextUtils.isEmpty(getStartDate()))
            return isSlotStart();

        boolean returns = false;
        Date currentDate = new Date();
        Date scheduleDate = DateFormatter.parse( getStartDate() , "yyyy-MM-dd'T'HH:mm:ss" );

        // before is strict, so a start time already reached or passed gives false; only start
        // times still ahead are measured.
        if ( scheduleDate != null && currentDate.before(scheduleDate))
        {
            long difference = scheduleDate.getTime() - currentDate.getTime();

            // toMinutes truncates. A start 15 min 59 s ahead gives 15 and passes, while one 16 min
            // 0 s ahead gives 16 and fails.
            long minutesDifference = TimeUnit.MILLISECONDS.toMinutes( difference );

            returns = minutesDifference <= 15;
        }
        return returns;
    }

    /**
     * Excluded from JSON, so only setEndDate fills it; IsScheduleEnd reads it and falls back to
     * slotEnd while it is null or empty.
     */
    @JsonIgnore
    private String endDate;

    @JsonProperty( "isESubject" )
    private boolean isESubject;

    @JsonProperty( "id" )
    private int id;

    /**
     * Excluded from JSON, so only setStartDate fills it; both start checks read it and fall back
     * to slotStart while it is null or empty.
     */
    @JsonIgnore
    private String startDate;

    @JsonProperty( "id_Enc" )
    private String id_Enc;

    @JsonProperty( "lectureId_Enc" )
    private String lectureId_Enc;

    @JsonProperty( "classRoomId" )
    private int classRoomId;

    @JsonProperty( "studentUrl" )
    private String studentUrl;

    @JsonProperty( "dayName" )
    private String dayName;

    /**
     * The JSON key is lectureId, but the field, getter, setter and toString label all use the
     * spelling lecutueId.
     */
    @JsonProperty( "lectureId" )
    private int lecutueId;

    @JsonProperty( "title" )
    private String title;

    @JsonProperty( "subjectId" )
    private int subjectId;

    /**
     * Server-sent flag that both start checks return when startDate is null or empty.
     */
    @JsonProperty( "slotStart" )
    private boolean slotStart;

    @JsonProperty( "slotName" )
    private String slotName;

    @JsonProperty( "date" )
    private String date;

    @JsonProperty( "studentId" )
    private int studentId;

    @JsonProperty( "schoolId" )
    private int schoolId;

    @JsonProperty( "schoolId_Enc" )
    private String schoolId_Enc;

    @JsonProperty( "dayNumber" )
    private int dayNumber;

    @JsonProperty( "startTime" )
    private String startTime;

    @JsonProperty( "schoolName" )
    private String schoolName;

    @JsonProperty( "classRoomName" )
    private String classRoomName;

    @JsonProperty( "subjectName" )
    private String subjectName;

    @JsonProperty( "teacherName" )
    private String teacherName;

    @JsonProperty( "presenterUrl" )
    private String presenterUrl;

    @JsonProperty( "slotNumber" )
    private int slotNumber;

    @JsonProperty( "isTreeLevel" )
    private boolean isTreeLevel;

    @JsonProperty( "semesterId" )
    private int semesterId;

    @JsonProperty( "teacherId" )
    private int teacherId;

    /**
     * Server-sent flag that IsScheduleEnd returns when endDate is null or empty.
     */
    @JsonProperty( "slotEnd" )
    private boolean slotEnd;

    @JsonProperty( "recordingUrl" )
    private String recordingUrl;

    @JsonProperty( "studentName" )
    private String studentName;

    @JsonProperty( "endTime" )
    private String endTime;

    @JsonProperty( "lessonContentId" )
    private int lessonContentId;

    /**
     * Typed Object, so Jackson stores any JSON value here as it is, and callers must check its
     * runtime type before use.
     */
    @JsonProperty( "recordingValid" )
    private Object recordingValid;

    @JsonProperty( "classType" )
    private int classType;

    @JsonProperty( "lessonType" )
    private int lessonType;

    @JsonProperty( "lectureTime" )
    private int lectureTime;

    /**
     * Primitive int, so a missing key leaves 0, which AttendStatus.getAttendStatus maps to
     * PRESENT.
     */
    @JsonProperty( "attendSttatus" )
    private int attendSttatus;

    /**
     * Boxed, so it stays null when the key is absent or null. Unboxing it to pass an int, for
     * example to AttendStatus.getAttendStatus, then throws NullPointerException.
     */
    @JsonProperty( "attendStatusId" )
    private Integer attendStatusId;

    @JsonProperty( "attendStatus" )
    private String attendStatus;

    @JsonProperty( "lessonContentId_Enc" )
    private String lessonContentId_Enc;

    @JsonProperty( "subjectId_Enc" )
    private String subjectId_Enc;

    public boolean isAllowVCR()
    {
        return allowVCR;
    }

    public boolean isESubject()
    {
        return isESubject;
    }

    public String getAttendStatus()
    {
        return attendStatus;
    }

    public Integer getAttendStatusId()
    {
        return attendStatusId;
    }

    public int getAttendSttatus()
    {
        return attendSttatus;
    }

    public int getClassRoomId()
    {
        return classRoomId;
    }

    public String getClassRoomName()
    {
        return classRoomName;
    }

    public int getClassType()
    {
        return classType;
    }

    public String getDate()
    {
        return date;
    }

    public String getDayName()
    {
        return dayName;
    }

    public int getDayNumber()
    {
        return dayNumber;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public int getId()
    {
        return id;
    }

    public String getId_Enc()
    {
        return id_Enc;
    }

    public String getLectureId_Enc()
    {
        return lectureId_Enc;
    }

    public int getLectureTime()
    {
        return lectureTime;
    }

    public int getLecutueId()
    {
        return lecutueId;
    }

    public int getLessonContentId()
    {
        return lessonContentId;
    }

    public String getLessonContentId_Enc()
    {
        return lessonContentId_Enc;
    }

    public int getLessonType()
    {
        return lessonType;
    }

    public String getPresenterUrl()
    {
        return presenterUrl;
    }

    public String getRecordingUrl()
    {
        return recordingUrl;
    }

    public Object getRecordingValid()
    {
        return recordingValid;
    }

    public int getSchoolId()
    {
        return schoolId;
    }

    public String getSchoolId_Enc()
    {
        return schoolId_Enc;
    }

    public String getSchoolName()
    {
        return schoolName;
    }

    public DateTime getSelectDateTime()
    {
        return SelectDateTime;
    }

    public int getSemesterId()
    {
        return semesterId;
    }

    public String getSlotName()
    {
        return slotName;
    }

    public int getSlotNumber()
    {
        return slotNumber;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public int getStudentId()
    {
        return studentId;
    }

    public String getStudentName()
    {
        return studentName;
    }

    public String getStudentUrl()
    {
        return studentUrl;
    }

    public int getSubjectId()
    {
        return subjectId;
    }

    public String getSubjectId_Enc()
    {
        return subjectId_Enc;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public int getTeacherId()
    {
        return teacherId;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isIsTreeLevel()
    {
        return isTreeLevel;
    }

    public boolean isSlotEnd()
    {
        return slotEnd;
    }

    public boolean isSlotStart()
    {
        return slotStart;
    }

    public void setAllowVCR( boolean allowVCR )
    {
        this.allowVCR = allowVCR;
    }

    public void setESubject( boolean ESubject )
    {
        isESubject = ESubject;
    }

    public void setAttendStatus( String attendStatus )
    {
        this.attendStatus = attendStatus;
    }

    public void setAttendStatusId( Integer attendStatusId )
    {
        this.attendStatusId = attendStatusId;
    }

    public void setAttendSttatus( int attendSttatus )
    {
        this.attendSttatus = attendSttatus;
    }

    public void setClassRoomId( int classRoomId )
    {
        this.classRoomId = classRoomId;
    }

    public void setClassRoomName( String classRoomName )
    {
        this.classRoomName = classRoomName;
    }

    public void setClassType( int classType )
    {
        this.classType = classType;
    }

    public void setDate( String date )
    {
        this.date = date;
    }

    public void setDayName( String dayName )
    {
        this.dayName = dayName;
    }

    public void setDayNumber( int dayNumber )
    {
        this.dayNumber = dayNumber;
    }

    public void setEndDate( String endDate )
    {
        this.endDate = endDate;
    }

    public void setEndTime( String endTime )
    {
        this.endTime = endTime;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public void setId_Enc( String id_Enc )
    {
        this.id_Enc = id_Enc;
    }

    public void setLectureId_Enc( String lectureId_Enc )
    {
        this.lectureId_Enc = lectureId_Enc;
    }

    public void setLectureTime( int lectureTime )
    {
        this.lectureTime = lectureTime;
    }

    public void setLecutueId( int lecutueId )
    {
        this.lecutueId = lecutueId;
    }

    public void setLessonContentId( int lessonContentId )
    {
        this.lessonContentId = lessonContentId;
    }

    public void setLessonContentId_Enc( String lessonContentId_Enc )
    {
        this.lessonContentId_Enc = lessonContentId_Enc;
    }

    public void setLessonType( int lessonType )
    {
        this.lessonType = lessonType;
    }

    public void setPresenterUrl( String presenterUrl )
    {
        this.presenterUrl = presenterUrl;
    }

    public void setRecordingUrl( String recordingUrl )
    {
        this.recordingUrl = recordingUrl;
    }

    public void setRecordingValid( Object recordingValid )
    {
        this.recordingValid = recordingValid;
    }

    public void setSchoolId( int schoolId )
    {
        this.schoolId = schoolId;
    }

    public void setSchoolId_Enc( String schoolId_Enc )
    {
        this.schoolId_Enc = schoolId_Enc;
    }

    public void setSchoolName( String schoolName )
    {
        this.schoolName = schoolName;
    }

    public void setSelectDateTime( DateTime selectDateTime )
    {
        SelectDateTime = selectDateTime;
    }

    public void setSemesterId( int semesterId )
    {
        this.semesterId = semesterId;
    }

    public void setSlotName( String slotName )
    {
        this.slotName = slotName;
    }

    public void setSlotNumber( int slotNumber )
    {
        this.slotNumber = slotNumber;
    }

    public void setStartDate( String startDate )
    {
        this.startDate = startDate;
    }

    public void setStartTime( String startTime )
    {
        this.startTime = startTime;
    }

    public void setStudentId( int studentId )
    {
        this.studentId = studentId;
    }

    public void setStudentName( String studentName )
    {
        this.studentName = studentName;
    }

    public void setStudentUrl( String studentUrl )
    {
        this.studentUrl = studentUrl;
    }

    public void setSubjectId( int subjectId )
    {
        this.subjectId = subjectId;
    }

    public void setSubjectId_Enc( String subjectId_Enc )
    {
        this.subjectId_Enc = subjectId_Enc;
    }

    public void setSubjectName( String subjectName )
    {
        this.subjectName = subjectName;
    }

    public void setTeacherId( int teacherId )
    {
        this.teacherId = teacherId;
    }

    public void setTeacherName( String teacherName )
    {
        this.teacherName = teacherName;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public void setIsTreeLevel( boolean isTreeLevel )
    {
        this.isTreeLevel = isTreeLevel;
    }

    public void setSlotEnd( boolean slotEnd )
    {
        this.slotEnd = slotEnd;
    }

    public void setSlotStart( boolean slotStart )
    {
        this.slotStart = slotStart;
    }

    @JsonProperty( "subjectImage" )
    private String subjectImage;

    /**
     * Prints only some fields. allowVCR, isESubject, the date strings, the _Enc values, the
     * attendance fields, lessonType, lectureTime and subjectImage are left out of log output.
     * Every value, numbers and booleans included, is wrapped in single quotes, and a null prints
     * as null.
     */
    @Override
    public String toString()
    {
        return "DaySchedule{" +
            "classRoomId = '" + classRoomId + '\'' +
            ",studentUrl = '" + studentUrl + '\'' +
            ",dayName = '" + dayName + '\'' +
            ",lecutueId = '" + lecutueId + '\'' +
            ",title = '" + title + '\'' +
            ",subjectId = '" + subjectId + '\'' +
            ",slotStart = '" + slotStart + '\'' +
            ",slotName = '" + slotName + '\'' +
            ",studentId = '" + studentId + '\'' +
            ",schoolId = '" + schoolId + '\'' +
            ",dayNumber = '" + dayNumber + '\'' +
            ",startTime = '" + startTime + '\'' +
            ",id = '" + id + '\'' +
            ",schoolName = '" + schoolName + '\'' +
            ",classRoomName = '" + classRoomName + '\'' +
            ",subjectName = '" + subjectName + '\'' +
            ",teacherName = '" + teacherName + '\'' +
            ",presenterUrl = '" + presenterUrl + '\'' +
            ",slotNumber = '" + slotNumber + '\'' +
            ",isTreeLevel = '" + isTreeLevel + '\'' +
            ",semesterId = '" + semesterId + '\'' +
            ",teacherId = '" + teacherId + '\'' +
            ",slotEnd = '" + slotEnd + '\'' +
            ",recordingUrl = '" + recordingUrl + '\'' +
            ",studentName = '" + studentName + '\'' +
            ",endTime = '" + endTime + '\'' +
            ",lessonContentId = '" + lessonContentId + '\'' +
            ",recordingValid = '" + recordingValid + '\'' +
            ",classType = '" + classType + '\'' +
            "}";
    }

    public String getSubjectImage()
    {
        return subjectImage;
    }

    public void setSubjectImage( String subjectImage )
    {
        this.subjectImage = subjectImage;
    }

    /**
     * Attendance codes 0 to 4 follow declaration order, and each constant maps to a text color and
     * a drawable below.
     */
    public enum AttendStatus
    {
        PRESENT( 0 ),
        ABSENT( 1 ),
        ABSENT_WITHOUT_EXCUSE( 2 ),
        DELAYED_WITHOUT_EXCUSE( 3 ),
        DELAYED( 4 );

        AttendStatus( int intValue )
        {
            mIntValue = intValue;
        }

        private int mIntValue;

        /**
         * Fallback for codes with no matching constant; it is package-private, so only code in
         * this package can call it directly.
         */
        static AttendStatus getDefault()
        {
            return PRESENT;
        }

        public int getValue()
        {
            return mIntValue;
        }

        /**
         * Scans the five constants in turn, and values() returns a fresh array on each call. A
         * code outside 0 to 4, such as 7 or -1, returns PRESENT rather than failing, so an unknown
         * code shows as present.
         */
        public static AttendStatus getAttendStatus( int enumNum )
        {
            for ( AttendStatus item : AttendStatus.values() )
            {
                if ( enumNum == item.getValue() )
                {
                    return item;
                }
            }

            return getDefault();
        }

        /**
         * Both absent codes share one color and both delayed codes share another. The value is
         * parsed from a hex string into an ARGB int on every call.
         */
        public int getTextColor()
        {
            int textColor;

            switch ( this )
            {
                case PRESENT:
                    textColor = Color.parseColor( "#008978" );
                    break;

                case ABSENT:
                case ABSENT_WITHOUT_EXCUSE:
                    textColor = Color.parseColor( "#f36d6d" );
                    break;

                case DELAYED:
                case DELAYED_WITHOUT_EXCUSE:
                    textColor = Color.parseColor( "#f1b752" );
                    break;

                default:
                    textColor = Color.parseColor( "#ffffff" );
                    break;
            }

            return textColor;
        }

        /**
         * Unlike the color, each of the five constants has its own drawable resource id.
         */
        public int getIcon()
        {
            int drawable;

            switch ( this )
            {
                case PRESENT:
                    drawable = R.drawable.ic_attend_status_present;
                    break;

                case ABSENT:
                    drawable = R.drawable.ic_attend_status_absence;
                    break;

                case ABSENT_WITHOUT_EXCUSE:
                    drawable = R.drawable.ic_attend_status_unexcused_absence;
                    break;

                case DELAYED:
                    drawable = R.drawable.ic_attend_status_delayed;
                    break;

                case DELAYED_WITHOUT_EXCUSE:
                    drawable = R.drawable.ic_attend_status_unexcused_delayed;
                    break;

                default:
                    drawable = R.drawable.default_thumbnail;
                    break;
            }

            return drawable;
        }
    }

    /**
     * Sorts ascending by slotNumber, so slot 1 comes before slot 2. Comparing with > and < rather
     * than subtracting avoids int overflow at extreme values. Equal slot numbers give 0 even when
     * ids differ, because equals compares id and this compares only slot.
     */
    @Override
    public int compareTo( DaySchedule daySchedule )
    {
        if ( slotNumber > daySchedule.slotNumber )
        {
            return 1;
        }
        else if ( slotNumber < daySchedule.slotNumber )
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns id, matching equals, so equal entries share a hash.
     */
    @Override
    public int hashCode()
    {
        return id;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }

        // The check demands the exact class, so a subclass instance never equals a DaySchedule
        // even with the same id.
        if ( obj == null || DaySchedule.class != obj.getClass() )
        {
            return false;
        }

        DaySchedule ths = (DaySchedule) obj;

        // Only id counts. For example, two entries with id 40 but different dates or slot numbers
        // are equal.
        return id == ths.id;
    }
}
