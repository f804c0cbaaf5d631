/*
 * Holds one child's record for the parent screens: ids in plain and encrypted string form, name,
 * national id, gender, photo path, school, class, badge data, an alerts count and a confirm-popup
 * flag. The setters store values without any checks. Equality and hashing use id alone, so two
 * models describing the same child match even when their other fields differ.
 */
package com.norvaro.madrasatiApp.parent.models;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.Objects;

public class ChildModel extends BaseModel {

    /**
     * Only field read by equals and hashCode; changing it while the model sits in a HashSet or as
     * a HashMap key leaves the entry under its old hash.
     */
    private Integer id;
    private Integer userAlertsCount;
    private String fullName;
    private String nationalId;
    private Integer genderId;
    private String imagePath;
    private String schoolName;
    private Integer schoolId;
    private String classroomName;
    private Integer educationalLevelEvalution;
    /**
     * ChildRowView.bindItem reads this code to choose the badge image.
     */
    private String studentBadgeCode;
    /**
     * The encrypted ids are kept next to the numeric ones; openHome copies both forms into the
     * session.
     */
    private String id_Enc;
    private String schoolId_Enc;
    private String studentBadgeCssClass;
    /**
     * Being a primitive, this flag is false until set, while the Integer fields start as null.
     */
    private boolean isParentConfirmPopup;


    ///////////////////////////////////////////////////////////
    /*          Custom Override                              */
    //////////////////////////////////////////////////////////
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain ChildModel, which
        // keeps equals symmetric.
        if (o == null || ChildModel.class != o.getClass()) return false;
        ChildModel that = (ChildModel) o;
        // Two models whose ids are both null also count as equal, because Objects.equals(null,
        // null) is true.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and adds each value's hash after multiplying by 31, so id 7
        // gives 31 * 1 + 7 = 38 and a null id gives 31.
        return Objects.hash(id);
    }


    ///////////////////////////////////////////////////////////
    /*          Getters --- setters                           */
    //////////////////////////////////////////////////////////

    public String getClassroomName() {
        return classroomName;
    }

    public Integer getEducationalLevelEvalution() {
        return educationalLevelEvalution;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getGenderId() {
        return genderId;
    }

    public Integer getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getNationalId() {
        return nationalId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolId_Enc() {
        return schoolId_Enc;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentBadgeCode() {
        return studentBadgeCode;
    }

    public String getStudentBadgeCssClass() {
        return studentBadgeCssClass;
    }

    public Integer getUserAlertsCount() {
        return userAlertsCount;
    }

    public boolean isParentConfirmPopup() {
        return isParentConfirmPopup;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setEducationalLevelEvalution(Integer educationalLevelEvalution) {
        this.educationalLevelEvalution = educationalLevelEvalution;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGenderId(Integer genderId) {
        this.genderId = genderId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setParentConfirmPopup(boolean parentConfirmPopup) {
        isParentConfirmPopup = parentConfirmPopup;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolId_Enc(String schoolId_Enc) {
        this.schoolId_Enc = schoolId_Enc;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentBadgeCode(String studentBadgeCode) {
        this.studentBadgeCode = studentBadgeCode;
    }

    public void setStudentBadgeCssClass(String studentBadgeCssClass) {
        this.studentBadgeCssClass = studentBadgeCssClass;
    }

    public void setUserAlertsCount(Integer userAlertsCount) {
        this.userAlertsCount = userAlertsCount;
    }
}
