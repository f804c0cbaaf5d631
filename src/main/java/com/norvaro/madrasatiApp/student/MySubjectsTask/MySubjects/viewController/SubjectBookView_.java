/*
 * Binds the recycler list and autofit title of a SubjectBookListView once its layout has been
 * inflated, using the AndroidAnnotations view notifier. Each constructor registers the view with
 * its own notifier. onFinishInflate fires that notifier once, and the notifier calls onViewChanged
 * to look up the children by id.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectBookView_ extends SubjectBookListView implements HasViews, OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SubjectBookView_(Context context) {
        super(context);
        registerViewNotifier();
    }

    private void registerViewNotifier() {
        // The static register call adds the listener to whichever notifier is current. This view's
        // notifier is therefore swapped in for the call and the previous one put back, which
        // leaves any outer registration alone.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from binding again. The fields are set before
        // the superclass's onFinishInflate runs.
        if (!injected) {
            injected = true;
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
         return super.findViewById(id);
    }

    public SubjectBookView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        recyclerView = (RecyclerView)viewFinder.internalFindViewById(R.id.recycler_view);
        titleView = (AutofitTextView)viewFinder.internalFindViewById(R.id.title);
    }

    public SubjectBookView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerViewNotifier();
    }

}
