package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view showing a question number. Binding happens after its children are inflated.
 */
public final class QuestionNumberRow_ extends QuestionNumberItemView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean bound = false;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    public QuestionNumberRow_(Context context) {
        super(context);
        initInjection();
    }

    private void initInjection() {
        // Same save-and-restore as QuestionChoiceRow_, so creating a row leaves the previous
        // static value in place.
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
        // Binding runs once; a second onFinishInflate leaves fields and listeners as they are.
        if (!bound) {
            bound = true;
            injector.a((i.a.a.c.a_2) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        numberText = (TextView) finder.a(R.id.tvNumber);
        indicator = (ImageView) finder.a(R.id.ivCheck);
        View rootView = finder.a(R.id.llRoot);
        // Only the row root takes clicks. Without llRoot, the row gets no click listener.
        if (rootView != null) {
            rootView.setOnClickListener(new QuestionNumberClickListener(this));
        }
    }

    public QuestionNumberRow_(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public QuestionNumberRow_(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }
}
