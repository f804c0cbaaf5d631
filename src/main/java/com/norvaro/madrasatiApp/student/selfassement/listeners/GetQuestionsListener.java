/*
 * Callback for a questions request whose success method receives a list of
 * QuestionsAnswerModel.IenQuestion items.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public interface GetQuestionsListener extends BaseApiListener {
    void getQuestionsListSuccess(List<QuestionsAnswerModel.IenQuestion> questionList);

}
