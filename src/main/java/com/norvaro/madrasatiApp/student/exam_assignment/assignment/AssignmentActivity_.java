/*
 * Extends AssignmentActivity with the wiring it depends on: reading intent extras into its fields,
 * building intents that start it, binding layout views and click handlers, dispatching picker
 * results, and a per-activity object cache. In onCreate the listener is registered on this
 * activity's own notifier and the extras are loaded, both before super.onCreate. setContentView
 * then fires the notifier, so onViewChanged binds every view, attaches the listeners and finally
 * calls initViews with the extras already in place. The extras are loaded again whenever setIntent
 * replaces the intent.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.github.irshulx.Editor;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignmentActivity_ extends AssignmentActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. Only listeners registered while it is the current notifier receive
     * its view-changed call.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Backs getBean and putBean, holding one object per class key.
     */
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    /**
     * A field is overwritten only when its key is present, so a missing key leaves the earlier
     * value, and a null bundle changes nothing. The key names must match the ones IntentBuilder
     * writes.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("assignment")) {
                assignment = (GetAssignmentQuestionsRes) extras_.getSerializable("assignment");
            }
            if (extras_.containsKey("b_is_Activity")) {
                isActivity = extras_.getBoolean("b_is_Activity");
            }
            if (extras_.containsKey("published")) {
                published = extras_.getString("published");
            }
        }
    }

    /**
     * The intent builder for the {@link AssignmentActivity} activity.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<AssignmentActivity_.IntentBuilder> {

        /**
         * Set only by the Fragment constructor. When it is set, the started activity reports back
         * to that fragment instead of to the context.
         */
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AssignmentActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context the intent is built against.
            super(fragment.getActivity(), AssignmentActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Uses the fragment when one was given. Otherwise it uses the context when that is an
            // Activity, passing lastOptions. Any other context starts the activity with no result
            // returned.
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Add the Intent builder extras.
         */
        public IntentBuilder assignment(GetAssignmentQuestionsRes assignment) {
            // Stored as a serializable extra under the same key that loadExtras reads back.
            super.extra("assignment", assignment);
            return this;
        }

        /**
         * Add the Intent builder extras.
         */
        public IntentBuilder isActivity(boolean isActivity) {
            super.extra("b_is_Activity", isActivity);
            return this;
        }

        /**
         * Add the Intent builder extras.
         */
        public IntentBuilder published(String published) {
            super.extra("published", published);
            return this;
        }

    }

    /**
     * The intent builder for the {@link AssignmentActivity} activity.
     */
    public static AssignmentActivity_.IntentBuilder intentBuilder(Context context) {
        return new AssignmentActivity_.IntentBuilder(context);
    }

    /**
     * An intent builder for the {@link AssignmentActivity} activity for result.
     */
    public static AssignmentActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new AssignmentActivity_.IntentBuilder(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. Code 233 goes to onImagePicked and code 234 to onDocPicked, each with
        // the result code and data; any other code is handled only by super.
        switch (requestCode) {
            case 233:
                onImagePicked(resultCode, data);
                break;
            case 234:
                onDocPicked(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so registration happens
        // on viewNotifier only. setContentView comes after the restore, and its notification is
        // what binds the views.
        OnViewChangedNotifier para = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(para);
        setContentView(R.layout.activity_assignment_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the layout is set, so onViewChanged finds the
        // newly set views.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void initFromBundle(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The inflater is cached before super.onCreate and before any view is bound.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored. The cast is unchecked, so the stored
        // object must match its key.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        // Every field is assigned even when the view is absent, in which case it is null. Click
        // listeners go only on views that exist.
        this.titleText = (TextView) provider.internalFindViewById(R.id.tv_title);
        this.sizeLimitText = (TextView) provider.internalFindViewById(R.id.tv_file_size);
        this.startTimeText = (TextView) provider.internalFindViewById(R.id.tv_start_date);
        this.endTimeText = (TextView) provider.internalFindViewById(R.id.tv_end_date);
        this.descriptionText = (TextView) provider.internalFindViewById(R.id.tv_details);
        this.gradeText = (TextView) provider.internalFindViewById(R.id.tv_total_marks);
        this.typeText = (TextView) provider.internalFindViewById(R.id.tv_assignment_type);
        this.pageCountText = (TextView) provider.internalFindViewById(R.id.tv_page_number);
        this.questionCountText = (TextView) provider.internalFindViewById(R.id.tv_qustions_number);
        this.fileLayout = (LinearLayout) provider.internalFindViewById(R.id.ll_upload_file_view);
        this.writingLayout = (LinearLayout) provider.internalFindViewById(R.id.ll_html);
        this.editor = (Editor) provider.internalFindViewById(R.id.editor);
        this.fileCard = (CardView) provider.internalFindViewById(R.id.cv_upload_file);
        this.fileNameText = (TextView) provider.internalFindViewById(R.id.tv_file_name);
        this.fileSizeText = (TextView) provider.internalFindViewById(R.id.tv_file_extension);
        this.uploadButton = (ImageButton) provider.internalFindViewById(R.id.iv_upload_file_done);
        this.submitLayout = (FrameLayout) provider.internalFindViewById(R.id.solveLayout);
        this.submitCard = (CardView) provider.internalFindViewById(R.id.cv_save);
        this.bookActivitySection = (RelativeLayout) provider.internalFindViewById(R.id.qustions_number_layout);
        this.bookSection = (RelativeLayout) provider.internalFindViewById(R.id.page_number_layout);
        this.downloadLayout = (RelativeLayout) provider.internalFindViewById(R.id.file_download_Layout);
        this.gradeLabel = (TextView) provider.internalFindViewById(R.id.degree_title);
        this.outsideSystemText = (TextView) provider.internalFindViewById(R.id.tv_outside_system);
        this.externalActivityView = provider.internalFindViewById(R.id.fileLine);
        // Toolbar and action views are kept only locally, because they are needed just to attach
        // click listeners.
        View view_action_bold = provider.internalFindViewById(R.id.action_bold);
        View view_ll_file_download = provider.internalFindViewById(R.id.ll_file_download);
        View view_cv_upload = provider.internalFindViewById(R.id.cv_upload);
        View view_action_h1 = provider.internalFindViewById(R.id.action_h1);
        View view_action_h2 = provider.internalFindViewById(R.id.action_h2);
        View view_action_h3 = provider.internalFindViewById(R.id.action_h3);
        View view_action_hr = provider.internalFindViewById(R.id.action_hr);
        View view_action_italic = provider.internalFindViewById(R.id.action_Italic);
        View view_action_indent = provider.internalFindViewById(R.id.action_indent);
        View view_action_outdent = provider.internalFindViewById(R.id.action_outdent);
        View view_action_blockquote = provider.internalFindViewById(R.id.action_blockquote);
        View view_action_color = provider.internalFindViewById(R.id.action_color);
        View view_action_bulleted = provider.internalFindViewById(R.id.action_bulleted);
        View view_action_unordered_numbered = provider.internalFindViewById(R.id.action_unordered_numbered);
        View view_action_erase = provider.internalFindViewById(R.id.action_erase);
        View view_iv_delete = provider.internalFindViewById(R.id.iv_delete);
        View view_ic_back = provider.internalFindViewById(R.id.ic_back);
        if (view_ll_file_download != null) {
            view_ll_file_download.setOnClickListener(new DownloadClickListener(this));
        }
        if (view_cv_upload != null) {
            view_cv_upload.setOnClickListener(new AttachClickListener(this));
        }
        if (submitCard != null) {
            submitCard.setOnClickListener(new SubmitAnswerClickListener(this));
        }
        if (view_action_h1 != null) {
            view_action_h1.setOnClickListener(new Heading1ClickListener(this));
        }
        if (view_action_h2 != null) {
            view_action_h2.setOnClickListener(new Heading2ClickListener(this));
        }
        if (view_action_h3 != null) {
            view_action_h3.setOnClickListener(new Heading3ClickListener(this));
        }
        if (view_action_hr != null) {
            // Each toolbar button gets its own listener object holding this activity; for the
            // action_hr button this is EditorActionListener.
            view_action_hr.setOnClickListener(new EditorActionListener(this));
        }
        if (view_action_bold != null) {
            view_action_bold.setOnClickListener(new AssignmentActionClickListener(this));
        }
        if (view_action_italic != null) {
            view_action_italic.setOnClickListener(new AssignmentBackClickListener(this));
        }
        if (view_action_indent != null) {
            view_action_indent.setOnClickListener(new IndentClickListener(this));
        }
        if (view_action_outdent != null) {
            view_action_outdent.setOnClickListener(new OutdentClickListener(this));
        }
        if (view_action_blockquote != null) {
            view_action_blockquote.setOnClickListener(new BlockquoteClickListener(this));
        }
        if (view_action_color != null) {
            view_action_color.setOnClickListener(new ColorPickerClickListener(this));
        }
        if (view_action_bulleted != null) {
            view_action_bulleted.setOnClickListener(new UnorderedListClickListener(this));
        }
        if (view_action_unordered_numbered != null) {
            view_action_unordered_numbered.setOnClickListener(new OrderedListClickListener(this));
        }
        if (view_action_erase != null) {
            view_action_erase.setOnClickListener(new ClearContentClickListener(this));
        }
        if (view_iv_delete != null) {
            view_iv_delete.setOnClickListener(new ClearFileClickListener(this));
        }
        if (view_ic_back != null) {
            view_ic_back.setOnClickListener(new CloseClickListener(this));
        }
        // Runs last, after every view field is assigned and every listener attached, and after
        // loadExtras has run in onCreate.
        initViews();
    }

}
