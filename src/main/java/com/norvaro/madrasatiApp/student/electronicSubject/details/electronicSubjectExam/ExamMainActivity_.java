/*
 * Runs the exam screen on top of ExamPagerActivity. onCreate reads the serializable exam extra
 * before super.onCreate. setContentView then inflates the layout and fires this activity's
 * notifier. onViewChanged finds the question-number list, the pager and the back button, then
 * calls onViewsBound and startExam. Callers reach it through IntentBuilder.setExam, which writes
 * the "exam" key that loadExtras reads.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamMainActivity_  extends ExamPagerActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static ExamMainActivity_.IntentBuilder builder(Context context) {
        return new ExamMainActivity_.IntentBuilder(context);
    }

    /**
     * exam must be present before startExam runs from onViewChanged. A missing key leaves exam at
     * its prior value, which is null on first creation.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("exam")) {
            exam = (ESubjectExam) extras.getSerializable("exam");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in initInjection attaches to the notifier installed here,
        // which is why the swap brackets it. The prior notifier comes back after super.onCreate.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_e_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change fires onViewChanged again, which calls startExam once more.
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * A new intent swaps in its exam, but startExam is not rerun until the content is set again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * Returns null for a class that was never stored. The unchecked cast assumes putBean stored a
     * value of that class.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // onViewsBound and startExam run only after both views are assigned.
        numberRecycler = (RecyclerView) finder.internalFindViewById(R.id.rlvQuestionsNumber);
        pager = (ViewPager2) finder.internalFindViewById(R.id.mViewPager);
        View view = finder.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new ExamMainClickListener(this));
        }
        onViewsBound();
        startExam();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * setExam stores the exam as a serializable extra under "exam", the key that loadExtras reads
     * back.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<ExamMainActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ExamMainActivity_.class);
        }

        public ExamMainActivity_.IntentBuilder setExam(ESubjectExam exam) {
            super.extra("exam", exam);
            return this;
        }

        /**
         * A set fragment starts the screen first, then an Activity context with requestCode. A
         * non-Activity context falls back to startActivity, and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }

            return new PostActivityStarter(context);
        }

    }
}
