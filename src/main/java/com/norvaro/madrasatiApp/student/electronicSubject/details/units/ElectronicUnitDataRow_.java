/*
 * A concrete unit data row. onViewChanged looks up the separator line, check icon, title and root
 * layout by id, filling the fields that bindItem reads, and attaches a click listener to the root
 * that opens the unit details. The lookups run once, when onFinishInflate notifies the row's own
 * injector, on which the constructor registered the row.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class ElectronicUnitDataRow_
    extends ElectronicUnitDataRowBase
    implements HasViews, OnViewChangedListener
{

    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * The value OnViewChangedNotifier.replaceNotifier returns is handed back to it at the end; the OnViewChangedListener registration of this row
     * sits between the two calls.
     */
    private void initInjector() {
        OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(before);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a view of the wrong type fails
        // with ClassCastException only where the result is used.
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.viewLine = finder.internalFindViewById(R.id.viewLine);
        this.checkedImage = ((ImageView) finder.internalFindViewById(R.id.ivChecked));
        this.titleView = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        View tmp_llRoot = finder.internalFindViewById(R.id.llRoot);
        // Without an llRoot view the row gets no click handling, but the other lookups still
        // stand.
        if (tmp_llRoot!= null) {
            tmp_llRoot.setOnClickListener(new ElectronicUnitDataRowClickListener(this));
        }
    }

    public ElectronicUnitDataRow_(Context context) {
        super(context);
        initInjector();
    }

    public ElectronicUnitDataRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public ElectronicUnitDataRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // Guarded by injected, so the views are looked up and the click listener is set at most
        // once per row.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
