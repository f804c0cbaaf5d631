/*
 * Concrete activity for a post's detail-and-comments screen, built on PostDetailActivity. It reads
 * the post and a position from the launch intent, inflates activity_post_comments, stores each
 * view in the parent's fields and attaches click listeners. onCreate puts its own
 * OnViewChangedNotifier in place around super.onCreate, registers itself as a listener and then
 * sets the layout. Each setContentView overload then fires onViewChanged, which binds the views
 * and calls onViewsBound and initViews. The nested builder writes extras under the same keys
 * readIntentExtras reads.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Serves as a BeanHolder through the injectors map and as a HasViews through findViewById.
 */
public final class PostCommentActivity_ extends PostDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while this activity initializes; calling notifyViewChanged
     * on it runs onViewChanged.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Holds objects keyed by their class for getBean and putBean; it starts empty.
     */
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    /**
     * Copies extras into parent fields: "tPost" goes to postData and "position" goes to
     * requestCount. A missing key leaves its field unchanged, so a later intent without "position"
     * keeps the earlier value.
     */
    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("tPost"))
                postData = (Datum)bundle.getSerializable("tPost");
            if(bundle.containsKey("position"))
                requestCount = bundle.getInt("position");
        }
    }

    /**
     * Entry point for launching this screen; chain setPost and setPosition before starting it.
     */
    public static PostCommentActivityBuilder builder(Context context)
    {
        return new PostCommentActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T)findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Puts viewHelper in place as the current notifier and keeps the previous one. Listeners
        // registered during initLayoutInflater and super.onCreate therefore go into viewHelper.
        // The call after super.onCreate puts the previous notifier back.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before super.onCreate, so the extras are read and this listener is registered
        // before the parent's onCreate runs.
        initLayoutInflater(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
        // The layout is set last. The override below then calls viewHelper.notifyViewChanged after the views
        // exist.
        setContentView(R.layout.activity_post_comments);
    }

    /**
     * All three setContentView overloads call viewHelper.notifyViewChanged only after super has installed the
     * content.
     */
    @Override
    public void setContentView(int id)
    {
        super.setContentView(id);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reads the extras again, so a new intent updates postData and requestCount; the views are
        // not bound again.
        readIntentExtras();
    }

    private void initLayoutInflater(Bundle bundle)
    {
        // Registers with whichever notifier is current, which at this point is viewHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readIntentExtras();
    }

    @Override
    public <T> T getBean(Class<T> key)
    {
        // Unchecked cast; a class that was never stored gives null.
        return (T) injectors.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value)
    {
        injectors.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        // A lookup gives null when the layout has no such id; fields are assigned either way, but
        // listeners below are set only on views that are not null.
        shareLabel = (TextView)viewfinder.internalFindViewById(R.id.txtShare);
        dislikeLabel = (TextView)viewfinder.internalFindViewById(R.id.txtDisLike);
        likeLabel = (TextView)viewfinder.internalFindViewById(R.id.txtLike);
        titleText = (TextView)viewfinder.internalFindViewById(R.id.txtReport);
        flagCountText = (TextView)viewfinder.internalFindViewById(R.id.numOfReports);
        shareCountText = (TextView)viewfinder.internalFindViewById(R.id.numOfShares);
        schoolNameText = (TextView)viewfinder.internalFindViewById(R.id.className);
        ownerNameText = (TextView)viewfinder.internalFindViewById(R.id.PostOwnerName);
        dateText = (TextView)viewfinder.internalFindViewById(R.id.fromTime);
        contentText = (TextView)viewfinder.internalFindViewById(R.id.txtStatusMsg);
        emptyFilesText = (TextView)viewfinder.internalFindViewById(R.id.txtUrl);
        dislikeCountText = (TextView)viewfinder.internalFindViewById(R.id.numOfDisLikes);
        likeCountText = (TextView)viewfinder.internalFindViewById(R.id.numOfLikes);
        imgShareIcon = (ImageView)viewfinder.internalFindViewById(R.id.imgShare);
        dislikeIcon = (ImageView)viewfinder.internalFindViewById(R.id.imgDisLike);
        likeIcon = (ImageView)viewfinder.internalFindViewById(R.id.imgLike);
        imgReportIcon = (ImageView)viewfinder.internalFindViewById(R.id.imgReport);
        imgReportIconAlt = (ImageView)viewfinder.internalFindViewById(R.id.feedImage);
        profileImage = (CircleImageView)viewfinder.internalFindViewById(R.id.profilePic);
        linkContainer = (LinearLayout)viewfinder.internalFindViewById(R.id.linearComment);
        webFilesContainer = (LinearLayout)viewfinder.internalFindViewById(R.id.linearTxtUrl);
        pdfFilesContainer = (LinearLayout)viewfinder.internalFindViewById(R.id.linearBtnZip);
        reportButton = (LinearLayout)viewfinder.internalFindViewById(R.id.btnReport);
        shareButton = (LinearLayout)viewfinder.internalFindViewById(R.id.btnShare);
        dislikeButton = (LinearLayout)viewfinder.internalFindViewById(R.id.btnDisLike);
        likeButton = (LinearLayout)viewfinder.internalFindViewById(R.id.btnLike);
        imagesRecycler = (RecyclerView)viewfinder.internalFindViewById(R.id.ivPictures);
        commentsRecycler = (RecyclerView)viewfinder.internalFindViewById(R.id.recycler_view);
        scrollView = (NestedScrollView)viewfinder.internalFindViewById(R.id.scroll_view);
        // These two views are not kept in fields; they are looked up only to attach their click
        // listeners.
        View addCommentView = viewfinder.internalFindViewById(R.id.addComment);
        View backView = viewfinder.internalFindViewById(R.id.iv_back);
        if(addCommentView != null)
            addCommentView.setOnClickListener(new AddCommentClickListener(this));
        if(likeButton != null)
            likeButton.setOnClickListener(new LikeClickListener(this));
        if(dislikeButton != null)
            dislikeButton.setOnClickListener(new DislikeClickListener(this));
        if(shareButton != null)
            shareButton.setOnClickListener(new ShareClickListener(this));
        if(reportButton != null)
            reportButton.setOnClickListener(new ReportClickListener(this));
        if(backView != null)
            backView.setOnClickListener(new BackClickListener(this));
        // Runs only after every field is assigned and every listener is attached; onViewsBound
        // comes before initViews.
        onViewsBound();
        initViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Builds the launch intent; its extra keys must match the ones readIntentExtras reads.
     */
    public static class PostCommentActivityBuilder extends ActivityIntentBuilder<PostCommentActivityBuilder>
    {

        private Fragment fragment;

        public PostCommentActivityBuilder setPost(Datum datum)
        {
            super.extra("tPost", datum);
            return this;
        }

        public PostCommentActivityBuilder setPosition(int position)
        {
            super.extra("position", position);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            // Picks a fragment first, then an Activity context with the request code and options.
            // Any other context uses a plain startActivity, which returns no result.
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode);
            } else
            {
                if(context instanceof Activity)
                    androidx.core.app.ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
                else
                    context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public PostCommentActivityBuilder(Context context)
        {
            // Targets this subclass, so the intent launches the activity that reads these extras.
            super(context, com.norvaro.madrasatiApp.schoolCommunity.postDetails.PostCommentActivity_.class);
        }
    }

}
