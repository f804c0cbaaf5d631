/*
 * Chat screen for one question thread, built on TeacherQuestionChatActivity. It reads the thread's
 * ids, names and student flag from intent extras and sets the activity_teacher_room_questions
 * layout. Views are bound through an OnViewChangedNotifier: each setContentView call leads to
 * onViewChanged, which finds the views, attaches the send and back listeners, and then calls
 * onViewsBound and afterViews. Builder writes the same extra keys that readIntentExtras reads and
 * starts the activity.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class activityTeacherQuestions_ extends TeacherQuestionChatActivity implements BeanHolder, HasViews, OnViewChangedListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to OnViewChangedNotifier.replaceNotifier after super.onCreate. This brackets the
        // parent's onCreate with this activity's injector.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        // Listener registration and the extras happen while the injector is current and before the
        // parent's onCreate runs.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set after the previous notifier is restored; the overridden setContentView
        // then notifies this activity's own injector.
        setContentView(R.layout.activity_teacher_room_questions);
    }

    /**
     * Every setContentView overload rebinds the views through injector.notifyViewChanged. Any later layout change
     * refreshes the view fields.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent updates the fields, but keys that are absent from it leave the
        // earlier values in place.
        readIntentExtras();
    }

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraValues = new HashMap<>();

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Each field changes only when its key is present, so absent extras keep the superclass
     * defaults.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        if (bundle.containsKey("i_questins_id")) {
            questionId = bundle.getLong("i_questins_id");
        }

        // This key is written by Builder.encryptedQuestionId and is stored in parentId.
        if (bundle.containsKey("i_questins_id_Enc")) {
            parentId = bundle.getString("i_questins_id_Enc");
        }

        if (bundle.containsKey("i_classRoom_id")) {
            classRoomId = bundle.getString("i_classRoom_id");
        }

        if (bundle.containsKey("i_subject_id")) {
            subjectId = bundle.getString("i_subject_id");
        }

        if (bundle.containsKey("i_teacher_id")) {
            teacherId = bundle.getString("i_teacher_id");
        }

        if (bundle.containsKey("b_is_student")) {
            studentMode = bundle.getBoolean("b_is_student");
        }

        // s_question, written by Builder.question, is stored in teacherName; s_teacher_name,
        // written by Builder.teacherName, is stored in subjectName.
        if (bundle.containsKey("s_question")) {
            teacherName = bundle.getString("s_question");
        }

        if (bundle.containsKey("s_teacher_name")) {
            subjectName = bundle.getString("s_teacher_name");
        }
    }

    /**
     * Runs before super.onCreate: it registers this activity with the injector installed by
     * onCreate, gets the layout inflater and reads the extras.
     */
    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        readIntentExtras();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only the view currently set through setContentView.
        return (T) findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) extraValues.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        extraValues.put(key, value);
    }

    /**
     * Runs after a layout is set. An id missing from the layout yields null, so the listeners are
     * attached only to views that were found. onViewsBound and afterViews run only after every
     * view field is assigned.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        subjectNameView = (TextView) finder.internalFindViewById(R.id.tv_toolbar_title);
        teacherNameView = (TextView) finder.internalFindViewById(R.id.tv_question);
        sendButton = (Button) finder.internalFindViewById(R.id.btn_send);
        replyInput = (EditText) finder.internalFindViewById(R.id.et_msg);
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        containerLayout = (LinearLayout) finder.internalFindViewById(R.id.bottomPanel);

        // Kept as a local because only its click listener is needed.
        View backButton = finder.internalFindViewById(R.id.iv_back);

        if (sendButton != null)
            sendButton.setOnClickListener(new SendClickListener(this));

        if (backButton != null)
            backButton.setOnClickListener(new CloseClickListener(this));

        onViewsBound();
        afterViews();
    }

    /**
     * Each setter stores one extra under the key that readIntentExtras reads back.
     */
    public static class Builder extends ActivityIntentBuilder<Builder> {
        private Fragment fragment;

        public Builder(Context context) {
            super(context, activityTeacherQuestions_.class);
        }

        public Builder questionId(long questionId) {
            super.extra("i_questins_id", questionId);
            return this;
        }

        public Builder subjectId(String subjectId) {
            super.extra("i_subject_id", subjectId);
            return this;
        }

        public Builder teacherId(String teacherId) {
            super.extra("i_teacher_id", teacherId);
            return this;
        }

        public Builder question(String question) {
            super.extra("s_question", question);
            return this;
        }

        public Builder teacherName(String teacherName) {
            super.extra("s_teacher_name", teacherName);
            return this;
        }

        public Builder classRoomId(String classRoomId) {
            super.extra("i_classRoom_id", classRoomId);
            return this;
        }

        public Builder isStudent(boolean isStudent) {
            super.extra("b_is_student", isStudent);
            return this;
        }

        public Builder encryptedQuestionId(String encryptedQuestionId) {
            super.extra("i_questins_id_Enc", encryptedQuestionId);
            return this;
        }

        /**
         * A set fragment starts the activity so the result returns to it. Otherwise an Activity
         * context starts it for a result with lastOptions. Any other Context is just used to start
         * it, and requestCode is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else if (context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent);
            return new PostActivityStarter(context);
        }
    }

}
