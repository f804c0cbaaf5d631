/*
 * Row view for one feedback message, with a left-hand "me" block and a right-hand "other" block.
 * The constructors register the row on its own notifier. The first onFinishInflate then fires it
 * once, so onViewChanged binds both blocks' fields and sets a click listener on the card. The base
 * class is expected to decide which block each item uses. The injected flag ensures that binding
 * happens only once per row, even if inflation finishes more than once.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonFeedbackDetailsRow_    extends FeedbackItemView
        implements HasViews, OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public LessonFeedbackDetailsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        // Binding runs before super.onFinishInflate so that the fields are assigned by the time
        // the base class handles inflation completion.
        if (!this.injected)
        {
            this.injected = true;
            helper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initialize() {
        // Installing helper temporarily makes the static register call attach this row to its own
        // notifier. Restoring the previous notifier leaves other listeners unaffected.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(helper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewChanged(HasViews helper) {
        // Views ending in Left fill the me fields, and views ending in Right fill the other
        // fields. A missing id leaves the field null.
        meLayout = (LinearLayout) helper.internalFindViewById(R.id.llViewLeft);
        meSenderView = (TextView) helper.internalFindViewById(R.id.tvSenderNameLeft);
        meMessageView = (TextView) helper.internalFindViewById(R.id.tvMessageLeft);
        meDateView = (TextView) helper.internalFindViewById(R.id.tvDateLeft);
        otherLayout = (LinearLayout) helper.internalFindViewById(R.id.llViewRight);
        otherSenderView = (TextView) helper.internalFindViewById(R.id.tvSenderNameRight);
        otherMessageView = (TextView) helper.internalFindViewById(R.id.tvMessageRight);
        otherDateView = (TextView) helper.internalFindViewById(R.id.tvDateRight);
        View root = helper.internalFindViewById(R.id.card_view);
        // The click listener is attached only if the layout has a card_view, so a layout without
        // it simply has no row click.
        if (root != null) {
            root.setOnClickListener(new FeedbackRowClickListener(this));
        }
    }

    public LessonFeedbackDetailsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
}
