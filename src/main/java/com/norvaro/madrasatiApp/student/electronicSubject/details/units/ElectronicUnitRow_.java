/*
 * A concrete expandable unit row. When inflation finishes, the row's own injector calls
 * onViewChanged once. That call finds the expandable layout, nested list, arrow icon and title by
 * id for ElectronicUnitRowBase, and makes a click on the root layout toggle the row. Each
 * constructor registers the row on that injector before any inflation callback.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;


import net.cachapa.expandablelayout.ExpandableLayout;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicUnitRow_
    extends ElectronicUnitRowBase
    implements HasViews, OnViewChangedListener
{

    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * The OnViewChangedListener registration of this row sits between the two OnViewChangedNotifier.replaceNotifier calls; the value taken first is
     * handed back last.
     */
    private void initInjector() {
        OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(before);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type fails only where the result is assigned to a
        // concrete type.
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // These casts throw ClassCastException if the layout has a different view type under the
        // same id; an id that is not found leaves the field null.
        this.expandLayout = ((ExpandableLayout) finder.internalFindViewById(R.id.expandLayout));
        this.unitsList = ((RecyclerView) finder.internalFindViewById(R.id.rvData));
        this.expandIcon = ((ImageView) finder.internalFindViewById(R.id.ivExpand));
        this.titleView = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        View tmp_llRoot = finder.internalFindViewById(R.id.llRoot);
        // Without llRoot no click listener is set, so clicks on the row do not toggle it.
        if (tmp_llRoot!= null) {
            tmp_llRoot.setOnClickListener(new ElectronicUnitRowClickListener(this));
        }
    }

    public ElectronicUnitRow_(Context context) {
        super(context);
        initInjector();
    }

    public ElectronicUnitRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public ElectronicUnitRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // The injected flag makes the lookups run only once, and they run before
        // super.onFinishInflate.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
