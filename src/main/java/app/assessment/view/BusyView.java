/*
 * Callback that tells a view when its busy state turns on or off.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;

public interface BusyView extends ErrorCallback {
    void onBusyChanged(boolean busy);
}
