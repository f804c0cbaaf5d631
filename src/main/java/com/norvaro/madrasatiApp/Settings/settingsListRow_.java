/*
 * Concrete settings row that fills the inherited icon, title, role text and switch fields from its
 * child views once its layout has been inflated. Construction registers the row as listener on its
 * own notifier, and the first onFinishInflate fires that notifier. The notifier then calls
 * onViewChanged, which looks the child views up.
 */
package com.norvaro.madrasatiApp.Settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class settingsListRow_ extends SettingsRowView implements HasViews, OnViewChangedListener {
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public settingsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjector();
    }

    private void initInjector() {
        // The row's own notifier is current only while registering, so the listener attaches to
        // injector and the prior notifier is restored.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // initialized keeps a second onFinishInflate from looking up the children again.
        if(!this.initialized) {
            this.initialized = true;
            this.injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.icon = (ImageView)hasViews.internalFindViewById(R.id.menu_icon);
        this.title = (TextView)hasViews.internalFindViewById(R.id.title);
        this.roleText = (TextView)hasViews.internalFindViewById(R.id.current_role);
        // These ids must exist in the row layout, because bindItem uses the fields without null
        // checks.
        this.fingerPrintSwitch = (Switch)hasViews.internalFindViewById(R.id.switch1);

    }

    public settingsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjector();
    }
}
