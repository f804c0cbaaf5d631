/*
 * Holds one classroom record that Jackson reads from JSON. Each mapped key has a plain getter and
 * setter, and there is no logic beyond identity. Unknown keys are skipped, so extra fields in the
 * response do not stop the read. Equality and hashing both rest on id alone, so two records with
 * the same id count as one in sets and map keys even when their other fields differ.
 * DayScheduleList carries these records in a list under the key classroomlList.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property instead of failing the
 * whole read.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class ClassRoomList extends BaseModel
implements Serializable
{
    @JsonProperty( "breadcrumb" )
    private String breadcrumb;

    /**
     * Typed Object, so Jackson stores whatever JSON value arrives here as it is: a string, number,
     * boolean, map, list or null. Callers must check the runtime type before using it; the same
     * holds for hasAssignments, hasVCRClasses and isCBE.
     */
    @JsonProperty( "classRoomAdminId" )
    private Object classRoomAdminId;

    @JsonProperty( "classRoomAdminName" )
    private String classRoomAdminName;

    @JsonProperty( "classimgPath" )
    private String classimgPath;

    @JsonProperty( "classroomName" )
    private String classroomName;

    /**
     * Primitive int, so a key missing from the JSON leaves 0, and a real 0 cannot be told apart
     * from an absent value; the same holds for the other int counts and for id.
     */
    @JsonProperty( "counts" )
    private int counts;

    @JsonProperty( "hasAssignments" )
    private Object hasAssignments;

    /**
     * Held as text rather than boolean, as are hasTeachers, hasTimeTables and isTrack, so callers
     * must compare against the string itself.
     */
    @JsonProperty( "hasStudents" )
    private String hasStudents;

    @JsonProperty( "hasTeachers" )
    private String hasTeachers;

    @JsonProperty( "hasTimeTables" )
    private String hasTimeTables;

    @JsonProperty( "hasVCRClasses" )
    private Object hasVCRClasses;

    /**
     * The only field that equals and hashCode read, so it decides identity for the whole record.
     */
    @JsonProperty( "id" )
    private int id;

    @JsonProperty( "isCBE" )
    private Object isCBE;

    @JsonProperty( "isTrack" )
    private String isTrack;

    @JsonProperty( "studentsCount" )
    private int studentsCount;

    @JsonProperty( "subjectsCount" )
    private int subjectsCount;

    @JsonProperty( "teachersCount" )
    private int teachersCount;

    @JsonProperty( "totalAvailabeSeats" )
    private int totalAvailabeSeats;

    public String getBreadcrumb()
    {
        return breadcrumb;
    }

    public Object getClassRoomAdminId()
    {
        return classRoomAdminId;
    }

    public String getClassRoomAdminName()
    {
        return classRoomAdminName;
    }

    public String getClassimgPath()
    {
        return classimgPath;
    }

    public String getClassroomName()
    {
        return classroomName;
    }

    public int getCounts()
    {
        return counts;
    }

    public Object getHasAssignments()
    {
        return hasAssignments;
    }

    public String getHasStudents()
    {
        return hasStudents;
    }

    public String getHasTeachers()
    {
        return hasTeachers;
    }

    public String getHasTimeTables()
    {
        return hasTimeTables;
    }

    public Object getHasVCRClasses()
    {
        return hasVCRClasses;
    }

    public int getId()
    {
        return id;
    }

    public Object getIsCBE()
    {
        return isCBE;
    }

    public String getIsTrack()
    {
        return isTrack;
    }

    public int getStudentsCount()
    {
        return studentsCount;
    }

    public int getSubjectsCount()
    {
        return subjectsCount;
    }

    public int getTeachersCount()
    {
        return teachersCount;
    }

    public int getTotalAvailabeSeats()
    {
        return totalAvailabeSeats;
    }

    public void setBreadcrumb( String breadcrumb )
    {
        this.breadcrumb = breadcrumb;
    }

    public void setClassRoomAdminId( Object classRoomAdminId )
    {
        this.classRoomAdminId = classRoomAdminId;
    }

    public void setClassRoomAdminName( String classRoomAdminName )
    {
        this.classRoomAdminName = classRoomAdminName;
    }

    public void setClassimgPath( String classimgPath )
    {
        this.classimgPath = classimgPath;
    }

    public void setClassroomName( String classroomName )
    {
        this.classroomName = classroomName;
    }

    public void setCounts( int counts )
    {
        this.counts = counts;
    }

    public void setHasAssignments( Object hasAssignments )
    {
        this.hasAssignments = hasAssignments;
    }

    public void setHasStudents( String hasStudents )
    {
        this.hasStudents = hasStudents;
    }

    public void setHasTeachers( String hasTeachers )
    {
        this.hasTeachers = hasTeachers;
    }

    public void setHasTimeTables( String hasTimeTables )
    {
        this.hasTimeTables = hasTimeTables;
    }

    public void setHasVCRClasses( Object hasVCRClasses )
    {
        this.hasVCRClasses = hasVCRClasses;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public void setIsCBE( Object isCBE )
    {
        this.isCBE = isCBE;
    }

    public void setIsTrack( String isTrack )
    {
        this.isTrack = isTrack;
    }

    public void setStudentsCount( int studentsCount )
    {
        this.studentsCount = studentsCount;
    }

    public void setSubjectsCount( int subjectsCount )
    {
        this.subjectsCount = subjectsCount;
    }

    public void setTeachersCount( int teachersCount )
    {
        this.teachersCount = teachersCount;
    }

    public void setTotalAvailabeSeats( int totalAvailabeSeats )
    {
        this.totalAvailabeSeats = totalAvailabeSeats;
    }

    /**
     * Returns id directly, which keeps hashing consistent with equals: records that are equal
     * share an id and so share a hash.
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

        // The check demands the exact class, so a subclass instance never equals a ClassRoomList
        // even with the same id, and equals stays symmetric.
        if ( obj == null || ClassRoomList.class != obj.getClass() )
        {
            return false;
        }

        ClassRoomList ths = (ClassRoomList) obj;

        // Only id is compared. For example, two records with id 12 but different classroomName and
        // counts are equal.
        return id == ths.id;
    }
}
