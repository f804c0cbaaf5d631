/*
 * Marker interface for lessons that declares no methods beyond those it inherits from
 * ErrorCallback.
 */
package app.api.lesson;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;

public interface LessonApi extends ErrorCallback {
}
