package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

/**
 * Row for one subject. It binds the image, title and description, and sets the row click handler
 * once inflation ends.
 */
public final class TeacherSubjectsListRowNew_
        extends TeacherSubjectRowView
        implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean inflated = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    public TeacherSubjectsListRowNew_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectInflater();
    }

    /**
     * The earlier notifier value is restored before returning, so the swap covers only this
     * constructor.
     */
    private void injectInflater() {
        i.a.a.c.c_2 previousViewNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        i.a.a.c.c_2.a(previousViewNotifier);
    }

    @Override
    public <T extends View> T a(int viewId) {
        return ((T) findViewById(viewId));
    }

    /**
     * The inflated flag limits binding to one run even if onFinishInflate is called again. Binding
     * runs before super, so the fields are set by then.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            viewNotifier.a(((i.a.a.c.a_2) this));
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        imageView = ((SimpleDraweeView) finder.a(R.id.sdvImage));
        titleView = ((TextView) finder.a(R.id.title));
        descriptionView = ((TextView) finder.a(R.id.describe));
        // The root view may be missing from the layout, so the click listener is attached only
        // when it is found.
        View _rootView = finder.a(R.id.root);
        if (_rootView!= null) {
            _rootView.setOnClickListener(new RowClickListener(this));
        }
    }

    public TeacherSubjectsListRowNew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectInflater();
    }

}
