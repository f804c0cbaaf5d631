/*
 * Extends StudentProfileActivity with intent extra loading, view binding, a bean map and a
 * launcher. onCreate installs its own notifier, and init_ registers on it, sets the inflater and
 * reads the StudentReward extra before the base onCreate runs. Setting the layout then fires
 * onViewChanged, which binds the layout views, wires the back click and calls onViewsBound and
 * afterViews. The builder's setStudentReward stores the record under the same key that
 * loadStudentReward reads.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class StudentProfileActivity_ extends StudentProfileActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered in init_ and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier profileChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public StudentProfileActivity_() {
        super();
    }

    public static StudentProfileActivity_.StudentProfileIntentBuilder intentBuilder(Context context) {
        return new StudentProfileActivity_.StudentProfileIntentBuilder(context);
    }

    private void loadStudentReward() {
        // With no extras or no studentReward key, reward keeps its previous value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("studentReward")) {
                reward = ((StudentReward) extras.getSerializable("studentReward"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(profileChangedNotifier);
        // init_ reads the extra before super.onCreate, so reward is already set when the base
        // onCreate and later afterViews run.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set after the base onCreate, so the view fields are first bound by this call.
        setContentView( R.layout.activity_student_profile);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        profileChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent reloads reward from its extras but does not rebind views or call
        // afterViews again.
        loadStudentReward();
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = ((android.view.LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadStudentReward();
    }
    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        profileChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of the stored bean; null for a class never put.
        return (T) beans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null when the layout lacks that id.
        contentLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.linmenu);
        toolbarImage = (ImageView) hasViews.internalFindViewById(R.id.titlebar_imgview);
        menuButton = (ImageView) hasViews.internalFindViewById(R.id.social_icon);
        moreButton = (ImageView) hasViews.internalFindViewById(R.id.ic_back);
        // The view with id ic_back, held in moreButton, calls goBack; with no such view no handler
        // is attached.
        if (moreButton != null) {
            moreButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StudentProfileActivity_.this.goBack();
                }
            });
        }
        // Runs after the view fields are bound. afterViews follows onViewsBound.
        onViewsBound();

        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        profileChangedNotifier.notifyViewChanged(this);
    }

    public static class StudentProfileIntentBuilder extends ActivityIntentBuilder<StudentProfileActivity_.StudentProfileIntentBuilder> {
        private Fragment fragment_;
        public StudentProfileIntentBuilder(Context context) {
            super(context, StudentProfileActivity_.class);
        }

        public StudentProfileActivity_.StudentProfileIntentBuilder setStudentReward(StudentReward studentReward) {
            // The key must stay equal to the one loadStudentReward reads, or the profile opens
            // without a reward.
            super.extra("studentReward", studentReward);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment the result returns to it; from an activity the request code is kept;
            // any other context starts plainly and no result is delivered.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity)context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
