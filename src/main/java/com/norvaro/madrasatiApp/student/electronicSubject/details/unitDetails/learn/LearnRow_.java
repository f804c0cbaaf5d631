/*
 * A concrete subclass of LearnRowBase that joins the AndroidAnnotations view cycle. Each
 * constructor runs initInjector once the CardView is built, and onFinishInflate fires the row's
 * own notifier a single time when inflation is done.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class LearnRow_
    extends LearnRowBase
    implements HasViews
{

    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjector() {
        // This row's injector is the current notifier only between these two calls; after that,
        // the notifier that was current before is restored.
        OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.replaceNotifier(before);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        // The injected flag keeps the notify step to one run, even if onFinishInflate is called
        // again, and that run happens before the superclass call.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
