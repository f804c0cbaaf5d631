/*
 * Renders one post in the community feed and handles the reactions on it. bindItem takes a Datum
 * and fills the header, relative time, avatar, HTML content, counters and reaction colours, then
 * sorts the attachments into an image grid, download buttons and link buttons. toggleLike and
 * toggleDislike change the counts and flags locally, repaint, and send the reaction;
 * LikeStatusCallback then writes the server's counts back and calls bindItem again. reportPost
 * goes through a can-flag check answered by FlagCheckCallback. The view fields are assigned by
 * row_post_item_ after inflation and must be set before any of this runs.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.base.LoadingDialogHelper;
import com.norvaro.madrasatiApp.common.base.ShareDialog;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.schoolCommunity.postDetails.PostCommentActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.photos.PhotoThumbnailAdapter;

import org.json.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostItemView extends LinearLayout implements ViewBinder<Object> {

    //region [Views Binding]

    Datum post;
    /**
     * Row position of the bound post. It is passed to the comment and report screens and reused
     * when LikeStatusCallback rebinds.
     */
    int position;
    /**
     * These views stay null until row_post_item_.onViewChanged assigns them. bindItem and the
     * reaction methods use them without null checks.
     */
    TextView shareLabel;
    TextView dislikeLabel;
    TextView likeLabel;
    TextView reportLabel;
    TextView reportCountText;
    TextView shareCountText;
    TextView classNameText;
    TextView ownerNameText;
    TextView timeText;
    TextView contentText;
    TextView urlText;
    TextView dislikeCountText;
    TextView likeCountText;
    TextView commentCountText;
    ImageView shareIcon;
    ImageView dislikeIcon;
    ImageView likeIcon;
    ImageView reportIcon;
    ImageView feedImage;
    CircleImageView profileImage;
    LinearLayout commentLayout;
    LinearLayout urlLayout;
    LinearLayout zipLayout;
    LinearLayout reportLayout;
    LinearLayout shareLayout;
    LinearLayout dislikeLayout;
    LinearLayout likeLayout;
    RecyclerView picturesList;
    /**
     * Attachment buckets, cleared and refilled on every bind so a recycled row never keeps the
     * previous post's files.
     */
    private ArrayList<File> images = new ArrayList<>();
    private ArrayList<File> urlFiles = new ArrayList<>();
    private ArrayList<File> zipFiles = new ArrayList<>();

    //endregion

    public PostItemView(Context context) {
        super(context);
    }

    public PostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the list only when there is at least one image. One image gets a single-column
     * LinearLayoutManager; two or more, for example 3, get a two-column staggered grid. A new
     * adapter and layout manager are set on each bind.
     */
    private void loadImages() {

        if (images != null && images.size() > 0) {
            picturesList.setVisibility(View.VISIBLE);
            PhotoThumbnailAdapter adapter = new PhotoThumbnailAdapter(getContext(), images);
            if (images.size() == 1)
                picturesList.setLayoutManager(new LinearLayoutManager(getContext()));
            else
                picturesList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            picturesList.setAdapter(adapter);
        } else {
            picturesList.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one button per link file to urlLayout, each opening its file through FileOpenListener.
     * urlText is shown first and hidden inside the loop, so it stays visible only when urlFiles is
     * empty. Each button takes the file id as its view id and is sized from d120 by d40, with
     * 8-pixel side margins.
     */
    private void addWebReferenceLinks() {
        urlText.setVisibility(View.VISIBLE);
        for (File file : urlFiles) {
            urlText.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.d120), (int) getContext().getResources().getDimension(R.dimen.d40));
            Button buttonToAdd = new Button(getContext());
            layoutParams.setMargins(8, 0, 8, 0);
            buttonToAdd.setId(file.getId());
            buttonToAdd.setText(file.getName());
            buttonToAdd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_web_icon, 0);
            // The two-argument getColor is used from API 24 up; older versions fall back to the
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                buttonToAdd.setTextColor(getContext().getResources().getColor(R.color.blue, null));
            else
                buttonToAdd.setTextColor(getContext().getResources().getColor(R.color.blue));
            buttonToAdd.setBackgroundColor(Color.rgb(245, 249, 253));
            urlLayout.addView(buttonToAdd, layoutParams);

            buttonToAdd.setOnClickListener(new FileOpenListener(this, file));
        }
    }

    /**
     * Builds the same kind of button as the link list, with a different icon and colour. Each one
     * starts a download through FileDownloadListener instead of opening the address.
     */
    private void addDownloadableFileLinks() {
        for (File file : zipFiles) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.d120), (int) getContext().getResources().getDimension(R.dimen.d40));
            Button buttonToAdd = new Button(getContext());
            layoutParams.setMargins(8, 0, 8, 0);
            buttonToAdd.setId(file.getId());
            buttonToAdd.setText(file.getName());
            buttonToAdd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_pdf_icon, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                buttonToAdd.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark, null));
            else
                buttonToAdd.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
            buttonToAdd.setBackgroundColor(Color.rgb(245, 249, 253));
            zipLayout.addView(buttonToAdd, layoutParams);
            buttonToAdd.setOnClickListener(new FileDownloadListener(this, file));
        }
    }

    /**
     * Post type 2 prefixes the school name and type 1 the classroom name, each wrapped as "( name
     * )" and added only when non-empty. A space and the user's full name follow. Example: type 1
     * with classroom 5A gives "( 5A ) " plus the name; any other type gives a lone space plus the
     * name.
     */
    private String buildHeaderText() {

        String result = "";
        if (post.getPost().getPostType() == 2) {
            if (post.getPost().getSchool() != null && !TextUtils.isEmpty(post.getPost().getSchool().getSchoolName()))
                result += String.valueOf("( " + post.getPost().getSchool().getSchoolName() + " )");

        } else if(post.getPost().getPostType() == 1) {
            if (post.getPost().getClassRoom() != null && !TextUtils.isEmpty(post.getPost().getClassRoom().getClassroomName()))
                result += String.valueOf("( " + post.getPost().getClassRoom().getClassroomName() + " )");
        }

        // With no user the result is the prefix plus a trailing space, for example "( 5A ) ", or
        // just " ".
        if (post.getPost().getUser() == null) {

            return result + " ";
        }

        result += " " + post.getPost().getUser().getFullName();

        return String.valueOf(result);
    }

    /**
     * Runs on first display and again from LikeStatusCallback. Each step therefore resets anything
     * an earlier bind may have left: text, colours, filters, button containers and file lists.
     */
    @Override
    public void bindItem(Object item, int position) {
        // A non-Datum item throws ClassCastException here.
        this.post = (Datum) item;
        this.position = position;

        // bind post owner name
        ownerNameText.setText(buildHeaderText());

        // bind post school name
        if(post.getPost().getSchool() != null)
            classNameText.setText(post.getPost().getSchool().getSchoolName());
        else
            classNameText.setText("");

        // bind post message
        if (!TextUtils.isEmpty(post.getPost().getContentText()))
            contentText.setText(Html.fromHtml(post.getPost().getContentText()));
        else
            contentText.setText("");

        // bind post time
        Date date;
        String relative;
        // If the created date does not parse, the time text is cleared.
        try{
            date = App.isoDateTimeFormat.parse(post.getPost().getCreatedDate());
            // formatRelativeTime comes from common.AppUtils, not the student.utils.AppUtils
            // imported above, hence the full name.
            relative = com.norvaro.madrasatiApp.common.AppUtils.formatRelativeTime(date, new Date());
            timeText.setText(relative);
        }catch (ParseException e) {
            timeText.setText("");
        }

        String picass = "https://school-portal.example/";
        // With no user, a fixed site address is loaded. Otherwise the user's image path goes
        // through toAbsoluteUrl. In both cases Picasso shows the default image while loading and
        // on error.
        if (post.getPost().getUser() != null)
            picass = AppUtils.toAbsoluteUrl(post.getPost().getUser().getImagePath());

        RequestCreator requestCreator = Picasso.with(getContext()).load(picass);
        requestCreator.error(getContext().getResources().getDrawable(R.drawable.home_default_image));
        requestCreator.placeholder(getContext().getResources().getDrawable(R.drawable.home_default_image));
        requestCreator.into(profileImage);

        //set post statistics
        commentCountText.setText(String.valueOf(post.getPost().getCommentCount()));
        likeCountText.setText(String.valueOf(post.getPost().getLikeCount()));
        dislikeCountText.setText(String.valueOf(post.getPost().getDisLikeCount()));
        reportCountText.setText(String.valueOf(post.getPost().getFlagCounts()));
        shareCountText.setText(String.valueOf(post.getPost().getShareCounts()));

        //change colors according to user reactions
        dislikeIcon.clearColorFilter();
        // Resets both reaction sides to the neutral look first, because a rebound or recycled row
        // may still carry an old highlight.
        likeIcon.clearColorFilter();
        dislikeIcon.setBackgroundResource(R.drawable.new_social_dislike_icon);
        dislikeLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.feed_msg));
        dislikeCountText.setTextColor(ContextCompat.getColor(getContext(),R.color.feed_msg));
        likeIcon.setBackgroundResource(R.drawable.new_social_like_icon);
        likeLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.feed_msg));
        likeCountText.setTextColor(ContextCompat.getColor(getContext(),R.color.feed_msg));

        // Each updateReactionIcons call clears both sides before tinting one. If both flags were
        // true, only the dislike highlight would remain.
        if (post.getIsUserLiked()) {
            updateReactionIcons(true, true);
        }

        if (post.getIsUserDisLiked()) {
            updateReactionIcons(false, true);
        }

        // For parent sessions, the like, dislike, report and share buttons are disabled and shown
        // at half opacity.
        if (new SessionPrefs(getContext()).isParent()) {
            dislikeLayout.setEnabled(false);
            dislikeLayout.setAlpha(.5f);
            likeLayout.setEnabled(false);
            likeLayout.setAlpha(.5f);
            reportLayout.setEnabled(false);
            reportLayout.setAlpha(.5f);
            shareLayout.setEnabled(false);
            shareLayout.setAlpha(.5f);
        }

        // Without these removals, every rebind, including the one after a like response, would
        // append a second set of buttons.
        urlLayout.removeAllViews();
        zipLayout.removeAllViews();

        images.clear();
        zipFiles.clear();
        urlFiles.clear();

        // Files with an empty path or URL are skipped. Type 0 goes to the image grid, 1 to
        // download buttons and 2 to link buttons; any other type is dropped.
        for (File file : post.getFiles()) {
            if(TextUtils.isEmpty(file.getPathOrUrl()))
                continue;

            if (file.getFileType() == 0) {
                images.add(file);
            }
            if (file.getFileType() == 1) {
                zipFiles.add(file);
            }
            if (file.getFileType() == 2) {
                urlFiles.add(file);
            }
        }

        addWebReferenceLinks();
        addDownloadableFileLinks();

        loadImages();
    }

    /**
     * Updates the post before the request is sent. The like count moves by one in the direction of
     * the flip, and an existing dislike is removed. Example: 4 likes, 2 dislikes, currently
     * disliked becomes 5 likes, 1 dislike, liked true and disliked false.
     */
    public void toggleLike() {
        if (post.getIsUserLiked()) {
            post.getPost().setLikeCount(post.getPost().getLikeCount() - 1);
        } else {
            post.getPost().setLikeCount(post.getPost().getLikeCount() + 1);
        }
        if (post.getIsUserDisLiked()) {
            post.getPost().setDisLikeCount(post.getPost().getDisLikeCount() - 1);
            post.setIsUserDisLiked(!post.getIsUserDisLiked());
        }
        post.setIsUserLiked(!post.getIsUserLiked());
        sendLikeRequest(true);
    }

    /**
     * Shows a loading dialog, then asks the server whether this user may flag the post as item
     * type "1". FlagCheckCallback closes the dialog and acts on the answer.
     */
    public void reportPost() {
        LoadingDialog loadingDialog = LoadingDialog.create(getContext());
        LoadingDialogHelper.showLoadingDialog(loadingDialog, getContext());
        ApiClient.getPrimaryClient()
                .create(ApiService.class)
                .checkUserCanFlagItem(String.valueOf(post.getPost().getId()),"1")
                .enqueue(new FlagCheckCallback(this, loadingDialog));
    }

    public void sharePost() {
        // The share address is a fixed wall-post path followed by the post's encoded id.
        new ShareDialog(getContext(), "https://school-portal.example/Social/Wall/Post/" + post.getIdEnc());
    }

    /**
     * The context must be a SchoolCommunityBaseActivity. This starts the comments screen with the
     * post and its position, using request code 2.
     */
    public void openComments() {
        PostCommentActivity_
            .builder((SchoolCommunityBaseActivity) getContext())
            .setPosition(position)
            .setPost(post)
            .startForResult(2);
    }

    /**
     * The JSON body holds only the school id from the hosting activity's session. The reaction
     * goes as "true" for a like or "false" for a dislike, after the post id and item type "1". The
     * counts are repainted before the call is made.
     */
    private void sendLikeRequest(boolean isLike) {

        Map<String, Object> dto = new HashMap<>();
        dto.put("schoolId", ((SchoolCommunityBaseActivity) getContext()).schoolSession.getSchoolId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new JSONObject(dto).toString());

        likeCountText.setText(String.valueOf(post.getPost().getLikeCount()));
        dislikeCountText.setText(String.valueOf(post.getPost().getDisLikeCount()));
        // Only the toggled side is redrawn; because both sides are cleared first, unliking leaves
        // neither icon highlighted.
        if (isLike)
            updateReactionIcons(true, post.getIsUserLiked());
        else
            updateReactionIcons(false, post.getIsUserDisLiked());

        ApiClient.getPrimaryClient()
                .create(ApiService.class)
                .likeOrDislikeItem(body, String.valueOf(post.getPost().getId()), "1", (isLike) ? "true" : "false")
                .enqueue(new LikeStatusCallback(this));
    }

    /**
     * Tints only the side chosen by isLikeIcon, and only when selected is true: like with
     * MULTIPLY, dislike with SRC_IN. selected is a boxed Boolean, so passing null throws on
     * unboxing.
     */
    private void updateReactionIcons(boolean isLikeIcon, Boolean selected) {
        dislikeIcon.clearColorFilter();
        likeIcon.clearColorFilter();
        likeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
        likeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
        dislikeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
        dislikeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));

        if (isLikeIcon && selected) {
            likeIcon.setBackgroundResource(R.drawable.new_social_like_icon);
            likeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
            likeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            likeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }

        if (!isLikeIcon && selected) {
            dislikeIcon.setBackgroundResource(R.drawable.new_social_dislike_icon);
            dislikeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            dislikeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            dislikeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
    }

    /**
     * Mirror of toggleLike. Example: 4 likes, 2 dislikes, currently liked becomes 3 likes, 3
     * dislikes, liked false and disliked true. The request is then sent with isLike false.
     */
    public void toggleDislike() {
        if (post.getIsUserDisLiked()) {
            post.getPost().setDisLikeCount(post.getPost().getDisLikeCount() - 1);
        } else {
            post.getPost().setDisLikeCount(post.getPost().getDisLikeCount() + 1);
        }

        if (post.getIsUserLiked()) {
            post.getPost().setLikeCount(post.getPost().getLikeCount() - 1);
            post.setIsUserLiked(!post.getIsUserLiked());
        }
        post.setIsUserDisLiked(!post.getIsUserDisLiked());

        sendLikeRequest(false);
    }

    /**
     * The ViewBinder setters all pass this view and the argument to ViewBinders; this view keeps
     * nothing itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment callback) {
        ViewBinders.bindItemListener(this, callback);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout callback) {
        ViewBinders.bindSelectionListener(this, callback);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean enabled) {
        ViewBinders.bindFlag(this, enabled);
    }
}
