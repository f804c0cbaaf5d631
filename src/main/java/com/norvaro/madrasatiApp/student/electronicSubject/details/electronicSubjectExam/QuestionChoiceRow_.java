package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view for one answer choice. Its fields are bound from its own children once inflation
 * finishes.
 */
public final class QuestionChoiceRow_ extends AnswerChoiceView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean bound = false;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    public QuestionChoiceRow_(Context context) {
        super(context);
        initInjection();
    }

    private void initInjection() {
        // Passes this row, then restores the saved value, so constructing a row leaves the
        // previous one in place.
        final i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(injector);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // bound limits binding to a single run even if onFinishInflate is called again.
        if (!bound) {
            bound = true;
            injector.a((i.a.a.c.a_2) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        textView = (TextView) finder.a(R.id.tvTitle);
        this.radioButton = (RadioButton) finder.a(R.id.rbCheck);
        this.checkBox = (CheckBox) finder.a(R.id.ckCheck);
        View rootView = finder.a(R.id.llRoot);
        // The layout may carry a radio button, a checkbox or both, and only those present get
        // listeners. The whole row also takes clicks.
        if (this.radioButton != null) {
            this.radioButton.setOnClickListener(new ChoiceRowSelectClickListener(this));
        }
        if (this.checkBox != null) {
            this.checkBox.setOnClickListener(new ChoiceRowAnswerClickListener(this));
        }
        if (rootView != null) {
            rootView.setOnClickListener(new ChoiceRowToggleClickListener(this));
        }
    }

    public QuestionChoiceRow_(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public QuestionChoiceRow_(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }
}
