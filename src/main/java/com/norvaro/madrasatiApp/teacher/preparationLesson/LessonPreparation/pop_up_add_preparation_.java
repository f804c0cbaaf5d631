/*
 * Binds the preparation popup's views and buttons through the AndroidAnnotations view notifier.
 * Each constructor registers this view with its private notifier. The first onFinishInflate fires
 * that notifier, whose onViewChanged looks up the title and body views and attaches the close,
 * cancel and send listeners. The inflated flag stops a repeated onFinishInflate from binding
 * twice, and binding always finishes before the parent's onFinishInflate runs.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_up_add_preparation_ extends AddPreparationPopupBase implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public pop_up_add_preparation_(Context context) {
        super(context);
        registerNotifiers();
    }

    // Registers this view as a listener while its own notifier is the current one
    private void registerNotifiers() {
        // The previous notifier is put back at once, so registrations made later by other views go
        // to it rather than to this view's notifier.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            this.notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // The title and body casts are unchecked, so a view of another type at those ids throws
        // ClassCastException. The three buttons are optional, and any that is absent is simply
        // left without a listener.
        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.tvTitle);
        this.bodyView = (EditText) viewFinder.internalFindViewById(R.id.etBody);
        View view_ib_close = viewFinder.internalFindViewById(R.id.ib_close);
        View view_btn_cancel = viewFinder.internalFindViewById(R.id.btn_cancel);
        View view_btn_send = viewFinder.internalFindViewById(R.id.btn_send);
        if (view_ib_close != null) {
            view_ib_close.setOnClickListener(new CloseClickListener(this));
        }
        if (view_btn_cancel != null) {
            view_btn_cancel.setOnClickListener(new CancelClickListener(this));
        }
        if (view_btn_send != null) {
            view_btn_send.setOnClickListener(new SendClickListener(this));
        }
    }

    public pop_up_add_preparation_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifiers();
    }

    public pop_up_add_preparation_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifiers();
    }
}
