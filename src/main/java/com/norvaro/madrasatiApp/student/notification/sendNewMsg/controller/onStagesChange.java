package com.norvaro.madrasatiApp.student.notification.sendNewMsg.controller;

import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.util.List;

/**
 * Told when the chosen stage or subject changes in the levels selector, with the stages now shown.
 */
public interface onStagesChange {

    void onSubjectIdChange(List<Stages> stages);
}
