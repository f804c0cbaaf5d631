/*
 * Adds view binding, intent-extra reading and a launch builder to the lesson path screen. onCreate
 * installs its own notifier while initFromBundle registers the activity as listener, fetches the
 * inflater and reads the day schedule extra. It then calls the parent's onCreate and restores the
 * previous notifier. The later setContentView fires the notifier, so onViewChanged binds every
 * view field and click listener before initLessonPlan and afterViews run. Every setContentView
 * overload fires the notifier again, so setting a new layout binds again and reruns both methods.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLessonPathActivity2_ extends SelectLessonPathActivity2 implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind getBean and putBean. It holds one value per class, a later put
     * replaces the earlier one, and a get for an unknown class returns null.
     */
    private final Map<Class<?>, Object> viewMap = new HashMap<>();

    /**
     * Missing extras or a missing key leave schedule as it was. A present key overwrites it,
     * even when the stored value is null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("daySchedule")) {
            this.schedule = (DaySchedule) bundle.getSerializable("daySchedule");
        }
    }

    /**
     * Builds the launch intent. withDaySchedule stores the schedule under the same "daySchedule"
     * key that readIntentExtras reads, so the two keys must stay identical.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder withDaySchedule(DaySchedule daySchedule) {
            super.extra("daySchedule", daySchedule);
            return this;
        }

        public IntentBuilder(Context context) {
            super(context, SelectLessonPathActivity2_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: the fragment if set, else an Activity context
            // started for a result with lastOptions, else a plain startActivity that drops
            // requestCode, so no result comes back.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets initFromBundle and super.onCreate, so listeners registered
        // during them attach to this activity's notifier. Restoring it afterwards leaves the
        // previous global notifier in place for other components.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set only after the previous notifier is restored; setContentView fires
        // this activity's own notifier directly, which triggers onViewChanged.
        setContentView(R.layout.activity_select_lesson_path);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereading here lets a later intent replace schedule; without it the field would keep the
        // value read during onCreate.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // Registration happens while viewNotifier is current, so this listener attaches to
        // viewNotifier rather than to the global one.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) viewMap.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        viewMap.put(key, value);
    }

    /**
     * Only the views with null checks are optional. The others are cast unchecked, so a wrong view
     * type at any of those ids throws ClassCastException. initLessonPlan and afterViews run last,
     * after every field here is assigned.
     */
    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.dateTimeText = (TextView) viewFinder.internalFindViewById(R.id.lesson_date);
        this.dateText = (TextView) viewFinder.internalFindViewById(R.id.lesson_day);
        this.motazamnRadio = (AppCompatRadioButton) viewFinder.internalFindViewById(R.id.rbCMotazamn);
        this.notMotazamnRadio = (AppCompatRadioButton) viewFinder.internalFindViewById(R.id.rbCNotMotazamn);
        this.me3areRadio = (AppCompatRadioButton) viewFinder.internalFindViewById(R.id.rbMe3are);
        this.copiedLessonRadio = (AppCompatRadioButton) viewFinder.internalFindViewById(R.id.rbFromClipboard);
        this.unitRadio = (AppCompatRadioButton) viewFinder.internalFindViewById(R.id.rbCreateNew);
        this.copyCheckBox = (CheckBox) viewFinder.internalFindViewById(R.id.chkSaveLesson);
        this.teacherToolsLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.llLessonSource);
        this.lessonContainer = (LinearLayoutCompat) viewFinder.internalFindViewById(R.id.llLesson);
        this.spinnerContainer = (LinearLayout) viewFinder.internalFindViewById(R.id.llLessonPath);
        this.teacherButtonsLayout = (LinearLayoutCompat) viewFinder.internalFindViewById(R.id.llAllowCopyCopy);
        this.selectedLessonsList = (RecyclerView) viewFinder.internalFindViewById(R.id.rvLessonTags);
        View view_nextBtn = viewFinder.internalFindViewById(R.id.nextBtn);
        View view_iv_back = viewFinder.internalFindViewById(R.id.iv_back);
        View view_frSelectLesson = viewFinder.internalFindViewById(R.id.frSelectLesson);
        if (view_nextBtn != null) {
            view_nextBtn.setOnClickListener(new SubmitClickListener(this));
        }
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        // The lesson container is both a bound field and a click target, and it gets its listener
        // only when it exists.
        if (this.lessonContainer != null) {
            this.lessonContainer.setOnClickListener(new ChooseLessonClickListener(this));
        }
        if (view_frSelectLesson != null) {
            view_frSelectLesson.setOnClickListener(new LessonPopupClickListener(this));
        }
        initLessonPlan();
        afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged((HasViews) this);
    }


}
