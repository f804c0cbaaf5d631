package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Binds the view fields and click handlers declared in BehaviorDiligenceView. Inflate this type
 * rather than the base.
 */
public final class pop_up_behavior_and_diligence_ extends BehaviorDiligenceView implements a_2, b_2 {
    private boolean initialized = false;
    private final c_2 injector = new c_2();

    /**
     * Every constructor runs setupInjection, so registration happens however the view is created.
     */
    public pop_up_behavior_and_diligence_(Context context) {
        super(context);
        setupInjection();
    }

    public pop_up_behavior_and_diligence_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjection();
    }

    public pop_up_behavior_and_diligence_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjection();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps binding to a single run even if onFinishInflate is called again. Binding
        // comes before super, so the fields are already set.
        if (!initialized) {
            initialized = true;
            injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null when the id is not in this view's tree.
        return findViewById(id);
    }

    @Override
    public void a(a_2 finder) {
        // These four are cast without null checks, so a missing id leaves the field null and setup
        // fails on it.
        this.subTitleView = (TextView)finder.a(com.norvaro.madrasatiApp.R.id.sub_title);
        this.studentNameView = (TextView)finder.a(com.norvaro.madrasatiApp.R.id.student_name);
        this.checkboxTextView = (TextView)finder.a(com.norvaro.madrasatiApp.R.id.checkbox_txt);
        this.checkBox = (AppCompatCheckBox)finder.a(com.norvaro.madrasatiApp.R.id.checkbox);
        View view;
        view = finder.a(com.norvaro.madrasatiApp.R.id.checkbox_layout);
        // Click handlers are attached only when their view exists in the layout.
        if (view != null) {
            view.setOnClickListener(new CheckboxClickListener(this));
        }

        view = finder.a(com.norvaro.madrasatiApp.R.id.ivPdfView);
        if (view != null) {
            view.setOnClickListener(new PdfClickListener(this));
        }

        view = finder.a(com.norvaro.madrasatiApp.R.id.saveBtn);
        if (view != null) {
            view.setOnClickListener(new SaveClickListener(this));
        }
    }

    // Registers this view for view binding while keeping the previous notifier.
    private void setupInjection() {
        c_2 previous = c_2.a(injector);
        c_2.a((b_2) this);
        c_2.a(previous);
    }
}
