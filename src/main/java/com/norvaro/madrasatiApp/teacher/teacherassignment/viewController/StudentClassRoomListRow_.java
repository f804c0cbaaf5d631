package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view for the classroom list. Its title, detail and checkbox fields are assigned in
 * a(finder_).
 */
public final class StudentClassRoomListRow_
    extends SelectableRowView
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean alreadyInflated_ = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    @Override
    public < T extends View >T a(int id) {
        return findViewById(id);
    }

    public StudentClassRoomListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onFinishInflate() {
        // The guard hands this row to viewNotifier only on the first call, and before
        // super.onFinishInflate runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            viewNotifier.a(((i.a.a.c.a_2) this));
        }
        super.onFinishInflate();
    }

    private void init() {
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        i.a.a.c.c_2.a(previousNotifier);
    }

    public StudentClassRoomListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must contain tv_name, tv_subject_name and cbox, or these fields stay null.
     */
    @Override
    public void a(i.a.a.c.a_2 finder_) {
        titleView = ((TextView) finder_.a(R.id.tv_name));
        detailView = ((TextView) finder_.a(R.id.tv_subject_name));
        checkBox = ((CheckBox) finder_.a(R.id.cbox));
    }

}
