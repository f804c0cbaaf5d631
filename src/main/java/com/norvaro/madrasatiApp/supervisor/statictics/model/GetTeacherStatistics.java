/*
 * Pairs a status with a TeacherStatisticsResult, which holds TeacherStatisticsList rows and paging
 * info; both fields start null and stay null until their setters run.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class GetTeacherStatistics extends UnusedPlaceholder {
    private TeacherStatisticsStatus status;
    private TeacherStatisticsResult result;

    public TeacherStatisticsResult getResult() {
        return result;
    }

    public TeacherStatisticsStatus getStatus() {
        return status;
    }

    public void setResult(TeacherStatisticsResult result) {
        this.result = result;
    }

    public void setStatus(TeacherStatisticsStatus status) {
        this.status = status;
    }
}
