package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * A row view that looks up its child views and wires the add and edit buttons after inflation.
 * Display logic is in LessonPreparationRowView.
 */
public final class LessonPreparationRow_ extends LessonPreparationRowView implements a_2, b_2 {

    private final c_2 onViewChangedNotifier = new c_2();
    private boolean alreadyInflated = false;

    public LessonPreparationRow_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * This row's notifier is made current while it registers, then the value returned by c_2.a is
     * put back. The swap therefore does not leak past this call.
     */
    private void init() {
        c_2 previousNotifier = c_2.a(this.onViewChangedNotifier);
        c_2.a((b_2) this);
        c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    /**
     * The flag makes view lookup and click wiring run only once, even if onFinishInflate is called
     * again. It runs before the superclass call.
     */
    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            this.onViewChangedNotifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * The row must contain the two containers and the three text views, because bindItem uses them
     * without null checks. The two buttons are optional.
     */
    @Override
    public void a(a_2 viewFinder) {
        this.notExpandRow = (LinearLayout) viewFinder.a(R.id.not_expand_row);
        this.expandRow = (LinearLayout) viewFinder.a(R.id.expand_row);
        this.titleView = (TextView) viewFinder.a(R.id.title);
        this.title2View = (TextView) viewFinder.a(R.id.title2);
        this.bodyView = (TextView) viewFinder.a(R.id.body);
        View addNewButton = viewFinder.a(R.id.btnAddNew);
        View editButton = viewFinder.a(R.id.btnEdit);
        if (addNewButton != null) {
            addNewButton.setOnClickListener(new AddNewClickListener(this));
        }
        if (editButton != null) {
            editButton.setOnClickListener(new EditClickListener(this));
        }
    }

    public LessonPreparationRow_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
