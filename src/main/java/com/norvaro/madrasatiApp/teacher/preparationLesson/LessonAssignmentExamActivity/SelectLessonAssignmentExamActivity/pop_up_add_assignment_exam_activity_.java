/*
 * Binds the add-item popup's views and click handlers after its layout inflates. Each constructor
 * creates a per-instance OnViewChangedNotifier and registers this object with it. When
 * onFinishInflate first runs, the notifier calls onViewChanged. That method looks up the child
 * views by id into the AddAssignmentExamPopUp fields and attaches listeners to the close, cancel,
 * grade-book row, date and send views.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_up_add_assignment_exam_activity_ extends AddAssignmentExamPopUp implements HasViews, OnViewChangedListener {
    /**
     * Guards the lookup so that repeated onFinishInflate calls bind views and listeners only once.
     */
    private boolean injected;
    private final OnViewChangedNotifier injector;

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            // Runs before super.onFinishInflate, so the parent's inflate handling already sees the
            // view fields filled in.
            this.injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public pop_up_add_assignment_exam_activity_(Context context) {
        super(context);
        this.injected = false;
        // The injector must exist before injectDependencies, which registers this object with it.
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    public pop_up_add_assignment_exam_activity_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.injected = false;
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    public pop_up_add_assignment_exam_activity_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.injected = false;
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    private void injectDependencies() {
        // Registration goes through a shared current notifier. This instance's injector is swapped
        // in, used for the registration, then replaced by whatever was current before. Skipping
        // the restore would send later registrations from other views to this popup's injector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    // from HasViews
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree, so the ids must belong to the inflated popup layout.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout yields null for its field.
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        this.instructionView = (TextView) hasViews.internalFindViewById(R.id.sub_title);
        this.startDateView = (TextView) hasViews.internalFindViewById(R.id.tv_start_date);
        this.endDateView = (TextView) hasViews.internalFindViewById(R.id.tv_end_date);
        this.gradeHintView = (TextView) hasViews.internalFindViewById(R.id.added_in_grades_txt);
        this.nameInput = (EditText) hasViews.internalFindViewById(R.id.et_book_degree);
        this.gradeInput = (EditText) hasViews.internalFindViewById(R.id.tv_degree);
        this.gradeBookCheckBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.checkbox);
        this.extraInput = (EditText) hasViews.internalFindViewById(R.id.et_url_path);
        this.spinner = (CustomSpinner) hasViews.internalFindViewById(R.id.spn_type);
        this.periodLayout = (LinearLayout) hasViews.internalFindViewById(R.id.fileLayout);
        this.typeLabel = (TextView) hasViews.internalFindViewById(R.id.attach_text);
        this.noteLabel = (TextView) hasViews.internalFindViewById(R.id.file_name);
        this.gradeRowLayout = (LinearLayout) hasViews.internalFindViewById(R.id.gradeInBookLayout);
        this.hiddenLayout = (LinearLayout) hasViews.internalFindViewById(R.id.added_in_grades_layout);
        View closeButton = hasViews.internalFindViewById(R.id.ib_close);
        View cancelButton = hasViews.internalFindViewById(R.id.btn_cancel);
        View sendButton = hasViews.internalFindViewById(R.id.btn_send);
        // Each listener is attached only when its view exists, so a layout without one of these
        // buttons still inflates without error.
        if (closeButton != null) {
            closeButton.setOnClickListener(new DismissClickListener2(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener2(this));
        }
        if (this.hiddenLayout != null) {
            // Clicks anywhere on the added-in-grades layout go to ToggleGradeBookClickListener,
            // not only clicks on the checkbox field.
            this.hiddenLayout.setOnClickListener(new ToggleGradeBookClickListener(this));
        }
        if (this.startDateView != null) {
            this.startDateView.setOnClickListener(new StartDateClickListener2(this));
        }
        if (this.endDateView != null) {
            this.endDateView.setOnClickListener(new EndDateClickListener2(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new SubmitClickListener(this));
        }
    }
}
