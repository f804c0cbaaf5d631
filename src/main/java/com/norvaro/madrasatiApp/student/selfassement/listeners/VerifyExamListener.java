/*
 * Callback for an exam check whose success method receives a VerifyExamResponse.Results value.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;

public interface VerifyExamListener extends BaseApiListener {
    void verifyExamSuccess( VerifyExamResponse.Results results);

}
