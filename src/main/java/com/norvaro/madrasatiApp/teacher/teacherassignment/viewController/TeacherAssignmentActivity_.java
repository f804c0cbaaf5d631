/*
 * Connects TeacherAssignmentActivity to its list layout, launch extras and click handlers through
 * AndroidAnnotations. onCreate registers the activity on its own notifier, loads SubjectId and
 * showFilter from the intent, runs the parent onCreate, and only then sets the layout, whose
 * notifier call reaches onViewChanged. There the views are bound, the filter, back and hide
 * listeners are attached, and onViewsBound then afterViews run. IntentBuilder_ writes the
 * "subjectId" and "ShowFilter" keys that loadExtras reads, and assignment rows hosted here pass
 * SubjectId on when they open an assignment.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherAssignmentActivity_
    extends TeacherAssignmentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload notifies it, so the views are rebound on each content change.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Per-activity store behind getBean and putBean, holding one value per class key.
     */
    private final Map<Class<?> , Object> extraObjects = new HashMap<>();

    @Override
    public < T extends View >T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made in init and the parent onCreate are routed to this activity's
        // notifier; the earlier notifier is restored before setContentView.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Kept after super.onCreate so that SubjectId and showFilter are already loaded when
        // afterViews runs.
        setContentView(R.layout.activity_teacher_assigment_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extras; keys missing from it keep their earlier values.
        loadExtras();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    private void loadExtras() {
        // This activity reads the lowercase "subjectId" key, whereas
        // StudentClassRoomListDialogActivity_ reads "SubjectId"; each builder writes its own form.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("subjectId")) {
                SubjectId = extras_.getInt("subjectId");
            }
            if (extras_.containsKey("ShowFilter")) {
                // Example: extras {subjectId=5} set SubjectId to 5 and leave showFilter at its
                // prior value; a null bundle changes nothing.
                showFilter = extras_.getBoolean("ShowFilter");
            }
        }
    }

    /**
     * Launching through this builder keeps the extra keys in step with loadExtras.
     */
    public static TeacherAssignmentActivity_ .IntentBuilder_ builder(Context context) {
        return new TeacherAssignmentActivity_ .IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TeacherAssignmentActivity_ .class);
        }

        public TeacherAssignmentActivity_ .IntentBuilder_ setSubjectId(int subjectId) {
            super.extra("subjectId", subjectId);
            return this;
        }

        public TeacherAssignmentActivity_ .IntentBuilder_ setShowFilter(boolean showFilter) {
            super.extra("ShowFilter", showFilter);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode_) {
            // A fragment gets the result when set; otherwise an Activity context starts for a
            // result and any other context just starts the activity without one.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode_);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode_, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

    @Override
    public <T> T getBean(Class<T> key) {
        // putBean's signature ties each value to its key's type, which keeps this unchecked cast
        // consistent; an absent key returns null.
        return (T) extraObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        extraObjects.put(key, value);
    }

    /**
     * Any lookup may return null for an id missing from the layout, and listeners go only to views
     * that were found. All fields are set before onViewsBound and afterViews, which run last and in
     * that order.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.titleText = ((TextView) finder.internalFindViewById(R.id.tv_title));
        this.subtitleView = ((TextView) finder.internalFindViewById(R.id.tv_filter));
        this.filterIcon = ((ImageView) finder.internalFindViewById(R.id.iv_filter));
        this.assignmentList = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        this.container = ((LinearLayout) finder.internalFindViewById(R.id.ll_main));
        this.hintView = ((TextView) finder.internalFindViewById(R.id.tv_tour));
        this.filterBar = ((RelativeLayout) finder.internalFindViewById(R.id.rv_tour_guide));
        this.activeOnlyCheckBox = ((CheckBox) finder.internalFindViewById(R.id.tv_dont_show_again));
        // The back and hide views are looked up only to receive listeners and are not kept in
        // fields.
        View backView = finder.internalFindViewById(R.id.iv_back);
        View hideView = finder.internalFindViewById(R.id.tv_hide);
        if (filterIcon!= null) {
            // Clicks on the filter icon go to CourseFilterClickListener, which is given this
            // activity.
            filterIcon.setOnClickListener(new CourseFilterClickListener(this));
        }
        if (backView!= null) {
            backView.setOnClickListener(new FirstActionClickListener(this));
        }
        if (hideView!= null) {
            hideView.setOnClickListener(new SecondActionClickListener(this));
        }
        onViewsBound();
        afterViews();
    }

}
