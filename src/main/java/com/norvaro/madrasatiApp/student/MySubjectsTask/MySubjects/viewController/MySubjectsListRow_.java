/*
 * Subclass of MySubjectsListRow that binds its child views and click handlers through the
 * AndroidAnnotations notifier. Both constructors call initInjection, which briefly makes the
 * private injector the current notifier, registers this row with it, and gets a LayoutInflater.
 * When inflation finishes, onFinishInflate fires the injector once, and onViewChanged then fills
 * the parent's view fields by id and attaches ExamsClickListener and DetailsClickListener.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySubjectsListRow_ extends MySubjectsListRow implements HasViews, OnViewChangedListener {

    /**
     * Ensures the view lookup runs only once, even if onFinishInflate is called again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public MySubjectsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjection();
    }

    public MySubjectsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjection();
    }

    private void initInjection() {
        // The previous notifier is restored afterwards, so only this row's registration goes to
        // injector.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only within this row's own view hierarchy.
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            // Runs before super.onFinishInflate, so the fields are already bound when the parent's
            // version executes.
            this.injector.notifyViewChanged((HasViews) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup returns null when the layout lacks that id; only the two click targets below
        // are null-checked.
        View subview = finder.internalFindViewById(R.id.sdvImage);
        iconView = (SimpleDraweeView) subview;
        subview = finder.internalFindViewById(R.id.title);
        nameView = (TextView) subview;
        subview = finder.internalFindViewById(R.id.root);
        card = (CardView) subview;
        subview = finder.internalFindViewById(R.id.describe);
        teacherView = (TextView) subview;
        subview = finder.internalFindViewById(R.id.circularProgress1);
        progress = (DonutProgress) subview;
        subview = finder.internalFindViewById(R.id.exams_layout);
        if (subview != null) {
            subview.setOnClickListener(new ExamsClickListener(this));
        }

        // This relies on card having been looked up above, so that lookup must stay before
        // this step.
        subview = this.card;
        if (subview != null) {
            subview.setOnClickListener(new DetailsClickListener(this));
        }

    }
}
