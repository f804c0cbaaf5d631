/*
 * Shows a student's profile by hosting the shared profile fragment for the reward it was given.
 * afterViews does nothing without a reward. Otherwise it hides the content layout, menu button and
 * toolbar image, then puts a profile fragment built from the student and school ids into the
 * content frame.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers.TeacherProfileFragment;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;

public class StudentProfileActivity  extends BaseActivity {

    public ImageView menuButton;

    public ImageView moreButton;

    RelativeLayout contentLayout;

    private CharSequence titleText;

    ImageView toolbarImage;

    Fragment currentFragment=null;
    StudentReward reward;
    LayoutInflater inflater;

    /**
     * Replaces whatever is in the content frame with the fragment and records it as
     * currentFragment; the transaction is not added to the back stack.
     */
    public void showFragment(final Fragment fragment,
                             final String tag) {
        this.currentFragment=fragment;
        selectedIds.add(selectedId);
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment, tag);
        ft.commit();

    }

    protected void afterViews() {
        if(reward == null) return;

        titleView = (TextView) findViewById(R.id.titlebar_textview);
        contentLayout.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.GONE);
        toolbarImage.setVisibility(View.GONE);

        TeacherProfileFragment.TeacherProfileFragmentBuilder fragment =TeacherProfileFragment.builder();
        fragment.setUserId(reward.getStudId());
        // Teacher id -1 is passed, with the student's id given as the user id.
        fragment.setTeacherId(-1);
        fragment.setSchoolId(reward.getSchoolId());

        showFragment(fragment.build(), "USerProfileFragmentViewController");
    }

    protected void goBack() {
        super.onBackPressed();
    }

    /**
     * Keeps the title and pushes it to the support action bar, which must exist when this is
     * called.
     */
    @Override
    public void setTitle(final CharSequence title) {
        titleText = title;
        getSupportActionBar().setTitle(titleText);
    }


}
