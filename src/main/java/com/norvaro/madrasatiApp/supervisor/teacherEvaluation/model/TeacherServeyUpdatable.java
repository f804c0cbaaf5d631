/*
 * Callback contract for a teacher survey load: update delivers the result, error reports failure.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

public interface TeacherServeyUpdatable {
     void update(GetTeacherServey teachersMapList);

    void error();

}
