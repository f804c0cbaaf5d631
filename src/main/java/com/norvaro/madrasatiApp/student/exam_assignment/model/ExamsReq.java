/*
 * Request for a paged list of exams or assignments, filtered by school, subject, user id, type, a
 * status filter and free search text.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

public class ExamsReq extends BaseModel {
    /**
     * Fields keep their exact capitalization (SchoolId, SubjectId, UId), and a reflection-based
     * serializer writes those exact names as keys, so renaming a field changes the request.
     */
    private int SchoolId;
    private int SubjectId;
    private int pageNumber;
    private long UId;
    private int type;
    private String searchByStatus;
    /**
     * searchInput starts as the empty string, so it stays non-null unless setSearchInput(null) is
     * called; searchByStatus has no default and stays null until it is set.
     */
    private String searchInput = "";

    public int getPageNumber() {
        return pageNumber;
    }

    public int getSchoolId() {
        return SchoolId;
    }

    public String getSearchByStatus() {
        return searchByStatus;
    }

    public String getSearchInput() {
        return searchInput;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public int getType() {
        return type;
    }

    public long getUId() {
        return UId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSchoolId(int schoolId) {
        // An assignment without this works here because the parameter schoolId differs in case
        // from the field SchoolId.
        SchoolId = schoolId;
    }

    public void setSearchByStatus(String searchByStatus) {
        this.searchByStatus = searchByStatus;
    }

    public void setSearchInput(String searchInput) {
        this.searchInput = searchInput;
    }

    public void setSubjectId(int subjectId) {
        SubjectId = subjectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUId(long UId) {
        this.UId = UId;
    }
}
