/*
 * Activity subclass that wires the feedback details screen into the AndroidAnnotations
 * view-injection flow. onCreate registers this object on its own notifier and reads the TFeedback
 * extra. setContentView then fires onViewChanged, which binds the views, attaches the back and
 * send listeners, and calls initViews to start loading. The extra must be read before the views
 * are bound, because initViews triggers a fetch that uses the feedback's encoded id. IntentBuilder
 * writes the extra under the same "tFeedback" key that readFeedbackExtra reads.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonFeedBackDetailsActivity_
        extends LessonFeedbackDetailsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. Listeners registered while it is installed as the global notifier are
     * the ones told when the content view changes.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class, backing getBean and putBean. Putting the same key again
     * replaces the earlier value.
     */
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static LessonFeedBackDetailsActivity_.IntentBuilder builder(Context context) {
        return new LessonFeedBackDetailsActivity_.IntentBuilder(context);
    }

    /**
     * Keeps the previous feedback when the extras are absent or lack the key. The key must match
     * the one used by IntentBuilder.withFeedback.
     */
    private void readFeedbackExtra() {
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey("tFeedback")) {
            this.feedback = (TFeedback) args.getSerializable("tFeedback");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration inside initialize lands on
        // helper. The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout fires helper.notifyViewChanged, which leads to onViewChanged and then
        // initViews, so this call must come after initialize.
        setContentView(R.layout.activity_lesson_feedback_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra so that a replacement intent updates the feedback used by later loads
        // and sends.
        readFeedbackExtra();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The inflater is obtained here, before super.onCreate, so it is available during the base
        // class setup.
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readFeedbackExtra();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast. The result is null when nothing was stored for the key.
        return (T) instances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews helper) {
        // The views are looked up in the layout set by setContentView. A view that is missing
        // yields null, and only the two click targets are null-checked.
        recycler = (SuperRecyclerView) helper.internalFindViewById(R.id.recycler);
        toolbarTitle = (TextView) helper.internalFindViewById(R.id.tv_toolbar_title);
        messageInput = (EditText) helper.internalFindViewById(R.id.etMessage);
        wordCountView = (TextView) helper.internalFindViewById(R.id.tvWordCount);
        View backView = helper.internalFindViewById(R.id.iv_back);
        View sendView = helper.internalFindViewById(R.id.btnSendMessage);
        if (backView != null) {
            backView.setOnClickListener(new BackClickListener(this));
        }
        if (sendView != null) {
            sendView.setOnClickListener(new SendClickListener(this));
        }
        onViewsBound();
        // initViews runs after the fields above are assigned, because it uses toolbarTitle,
        // recycler and messageInput directly.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((HasViews) this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<LessonFeedBackDetailsActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LessonFeedBackDetailsActivity_.class);
        }

        public LessonFeedBackDetailsActivity_.IntentBuilder withFeedback(TFeedback feedback) {
            super.extra("tFeedback", feedback);
            return this;
        }

        /**
         * Starts the target activity three ways. A set fragment receives the result; otherwise an
         * Activity context gets a result-returning start with the builder's options; any other
         * context falls back to a plain start with no result.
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
