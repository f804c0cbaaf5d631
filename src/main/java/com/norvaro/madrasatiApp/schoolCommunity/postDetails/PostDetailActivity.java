/*
 * Shows one wall post held in postData, with its author, date, counts, attachments and comments,
 * and runs the like, dislike, report, share and add-comment actions. initViews is the entry point
 * and needs postData and the view fields already set; it binds the post and then builds the
 * comment list. Like and dislike change postData at once and then tell the server. Add-comment and
 * report results come back through onActivityResult, which edits postData and sets hasChanges, and
 * onBackPressed turns hasChanges into RESULT_OK for the caller.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.list.adapter.BindingAdapter;
import app.ui.photos.PhotoThumbnailAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.AddCommentActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

import org.json.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostDetailActivity extends BaseActivity {

    /**
     * None of the view fields are assigned in this class. bindPostData and setupComments
     * dereference them, so they must hold views before initViews runs.
     */
    TextView contentText;

    ImageView dislikeIcon;

    ImageView likeIcon;

    ImageView imgReportIcon;

    TextView likeLabel;

    TextView dislikeLabel;

    TextView schoolNameText;

    TextView ownerNameText;

    TextView shareLabel;

    TextView emptyFilesText;

    TextView dateText;

    TextView flagCountText;

    TextView dislikeCountText;

    TextView likeCountText;

    TextView shareCountText;

    TextView titleText;

    LinearLayout linkContainer;

    LinearLayout webFilesContainer;

    LinearLayout pdfFilesContainer;

    LinearLayout likeButton;

    LinearLayout dislikeButton;

    LinearLayout reportButton;

    LinearLayout shareButton;

    CircleImageView profileImage;

    RecyclerView imagesRecycler;

    RecyclerView commentsRecycler;

    NestedScrollView scrollView;

    ImageView imgShareIcon;

    ImageView imgReportIconAlt;

    /**
     * Built in setupComments; requests 1 and 2 in onActivityResult use it, so those results must
     * arrive after initViews.
     */
    BindingAdapter commentsAdapter;
    int requestCount;
    /**
     * Holds the post being shown, together with the current user's like and dislike flags, its
     * files and its comments; every action edits this object in place.
     */
    Datum postData;
    /**
     * Set in initViews; sendReaction reads the school id from it.
     */
    SessionPrefs userSession;

    /**
     * Refilled by bindPostData from postData's files by file type: type 0 goes to images, 1 to
     * PDFs and 2 to web links.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    private ArrayList<File> webFiles = new ArrayList<>();
    private ArrayList<File> pdfFiles = new ArrayList<>();

    /**
     * Set only after a successful result from a child screen; likes and dislikes leave it
     * unchanged.
     */
    public boolean hasChanges = false;

    /**
     * Prefixes the author's name with the school name for post type 2, or the classroom name for
     * type 1, in parentheses when that name is present. Example: type 1 with classroom "5A" and
     * author "N" gives "( 5A ) N"; with no prefix the result is " N", starting with a space. The
     * post's user must not be null.
     */
    private String buildOwnerLabel() {
        String prefix = "";
        if (postData.getPost().getPostType() == 2) {
            if (postData.getPost().getSchool() != null && !TextUtils.isEmpty(postData.getPost().getSchool().getSchoolName())) {
                prefix += "( " + postData.getPost().getSchool().getSchoolName() + " )";
            }
        } else if (postData.getPost().getPostType() == 1) {
            if (postData.getPost().getClassRoom() != null && !TextUtils.isEmpty(postData.getPost().getClassRoom().getClassroomName())) {
                prefix += "( " + postData.getPost().getClassRoom().getClassroomName() + " )";
            }
        }
        return prefix + " " + postData.getPost().getUser().getFullName();
    }

    /**
     * Rebuilds the whole post area from postData. Containers and file lists are cleared before
     * they are filled, so calling it again doesn't duplicate file buttons.
     */
    private void bindPostData() {
        ownerNameText.setText(buildOwnerLabel());
        schoolNameText.setText(postData.getPost().getSchool() != null ? postData.getPost().getSchool().getSchoolName() : "");
        // The post text is HTML and is rendered as styled text.
        contentText.setText(Html.fromHtml(postData.getPost().getContentText()));
        try {
            // The created date is parsed with App.isoDateTimeFormat and shown relative to the
            // current time.
            Date createdDate = App.isoDateTimeFormat.parse(postData.getPost().getCreatedDate());
            dateText.setText(com.norvaro.madrasatiApp.common.AppUtils.formatRelativeTime(createdDate, new Date()));
        } catch (ParseException e) {
            // The date stays unset when it can't be parsed
        }
        // The author image path is made absolute first, and the same default drawable is shown
        // while the avatar loads and when loading fails.
        RequestCreator picassoRequest = Picasso.with(this)
                .load(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(postData.getPost().getUser().getImagePath()));
        picassoRequest.error(this.getResources().getDrawable(com.norvaro.madrasatiApp.R.drawable.home_default_image));
        picassoRequest.placeholder(this.getResources().getDrawable(com.norvaro.madrasatiApp.R.drawable.home_default_image));
        picassoRequest.into(profileImage);

        likeCountText.setText(String.valueOf(postData.getPost().getLikeCount()));
        dislikeCountText.setText(String.valueOf(postData.getPost().getDisLikeCount()));
        flagCountText.setText(String.valueOf(postData.getPost().getFlagCounts()));
        shareCountText.setText(String.valueOf(postData.getPost().getShareCounts()));

        // Both reactions go back to the neutral look first, so a rebind doesn't keep an old
        // highlight.
        dislikeIcon.clearColorFilter();
        likeIcon.clearColorFilter();
        dislikeIcon.setBackgroundResource(com.norvaro.madrasatiApp.R.drawable.new_social_dislike_icon);
        dislikeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        dislikeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        likeIcon.setBackgroundResource(com.norvaro.madrasatiApp.R.drawable.new_social_like_icon);
        likeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        likeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));

        // If both flags are true, the dislike call wins, because applyReactionColors resets both
        // sides before it highlights one.
        if (postData.getIsUserLiked()) applyReactionColors(true, true);
        if (postData.getIsUserDisLiked()) applyReactionColors(false, true);

        // For parent sessions, the report, share, like and dislike buttons are disabled and drawn
        // at half opacity.
        if (new SessionPrefs(this).isParent()) {
            reportButton.setEnabled(false);
            reportButton.setAlpha(0.5f);
            shareButton.setEnabled(false);
            shareButton.setAlpha(0.5f);
            likeButton.setEnabled(false);
            likeButton.setAlpha(0.5f);
            dislikeButton.setEnabled(false);
            dislikeButton.setAlpha(0.5f);
        }

        webFilesContainer.removeAllViews();
        pdfFilesContainer.removeAllViews();
        imageFiles.clear();
        pdfFiles.clear();
        webFiles.clear();

        for (File file : postData.getFiles()) {
            // Files with an empty path or URL are skipped, and a file type other than 0, 1 or 2
            // goes into no list.
            if (TextUtils.isEmpty(file.getPathOrUrl())) continue;
            if (file.getFileType() == 0) imageFiles.add(file);
            if (file.getFileType() == 1) pdfFiles.add(file);
            if (file.getFileType() == 2) webFiles.add(file);
        }

        addWebFileButtons();
        addPdfFileButtons();
        // setupImages reads imageFiles, so it has to run after the sorting loop above.
        setupImages();
    }

    /**
     * Resets all like and dislike label and count colors and both icon filters, then highlights at
     * most one side in the primary dark color. The like side is highlighted when isLike and state
     * are both true, and the dislike side when isLike is false and state is true; with state false
     * both stay neutral. state is unboxed, so it must not be null. The like icon is tinted with
     * MULTIPLY, which keeps the drawable's shading, and the dislike icon with SRC_IN, which fills
     * its shape with the solid color.
     */
    private void applyReactionColors(boolean isLike, Boolean state) {
        dislikeIcon.clearColorFilter();
        likeIcon.clearColorFilter();
        likeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        likeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        dislikeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));
        dislikeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.feed_msg));

        if (isLike && state) {
            likeIcon.setBackgroundResource(com.norvaro.madrasatiApp.R.drawable.new_social_like_icon);
            likeIcon.setColorFilter(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
            likeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark));
            likeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark));
        }
        if (!isLike && state) {
            dislikeIcon.setBackgroundResource(com.norvaro.madrasatiApp.R.drawable.new_social_dislike_icon);
            dislikeIcon.setColorFilter(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            dislikeLabel.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark));
            dislikeCountText.setTextColor(ContextCompat.getColor(this, com.norvaro.madrasatiApp.R.color.colorPrimaryDark));
        }
    }

    /**
     * Shows postData's comments in a vertical list; onActivityResult later edits those comments
     * and calls notifyDataSetChanged on this adapter.
     */
    private void setupComments() {
        commentsAdapter = new BindingAdapter(com.norvaro.madrasatiApp.R.layout.row_post_comment, postData.getComments(), commentsRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentsRecycler.setLayoutManager(layoutManager);
        commentsRecycler.setItemAnimator(new DefaultItemAnimator());
        commentsRecycler.setAdapter(commentsAdapter);
        scrollView.getParent().requestChildFocus(scrollView, scrollView);
    }

    /**
     * One image is shown in a single-column list, two or more in a two-column staggered grid, and
     * with none the list is hidden.
     */
    private void setupImages() {
        if (imageFiles != null && imageFiles.size() > 0) {
            imagesRecycler.setVisibility(View.VISIBLE);
            PhotoThumbnailAdapter imageAdapter = new PhotoThumbnailAdapter(this, imageFiles);
            if (imageFiles.size() == 1) {
                imagesRecycler.setLayoutManager(new LinearLayoutManager(this));
            } else {
                imagesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            imagesRecycler.setAdapter(imageAdapter);
        } else {
            imagesRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one button per web link, sized from the d120 and d40 dimensions, with the file id as
     * its view id and a FileOpenClickListener for the click. The empty-files text is hidden as
     * soon as one web link exists.
     */
    private void addWebFileButtons() {
        for (File webFile : webFiles) {
            emptyFilesText.setVisibility(View.GONE);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(com.norvaro.madrasatiApp.R.dimen.d120),
                    (int) getResources().getDimension(com.norvaro.madrasatiApp.R.dimen.d40));
            Button button = new Button(this);
            // setMargins takes pixels, so these margins are 8 raw pixels, not density-scaled.
            buttonParams.setMargins(8, 0, 8, 0);
            button.setId(webFile.getId());
            button.setText(webFile.getName());
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvaro.madrasatiApp.R.drawable.new_social_web_icon, 0);
            // Newer platforms use the getColor overload that takes a theme; older ones use the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                button.setTextColor(getResources().getColor(com.norvaro.madrasatiApp.R.color.blue, null));
            } else {
                button.setTextColor(getResources().getColor(com.norvaro.madrasatiApp.R.color.blue));
            }
            button.setBackgroundColor(android.graphics.Color.rgb(245, 249, 253));
            webFilesContainer.addView(button, buttonParams);
            button.setOnClickListener(new FileOpenClickListener(this, webFile));
        }
    }

    /**
     * Uses the same button layout as the web links, but with the PDF icon, primary dark text and a
     * FileDownloadClickListener for the click.
     */
    private void addPdfFileButtons() {
        for (File pdfFile : pdfFiles) {
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(com.norvaro.madrasatiApp.R.dimen.d120),
                    (int) getResources().getDimension(com.norvaro.madrasatiApp.R.dimen.d40));
            Button button = new Button(this);
            buttonParams.setMargins(8, 0, 8, 0);
            button.setId(pdfFile.getId());
            button.setText(pdfFile.getName());
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvaro.madrasatiApp.R.drawable.new_social_pdf_icon, 0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                button.setTextColor(getResources().getColor(com.norvaro.madrasatiApp.R.color.colorPrimaryDark, null));
            } else {
                button.setTextColor(getResources().getColor(com.norvaro.madrasatiApp.R.color.colorPrimaryDark));
            }
            button.setBackgroundColor(android.graphics.Color.rgb(245, 249, 253));
            pdfFilesContainer.addView(button, buttonParams);
            button.setOnClickListener(new FileDownloadClickListener(this, pdfFile));
        }
    }

    /**
     * Each successful request code edits postData or one comment and sets hasChanges; request 2
     * matches the code used by openAddComment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    hasChanges = true;
                    // The "result" extra is the comment's position in the adapter, or 0 when it is
                    // absent; for example, 3 raises the flag count of the fourth comment by one.
                    // data isn't null-checked in this branch, so the returning screen must send an
                    // intent.
                    int position = data.getIntExtra("result", 0);
                    Comment comment = (Comment) commentsAdapter.getItem(position);
                    comment.getComment().setFlagCounts(comment.getComment().getFlagCounts() + 1);
                    commentsAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    hasChanges = true;
                    // The new comment arrives as a Serializable "Comment" extra; it is appended at
                    // the end, and the post's comment count goes up by one.
                    Comment newComment = (Comment) data.getExtras().getSerializable("Comment");
                    postData.getComments().add(newComment);
                    postData.getPost().setCommentCount(postData.getPost().getCommentCount() + 1);
                    commentsAdapter.notifyDataSetChanged();
                }
                break;
            // Request 3 is the post's own report: the post's flag count is raised.
            case 3:
                if (resultCode == RESULT_OK) {
                    hasChanges = true;
                    postData.getPost().setFlagCounts(postData.getPost().getFlagCounts() + 1);
                    flagCountText.setText(String.valueOf(postData.getPost().getFlagCounts()));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With changes, RESULT_OK is set and the activity finishes, so the caller can see that
        // something changed. Otherwise the default back handling runs, and the result stays at the
        // platform default of RESULT_CANCELED.
        if (hasChanges) {
            this.setResult(RESULT_OK);
            finish();
        } else super.onBackPressed();
    }

    /**
     * Needs postData and the view fields set first. Binding runs before setupComments, and
     * userSession is created here before any like or dislike can reach sendReaction.
     */
    public void initViews() {
        userSession = new SessionPrefs(this);
        bindPostData();
        setupComments();
    }

    /**
     * Opens the add-comment screen for this post with item type 2; its result comes back as
     * request 2.
     */
    public void openAddComment() {
        AddCommentActivity_.intentBuilder(PostDetailActivity.this)
                .setItemType(2).setPostOrCommentId(postData.getPost().getId())
                .startForResult(2);
    }

    /**
     * Toggles the user's dislike and undoes a like if there was one, then sends the change.
     * Example: with 5 likes, 2 dislikes and the post liked, the call gives 4 likes, 3 dislikes,
     * liked false and disliked true. A second call gives 4 and 2 with neither flag set.
     */
    public void dislikePost() {
        if (postData.getIsUserDisLiked()) {
            postData.getPost().setDisLikeCount(postData.getPost().getDisLikeCount() - 1);
        } else {
            postData.getPost().setDisLikeCount(postData.getPost().getDisLikeCount() + 1);
        }
        if (postData.getIsUserLiked()) {
            postData.getPost().setLikeCount(postData.getPost().getLikeCount() - 1);
            postData.setIsUserLiked(!postData.getIsUserLiked());
        }
        postData.setIsUserDisLiked(!postData.getIsUserDisLiked());
        sendReaction(false);
    }

    /**
     * Mirrors dislikePost: it toggles the like and undoes a dislike. Example: with 4 likes, 3
     * dislikes and the post disliked, the call gives 5 likes, 2 dislikes, liked true and disliked
     * false.
     */
    public void likePost() {
        if (postData.getIsUserLiked()) {
            postData.getPost().setLikeCount(postData.getPost().getLikeCount() - 1);
        } else {
            postData.getPost().setLikeCount(postData.getPost().getLikeCount() + 1);
        }
        if (postData.getIsUserDisLiked()) {
            postData.getPost().setDisLikeCount(postData.getPost().getDisLikeCount() - 1);
            postData.setIsUserDisLiked(!postData.getIsUserDisLiked());
        }
        postData.setIsUserLiked(!postData.getIsUserLiked());
        sendReaction(true);
    }

    /**
     * Shows a loading dialog and asks the server whether this user may flag the post, using item
     * type "1"; UserCanFlagCallback receives the answer together with the dialog.
     */
    public void reportPost() {
        LoadingDialog loadingDialog = LoadingDialog.create(PostDetailActivity.this);
        com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(loadingDialog, this);
        ApiClient.getInstance().create(ApiService.class)
                .checkUserCanFlagItem(String.valueOf(postData.getPost().getId()), "1")
                .enqueue(new UserCanFlagCallback(PostDetailActivity.this, loadingDialog));
    }

    /**
     * The share link ends with the post's getIdEnc value rather than its numeric id.
     */
    public void sharePost() {
        new com.norvaro.madrasatiApp.common.base.ShareDialog(PostDetailActivity.this, "https://schools.example/Social/Wall/Post/" + postData.getIdEnc());
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * The counts and colors are updated from postData before the request is sent, so the screen
     * doesn't wait for the server. The body holds only {"schoolId": ...}. The post id, item type
     * "1", and "true" for like or "false" for dislike go as separate arguments, and
     * LikeDislikeCallback handles the reply.
     */
    private void sendReaction(boolean isLike) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("schoolId", userSession.getSchoolId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(requestData).toString());

        likeCountText.setText(String.valueOf(postData.getPost().getLikeCount()));
        dislikeCountText.setText(String.valueOf(postData.getPost().getDisLikeCount()));

        // The new flag is passed as state, so turning a reaction off leaves both sides neutral.
        if (isLike) applyReactionColors(true, postData.getIsUserLiked());
        else applyReactionColors(false, postData.getIsUserDisLiked());

        ApiClient.getInstance().create(ApiService.class)
                .likeOrDislikeItem(requestBody, String.valueOf(postData.getPost().getId()), "1", isLike ? "true" : "false")
                .enqueue(new LikeDislikeCallback(this));
    }
}
