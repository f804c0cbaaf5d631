/*
 * Callback for a subjects request: success passes a list of Subject, and failed takes a boolean
 * flag.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;

import java.util.List;

public interface GetSubjectsListener extends BaseApiListener {
    void getSubjectsSuccess(List<Subject> subjectList);
    void failed(boolean getSubjects);

}
