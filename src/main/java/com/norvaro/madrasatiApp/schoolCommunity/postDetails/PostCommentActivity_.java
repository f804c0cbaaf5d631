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

/**
 * Reads the "tPost" and "position" extras and binds the views of activity_post_comments for
 * PostDetailActivity.
 */
public final class PostCommentActivity_ extends PostDetailActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    /**
     * Each extra is read only when its key is present. A missing key leaves the inherited field as
     * it was, and a null bundle changes nothing.
     */
    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("tPost"))
                post = (Datum)bundle.getSerializable("tPost");
            // The "position" extra is stored in requestCount. UserCanFlagCallback later passes
            // that value to the report screen as its position.
            if(bundle.containsKey("position"))
                requestCount = bundle.getInt("position");
        }
    }

    public static PostCommentActivityBuilder builder(Context context)
    {
        return new PostCommentActivityBuilder(context);
    }

    @Override
    public <T extends View> T a(int id)
    {
        return (T)findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The value returned here is passed back on the line after super.onCreate, so the parent's
        // onCreate runs between the two calls. Keep that order.
        i.a.a.c.c_2 injector = i.a.a.c.c_2.a(viewHelper);
        // Extras are read before super.onCreate, so post and requestCount are already set when the
        // parent's onCreate runs.
        initLayoutInflater(bundle);
        super.onCreate(bundle);
        i.a.a.c.c_2.a(injector);
        // The layout is set last. The override below then calls viewHelper.a after the views
        // exist.
        setContentView(R.layout.activity_post_comments);
    }

    /**
     * All three setContentView overloads call viewHelper.a only after super has installed the
     * content.
     */
    @Override
    public void setContentView(int id)
    {
        super.setContentView(id);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readIntentExtras();
    }

    private void initLayoutInflater(Bundle bundle)
    {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
        readIntentExtras();
    }

    /**
     * Any view may be null if the layout lacks its id. Click listeners are attached only to views
     * that were found.
     */
    @Override
    public void a(i.a.a.c.a_2 viewfinder)
    {
        shareText = (TextView)viewfinder.a(R.id.txtShare);
        disLikeText = (TextView)viewfinder.a(R.id.txtDisLike);
        likeText = (TextView)viewfinder.a(R.id.txtLike);
        reportText = (TextView)viewfinder.a(R.id.txtReport);
        reportCountText = (TextView)viewfinder.a(R.id.numOfReports);
        shareCountText = (TextView)viewfinder.a(R.id.numOfShares);
        classNameText = (TextView)viewfinder.a(R.id.className);
        ownerNameText = (TextView)viewfinder.a(R.id.PostOwnerName);
        fromTimeText = (TextView)viewfinder.a(R.id.fromTime);
        statusMsgText = (TextView)viewfinder.a(R.id.txtStatusMsg);
        urlText = (TextView)viewfinder.a(R.id.txtUrl);
        disLikeCountText = (TextView)viewfinder.a(R.id.numOfDisLikes);
        likeCountText = (TextView)viewfinder.a(R.id.numOfLikes);
        shareImage = (ImageView)viewfinder.a(R.id.imgShare);
        disLikeImage = (ImageView)viewfinder.a(R.id.imgDisLike);
        likeImage = (ImageView)viewfinder.a(R.id.imgLike);
        reportImage = (ImageView)viewfinder.a(R.id.imgReport);
        feedImage = (ImageView)viewfinder.a(R.id.feedImage);
        profileImage = (CircleImageView)viewfinder.a(R.id.profilePic);
        commentLayout = (LinearLayout)viewfinder.a(R.id.linearComment);
        urlLayout = (LinearLayout)viewfinder.a(R.id.linearTxtUrl);
        zipButtonLayout = (LinearLayout)viewfinder.a(R.id.linearBtnZip);
        reportButton2 = (LinearLayout)viewfinder.a(R.id.btnReport);
        shareButton2 = (LinearLayout)viewfinder.a(R.id.btnShare);
        disLikeButton = (LinearLayout)viewfinder.a(R.id.btnDisLike);
        likeButton2 = (LinearLayout)viewfinder.a(R.id.btnLike);
        picturesList = (RecyclerView)viewfinder.a(R.id.ivPictures);
        commentsRecyclerView = (RecyclerView)viewfinder.a(R.id.recycler_view);
        scrollView = (NestedScrollView)viewfinder.a(R.id.scroll_view);
        View view = viewfinder.a(R.id.addComment);
        View view1 = viewfinder.a(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new AddCommentClickListener(this));
        if(likeButton2 != null)
            likeButton2.setOnClickListener(new LikeClickListener(this));
        if(disLikeButton != null)
            disLikeButton.setOnClickListener(new DislikeClickListener(this));
        if(shareButton2 != null)
            shareButton2.setOnClickListener(new ShareClickListener(this));
        if(reportButton2 != null)
            reportButton2.setOnClickListener(new ReportClickListener(this));
        if(view1 != null)
            view1.setOnClickListener(new BackClickListener(this));
        // These two calls run only after every view field and listener is set.
        onSessionRefresh();
        loadCryptoKeys();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    /**
     * Puts extras into the launch intent under the same keys readIntentExtras reads. Renaming a
     * key on one side alone breaks the hand-off.
     */
    public static class PostCommentActivityBuilder extends i.a.a.b.a_2<PostCommentActivityBuilder>
    {

        private Fragment fragment;

        public PostCommentActivityBuilder setPost(Datum datum)
        {
            super.a("tPost", datum);
            return this;
        }

        public PostCommentActivityBuilder setPosition(int position)
        {
            super.a("position", position);
            return this;
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode)
        {
            if(fragment != null)
            {
                fragment.startActivityForResult(b, requestCode);
            } else
            {
                Context context = a;
                if(context instanceof Activity)
                    androidx.core.app.ActivityCompat.startActivityForResult((Activity)context, b, requestCode, c);
                else
                    context.startActivity(b);
            }
            return new i.a.a.b.f_2(a);
        }

        public PostCommentActivityBuilder(Context context)
        {
            super(context, com.norvaro.madrasatiApp.schoolCommunity.postDetails.PostCommentActivity_.class);
        }
    }

}
