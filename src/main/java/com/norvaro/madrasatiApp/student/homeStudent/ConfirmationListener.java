/*
 * Receives the boolean outcome of a request, with error reporting inherited from ErrorCallback.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;

public interface ConfirmationListener extends ErrorCallback {
    void onResult(boolean result);

}
