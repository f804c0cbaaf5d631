/*
 * Wires StudentClassRoomListActivity to its layout and launch extras through AndroidAnnotations.
 * onCreate registers this activity as a view listener on its own notifier, reads the intent extras
 * into classRoomMode and classRoomId, runs the parent onCreate, and only then sets the layout.
 * Every setContentView overload fires the notifier, which calls onViewChanged to bind the recycler
 * and the submit listener and then run onViewsBound and afterViews. IntentBuilder_ writes the same
 * two extra keys that loadExtras reads, so the keys on both sides must stay matched.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class StudentClassRoomListDialogActivity_
    extends StudentClassRoomListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init; each setContentView overload notifies it, so
     * views are rebound after every content change, not only the first.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one object per class key; a later put replaces the earlier
     * value, and a missing key gives null.
     */
    private final Map<Class<?> , Object> extraObjects = new HashMap<>();

    @Override
    public < T extends View >T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that registrations made in init and the parent
        // onCreate land on it; the previous notifier is put back before the layout is set.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after the parent onCreate, so the extras loaded in init are already in place
        // when afterViews runs from onViewChanged.
        setContentView(R.layout.activity_student_classroom_dialog_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replaced intent updates classRoomMode and classRoomId; keys
        // absent from the new intent leave the old values in place.
        loadExtras();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) extraObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        extraObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The cast assumes R.id.recycler is a SuperRecyclerView; if the id is missing from the
        // layout the field becomes null.
        this.recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        View retryTxt = finder.internalFindViewById(R.id.ok_btn_txt);
        // The submit listener is attached only when that view exists in the current layout.
        if (retryTxt!= null) {
            retryTxt.setOnClickListener(new SubmitClickListener(this));
        }
        // Runs after both lookups, and afterViews follows it, so both hooks can rely on
        // recyclerView being assigned.
        onViewsBound();
        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    private void loadExtras() {
        // getIntent() is read on every call; with no extras both fields keep their current values.
        // Example: extras {ISClassRoom=true} set classRoomMode to true and leave classRoomId
        // unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ISClassRoom")) {
                classRoomMode = extras_.getBoolean("ISClassRoom");
            }
            if (extras_.containsKey("SubjectId")) {
                // The int stored under "SubjectId" becomes classRoomId; the builder's setSubjectId
                // writes this same key.
                classRoomId = extras_.getInt("SubjectId");
            }
        }
    }

    /**
     * Launch entry point: chain setClassRoom and setSubjectId, then start or startForResult.
     */
    public static StudentClassRoomListDialogActivity_ .IntentBuilder_ builder(Context context) {
        return new StudentClassRoomListDialogActivity_ .IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, StudentClassRoomListDialogActivity_ .class);
        }

        public StudentClassRoomListDialogActivity_ .IntentBuilder_ setClassRoom(boolean classRoom) {
            super.extra("ISClassRoom", classRoom);
            return this;
        }

        public StudentClassRoomListDialogActivity_ .IntentBuilder_ setSubjectId(int subjectId) {
            super.extra("SubjectId", subjectId);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode_) {
            // A non-null fragment receives the result; otherwise an Activity context starts for a
            // result with lastOptions, and any other context falls back to a plain start, so no
            // result comes back.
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

}
