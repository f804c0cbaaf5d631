/*
 * Binds an attachment row's child views to the inherited fields once inflation finishes, and wires
 * its placeholder icon to notifyAttachmentClicked. Each constructor registers the row as a
 * listener on its own notifier, and onFinishInflate fires that notifier a single time.
 */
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdsListRow_
    extends AdsListRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against binding twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Both constructors register for binding; the views themselves are looked up later, in
     * onFinishInflate.
     */
    public AdsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AdsListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Binding runs before super.onFinishInflate, so the superclass already sees bound fields
        // there.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this row's notifier current so the registration lands on it, then
        // restores the previous one so other components keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the inflated layout leaves the matching field null.
        attachFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.image_layout));
        fileLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.file_layout));
        nameText = ((TextView) hasViews.internalFindViewById(R.id.file_title));
        image = ((SelectableRoundedImageView) hasViews.internalFindViewById(R.id.item_specialist_avatar));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progres_view));
        placeholderIcon = ((ImageView) hasViews.internalFindViewById(R.id.image_delete_icon));
        typeIcon = ((ImageView) hasViews.internalFindViewById(R.id.file_image));
        {
            View view = placeholderIcon;
            // The listener is attached only when the icon exists, and a click reports the
            // attachment through notifyAttachmentClicked.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        notifyAttachmentClicked();
                    }

                });
            }
        }
    }

}
