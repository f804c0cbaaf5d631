package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * PopComment view that binds its comment input and its close and send buttons once inflation
 * finishes.
 */
public final class pop_comment_ extends PopComment implements a_2, b_2 {
    private boolean initialized = false;
    private final c_2 injector = new c_2();

    public pop_comment_(Context context) {
        super(context);
        injectViews();
    }

    public pop_comment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_comment_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    private void injectViews() {
        c_2 previousInjector = c_2.a(injector);
        c_2.a((b_2) this);
        c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag binds the views only once even if onFinishInflate runs again. Binding comes
        // before the super call, so the fields are already set by then.
        if (!this.initialized) {
            this.initialized = true;
            this.injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * The close and done listeners are attached only when those views exist in the layout. A
     * missing et_msg leaves commentInput null.
     */
    @Override
    public void a(a_2 finder) {
        this.commentInput = (EditText) finder.a(R.id.et_msg);

        View view = finder.a(R.id.iv_close);
        View view2 = finder.a(R.id.btn_done);

        if (view != null)
            view.setOnClickListener(new PopCommentCloseListener(this));

        if (view2 != null)
            view2.setOnClickListener(new PopCommentSendListener(this));
    }
}
