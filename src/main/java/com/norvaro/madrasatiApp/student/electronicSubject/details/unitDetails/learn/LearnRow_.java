package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import i.a.a.c.a_2;
import i.a.a.c.c_2;

/**
 * Generated subclass of LearnRowBase; it implements only a_2, so unlike the unit rows it declares
 * no view fields and attaches no click listener.
 */
public final class LearnRow_
    extends LearnRowBase
    implements a_2
{

    private boolean injected = false;
    private final c_2 injector = new c_2();

    /**
     * Nothing is registered between the two c_2.a calls, because this class does not implement
     * b_2.
     */
    private void initInjector() {
        c_2 before = c_2.a(injector);
        c_2.a(before);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T)findViewById(id));
    }

    public LearnRow_(Context context) {
        super(context);
        initInjector();
    }

    public LearnRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public LearnRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes injection run at most once per instance, even if onFinishInflate is
        // called again.
        if (!injected) {
            injected = true;
            injector.a(this);
        }
        super.onFinishInflate();
    }

}
