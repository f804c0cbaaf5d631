/*
 * Turns the details fetched for a tapped row into navigation. A single result opens the resources
 * screen under the parent's title. Several results become the parent's children in the topic list.
 * No results, an error or an error list all end in the same short toast.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.widget.Toast;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.topicList.TopicListActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.List;

/**
 * Receives the result of fetchElectronicSubjectDetails started from a row. Every path dismisses
 * progress first, using the same BaseActivity check that showed it.
 */
class SubjectLoadCallback
    implements ElectronicSubjectTreeView
{

    /**
     * Supplies the context for progress, toasts and navigation.
     */
    final ElectronicStartRowBase view;
    /**
     * The subject the fetch was made for.
     */
    final ESubject subject;

    SubjectLoadCallback(ElectronicStartRowBase view, ESubject subject) {
        this.view = view;
        this.subject = subject;
    }

    @Override
    public void onError(Throwable error) {
        if (view.getContext() instanceof BaseActivity) {
            ((BaseActivity) view.getContext()).dismissProgress();
        }
        Toast.makeText(view.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubjects(List<ESubject> electronicSubjectsList) {
        if (view.getContext() instanceof BaseActivity) {
            ((BaseActivity) view.getContext()).dismissProgress();
        }
        // Null and empty results are handled alike.
        if (electronicSubjectsList != null && !electronicSubjectsList.isEmpty()) {
            // For example, a section fetch that returns one entry opens that entry's resources and
            // shows the section's title instead of the entry's own.
            if (electronicSubjectsList.size() == 1) {
                electronicSubjectsList.get(0).setTitle(subject.getTitle());
                ResourcesActivity_.newBuilder(view.getContext())
                    .withSubject(electronicSubjectsList.get(0))
                    .start();
            } else {
                // Replaces the parent's children with the fetched list before the topic list is
                // opened from it.
                subject.setChildren(electronicSubjectsList);
                TopicListActivity_.createBuilder(view.getContext())
                    .setSubject(subject)
                    .start();
            }
        } else {
            Toast.makeText(view.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrors(List<ESubjectError> subjectErrors) {
        if (view.getContext() instanceof BaseActivity) {
            ((BaseActivity) view.getContext()).dismissProgress();
        }
        Toast.makeText(view.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
    }

}
