/*
 * Screen contract for showing a list of learning resources. firstPageType is implicitly static and
 * final, evaluated once when the interface is initialized.
 */
package app.ui.enrichments;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.enrichments.model.LearningResource;

import java.util.List;

public interface LearningResourcesView extends ErrorCallback {
    int firstPageType = Constants.LoadingType.GetFirstPage.getValue();

    void showLearningResources(List<LearningResource> learningResources);
}
