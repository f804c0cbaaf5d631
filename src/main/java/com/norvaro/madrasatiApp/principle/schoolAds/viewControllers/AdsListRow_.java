package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.norvaro.madrasatiApp.R;

/**
 * Row view for one attachment. Fields are bound from the inflated layout, and the icon's click
 * goes to imageDelete.
 */
public final class AdsListRow_
    extends AdsListRow
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean alreadyInflated_ = false;
    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

    public AdsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdsListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag means repeated onFinishInflate calls pass this view to the notifier only once.
        // That happens before the superclass handler runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The value returned here is passed back at the end, so the prior state is restored once
        // this row's setup is done.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        attachFrame = ((FrameLayout) hasViews.a(R.id.image_layout));
        fileLayout = ((LinearLayout) hasViews.a(R.id.file_layout));
        nameText = ((TextView) hasViews.a(R.id.file_title));
        image = ((SelectableRoundedImageView) hasViews.a(R.id.item_specialist_avatar));
        progressBar = ((ProgressBar) hasViews.a(R.id.progres_view));
        placeholderIcon = ((ImageView) hasViews.a(R.id.image_delete_icon));
        typeIcon = ((ImageView) hasViews.a(R.id.file_image));
        {
            View view = placeholderIcon;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        imageDelete(view);
                    }

                });
            }
        }
    }

}
