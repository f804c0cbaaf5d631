/*
 * Receives the result of the user-data request that ParentCalendarEventView starts for item type
 * 9. Each callback dismisses the owner's loading dialog, and onSubjects passes the subjects to
 * MeetingsMainFragment and shows it through the home activity that is the owner's context.
 */
package com.norvaro.madrasatiApp.parent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import app.assessment.view.SubjectsView;
import app.meetings.ui.MeetingsMainFragment;

import java.util.ArrayList;
import java.util.List;

class ParentSubjectCallback implements SubjectsView {
    final ParentCalendarEventView owner;

    ParentSubjectCallback(ParentCalendarEventView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoading(boolean flag) {
        // The flag is not read: the dialog is dismissed and the fixed message shown for every
        // call.
        AppUtils.dismissLoadingDialog(owner.actionHelper, owner.context);
        App.showMessage("\u0644\u0645 \u064a\u062a\u0645 \u0625\u0633\u0646\u0627\u062f \u0627\u0644\u0637\u0627\u0644\u0628 \u0627\u0644\u0649 \u0641\u0635\u0644 \u0645\u062f\u0631\u0633\u064a \u0645\u0646 \u0642\u0628\u0644 \u0642\u0627\u0626\u062f \u0627\u0644\u0645\u062f\u0631\u0633\u0629");
    }

    @Override
    public void onSubjects(List<Subject> subjectRes) {
        AppUtils.dismissLoadingDialog(owner.actionHelper, owner.context);
        Bundle bundle = new Bundle();
        // The list must be an ArrayList or the cast throws ClassCastException; the onError path
        // passes one.
        bundle.putSerializable("SUBJECTS", (ArrayList<Subject>) subjectRes);
        Fragment fragment = new MeetingsMainFragment();
        fragment.setArguments(bundle);
        // A context that is none of the three home activities leaves the fragment unshown.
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

    @Override
    public void onError(Throwable throwable) {
        // As in the older calendar row: on an error the meeting screen still opens, with an
        // empty subject list.
        onSubjects(new ArrayList<>());
    }
}
