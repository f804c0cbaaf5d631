/*
 * Adds inflation handling to DayScheduleListRowBase. Each constructor swaps this row's notifier in
 * and straight back out without registering any listener. onFinishInflate then fires that notifier
 * at most once, guarded by injected, before the base view finishes.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class GetReadyRow_
    extends DayScheduleListRowBase
    implements HasViews
{

    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public GetReadyRow_(Context context) {
        super(context);
        initInjector();
    }

    // Swaps in this row's notifier and immediately restores the previous one.
    private void initInjector() {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups search this card's own children.
        return ((T)(super.findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Fires before super.onFinishInflate, and the injected flag stops it from firing
            // again.
            viewInjector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public GetReadyRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public GetReadyRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

}
