/*
 * Callback contract for a screen that receives electronic subjects: showSubjects gets the loaded
 * items and showErrors gets the error entries, along with the inherited error callback.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.controller;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.List;

public interface ElectronicSubjectTreeView extends ErrorCallback {

    void showSubjects(List<ESubject> subjects);

    void showErrors(List<ESubjectError> errors);
}
