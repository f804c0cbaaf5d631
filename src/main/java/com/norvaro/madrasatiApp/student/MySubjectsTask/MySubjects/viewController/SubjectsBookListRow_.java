package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

/**
 * Binds the title, status and progress views, and wires the root click, once the row is inflated.
 */
public final class SubjectsBookListRow_ extends SubjectBookRow implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean injected = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    public SubjectsBookListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerViewNotifier();
    }

    private void registerViewNotifier() {
        i.a.a.c.c_2 previousViewNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        // The inflater is fetched while this row's notifier is still current, before the previous
        // one is put back.
        layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        i.a.a.c.c_2.a(previousViewNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
         return super.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The guard makes binding run only once per row.
        if (!injected) {
            injected = true;
            viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        titleView = (TextView)viewFinder.a(R.id.title);
        statusView = (TextView)viewFinder.a(R.id.book_download);
        progressView = (DonutProgress)viewFinder.a(R.id.progress_bar);
        View root = viewFinder.a(R.id.root);
        // root is optional in the layout. Without it the row gets no click handler.
        if (root!= null) {
            root.setOnClickListener(new SubjectRowClickListener(this));
        }
    }

    public SubjectsBookListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

}
