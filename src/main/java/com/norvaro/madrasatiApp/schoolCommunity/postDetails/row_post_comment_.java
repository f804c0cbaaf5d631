/*
 * Builds a comment row view that finds its child views and sets their click listeners once its
 * layout has been inflated, through the AndroidAnnotations HasViews and OnViewChangedListener
 * hooks. Each constructor registers the view with its own notifier. The first onFinishInflate
 * fires that notifier, and onViewChanged then assigns the inherited CommentView fields by view id
 * and attaches listeners to the four button layouts. Until that first onFinishInflate, those
 * fields are null.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_post_comment_ extends CommentView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes the injection run only on the first onFinishInflate, even if that method is called
     * again.
     */
    private boolean injected = false;

    /**
     * A per-view notifier: init registers this view with it, and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Every constructor calls init, so registration happens whichever constructor the inflater
     * uses.
     */
    public row_post_comment_(Context context) {
        super(context);
        init();
    }

    public row_post_comment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_post_comment_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return this.findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            // Inject the views once, as soon as they can be found
            injected = true;
            injector.notifyViewChanged((HasViews) this);
        }
        // The parent's onFinishInflate runs after injection, so it can already use the assigned
        // fields.
        super.onFinishInflate();
    }

    /**
     * Without this registration, onViewChanged is never called and every view field and listener
     * stays unset.
     */
    private void init() {
        // Make this view's notifier the active one while registering, then restore the previous one
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.titleText = ((TextView) viewFinder.internalFindViewById(R.id.txtShare));
        this.dislikeLabel = ((TextView) viewFinder.internalFindViewById(R.id.txtDisLike));
        this.likeLabel = ((TextView) viewFinder.internalFindViewById(R.id.txtLike));
        this.subtitleText = ((TextView) viewFinder.internalFindViewById(R.id.txtReport));
        this.flagCountText = ((TextView) viewFinder.internalFindViewById(R.id.numOfReports));
        this.shareCountText = ((TextView) viewFinder.internalFindViewById(R.id.numOfShares));
        this.createdByText = ((TextView) viewFinder.internalFindViewById(R.id.className));
        this.userNameText = ((TextView) viewFinder.internalFindViewById(R.id.PostOwnerName));
        this.dateText = ((TextView) viewFinder.internalFindViewById(R.id.fromTime));
        this.contentText = ((TextView) viewFinder.internalFindViewById(R.id.txtStatusMsg));
        this.linksLabel = ((TextView) viewFinder.internalFindViewById(R.id.txtUrl));
        this.dislikeCountText = ((TextView) viewFinder.internalFindViewById(R.id.numOfDisLikes));
        this.likeCountText = ((TextView) viewFinder.internalFindViewById(R.id.numOfLikes));
        this.dislikeIcon = ((ImageView) viewFinder.internalFindViewById(R.id.imgDisLike));
        this.likeIcon = ((ImageView) viewFinder.internalFindViewById(R.id.imgLike));
        this.avatarImage = ((CircleImageView) viewFinder.internalFindViewById(R.id.profilePic));
        this.linksLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.linearTxtUrl));
        this.pdfLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.linearBtnZip));
        this.likeButtonLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.btnReport));
        this.dislikeButtonLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.btnShare));
        this.flagButtonLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.btnDisLike));
        this.shareButtonLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.btnLike));
        this.attachmentsRecycler = ((RecyclerView) viewFinder.internalFindViewById(R.id.ivPictures));
        // Each listener is set only when its layout was found, so a layout without that button
        // leaves the action unwired.
        if (this.shareButtonLayout != null) {
            this.shareButtonLayout.setOnClickListener(new LikeClickListener2(this));
        }
        if (this.flagButtonLayout != null) {
            this.flagButtonLayout.setOnClickListener(new DislikeClickListener2(this));
        }
        if (this.dislikeButtonLayout != null) {
            this.dislikeButtonLayout.setOnClickListener(new PostRowShareClickListener(this));
        }
        if (this.likeButtonLayout != null) {
            this.likeButtonLayout.setOnClickListener(new PostRowReportClickListener(this));
        }
    }
}
