/*
 * PostItemView that looks up its child views once after inflation and wires their click handlers.
 * Each constructor registers this view as a listener on its own OnViewChangedNotifier.
 * onFinishInflate fires that notifier once, which calls onViewChanged to assign every inherited
 * view field and attach the reaction, comment, share and report listeners. Until inflation
 * finishes those fields are null, so bindItem must not be called before then.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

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

public final class row_post_item_ extends PostItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the view lookup and listener setup from running more than once if onFinishInflate is
     * called again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_post_item_(Context context) {
        super(context);

        init();
    }

    public row_post_item_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public row_post_item_(Context context, AttributeSet attrs, int p_1) {
        super(context, attrs, p_1);

        init();
    }

    private void init() {
        // Registration goes to the current static notifier. So the instance notifier is swapped
        // in, this listener is added to it, and the previous notifier is put back.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {

        if (!injected) {
            injected = true;
            // Notification runs before super.onFinishInflate, so the fields are already set when
            // the parent's handling runs.
            injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // An id missing from the layout leaves its field null. bindItem then fails on that field,
        // so the layout must contain every one of these ids.
        commentCountText = (TextView) finder.internalFindViewById(R.id.numOfComments);
        likeCountText = (TextView) finder.internalFindViewById(R.id.numOfLikes);
        dislikeCountText = (TextView) finder.internalFindViewById(R.id.numOfDisLikes);
        reportCountText = (TextView) finder.internalFindViewById(R.id.numOfReports);
        shareCountText = (TextView) finder.internalFindViewById(R.id.numOfShares);
        dislikeIcon = (ImageView) finder.internalFindViewById(R.id.imgDisLike);
        likeIcon = (ImageView) finder.internalFindViewById(R.id.imgLike);
        reportIcon = (ImageView) finder.internalFindViewById(R.id.imgReport);
        shareIcon = (ImageView) finder.internalFindViewById(R.id.imgShare);
        likeLabel = (TextView) finder.internalFindViewById(R.id.txtLike);
        dislikeLabel = (TextView) finder.internalFindViewById(R.id.txtDisLike);
        reportLabel = (TextView) finder.internalFindViewById(R.id.txtReport);
        shareLabel = (TextView) finder.internalFindViewById(R.id.txtShare);
        profileImage = (CircleImageView) finder.internalFindViewById(R.id.profilePic);
        classNameText = (TextView) finder.internalFindViewById(R.id.className);
        ownerNameText = (TextView) finder.internalFindViewById(R.id.PostOwnerName);
        timeText = (TextView) finder.internalFindViewById(R.id.fromTime);
        contentText = (TextView) finder.internalFindViewById(R.id.txtStatusMsg);
        urlText = (TextView) finder.internalFindViewById(R.id.txtUrl);
        feedImage = (ImageView) finder.internalFindViewById(R.id.feedImage);
        picturesList = (RecyclerView) finder.internalFindViewById(R.id.ivPictures);
        commentLayout = (LinearLayout) finder.internalFindViewById(R.id.linearComment);
        urlLayout = (LinearLayout) finder.internalFindViewById(R.id.linearTxtUrl);
        zipLayout = (LinearLayout) finder.internalFindViewById(R.id.linearBtnZip);
        reportLayout = (LinearLayout) finder.internalFindViewById(R.id.btnReport);
        shareLayout = (LinearLayout) finder.internalFindViewById(R.id.btnShare);
        dislikeLayout = (LinearLayout) finder.internalFindViewById(R.id.btnDisLike);
        likeLayout = (LinearLayout) finder.internalFindViewById(R.id.btnLike);

        // Each listener is attached only if its layout exists. The like, dislike, comment and
        // share listeners call toggleLike, toggleDislike, openComments and sharePost on this view.
        if (likeLayout != null)
            likeLayout.setOnClickListener(new LikeClickListener(this));

        if (dislikeLayout != null)
            dislikeLayout.setOnClickListener(new DislikeClickListener(this));

        if (commentLayout != null)
            commentLayout.setOnClickListener(new CommentClickListener(this));

        if (shareLayout != null)
            shareLayout.setOnClickListener(new ShareClickListener(this));

        if (reportLayout != null)
            reportLayout.setOnClickListener(new ReportClickListener(this));

    }
}
