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

/**
 * Loads intent extras and binds views for StudentClassRoomListActivity. Start it through builder()
 * so the extra keys match the ones loadExtras reads.
 */
public final class StudentClassRoomListDialogActivity_
    extends StudentClassRoomListActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    private final Map<Class<?> , Object> extraObjects = new HashMap<>();

    @Override
    public < T extends View >T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init runs before super.onCreate, so isClassRoom, subjectId and layoutInflater are
        // already set during the base onCreate. The value returned here is put back after
        // super.onCreate returns.
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // The layout is set only after the base onCreate has returned.
        setContentView(R.layout.activity_student_classroom_dialog_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    /**
     * A new intent re-reads the extras; any key it lacks keeps its old value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void init(Bundle savedInstanceState) {
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    /**
     * Views are assigned first because initViews and onViewsReady, called in that order, come
     * after. The retry listener is attached only when the layout has ok_btn_txt.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        this.recyclerView = ((SuperRecyclerView) finder.a(R.id.recycler));
        View retryTxt = finder.a(R.id.ok_btn_txt);
        if (retryTxt!= null) {
            retryTxt.setOnClickListener(new SubmitClickListener(this));
        }
        initViews();
        onViewsReady();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(((i.a.a.c.a_2) this));
    }

    /**
     * Keys are case-sensitive and must match the builder: "ISClassRoom" and "SubjectId". With no
     * extras at all, nothing changes.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ISClassRoom")) {
                isClassRoom = extras_.getBoolean("ISClassRoom");
            }
            if (extras_.containsKey("SubjectId")) {
                subjectId = extras_.getInt("SubjectId");
            }
        }
    }

    public static StudentClassRoomListDialogActivity_ .IntentBuilder_ builder(Context context) {
        return new StudentClassRoomListDialogActivity_ .IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends i.a.a.b.a_2<IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, StudentClassRoomListDialogActivity_ .class);
        }

        public StudentClassRoomListDialogActivity_ .IntentBuilder_ setClassRoom(boolean classRoom) {
            super.a("ISClassRoom", classRoom);
            return this;
        }

        public StudentClassRoomListDialogActivity_ .IntentBuilder_ setSubjectId(int subjectId) {
            super.a("SubjectId", subjectId);
            return this;
        }

        /**
         * With a non-Activity context the intent starts without the request code, so no result
         * comes back.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode_) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode_);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode_, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
