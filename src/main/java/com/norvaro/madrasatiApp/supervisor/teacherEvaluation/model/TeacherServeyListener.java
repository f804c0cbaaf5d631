/*
 * Callback pair for the survey load: loaded data or an error.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

public interface TeacherServeyListener {
    void onServeyLoaded(GetTeacherServey servey);
    void error();
}
