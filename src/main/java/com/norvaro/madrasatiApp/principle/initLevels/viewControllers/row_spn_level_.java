/*
 * Extends StageSpinnerRow and assigns its arrow icon, card and spinner through AndroidAnnotations'
 * OnViewChangedNotifier once the row's layout has finished inflating. These fields must be set
 * before the container calls bind, because setupSpinner, onItemSelected and the adapter all use
 * them.
 */
package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_spn_level_
    extends StageSpinnerRow
    implements HasViews, OnViewChangedListener
{


    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_spn_level_(Context context) {
        super(context);
        setupInjector();
    }

    public row_spn_level_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjector();
    }

    public row_spn_level_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjector();
    }

    private void setupInjector() {
        // Registers with this row's own notifier and restores the previous global notifier
        // afterwards; unlike the container, the row needs no inflater.
        final OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the three view lookups from running more than once.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Each id must exist in the row's layout; otherwise the field stays null and the code that
        // uses it fails at its first use.
        arrowView = ((ImageView) viewFinder.internalFindViewById(R.id.iv_arraw));
        cardView = ((CardView) viewFinder.internalFindViewById(R.id.card_view_spn_1));
        spinner = ((CustomSpinner) viewFinder.internalFindViewById(R.id.spn_first_level));
    }

}
