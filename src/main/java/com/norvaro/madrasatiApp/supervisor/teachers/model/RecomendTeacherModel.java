/*
 * Carries a single RecomendTeacherStatus, which is set and read through a plain setter and getter.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class RecomendTeacherModel extends UnusedPlaceholder {
    private RecomendTeacherStatus status;

    public RecomendTeacherStatus getStatus() {
        return status;
    }

    public void setStatus(RecomendTeacherStatus status) {
        this.status = status;
    }
}
