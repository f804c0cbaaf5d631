/*
 * Receives the result of a subjects request started from an EventRowView and closes that row's
 * loading dialog whatever the result. On success the subjects are packed into a
 * MeetingsMainFragment, which the hosting home activity shows. A loading notification shows a
 * message instead.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.assessment.view.SubjectsView;
import app.meetings.ui.MeetingsMainFragment;

class ClassAssignCallback implements SubjectsView {

    ClassAssignCallback(EventRowView owner) {
        this.owner = owner;
    }

    final EventRowView owner;

    @Override
    public void onLoading(boolean loading) {
        // Runs the same way whatever the flag's value: the dialog closes and a message is shown
        // saying the student has not been assigned to a class by the school leader.
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner.context);
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");

    }

    @Override
    public void onSubjects(List<Subject> list) {
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner.context);
        Bundle bundle = new Bundle();
        // The list must be an ArrayList, or this cast throws; it is stored under the key
        // "SUBJECTS".
        bundle.putSerializable("SUBJECTS", (ArrayList) list);
        Fragment fragment = new MeetingsMainFragment();
        fragment.setArguments(bundle);
        // Only the three home activities are handled; with any other context the fragment is
        // created but never shown.
        if (owner.context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) owner.context).showFragment(fragment, fragment.getTag());
        }
        if (owner.context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) owner.context).showFragment(fragment, fragment.getTag());

        }
        if (owner.context instanceof HomeParentActivity) {
            ((HomeParentActivity) owner.context).showFragment(fragment, fragment.getTag());

        }


    }

    /**
     * A failed subjects request only closes the loading dialog.
     */
    @Override
    public void onError(Throwable throwable) {
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner.context);
    }
}
