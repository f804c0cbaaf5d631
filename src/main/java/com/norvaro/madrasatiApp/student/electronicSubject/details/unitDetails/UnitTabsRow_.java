package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row for one unit tab. Each constructor registers the row for view binding, which happens once
 * the layout has been inflated.
 */
public final class UnitTabsRow_
    extends UnitTabsRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean alreadyInflated_ = false;
    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

    public UnitTabsRow_(Context context) {
        super(context);
        injectViews();
    }


    private void injectViews() {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // views are bound only once, after the first inflation
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        title = ((TextView) hasViews.a(R.id.tvTitle));
        root = ((LinearLayout) hasViews.a(R.id.llRoot));
        arrow = ((ImageView) hasViews.a(R.id.arrow));
        // The whole card is the tap target, and a tap selects this row's tab.
        View view_cardRoot = hasViews.a(R.id.cardRoot);
        if (view_cardRoot!= null) {
            view_cardRoot.setOnClickListener(new UnitTabClickListener(this));
        }
    }

    public UnitTabsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public UnitTabsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViews();
    }

}
