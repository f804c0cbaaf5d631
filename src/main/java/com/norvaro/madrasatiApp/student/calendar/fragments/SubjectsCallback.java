/*
 * Receives the result of a subjects request made for an EventListRow and closes the owner's
 * loading dialog on every outcome except onLoading(true). On success the list is passed under
 * "SUBJECTS" to a MeetingsMainFragment shown in the host home activity. onError shows an error
 * message. It uses only owner.helper as the dialog and owner.context for navigation and messages.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.assessment.view.SubjectsView;
import app.meetings.ui.MeetingsMainFragment;

class SubjectsCallback implements SubjectsView {

    /**
     * Supplies the loading dialog through helper and the context used for messages and navigation.
     */
    final EventListRow owner;

    SubjectsCallback(EventListRow owner) {
        this.owner = owner;
    }

    /**
     * A true value is ignored; only false closes the dialog and shows the message.
     */
    @Override
    public void onLoading(boolean showLoading) {
        // Loading ends this way only when no subjects came back: the loading dialog is closed
        // and the student is told no class was assigned.
        if (!showLoading) {
            AppUtils.dismissLoadingDialog(owner.helper, owner.context);
            App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
        }
    }

    @Override
    public void onSubjects(List<Subject> subjectList) {
        // The dialog is closed before the next screen is built.
        AppUtils.dismissLoadingDialog(owner.helper, owner.context);
        Bundle bundle= new Bundle();
        // The cast is needed for putSerializable; a subject list that is not an ArrayList throws
        // ClassCastException.
        bundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjectList);
        Fragment fragment= new MeetingsMainFragment();
        fragment.setArguments(bundle);

        // The fragment is shown in whichever of the three home activities the owner's context is;
        // any other context drops it.
        if(owner.context instanceof HomeStudentActivity) {
            ((HomeStudentActivity)owner.context).showFragment(fragment, fragment.getTag());
        }
        if(owner.context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity)owner.context).showFragment(fragment, fragment.getTag());
        }
        if(owner.context instanceof HomeParentActivity) {
            ((HomeParentActivity)owner.context).showFragment(fragment, fragment.getTag());
        }
    }

    /**
     * A failed subjects request closes the loading dialog and shows a message.
     */
    @Override
    public void onError(Throwable throwable) {
        AppUtils.dismissLoadingDialog(owner.helper, owner.context);
        App.showMessage("حدث خطأ");
    }
}
