/*
 * Sets up the lesson tabs screen. onCreate registers the activity for view-change notices, reads
 * the lesson plan from the intent, then sets the layout. Each setContentView variant sends a
 * notice, and onViewChanged then looks up the tab, pager, progress and title views, wires the back
 * button and runs onViewsBound and afterViews. A Builder creates the launching intent and carries
 * the lesson plan as an extra under the key readExtras reads. A map keyed by class serves as the
 * store behind getBean and putBean.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CopiedLessonContentActivity_
    extends LessonTabsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> instanceCache = new HashMap<Class<?> , Object>();

    public static CopiedLessonContentActivity_.Builder intentBuilder(Context context) {
        return new CopiedLessonContentActivity_.Builder(context);
    }

    private void readExtras() {
        // Missing extras, or extras without the key, leave lessonPlan as it was.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("lessonPlan")) {
                this.lessonPlan = ((TLessonPlan) extras_.getSerializable("lessonPlan"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is the current notifier only while initialize and super.onCreate run, so the
        // registration in initialize lands on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This must come after initialize: its notice reaches onViewChanged only because the
        // activity is already registered with viewHelper.
        setContentView(R.layout.fragment_school_schedule_details_tab);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading again lets a new intent that carries the key replace lessonPlan.
        readExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored; putBean with the same class replaces the earlier
        // value.
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instanceCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        tabLayout = ((TabLayout) finder.internalFindViewById(R.id.tab_layout));
        viewPager = ((ViewPager) finder.internalFindViewById(R.id.pager));
        // Each lookup gives null if the layout lacks that id; only the back button is checked for
        // null.
        contentLayout = ((LinearLayout) finder.internalFindViewById(R.id.llProgress));
        titleText = ((TextView) finder.internalFindViewById(R.id.tv_toolbar_title));
        {
            View view = finder.internalFindViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new ActivityBackClickListener(this));
            }
        }
        // Both hooks run after every view field above is assigned, onViewsBound first.
        onViewsBound();
        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    public static class Builder
        extends ActivityIntentBuilder<CopiedLessonContentActivity_.Builder>
    {

        private Fragment fragment;

        public Builder(Context context) {
            super(context, CopiedLessonContentActivity_ .class);
        }

        public CopiedLessonContentActivity_.Builder withLessonPlan(TLessonPlan lessonPlan) {
            // Stored as a serializable extra under "lessonPlan", the same key readExtras looks
            // for.
            super.extra("lessonPlan", lessonPlan);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment receives the result; an Activity context starts with the stored
            // options; any other context starts the activity plainly, so no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
