/*
 * Carries one school's row: id, name, two flags, gender type id, creation date, stages, principals
 * text, four counts and an image path, all boxed values or strings that may be null. It implements
 * Parcelable so a row can be passed between Android components. writeToParcel writes the thirteen
 * fields in a fixed order, the parcel constructor reads them back in that same order, and CREATOR
 * links the parcel to that constructor. The getters and setters are plain field access with no
 * validation.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class SupervisorSchoolsSchoolList extends UnusedPlaceholder implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling; without it a row cannot
     * be read back from a Parcel.
     */
    public static final Creator<SupervisorSchoolsSchoolList> CREATOR = new SupervisorSchoolsCreator();
    /**
     * Fields are boxed types, so an absent value stays null instead of defaulting to 0 or false.
     */
    private Integer counts;
    private String createdDate;
    private Integer id;
    private Boolean isActive;
    private Boolean isNoor;
    private Integer myTeacherCount;
    private String prinspals;
    private Integer schoolGenderTypeId;
    private String schoolName;
    private String schoolimgPath;
    private String stages;
    private Integer studentsCount;
    private Integer teacherCount;

    /**
     * Leaves every field null, for building a row through the setters.
     */
    public SupervisorSchoolsSchoolList() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, isNoor, gender type, isActive,
     * date, stages, principals, then counts, studentsCount, teacherCount, myTeacherCount, then the
     * image path. Boxed values go through readValue, so a null written by writeValue comes back as
     * null. Changing the order in only one of the two methods would shift every later field onto
     * the wrong slot and type.
     */
    protected SupervisorSchoolsSchoolList(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        schoolName = in.readString();
        isNoor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        schoolGenderTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdDate = in.readString();
        stages = in.readString();
        prinspals = in.readString();
        counts = (Integer) in.readValue(Integer.class.getClassLoader());
        studentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        teacherCount = (Integer) in.readValue(Integer.class.getClassLoader());
        myTeacherCount = (Integer) in.readValue(Integer.class.getClassLoader());
        schoolimgPath = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Integer getCounts() {
        return this.counts;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public Boolean getIsNoor() {
        return this.isNoor;
    }

    public Integer getMyTeacherCount() {
        return this.myTeacherCount;
    }

    public String getPrinspals() {
        return this.prinspals;
    }

    public Integer getSchoolGenderTypeId() {
        return this.schoolGenderTypeId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getSchoolimgPath() {
        return this.schoolimgPath;
    }

    public String getStages() {
        return this.stages;
    }

    public Integer getStudentsCount() {
        return this.studentsCount;
    }

    public Integer getTeacherCount() {
        return this.teacherCount;
    }

    public void setCounts(Integer count) {
        this.counts = count;
    }

    public void setCreatedDate(String crateDate) {
        this.createdDate = crateDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean active) {
        this.isActive = active;
    }

    public void setIsNoor(Boolean noor) {
        this.isNoor = noor;
    }

    public void setMyTeacherCount(Integer myTeacherCount) {
        this.myTeacherCount = myTeacherCount;
    }

    public void setPrinspals(String prinspal) {
        this.prinspals = prinspal;
    }

    public void setSchoolGenderTypeId(Integer schoolGenderTypeId) {
        this.schoolGenderTypeId = schoolGenderTypeId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolimgPath(String schoolimg) {
        this.schoolimgPath = schoolimg;
    }

    public void setStages(String stage) {
        this.stages = stage;
    }

    public void setStudentsCount(Integer studentCount) {
        this.studentsCount = studentCount;
    }

    public void setTeacherCount(Integer teacherCount) {
        this.teacherCount = teacherCount;
    }

    /**
     * Boxed fields use writeValue, which stores a type tag and allows null, and strings use
     * writeString, which also allows null. Any field added here must be read at the same position
     * in the parcel constructor. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.schoolName);
        dest.writeValue(this.isNoor);
        dest.writeValue(this.schoolGenderTypeId);
        dest.writeValue(this.isActive);
        dest.writeString(this.createdDate);
        dest.writeString(this.stages);
        dest.writeString(this.prinspals);
        dest.writeValue(this.counts);
        dest.writeValue(this.studentsCount);
        dest.writeValue(this.teacherCount);
        dest.writeValue(this.myTeacherCount);
        dest.writeString(this.schoolimgPath);
    }
}
