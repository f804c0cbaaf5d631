/*
 * Callback that delivers the Results part of a VerifyExamResponse to a view.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;

public interface VerifyResultView extends ErrorCallback {
    void onVerified(VerifyExamResponse.Results results);
}
