/*
 * Callback for an answer check whose success method receives a boolean result.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;

public interface VerifyAnswerListener extends BaseApiListener {
    void verifyAnswerSuccess(boolean isCorrectAnswer);

}
