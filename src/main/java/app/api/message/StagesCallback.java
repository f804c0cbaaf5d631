/*
 * Callback that receives a loaded list of Stages.
 */
package app.api.message;

import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.util.List;

public interface StagesCallback {

    void onStagesLoaded(List<Stages> stages);
}
