/*
 * Callback contract for a screen that receives one loaded exam through showExam and a list of
 * error entries through showErrors, along with the inherited error callback.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.controller;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;

import java.util.List;

public interface ExamView  extends ErrorCallback{

    void showExam(ESubjectExam exam);

    void showErrors(List<ESubjectError> errors);
}
