/*
 * Callback pair: a text message for the view and a loading toggle.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;

public interface MessageView extends ErrorCallback {
    void onMessage(String message);
    void onToggle(boolean loading);
}
