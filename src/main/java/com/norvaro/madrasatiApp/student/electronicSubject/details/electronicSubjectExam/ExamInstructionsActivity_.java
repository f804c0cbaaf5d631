/*
 * Runs the exam instructions screen on top of ExamInstructionsBaseActivity. onCreate reads the
 * serializable exam extra before super.onCreate. setContentView then inflates the layout and fires
 * this activity's notifier, so onViewChanged finds the web view and the next and back buttons and
 * calls showInstructions. The next button moves on to ExamMainActivity_ through startExamMain.
 * Callers start this screen with IntentBuilder.setExam, which writes the same "exam" key that
 * loadExtras reads.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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

public final class ExamInstructionsActivity_
        extends ExamInstructionsBaseActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static ExamInstructionsActivity_.IntentBuilder builder(Context context) {
        return new ExamInstructionsActivity_.IntentBuilder(context);
    }

    /**
     * A missing bundle or key leaves exam unchanged, null on first creation, and showInstructions
     * then has no exam to read. The cast assumes the stored value is an ESubjectExam.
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
        // The notifier swap wraps initInjection so that the listener registration there lands on
        // this activity's injector. The previous notifier is put back once super.onCreate returns.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_e_exam_instructions);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires onViewChanged, so a second call rewires the buttons
        // and renders the instructions again.
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * A new intent reloads exam, but the web view keeps its old content until showInstructions
     * runs again.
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

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    /**
     * webView is assigned before showInstructions writes into it, and each button gets its
     * listener only if the layout contains it.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        webView = (WebView) finder.internalFindViewById(R.id.webViewInstructions);
        View nextButton = finder.internalFindViewById(R.id.tvNext);
        View backButton = finder.internalFindViewById(R.id.iv_back);
        if (nextButton != null) {
            nextButton.setOnClickListener(new ExamInstructionsNextListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new ExamInstructionsClickListener(this));
        }
        onViewsBound();
        showInstructions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * setExam adds the only extra; start or startForResult then launches the screen.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<ExamInstructionsActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ExamInstructionsActivity_.class);
        }

        public ExamInstructionsActivity_.IntentBuilder setExam(ESubjectExam exam) {
            super.extra("exam", exam);
            return this;
        }

        /**
         * A set fragment is used first, then an Activity context with requestCode, then a plain
         * startActivity. The last path drops requestCode, so no result returns.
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
