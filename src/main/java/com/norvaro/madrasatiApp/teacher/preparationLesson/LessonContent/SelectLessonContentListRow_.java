/*
 * Completes the row view by filling the child-view fields that LessonContentRowView reads. Each
 * constructor registers the row on its own notifier, and the first onFinishInflate fires that
 * notifier. The resulting onViewChanged connects the whole row to onRowClicked and the
 * show-content button to openActivityContent.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row view for picking lesson content. View lookup and click wiring happen in onViewChanged(hasViews) once
 * inflation has finished.
 */
public final class SelectLessonContentListRow_ extends LessonContentRowView implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate from looking up the views again and adding fresh listeners.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public SelectLessonContentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public SelectLessonContentListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    private void injectDependencies() {
        // Registration targets the current notifier, so this row's own notifier is swapped in and
        // the previous one restored, which leaves other views' notifiers unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's own subtree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The fields are filled before super.onFinishInflate runs.
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        this.typeLabel = ((TextView) hasViews.internalFindViewById(R.id.type));
        this.typeImage = ((ImageView) hasViews.internalFindViewById(R.id.type_image));
        this.checkbox = ((AppCompatCheckBox) hasViews.internalFindViewById(R.id.checkbox));
        showContent = ((TextView) hasViews.internalFindViewById(R.id.showContent));
        View root = hasViews.internalFindViewById(R.id.root);
        // A layout missing either view leaves that tap unwired; title and the other fields stay
        // null if their ids are absent.
        if (root != null) {
            root.setOnClickListener(new RowToggleClickListener(this));
        }
        if (showContent != null) {
            showContent.setOnClickListener(new RowOpenClickListener(this));
        }
    }

}
