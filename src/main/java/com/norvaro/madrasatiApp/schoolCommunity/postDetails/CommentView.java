/*
 * Renders one comment in a post's detail list and handles the reactions on it. bindItem fills the
 * text, avatar, counts and reaction highlight from a Comment, sorts its attachments into image,
 * PDF and link lists, and then builds the link buttons, the PDF buttons and the image list. The
 * like and dislike handlers first change the shared Comment model and then call sendReaction,
 * which redraws from that model and posts the reaction; LikeDislikeCallback2 later writes the
 * server's counts back into the same model. Flagging goes through a server check, and sharing
 * opens a share dialog; both rely on the context being a PostDetailActivity.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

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
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.base.ShareDialog;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.photos.PhotoThumbnailAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Bound through the ViewBinder contract; the item must be a Comment, because bindItem casts it.
 */
public class CommentView extends LinearLayout implements ViewBinder<Object> {
  
  /**
   * The comment bound last. It is package-private because FlagCheckCallback and
   * LikeDislikeCallback2 read it directly.
   */
  Comment comment;

  /**
   * Adapter position of the bound comment, which FlagCheckCallback passes on to the report screen.
   */
  int position;

  CircleImageView avatarImage;

  ImageView dislikeIcon;

  ImageView likeIcon;

  LinearLayout dislikeButtonLayout;

  LinearLayout flagButtonLayout;

  LinearLayout likeButtonLayout;

  LinearLayout linksLayout;

  LinearLayout pdfLayout;

  LinearLayout shareButtonLayout;

  RecyclerView attachmentsRecycler;

  TextView contentText;

  TextView createdByText;

  TextView dateText;

  TextView dislikeCountText;

  TextView dislikeLabel;

  TextView flagCountText;

  TextView likeCountText;

  TextView likeLabel;

  TextView linksLabel;

  TextView shareCountText;

  TextView subtitleText;
  
  TextView titleText;
  
  TextView userNameText;
  
  /**
   * These lists are reused across binds and cleared at the start of each bindItem, so they hold
   * only the current comment's files.
   */
  private ArrayList<File> imageFiles = new ArrayList();
  
  private ArrayList<File> linkFiles = new ArrayList();
  
  private ArrayList<File> pdfFiles = new ArrayList();
  
  /**
   * Shows the attachment list only when there is at least one image. A single image gets a
   * one-column linear list, while two or more (for example three) get a two-column vertical
   * staggered grid. A new adapter and layout manager are set on every call.
   */
  private void setupImages() {
    if (imageFiles != null && imageFiles.size() > 0) {
      attachmentsRecycler.setVisibility(View.VISIBLE);
      PhotoThumbnailAdapter photoThumbnailAdapter = new PhotoThumbnailAdapter(getContext(), imageFiles);
      if (imageFiles.size() == 1) {
        attachmentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
      } else {
        attachmentsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      }
      attachmentsRecycler.setAdapter(photoThumbnailAdapter);
    } else {
      attachmentsRecycler.setVisibility(View.GONE);
    }
  }

  /**
   * Adds one fixed-size button per link to linksLayout, and each button opens its URL through
   * OpenFileClickListener. linksLabel is hidden only when at least one link exists; with no links
   * its visibility is left as it was. Both branches build the same button, and the newer-SDK
   * branch differs only in using the getColor overload that takes a theme.
   */
  private void addLinkButtons() {
    for (File file : linkFiles) {
      Button button;
      linksLabel.setVisibility(View.GONE);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.d120), (int)getContext().getResources().getDimension(R.dimen.d40));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        button = new Button(getContext());
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        layoutParams.setMargins(8, 0, 8, 0);
        button.setId(file.getId());
        button.setText(file.getName());
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_web_icon, 0);
        button.setTextColor(getContext().getResources().getColor(R.color.blue, null));
        button.setBackgroundColor(Color.rgb(245, 249, 253));
        linksLayout.addView(button, layoutParams);
        button.setOnClickListener(new OpenFileClickListener(this, file));
        continue;
      } 
      button = new Button(getContext());
      layoutParams.setMargins(8, 0, 8, 0);
      button.setId(file.getId());
      button.setText(file.getName());
      button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_web_icon, 0);
      button.setTextColor(getContext().getResources().getColor(R.color.blue));
      button.setBackgroundColor(Color.rgb(245, 249, 253));
      linksLayout.addView(button, layoutParams);
      button.setOnClickListener(new OpenFileClickListener(this, file));
    } 
  }
  
  /**
   * Builds buttons the same way as addLinkButtons, but into pdfLayout with a PDF icon and
   * colorPrimaryDark text. Each button downloads its file through DownloadFileClickListener, and
   * there is no label to hide.
   */
  private void addPdfButtons() {
    for (File file : pdfFiles) {
      Button button;
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.d120), (int)getContext().getResources().getDimension(R.dimen.d40));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        button = new Button(getContext());
        layoutParams.setMargins(8, 0, 8, 0);
        button.setId(file.getId());
        button.setText(file.getName());
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_pdf_icon, 0);
        button.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark, null));
        button.setBackgroundColor(Color.rgb(245, 249, 253));
        pdfLayout.addView(button, layoutParams);
        button.setOnClickListener(new DownloadFileClickListener(this, file));
        continue;
      } 
      button = new Button(getContext());
      layoutParams.setMargins(8, 0, 8, 0);
      button.setId(file.getId());
      button.setText(file.getName());
      button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_pdf_icon, 0);
      button.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
      button.setBackgroundColor(Color.rgb(245, 249, 253));
      pdfLayout.addView(button, layoutParams);
      button.setOnClickListener(new DownloadFileClickListener(this, file));
    } 
  }
  
  /**
   * Fills the row from the item at itemPosition; any item that is not a Comment makes the cast
   * throw ClassCastException.
   */
  @Override
  public void bindItem(Object item, int itemPosition) {
    Date date;
    comment = (Comment)item;
    position = itemPosition;
    userNameText.setText(String.valueOf(comment.getComment().getUser().getFullName()));
    createdByText.setText(String.valueOf(comment.getComment().getCreatedBy()));
    // The content is HTML, so Html.fromHtml turns its tags into styled text.
    contentText.setText(Html.fromHtml(comment.getComment().getContentText()));
    // If the created date does not parse with App.isoDateTimeFormat, the exception is swallowed
    // and dateText keeps whatever it showed before.
    try {
      date =
       App.isoDateTimeFormat.parse(comment.getComment().getCreatedDate());
      dateText.setText(com.norvaro.madrasatiApp.common.AppUtils.formatRelativeTime(date, new Date()));
    } catch (ParseException parseException) {}
    // The avatar path is made absolute before loading, and the default image is shown both while
    // loading and when loading fails.
    RequestCreator requestCreator = Picasso.with(getContext())
      .load(AppUtils.toAbsoluteUrl(comment.getComment().getUser().getImagePath()));
    requestCreator.error(getContext().getResources().getDrawable(R.drawable.home_default_image));
    requestCreator.placeholder(getContext().getResources().getDrawable(R.drawable.home_default_image));
    requestCreator.into(avatarImage);
    likeCountText.setText(String.valueOf(comment.getComment().getLikeCount()));
    dislikeCountText.setText(String.valueOf(comment.getComment().getDisLikeCount()));
    flagCountText.setText(String.valueOf(comment.getComment().getFlagCounts()));
    shareCountText.setText(String.valueOf(comment.getComment().getShareCounts()));
    // Both reaction styles are reset to neutral first, because this view may still carry a
    // highlight from an earlier bind.
    dislikeIcon.clearColorFilter();
    likeIcon.clearColorFilter();
    dislikeIcon.setBackgroundResource(R.drawable.new_social_dislike_icon);
    dislikeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    dislikeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    likeIcon.setBackgroundResource(R.drawable.new_social_like_icon);
    likeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    likeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    // If the model says the user both liked and disliked, the second call resets the like
    // highlight, so only the dislike stays highlighted.
    if (comment.getIsUserLiked())
      updateReactionUi(true, Boolean.valueOf(true)); 
    if (comment.getIsUserDisLiked())
      updateReactionUi(false, Boolean.valueOf(true)); 
    // For a parent session, flag, share, like and dislike are disabled and dimmed to half alpha.
    if ((new SessionPrefs(getContext())).isParent()) {
      flagButtonLayout.setEnabled(false);
      flagButtonLayout.setAlpha(0.5F);
      shareButtonLayout.setEnabled(false);
      shareButtonLayout.setAlpha(0.5F);
      likeButtonLayout.setEnabled(false);
      likeButtonLayout.setAlpha(0.5F);
      dislikeButtonLayout.setEnabled(false);
      dislikeButtonLayout.setAlpha(0.5F);
    } 
    // The previous bind's buttons and lists are cleared here; without this, addView would append
    // new buttons after the old ones.
    linksLayout.removeAllViews();
    pdfLayout.removeAllViews();
    imageFiles.clear();
    pdfFiles.clear();
    linkFiles.clear();
    // File types: 0 = image, 1 = PDF, 2 = link
    for (File file : comment.getFiles()) {
      // Files with an empty path or URL are skipped, and a file whose type is none of the three
      // listed is ignored.
      if (TextUtils.isEmpty(file.getPathOrUrl()))
        continue;
      if (file.getFileType().intValue() == 0)
        imageFiles.add(file);
      if (file.getFileType().intValue() == 1)
        pdfFiles.add(file);
      if (file.getFileType().intValue() == 2)
        linkFiles.add(file);
    } 
    addLinkButtons();
    addPdfButtons();
    setupImages();
  }
  
  /**
   * The constructors only pass through to LinearLayout; none of them sets up child views or
   * listeners.
   */
  public CommentView(Context context) {
    super(context);
  }

  public CommentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Redraws the counts and highlight from the model, which onLikeClicked or onDislikeClicked has
   * already changed, then posts the reaction without waiting for the reply. The JSON body holds
   * only schoolId, taken from the hosting PostDetailActivity's session. The call sends the comment
   * id, the item type "2" (the same value the flag check uses) and isLike as the string "true" or
   * "false".
   */
  private void sendReaction(boolean isLike) {
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put("schoolId", ((PostDetailActivity)getContext()).userSession.getSchoolId());
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(hashMap)).toString());
    likeCountText.setText(String.valueOf(comment.getComment().getLikeCount()));
    dislikeCountText.setText(String.valueOf(comment.getComment().getDisLikeCount()));
    if (isLike) {
      // Un-liking passes highlight false, which leaves both sides neutral.
      updateReactionUi(true, comment.getIsUserLiked());
    } else {
      updateReactionUi(false, comment.getIsUserDisLiked());
    } 
    ApiClient.getPrimaryClient().create(ApiService.class).likeOrDislikeItem(body, String.valueOf(comment
          .getComment().getId()), "2", isLike ? "true" : "false").enqueue(new LikeDislikeCallback2(this));
  }

  /**
   * Resets both icons and all four texts to feed_msg, then highlights at most one side. Like is
   * highlighted when isLike and highlight are both true; dislike is highlighted when isLike is
   * false and highlight is true; any other pair stays neutral. highlight is unboxed, so it must
   * not be null. The like tint uses MULTIPLY and the dislike tint uses SRC_IN.
   */
  private void updateReactionUi(boolean isLike, Boolean highlight) {
    dislikeIcon.clearColorFilter();
    likeIcon.clearColorFilter();
    likeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    likeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    dislikeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    dislikeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_msg));
    if (!isLike || !highlight.booleanValue()) {
      if (!isLike && highlight.booleanValue()) {
        dislikeIcon.setBackgroundResource(R.drawable.new_social_dislike_icon);
        dislikeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        dislikeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        dislikeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
      } 
    } else {
      likeIcon.setBackgroundResource(R.drawable.new_social_like_icon);
      likeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
      likeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
      likeCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
    } 
  }
  
  /**
   * Toggles the dislike in the model before sending. Example: with dislikes 3, likes 5 and the
   * user currently liking, a click gives dislikes 4, likes 4, liked false and disliked true; a
   * second click brings dislikes back to 3 and disliked false, while the removed like stays
   * removed. The model must change first because sendReaction redraws from it.
   */
  public void onDislikeClicked() {
    if (comment.getIsUserDisLiked()) {
      comment.getComment().setDisLikeCount(Integer.valueOf(comment.getComment().getDisLikeCount().intValue() - 1));
    } else {
      comment.getComment().setDisLikeCount(Integer.valueOf(comment.getComment().getDisLikeCount().intValue() + 1));
    } 
    if (comment.getIsUserLiked()) {
      comment.getComment().setLikeCount(Integer.valueOf(comment.getComment().getLikeCount().intValue() - 1));
      comment.setIsUserLiked(true ^ comment.getIsUserLiked());
    } 
    comment.setIsUserDisLiked(true ^ comment.getIsUserDisLiked());
    sendReaction(false);
  }
  
  /**
   * Shows a loading dialog and asks the server whether this comment, as item type "2", can be
   * flagged. FlagCheckCallback dismisses the dialog whether the call returns a reply or fails.
   */
  public void onFlagClicked() {
    LoadingDialog loadingDialog = LoadingDialog.create(getContext());
    DialogUtils.showLoadingDialog(loadingDialog, getContext());
    ApiClient.getPrimaryClient().create(ApiService.class).checkUserCanFlagItem(String.valueOf(comment.getComment().getId()), "2").enqueue(new FlagCheckCallback(this, loadingDialog));
  }
  
  /**
   * Mirrors onDislikeClicked. Example: with likes 5, dislikes 3 and the user currently disliking,
   * a click gives likes 6, dislikes 2, disliked false and liked true; clicking again gives likes 5
   * and liked false.
   */
  public void onLikeClicked() {
    if (comment.getIsUserLiked()) {
      comment.getComment().setLikeCount(Integer.valueOf(comment.getComment().getLikeCount().intValue() - 1));
    } else {
      comment.getComment().setLikeCount(Integer.valueOf(comment.getComment().getLikeCount().intValue() + 1));
    } 
    if (comment.getIsUserDisLiked()) {
      comment.getComment().setDisLikeCount(Integer.valueOf(comment.getComment().getDisLikeCount().intValue() - 1));
      comment.setIsUserDisLiked(true ^ comment.getIsUserDisLiked());
    } 
    comment.setIsUserLiked(true ^ comment.getIsUserLiked());
    sendReaction(true);
  }
  
    /**
     * The shared link is built from the enclosing post's encoded id, not from this comment's id,
     * and the context must be a PostDetailActivity.
     */
    public void onShareClicked() {
        new ShareDialog(getContext(), "https://schools.example/Social/Wall/Post/" + ((PostDetailActivity) getContext()).postData.getIdEnc());
    }
    
    /**
     * Each ViewBinder setter hands this view and its argument to the matching ViewBinders helper.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
      ViewBinders.bindAdapter(this, adapter);
    }
    
    @Override
    public void setItemListener(BaseFragment listener) {
      ViewBinders.bindItemListener(this, listener);
    }
    
    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
      ViewBinders.bindSelectionListener(this, listener);
    }
    
    @Override
    public void setActionListener(PositionCallback listener) {
      ViewBinders.bindActionListener(this, listener);
    }
    
    @Override
    public void setCallback(HelperCallback callback) {
      ViewBinders.bindCallback(this, callback);
    }
    
    @Override
    public void setFlag(boolean flag) {
      ViewBinders.bindFlag(this, flag);
    }
}
