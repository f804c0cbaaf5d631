package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import i.a.a.c.c_2;

public final class GetReadyRow_
    extends DayScheduleListRowBase
    implements i.a.a.c.a_2
{

    /**
     * The guard keeps the viewInjector call to one run per instance even if onFinishInflate fires
     * again.
     */
    private boolean injected = false;
    private final c_2 viewInjector = new c_2();

    /**
     * This class implements only a_2, and its base bindItem is empty. Rows therefore display only
     * what their layout itself contains.
     */
    public GetReadyRow_(Context context) {
        super(context);
        initInjector();
    }

    // Swaps in this row's notifier and immediately restores the previous one.
    private void initInjector() {
        c_2 previousViewInjector = c_2.a(viewInjector);
        c_2.a(previousViewInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T a(int id) {
        return ((T)(super.findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        // The one-time call happens before super.onFinishInflate.
        if (!injected) {
            injected = true;
            viewInjector.a(this);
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
