/*
 * Row view for one learning resource that looks up its child views and attaches tap handlers once
 * it is inflated. Each constructor registers the row with its own notifier. onFinishInflate fires
 * that notifier once, guarded by inflated, so onViewChanged fills the checkbox, image, name, path
 * and delete fields of LessonLearningResourcesRow. It also wires the delete icon to confirmDelete
 * and the main view to openResource.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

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

public final class LessonLearningResourcesListRow_ extends LessonLearningResourcesRow implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public LessonLearningResourcesListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    /**
     * Swaps in the row's own notifier only for the registration, so the row registers on its own
     * notifier, and the previous one is back in place afterwards.
     */
    private void initInjection() {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) 
    {
        View view = findViewById(id);
        return (T) view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the lookup run only on the first finish of inflation.
        if (!inflated) {
            this.inflated = true;
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        View view;
        view = hasViews.internalFindViewById(R.id.checkbox);
        this.checkBox = ((AppCompatCheckBox) view);
        view = hasViews.internalFindViewById(R.id.image);
        this.image = ((ImageView) view);
        view = hasViews.internalFindViewById(R.id.name);
        this.nameView = ((TextView) view);
        view = hasViews.internalFindViewById(R.id.path);
        this.pathView = ((TextView) view);
        view = hasViews.internalFindViewById(R.id.delete_btn);
        this.deleteButton = ((ImageView) view);
        view = hasViews.internalFindViewById(R.id.main_view);
        // A layout without a delete icon or a main view gets no handler for it.
        if (this.deleteButton!=null) {
            this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        }
        if (view!=null) {
            view.setOnClickListener(new OpenResourceClickListener(this));
        }
    }

    public LessonLearningResourcesListRow_(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        initInjection();
    }
}
