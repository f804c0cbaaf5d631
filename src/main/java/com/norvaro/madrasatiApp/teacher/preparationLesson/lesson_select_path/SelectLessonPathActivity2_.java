package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity subclass that reads the day schedule extra, binds the lesson path views and wires their
 * click handlers.
 */
public final class SelectLessonPathActivity2_ extends SelectLessonPathActivity2 implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> viewMap = new HashMap<>();

    /**
     * Missing extras or a missing key leave daySchedule as it was. A present key overwrites it,
     * even when the stored value is null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("daySchedule")) {
            this.daySchedule = (DaySchedule) bundle.getSerializable("daySchedule");
        }
    }

    public static class IntentBuilder extends i.a.a.b.a_2<IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder withDaySchedule(DaySchedule daySchedule) {
            super.a("daySchedule", daySchedule);
            return (IntentBuilder) this;
        }

        public IntentBuilder(Context context) {
            super(context, SelectLessonPathActivity2_.class);
        }

        /**
         * The targets are tried in order: a fragment, then an Activity, then a plain start. Only
         * the first two can deliver a result, so requestCode is dropped on the last path.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.b, requestCode);
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.a, this.b, requestCode, this.c);
            } else {
                this.a.startActivity(this.b);
            }
            return new i.a.a.b.f_2(this.a);
        }
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back after super.onCreate. The intent extras are read
        // before super.onCreate, so daySchedule is already set when the base onCreate runs.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(this.viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
        // The layout is set last, after the earlier value has been handed back.
        setContentView(R.layout.activity_select_lesson_path);
    }

    /**
     * Every setContentView overload hands this activity to viewNotifier only after the super call,
     * once the new layout is attached.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent rereads the extras, so daySchedule follows the latest intent that carries
        // the key.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }

    /**
     * Only the views with null checks are optional. The others are cast unchecked, so a wrong view
     * type at any of those ids throws ClassCastException. initViews and loadCryptoKeys run last,
     * after every field here is assigned.
     */
    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        this.lessonDateView = (TextView) viewFinder.a(R.id.lesson_date);
        this.lessonDayView = (TextView) viewFinder.a(R.id.lesson_day);
        this.motazamnRadio = (AppCompatRadioButton) viewFinder.a(R.id.rbCMotazamn);
        this.notMotazamnRadio = (AppCompatRadioButton) viewFinder.a(R.id.rbCNotMotazamn);
        this.me3areRadio = (AppCompatRadioButton) viewFinder.a(R.id.rbMe3are);
        this.clipboardRadio = (AppCompatRadioButton) viewFinder.a(R.id.rbFromClipboard);
        this.createNewRadio = (AppCompatRadioButton) viewFinder.a(R.id.rbCreateNew);
        this.saveLessonCheckBox = (CheckBox) viewFinder.a(R.id.chkSaveLesson);
        this.lessonSourceLayout = (LinearLayout) viewFinder.a(R.id.llLessonSource);
        this.lessonLayout = (LinearLayoutCompat) viewFinder.a(R.id.llLesson);
        this.lessonPathLayout = (LinearLayout) viewFinder.a(R.id.llLessonPath);
        this.allowCopyLayout = (LinearLayoutCompat) viewFinder.a(R.id.llAllowCopyCopy);
        this.lessonTagsRecycler = (RecyclerView) viewFinder.a(R.id.rvLessonTags);
        View view_nextBtn = viewFinder.a(R.id.nextBtn);
        View view_iv_back = viewFinder.a(R.id.iv_back);
        View view_frSelectLesson = viewFinder.a(R.id.frSelectLesson);
        if (view_nextBtn != null) {
            view_nextBtn.setOnClickListener(new SubmitClickListener(this));
        }
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        if (this.lessonLayout != null) {
            this.lessonLayout.setOnClickListener(new ChooseLessonClickListener(this));
        }
        if (view_frSelectLesson != null) {
            view_frSelectLesson.setOnClickListener(new LessonPopupClickListener(this));
        }
        initViews();
        loadCryptoKeys();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }


}
