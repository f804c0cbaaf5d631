package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

/**
 * Concrete assignment row. a(finder_) fills the fields that TeacherAssignmentRowBase.bind uses
 * unguarded.
 */
public final class TeacherAssignmentListRow_
    extends TeacherAssignmentRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean alreadyInflated_ = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    @Override
    public < T extends View >T a(int id) {
        return findViewById(id);
    }

    public TeacherAssignmentListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotifier();
    }

    @Override
    public void onFinishInflate() {
        // Only the first onFinishInflate hands this row to viewNotifier, before the parent's
        // onFinishInflate runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            viewNotifier.a(((i.a.a.c.a_2) this));
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        i.a.a.c.c_2.a(previousNotifier);
    }

    public TeacherAssignmentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    /**
     * The layout must contain ll_row, main_exam_disable_textview, name, assignmentTypeTitle,
     * accessTypeTitle, lessonBreadcrumb and send_assignment, because bind and updateEnableState
     * use them without null checks. Click listeners are attached only where the view exists.
     */
    @Override
    public void a(i.a.a.c.a_2 finder_) {
        this.swipeLayout = ((SwipeLayout) finder_.a(R.id.ll_row));
        this.disableTextView = ((TextView) finder_.a(R.id.main_exam_disable_textview));
        this.nameTextView = ((TextView) finder_.a(R.id.name));
        this.assignmentTypeTextView = ((TextView) finder_.a(R.id.assignmentTypeTitle));
        this.accessTypeTextView = ((TextView) finder_.a(R.id.accessTypeTitle));
        this.lessonBreadcrumbView = ((AutofitTextView) finder_.a(R.id.lessonBreadcrumb));
        this.sendButton = finder_.a(R.id.send_assignment);
        View info = finder_.a(R.id.show_info);
        View master = finder_.a(R.id.master_view);
        if (info!= null) {
            info.setOnClickListener(new RowInfoClickListener(this));
        }
        if (master!= null) {
            master.setOnClickListener(new RowMasterClickListener(this));
        }
        if (sendButton!= null) {
            sendButton.setOnClickListener(new RowAddClickListener(this));
        }
        if (disableTextView!= null) {
            disableTextView.setOnClickListener(new RowToggleClickListener(this));
        }
    }

}
