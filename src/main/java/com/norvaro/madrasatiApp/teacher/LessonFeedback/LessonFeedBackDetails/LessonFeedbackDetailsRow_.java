package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view with a left ("me") and a right ("other") bubble for one feedback message.
 */
public final class LessonFeedbackDetailsRow_    extends FeedbackItemView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean injected = false;
    private final i.a.a.c.c_2 helper = new i.a.a.c.c_2();

    public LessonFeedbackDetailsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        // The flag makes sure binding happens once, even if onFinishInflate is called again.
        if (!this.injected)
        {
            this.injected = true;
            helper.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    private void initialize() {
        // Registers this view with its own helper, then puts back the helper that was current
        // before.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(helper);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previous);
    }

    @Override
    public void a(i.a.a.c.a_2 helper) {
        meLayout = (LinearLayout) helper.a(R.id.llViewLeft);
        meSenderView = (TextView) helper.a(R.id.tvSenderNameLeft);
        meMessageView = (TextView) helper.a(R.id.tvMessageLeft);
        meDateView = (TextView) helper.a(R.id.tvDateLeft);
        otherLayout = (LinearLayout) helper.a(R.id.llViewRight);
        otherSenderView = (TextView) helper.a(R.id.tvSenderNameRight);
        otherMessageView = (TextView) helper.a(R.id.tvMessageRight);
        otherDateView = (TextView) helper.a(R.id.tvDateRight);
        // Only the card root gets a click listener, and only when the layout contains it.
        View root = helper.a(R.id.card_view);
        if (root != null) {
            root.setOnClickListener(new FeedbackRowClickListener(this));
        }
    }

    public LessonFeedbackDetailsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
}
