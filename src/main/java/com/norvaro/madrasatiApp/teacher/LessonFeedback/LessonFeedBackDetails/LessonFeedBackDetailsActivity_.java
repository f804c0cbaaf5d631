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

/**
 * Activity that binds the views, click listeners and "tFeedback" extra onto the fields declared in
 * LessonFeedbackDetailsFragment.
 */
public final class LessonFeedBackDetailsActivity_
        extends LessonFeedbackDetailsFragment
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private final i.a.a.c.c_2 helper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static LessonFeedBackDetailsActivity_.IntentBuilder builder(Context context) {
        return new LessonFeedBackDetailsActivity_.IntentBuilder(context);
    }

    /**
     * Without extras or without the "tFeedback" key, feedback keeps its earlier value instead of
     * becoming null.
     */
    private void readFeedbackExtra() {
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey("tFeedback")) {
            this.feedback = (TFeedback) args.getSerializable("tFeedback");
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize runs before super.onCreate, so feedback and layoutInflater are set before the
        // base onCreate. The earlier helper is put back afterwards.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
        // Setting the layout triggers view binding through the setContentView overrides, and that
        // binding ends in initViews.
        setContentView(R.layout.activity_lesson_feedback_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant binds the views again right after the layout is set.
        helper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extra again so that a new intent replaces feedback.
        readFeedbackExtra();
    }

    private void initialize(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readFeedbackExtra();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 helper) {
        // A lookup gives null when the layout lacks that id. Only the back and send views are
        // checked for null.
        recycler = (SuperRecyclerView) helper.a(R.id.recycler);
        toolbarTitle = (TextView) helper.a(R.id.tv_toolbar_title);
        messageInput = (EditText) helper.a(R.id.etMessage);
        wordCountView = (TextView) helper.a(R.id.tvWordCount);
        View backView = helper.a(R.id.iv_back);
        View sendView = helper.a(R.id.btnSendMessage);
        if (backView != null) {
            backView.setOnClickListener(new BackClickListener(this));
        }
        if (sendView != null) {
            sendView.setOnClickListener(new SendClickListener(this));
        }
        // Must come after all the field assignments, because initViews uses toolbarTitle,
        // messageInput and recycler.
        onSessionRefresh();
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.a((i.a.a.c.a_2) this);
    }

    public static class IntentBuilder extends i.a.a.b.a_2<LessonFeedBackDetailsActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LessonFeedBackDetailsActivity_.class);
        }

        public LessonFeedBackDetailsActivity_.IntentBuilder withFeedback(TFeedback feedback) {
            // Stored under the same "tFeedback" key that readFeedbackExtra reads.
            super.a("tFeedback", feedback);
            return (LessonFeedBackDetailsActivity_.IntentBuilder) this;
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            // A set fragment gets the result. Otherwise an Activity context starts for a result,
            // and any other context starts with no request code.
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else if (a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
            } else {
                a.startActivity(b);
            }
            return new i.a.a.b.f_2(a);
        }
    }
}
