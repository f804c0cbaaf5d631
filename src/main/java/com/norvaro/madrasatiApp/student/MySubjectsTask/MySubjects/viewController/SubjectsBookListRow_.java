/*
 * Binds a SubjectsBookListRow's title, download label and donut progress view after inflation, and
 * sends a tap on its root view to SubjectRowClickListener. Each constructor registers the row with
 * its own view notifier and fetches the layout inflater. onFinishInflate then fires the notifier
 * once, which runs onViewChanged.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectsBookListRow_ extends SubjectsBookListRow implements HasViews, OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Only constructors that take attributes exist, so the row is built with XML attributes, as in
     * layout inflation.
     */
    public SubjectsBookListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerViewNotifier();
    }

    private void registerViewNotifier() {
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Fetched here so that layoutInflater is set by the end of every constructor, before any
        // binding.
        layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
         return super.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Binds at most once, and before the superclass's onFinishInflate runs.
        if (!injected) {
            injected = true;
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        title = (TextView)viewFinder.internalFindViewById(R.id.title);
        book_download = (TextView)viewFinder.internalFindViewById(R.id.book_download);
        progress_bar = (DonutProgress)viewFinder.internalFindViewById(R.id.progress_bar);
        View root = viewFinder.internalFindViewById(R.id.root);
        // Without a root view in the layout, the row gets no click handler.
        if (root!= null) {
            root.setOnClickListener(new SubjectRowClickListener(this));
        }
    }

    public SubjectsBookListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

}
