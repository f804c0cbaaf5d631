/*
 * Binds the update popup's views and click handlers once its layout has inflated, mirroring the
 * add popup. Each constructor gives the instance its own OnViewChangedNotifier and registers
 * itself as the listener. The first onFinishInflate fires that notifier. onViewChanged then copies
 * the child views found by id into the AssignmentExamUpdatePopUp fields and attaches listeners to
 * the close, cancel, grade-book layout, both date views and the send button.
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

public final class pop_up_updates_assignment_exam_activity_ extends AssignmentExamUpdatePopUp implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so the views are looked up and listeners attached a single
     * time.
     */
    private boolean injected;
    private final OnViewChangedNotifier injector;

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            // Notifying before the superclass hook means the parent's onFinishInflate can already
            // use the fields assigned in onViewChanged.
            this.injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public pop_up_updates_assignment_exam_activity_(Context context) {
        super(context);
        this.injected = false;
        // Created after super returns and before injectDependencies registers this object with it.
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    public pop_up_updates_assignment_exam_activity_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.injected = false;
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    public pop_up_updates_assignment_exam_activity_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.injected = false;
        this.injector = new OnViewChangedNotifier();
        injectDependencies();
    }

    private void injectDependencies() {
        // Swaps in this instance's injector as the shared current notifier, registers, then puts
        // the earlier notifier back so other views keep registering with their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    // from HasViews
    public <T extends View> T internalFindViewById(int id) {
        // Lookups are limited to this popup's own view tree.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when its id is absent from the inflated layout.
        this.titleText = (TextView) hasViews.internalFindViewById(R.id.title);
        this.rangeHintText = (TextView) hasViews.internalFindViewById(R.id.sub_title);
        this.startDateText = (TextView) hasViews.internalFindViewById(R.id.tv_start_date);
        this.endDateText = (TextView) hasViews.internalFindViewById(R.id.tv_end_date);
        this.gradeHintText = (TextView) hasViews.internalFindViewById(R.id.added_in_grades_txt);
        this.noteInput = (EditText) hasViews.internalFindViewById(R.id.et_book_degree);
        this.gradeInput = (EditText) hasViews.internalFindViewById(R.id.tv_degree);
        this.gradeBookCheckBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.checkbox);
        this.extraInput = (EditText) hasViews.internalFindViewById(R.id.et_url_path);
        this.typeSpinner = (CustomSpinner) hasViews.internalFindViewById(R.id.spn_type);
        this.startDateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.fileLayout);
        this.titleLabel = (TextView) hasViews.internalFindViewById(R.id.attach_text);
        this.secondaryLabel = (TextView) hasViews.internalFindViewById(R.id.file_name);
        this.endDateLayout = (LinearLayout) hasViews.internalFindViewById(R.id.gradeInBookLayout);
        this.progressLayout = (LinearLayout) hasViews.internalFindViewById(R.id.added_in_grades_layout);
        View closeButton = hasViews.internalFindViewById(R.id.ib_close);
        View cancelButton = hasViews.internalFindViewById(R.id.btn_cancel);
        View sendButton = hasViews.internalFindViewById(R.id.btn_send);
        // Every listener is guarded by a null check, so a layout that omits a button or date view
        // still binds the rest.
        if (closeButton != null) {
            closeButton.setOnClickListener(new DismissClickListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }
        if (this.progressLayout != null) {
            // The whole added-in-grades layout is clickable, not just its checkbox.
            this.progressLayout.setOnClickListener(new GradeBookToggleClickListener(this));
        }
        if (this.startDateText != null) {
            this.startDateText.setOnClickListener(new StartDateClickListener(this));
        }
        if (this.endDateText != null) {
            this.endDateText.setOnClickListener(new EndDateClickListener(this));
        }
        if (sendButton != null) {
            // The send button goes to SaveClickListener here, whereas the add popup attaches
            // SubmitClickListener.
            sendButton.setOnClickListener(new SaveClickListener(this));
        }
    }
}
