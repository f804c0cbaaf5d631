/*
 * Contents of the "results" object: paging info, the "list" of per-student report rows and the
 * "studentStatisticsList" of per-student statistics rows. A key the reply omits leaves its field
 * null, not an empty list. StudentReportCallback swaps a null report list for an empty one before
 * using it.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentReportResultsResponse extends UnusedPlaceholder {

    @JsonProperty("pagingInfo")
    public Pagination mPagination;

    @JsonProperty("list")
    List<TStudentReport> tStudentReports;

    @JsonProperty("studentStatisticsList")
    List<TStudentStatistics> tStudentStatisticses;

    /**
     * Jackson creates the instance through this no-argument constructor and then assigns each
     * annotated field from its key.
     */
    public StudentReportResultsResponse() {
    }

    public Pagination getmPagination() {
        return mPagination;
    }

    public List<TStudentReport> gettStudentReports() {
        return tStudentReports;
    }

    public List<TStudentStatistics> gettStudentStatisticses() {
        return tStudentStatisticses;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public void settStudentReports(List<TStudentReport> tStudentReports) {
        this.tStudentReports = tStudentReports;
    }

    public void settStudentStatisticses(List<TStudentStatistics> tStudentStatisticses) {
        this.tStudentStatisticses = tStudentStatisticses;
    }
}
