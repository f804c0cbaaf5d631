package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Concrete comment editor. Its view fields and click handlers are wired in a(a_2) after inflation.
 */
public final class pop_comment_ extends CommentInputLayout implements
        a_2,
        b_2 {
    private boolean injected;
    private final c_2 injectionHelper;

    public pop_comment_(Context context) {
        super(context);
        this.injected = false;
        this.injectionHelper = new c_2();
        this.setupInjection();
    }

    public pop_comment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.injected = false;
        this.injectionHelper = new c_2();
        this.setupInjection();
    }

    public pop_comment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.injected = false;
        this.injectionHelper = new c_2();
        this.setupInjection();
    }


    /**
     * Called from every constructor, so injectionHelper is prepared before onFinishInflate uses
     * it.
     */
    private void setupInjection() {
        c_2 previousHelper = c_2.a(this.injectionHelper);
        c_2.a((b_2) this);
        c_2.a(previousHelper);
    }

    @Override
    public void a(a_2 finder) {
        this.feedbackInput = (EditText) finder.a(R.id.et_msg);
        View view_dismiss = finder.a(R.id.iv_close);
        View view_submit = finder.a(R.id.btn_done);

        if (view_dismiss != null) {
            view_dismiss.setOnClickListener(new DismissClickListener(this));
        }

        if (view_submit != null) {
            view_submit.setOnClickListener(new SubmitClickListener(this));
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag keeps the wiring to a single run, and the wiring happens before
        // super.onFinishInflate.
        if (!injected) {
            injected = true;
            injectionHelper.a((a_2) this);
        }
        super.onFinishInflate();
    }

}
