/*
 * Concrete player screen that fills the QuranPlayerActivity fields from the intent and the layout.
 * onCreate swaps in its own view notifier, registers itself, reads the audioPath and audioTitle
 * extras, runs the parent onCreate, restores the previous notifier and then sets the layout.
 * Setting any content view notifies onViewChanged, which binds the views, attaches the button
 * listeners and calls afterViews. IntentBuilder_ puts the same two extras into the launching
 * intent.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class QuranAssignmentActivity_
    extends QuranPlayerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; it carries the listener registered in initialize and is
     * fired by every setContentView overload.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class, one value per class; a later putBean for the same class replaces
     * the earlier one.
     */
    private final Map<Class<?> , Object> components = new HashMap<Class<?> , Object>();

    public static QuranAssignmentActivity_.IntentBuilder_ builder(Context context) {
        return new QuranAssignmentActivity_.IntentBuilder_(context);
    }

    /**
     * Keys here must match those written by IntentBuilder_; a missing key leaves its field
     * unchanged, and an intent with no extras leaves both fields as they were.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("audioPath")) {
                this.audioPath = extras_.getString("audioPath");
            }
            if (extras_.containsKey("audioTitle")) {
                this.audioTitle = extras_.getString("audioTitle");
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type only fails when onViewChanged casts it to the
        // expected class.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewInjector the current notifier, so the static registration in initialize
        // attaches this activity to it.
        OnViewChangedNotifier previousViewInjector_ = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate and before the layout is set, so audioPath and audioTitle are
        // in place when afterViews uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so later registrations elsewhere are not attached to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousViewInjector_);
        // Setting the layout last fires onViewChanged, so the views are bound and afterViews runs
        // at the end of onCreate.
        setContentView(R.layout.activity_teacher_quran_assignment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces audioPath and audioTitle only for the keys it contains.
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null when no bean was stored for the class.
        return ((T) components.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    /**
     * Binds the views and attaches click listeners, but only to buttons the layout actually has.
     * The views are bound before afterViews runs, and afterViews uses titleView and seekBar without
     * null checks.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.tvTitle = ((TextView) finder.internalFindViewById(R.id.tv_title));
        this.titleView = ((TextView) finder.internalFindViewById(R.id.title));
        this.seekBar = ((AppCompatSeekBar) finder.internalFindViewById(R.id.seekbar));
        this.recordingTimeView = ((TextView) finder.internalFindViewById(R.id.recording_time));
        this.playTimeView = ((TextView) finder.internalFindViewById(R.id.play_time));
        this.prevButton = ((ImageView) finder.internalFindViewById(R.id.btn_pervious));
        this.playButton = ((ImageView) finder.internalFindViewById(R.id.btn_player));
        this.nextButton = ((ImageView) finder.internalFindViewById(R.id.btn_next));
        this.progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progress));
        // The back view is looked up without a cast because only setOnClickListener is needed on
        // it.
        View view = (finder.internalFindViewById(R.id.iv_back));
        ImageView play = playButton;
        if (play!= null) {
            play.setOnClickListener(new PlayClickListener(this));
        }
        ImageView prev = prevButton;
        if (prev!= null) {
            prev.setOnClickListener(new RewindClickListener(this));
        }
        ImageView next = nextButton;
        if (next!= null) {
            next.setOnClickListener(new ForwardClickListener(this));
        }
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        afterViews();
    }

    /**
     * Builds the intent that opens this screen; setAudioPath and setAudioTitle write the extras
     * that readIntentExtras reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<QuranAssignmentActivity_.IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, QuranAssignmentActivity_.class);
        }

        public QuranAssignmentActivity_.IntentBuilder_ setAudioPath(String audioPath) {
            super.extra("audioPath", audioPath);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // From an Activity the launch goes through ActivityCompat with lastOptions; any
                // other context falls back to startActivity, so no result comes back.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public QuranAssignmentActivity_.IntentBuilder_ setAudioTitle(String audioTitle) {
            super.extra("audioTitle", audioTitle);
            return this;
        }

    }

}
