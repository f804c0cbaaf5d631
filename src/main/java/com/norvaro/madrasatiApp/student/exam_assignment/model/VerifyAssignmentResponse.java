/*
 * Response to an assignment verification: a status plus a Results object holding the exam's total
 * grade, the student's grade and a file path.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.login.Status;

public class VerifyAssignmentResponse extends BaseModel {
    private Results results;
    private Status status;

    public void setResults(Results results) {
        this.results = results;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Results getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Results is an inner, non-static class, so each instance holds a reference to an enclosing
     * VerifyAssignmentResponse, and code outside it must create one through an outer instance.
     */
    public class Results extends BaseModel{
        /**
         * Results has only getters, so none of its values can be set through methods here.
         */
        private double examTotalGrade;
        private String filePath;
        private double studentGrade;

        public double getExamTotalGrade() {
            return examTotalGrade;
        }

        public String getFilePath() {
            return filePath;
        }

        public double getStudentGrade() {
            return studentGrade;
        }
    }
}
