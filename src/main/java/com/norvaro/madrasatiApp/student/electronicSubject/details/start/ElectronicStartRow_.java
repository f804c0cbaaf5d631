/*
 * Looks up the row's child views once its layout is inflated and attaches the click listeners.
 * Each constructor registers the row on a private notifier, and onFinishInflate fires it a single
 * time. onViewChanged then fills the fields that ElectronicStartRowBase reads and hooks the goals
 * card and the root view to their click handlers.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicStartRow_
    extends ElectronicStartRowBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against firing the notifier again if onFinishInflate is called more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public ElectronicStartRow_(Context context) {
        super(context);
        init();
    }

    // Registers this row so its views get bound once the layout is inflated.
    private void init() {
        // The row's notifier is current only during registration; the previous one is put back so
        // other views keep theirs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    /**
     * Delegates to {@link #findViewById(int)}.
     */
    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Fields are assigned before super.onFinishInflate runs.
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Any lookup returns null when the layout lacks that id, which is why the base class
        // checks these fields before use.
        title = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        expandLayout = ((ExpandableLayout) finder.internalFindViewById(R.id.expandLayout));
        dataList = ((RecyclerView) finder.internalFindViewById(R.id.rvData));
        expandIcon = ((ImageView) finder.internalFindViewById(R.id.ivExpand));
        goalsCard = ((LinearLayoutCompat) finder.internalFindViewById(R.id.cvGoals));
        // The root view receives the header click; a layout without llRoot leaves the row with no
        // tap action.
        final View view_llRoot = finder.internalFindViewById(R.id.llRoot);
        if (goalsCard!= null) {
            goalsCard.setOnClickListener(new GoalsClickListener(this));
        }
        if (view_llRoot!= null) {
            view_llRoot.setOnClickListener(new RowClickListener(this));
        }
    }

    public ElectronicStartRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ElectronicStartRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

}
