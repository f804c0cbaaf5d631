/*
 * Shows one community post passed in as an extra, with its header, counters, attachments and
 * comment list, and lets the user like, dislike, report, share or comment on it. AfterView builds
 * everything from tPost: initData fills the header and counters and sorts the post's files into
 * images, downloadable files and links, then builds a view for each group. Vote clicks change
 * tPost's counts and flags locally, refresh the views, then send the vote to the server. Reports
 * and new comments come back through onActivityResult under request codes 1 and 2. Any change sets
 * b_dataChanged, so leaving the screen returns RESULT_OK to the caller.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.ShareDialog;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.AddCommentActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.UserCanFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController.AddReportActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import app.ui.photos.PhotoThumbnailAdapter;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_post_comments)
public class PostCommentActivity extends BaseActivity {
    /**
     * Attachments from tPost sorted by file type in initData, which clears all three lists before
     * each fill: type 0 goes here, type 1 into f_zip, and type 2 into f_path.
     */
    private ArrayList<File> f_images = new ArrayList<>();
    private ArrayList<File> f_path = new ArrayList<>();
    private ArrayList<File> f_zip = new ArrayList<>();
    /**
     * Index passed in by the caller; it is handed on unchanged to the report screen.
     */
    @Extra
    int position;
    /**
     * The post being shown. Vote clicks and returned results change its counts and flags in place,
     * and every view on the screen reads from it.
     */
    @Extra
    Datum tPost;
    @ViewById
    TextView className, PostOwnerName, txtStatusMsg, fromTime;
    @ViewById
    CircleImageView profilePic;
    @ViewById
    ImageView feedImage;
    @ViewById
    TextView numOfLikes, numOfDisLikes, numOfReports, numOfShares;
    @ViewById
    ImageView imgLike, imgDisLike, imgReport, imgShare;
    @ViewById(R.id.recycler_view)
    RecyclerView recyclerViewComments;
    @ViewById(R.id.scroll_view)
    NestedScrollView scrollView;
    @ViewById(R.id.ivPictures)
    RecyclerView recyclerView;
    @ViewById
    LinearLayout linearComment, linearBtnZip, linearTxtUrl, btnLike, btnDisLike, btnShare, btnReport;
    @ViewById
    TextView txtUrl, txtReport, txtShare, txtDisLike, txtLike;
    DataAdapter madapter;
    UserData userData;
    /**
     * Set by a successful vote, a filed report or an added comment; onBackPressed then returns
     * RESULT_OK instead of the default back action.
     */
    public boolean b_dataChanged = false;

    @AfterViews
    public void AfterView() {
        // userData is created first because postLikeDisLike reads the school id from it. initData
        // runs before the comment list is set up.
        userData = new UserData(PostCommentActivity.this);
        initData();
        InitRecyclerViewComments();
    }

    private void InitRecyclerViewComments() {
        // The adapter gets tPost's own comment list, which onActivityResult later appends to
        // before calling notifyDataSetChanged.
        madapter = new DataAdapter(R.layout.row_post_comment, tPost.getComments(), recyclerViewComments);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewComments.setLayoutManager(mLayoutManager);
        recyclerViewComments.setItemAnimator(new DefaultItemAnimator());
        recyclerViewComments.setAdapter(madapter);
        // Asks the scroll view's parent to focus the scroll view itself, once the comment adapter
        // is attached.
        scrollView.getParent().requestChildFocus(scrollView, scrollView);
    }

    private void initData() {

        PostOwnerName.setText(getPostOwnerName());
        className.setText(tPost.getPost().getSchool().getSchoolName());
        txtStatusMsg.setText(Html.fromHtml(tPost.getPost().getContentText()));
        try {
            // The creation date is parsed as an ISO date-time and shown as the time elapsed until
            // now; if parsing fails, fromTime keeps its layout text.
            fromTime.setText(Common.printDifference(App.isoDateTimeFormat.parse(tPost.getPost().getCreatedDate()), new Date()));
        } catch (ParseException ignored) {
        }

        // The image path from the post's user is appended to the server base URL; the default
        // image shows while loading and on failure.
        Picasso.with(this).load("https://schools.example/" + tPost.getPost().getUser().getImagePath())
                .placeholder(getResources().getDrawable(R.drawable.home_default_image)) // optional
                .error(getResources().getDrawable(R.drawable.home_default_image))         // optional
                .into(profilePic);

        numOfLikes.setText(String.valueOf(tPost.getPost().getLikeCount()));
        numOfDisLikes.setText(String.valueOf(tPost.getPost().getDisLikeCount()));
        numOfReports.setText(String.valueOf(tPost.getPost().getFlagCounts()));
        numOfShares.setText(String.valueOf(tPost.getPost().getShareCounts()));

        // Like and Dislike
        imgDisLike.clearColorFilter();
        // Both vote buttons are first put back to the neutral look, so only the highlight set just
        // below stays visible.
        imgLike.clearColorFilter();


        imgDisLike.setBackgroundResource(R.drawable.new_social_dislike_icon);
        txtDisLike.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));
        numOfDisLikes.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));

        imgLike.setBackgroundResource(R.drawable.new_social_like_icon);
        txtLike.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));
        numOfLikes.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));

        // Highlights the button matching the user's stored vote. When both flags are set, the
        // dislike call runs last, and its reset clears the like highlight.
        if (tPost.getIsUserLiked()) {
            updateLikeView(true,true);
        }


        if (tPost.getIsUserDisLiked()) {
            updateLikeView(false,true);
        }


        // Parent accounts see all four action buttons greyed to half opacity and disabled, so they
        // cannot vote, report or share.
        if (new UserData(PostCommentActivity.this).getIsParent()) {
            btnDisLike.setEnabled(false);
            btnDisLike.setAlpha(0.5f);
            btnLike.setEnabled(false);
            btnLike.setAlpha(0.5f);
            btnReport.setEnabled(false);
            btnReport.setAlpha(0.5f);
            btnShare.setEnabled(false);
            btnShare.setAlpha(0.5f);
        }


        // files
        linearTxtUrl.removeAllViews();
        linearBtnZip.removeAllViews();
        f_images.clear();
        f_zip.clear();
        f_path.clear();
        for (File file : tPost.getFiles()) {
            // Files with an empty path or URL are skipped. A type other than 0, 1 or 2 is not
            // placed in any list, so it is not shown.
            if (TextUtils.isEmpty(file.getPathOrUrl()))
                continue;
            if (file.getFileType() == 0)
                f_images.add(file);
            if (file.getFileType() == 1)
                f_zip.add(file);
            if (file.getFileType() == 2)
                f_path.add(file);
        }
        // Each builder reads the lists filled just above, so they must run after the loop.
        InitUrl();
        InitZipFile();
        InitRecyclerViewFiles();

    }

    /**
     * Resets both buttons to neutral and then highlights at most one. isLike picks the button and
     * isUserVote says whether it is highlighted; for example, (true, false) leaves both neutral,
     * as after taking back a like.
     */
    private void updateLikeView(boolean isLike, Boolean isUserVote) {
        imgDisLike.clearColorFilter();
        imgLike.clearColorFilter();

        txtLike.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));
        numOfLikes.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));

        txtDisLike.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));
        numOfDisLikes.setTextColor(ContextCompat.getColor(this, R.color.feed_msg));

        if (isLike && isUserVote) {
            imgLike.setBackgroundResource(R.drawable.new_social_like_icon);
            // The like icon is tinted with MULTIPLY, but the dislike icon below uses SRC_IN.
            imgLike.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
            txtLike.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            numOfLikes.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        if (!isLike && isUserVote) {
            imgDisLike.setBackgroundResource(R.drawable.new_social_dislike_icon);
            imgDisLike.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
            txtDisLike.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            numOfDisLikes.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    private void InitZipFile() {
        for (final File file : f_zip) {
            // Each file gets a fixed-size button of d120 by d40. The 8 passed to setMargins is in
            // raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.d120)
                    , (int) getResources().getDimension(R.dimen.d40));

            Button b_zip = new Button(this);
            params.setMargins(8, 0, 8, 0);
            // The button id is the file's id, and the listener captures this loop's file.
            b_zip.setId(file.getId());
            b_zip.setText(file.getName());
            b_zip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_pdf_icon, 0);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                b_zip.setTextColor(getResources().getColor(R.color.colorPrimaryDark, null));
            else
                b_zip.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            b_zip.setBackgroundColor(Color.rgb(245, 249, 253));
            linearBtnZip.addView(b_zip, params);

            b_zip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Downloads go to the LMS folder at the root of external storage; the same
                    // folder is used for the download and when opening the file.
                    java.io.File downloadDir = new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/LMS");
                    // A null name, or one that resolves outside the LMS folder (for example
                    // "../x"), shows the error toast and starts no download.
                    if (file.getName() == null || !isInsideFolder(downloadDir, new java.io.File(downloadDir, file.getName()))) {
                        Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    final SweetAlertDialog showDownload = new SweetAlertDialog(PostCommentActivity.this, SweetAlertDialog.PROGRESS_TYPE)
                            .setTitleText("")
                            .setContentText("يتم التحميل الآن");
                    showDownload.show();
                    // The file URL is the base URL plus the file path, passed through
                    // ApiHost.apply. The saved file takes the attachment's own name inside LMS.
                    AndroidNetworking.download(com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://schools.example/" + file.getPathOrUrl()), android.os.Environment.getExternalStorageDirectory() + "/LMS", file.getName())
                            .setTag("downloadTest")
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .setDownloadProgressListener(new DownloadProgressListener() {
                                @Override
                                public void onProgress(long bytesDownloaded, long totalBytes) {
                                }
                            })
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    showDownload.dismiss();
                                    // The progress dialog is always dismissed, but the follow-up
                                    // dialog is skipped if the activity is already closing.
                                    if (isFinishing())
                                        return;
                                    SweetAlertDialog dialog = new SweetAlertDialog(PostCommentActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("")
                                            .setConfirmText("نعم")
                                            .setCancelText("لا")
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                }
                                            })
                                            .setContentText("تم التحميل بنجاح، هل تريد فتح الملف؟")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                    // Rebuilds the same path the download was saved to,
                                                    // then hands it to Common.openFile.
                                                    java.io.File f_file = new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/LMS", file.getName());
                                                    Common.openFile(f_file, PostCommentActivity.this);
                                                }
                                            });
                                    dialog.show();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // On failure the progress dialog closes and the error toast
                                    // shows; nothing is retried.
                                    showDownload.dismiss();
                                    Toast.makeText(App.appContext, "حدث خطأ", Toast.LENGTH_LONG).show();

                                }
                            });
                }
            });
        }
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator added
     * to the base stops a sibling folder from matching: with dir /sd/LMS, /sd/LMS/a.pdf passes but
     * /sd/LMS2/a.pdf does not.
     */
    private static boolean isInsideFolder(java.io.File dir, java.io.File target) {
        try {
            String base = dir.getCanonicalPath() + java.io.File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (java.io.IOException e) {
            // If either path cannot be resolved, the target is treated as outside the folder.
            return false;
        }
    }

    private void InitUrl() {
        for (final File file : f_path) {
            // The placeholder text is hidden only when at least one link exists, since this runs
            // inside the loop.
            txtUrl.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.d120)
                    , (int) getResources().getDimension(R.dimen.d40));

            Button b_url = new Button(this);
            params.setMargins(8, 0, 8, 0);
            b_url.setId(file.getId());
            b_url.setText(file.getName());
            b_url.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_social_web_icon, 0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                b_url.setTextColor(getResources().getColor(R.color.blue, null));
            else
                b_url.setTextColor(getResources().getColor(R.color.blue));

            b_url.setBackgroundColor(Color.rgb(245, 249, 253));
            linearTxtUrl.addView(b_url, params);

            b_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the attachment's stored URL as given, with no base URL added, unlike
                    // downloads.
                    Common.openWebPage(PostCommentActivity.this, file.getPathOrUrl());
                }
            });
        }
    }

    private void InitRecyclerViewFiles() {
        if (f_images != null && f_images.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            PhotoThumbnailAdapter photoAdapter = new PhotoThumbnailAdapter(PostCommentActivity.this, f_images);
            // A single image is shown in a one-column list; two or more use a two-column staggered
            // grid, so images of different heights pack together.
            if (f_images.size() == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(PostCommentActivity.this));
            } else {
                RecyclerView.LayoutManager imagesLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(imagesLayoutManager);
            }

            recyclerView.setAdapter(photoAdapter);

        } else {
            // With no images the gallery is hidden.
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header name from the post type. Type 2 puts the school name in parentheses and
     * type 1 the classroom name; any other type, or a missing or empty name, adds nothing. For
     * example, type 1 with classroom "5A" gives "( 5A ) " followed by the user's full name; with
     * no prefix the result starts with a single space.
     */
    private String getPostOwnerName() {
        String postName = "";
        if (tPost.getPost().getPostType() == 2) {
            if (tPost.getPost().getSchool() != null && !TextUtils.isEmpty(tPost.getPost().getSchool().getSchoolName())) {
                postName += String.valueOf("( " + tPost.getPost().getSchool().getSchoolName() + " )");

            }
        } else if (tPost.getPost().getPostType() == 1) {
            if (tPost.getPost().getClassRoom() != null && !TextUtils.isEmpty(tPost.getPost().getClassRoom().getClassroomName())) {
                postName += String.valueOf("( " + tPost.getPost().getClassRoom().getClassroomName() + " )");
            }
        }

        return String.valueOf(postName + " " + tPost.getPost().getUser().getFullName());

    }

    @Click
    public void addComment() {
        // Opens the comment editor for this post as item type 2. Request code 2 is the code
        // onActivityResult handles for a new comment.
        AddCommentActivity_.intentBuilder(PostCommentActivity.this)
                .setItemType(2)
                .setPostOrCommentId(tPost.getPost().getId())
                .startForResult(2);
    }

    /**
     * Toggles the like and keeps the two votes exclusive. For example, with 10 likes, 4 dislikes
     * and an existing dislike, the counts become 11 and 3, the dislike flag clears and the like
     * flag is set.
     */
    @Click
    public void btnLike() {
        // Like

        //check if user like first then we deduct the liked count
        if (tPost.getIsUserLiked()) {
            tPost.getPost().setLikeCount(tPost.getPost().getLikeCount() - 1);
        } else {
            tPost.getPost().setLikeCount(tPost.getPost().getLikeCount() + 1);
        }

        // A like removes an existing dislike, both its count and its flag, before the like flag is
        // flipped.
        if (tPost.getIsUserDisLiked()) {
            tPost.getPost().setDisLikeCount(tPost.getPost().getDisLikeCount() - 1);
            tPost.setIsUserDisLiked(!tPost.getIsUserDisLiked());
        }

        // Invert the value of like
        tPost.setIsUserLiked(!tPost.getIsUserLiked());
        // Runs after the flags are updated, because postLikeDisLike highlights the button from the
        // new flag values.
        postLikeDisLike(true);
    }

    /**
     * Mirror of btnLike: toggles the dislike and removes any existing like; for example, a second
     * tap takes back one's own dislike and lowers the count by one.
     */
    @Click
    public void btnDisLike() {
        // DisLike
        //check if user disliked first then we deduct the disliked count
        if (tPost.getIsUserDisLiked()) {
            tPost.getPost().setDisLikeCount(tPost.getPost().getDisLikeCount() - 1);
        } else {
            tPost.getPost().setDisLikeCount(tPost.getPost().getDisLikeCount() + 1);
        }

        if (tPost.getIsUserLiked()) {
            tPost.getPost().setLikeCount(tPost.getPost().getLikeCount() - 1);
            tPost.setIsUserLiked(!tPost.getIsUserLiked());
        }


        // Invert the value of dislike
        tPost.setIsUserDisLiked(!tPost.getIsUserDisLiked());

        postLikeDisLike(false);
    }

    @Click
    public void btnShare() {
        // Share link is the social wall post path on the server, plus the post's IdEnc value.
        new ShareDialog(PostCommentActivity.this, "https://schools.example/Social/Wall/Post/" + tPost.getIdEnc());
    }

    @Click
    public void btnReport() {
        // The progress dialog stays up until the server says whether this user may still flag the
        // post.
        final ProgressDialog pDialog = ProgressDialog.getInstance(PostCommentActivity.this);
        Utils.ShowProgressDialog(pDialog, PostCommentActivity.this);

        ApiService service = RetrofitHelper.getRetrofitGson().create(ApiService.class);

        // The second argument "1" is the item type sent with the post id; the same value is sent
        // with vote requests.
        Call<UserCanFlagModel> call = service.checkUserCanFlagItem(String.valueOf(tPost.getPost().getId()), "1");
        call.enqueue(new Callback<UserCanFlagModel>() {
            @Override
            public void onResponse(Call<UserCanFlagModel> call, Response<UserCanFlagModel> response) {
                Utils.HideProgressDialog(pDialog, PostCommentActivity.this);
                // A missing body or status ends with only the dialog hidden. Otherwise the report
                // screen opens under request code 1, or a toast says this content was already
                // reported.
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getCanflag())
                        AddReportActivity_.intentBuilder(PostCommentActivity.this)
                                .setItemType(1)
                                .setPosition(position)
                                .setPostOrCommentId(tPost.getPost().getId())
                                .startForResult(1);
                    else
                        Toast.makeText(App.appContext, "عفواً لقد قمت بإرسال بلاغ عن هذا المحتوى من قبل", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<UserCanFlagModel> call, Throwable t) {
                // On network failure only the dialog is hidden; no message is shown.
                Utils.HideProgressDialog(pDialog, PostCommentActivity.this);

            }
        });


    }

    @Click
    public void iv_back() {
        onBackPressed();
    }

    private void postLikeDisLike(boolean isLike) {
        // The JSON body carries only the user's school id; the item id, the type "1" and the vote
        // direction go as separate call arguments.
        Map<String, String> bodyFields = new HashMap<>();
        bodyFields.put("schoolId", userData.getSchoolId());
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(bodyFields).toString());

        // The counters and highlight are updated from tPost's local values before the request is
        // sent, so the screen does not wait for the server.
        numOfLikes.setText(String.valueOf(tPost.getPost().getLikeCount()));
        numOfDisLikes.setText(String.valueOf(tPost.getPost().getDisLikeCount()));
        if (isLike)
            updateLikeView(true,tPost.getIsUserLiked());
        else
            updateLikeView(false,tPost.getIsUserDisLiked());

        ApiService service = RetrofitHelper.getRetrofitGson().create(ApiService.class);
        Call<LikeAndDisLikeModel> call;
        // isLike becomes the string "true" or "false" to tell the server which button was pressed.
        call = service.likeOrDislikeItem(body, String.valueOf(tPost.getPost().getId()), "1", isLike ? "true" : "false");


        call.enqueue(new Callback<LikeAndDisLikeModel>() {
            @Override
            public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {
                if (response.body() != null) {
                    // A response without a status or results is ignored, and the local counts stay
                    // as they are.
                    if (response.body().getStatus() == null || response.body().getResults() == null)
                        return;

                    if (response.body().getStatus().getSuccess()) {
                        // On success the server's counts replace the local ones in tPost; the
                        // counter views keep the values set before the request.
                        b_dataChanged = true;
                        tPost.getPost().setLikeCount(response.body().getResults().getLikeCount());
                        tPost.getPost().setDisLikeCount(response.body().getResults().getDislikeCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches btnReport. The post's flag count goes up by one locally and the
        // report count view is refreshed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            b_dataChanged = true;
            tPost.getPost().setFlagCounts(tPost.getPost().getFlagCounts() + 1);
            numOfReports.setText(String.valueOf(tPost.getPost().getFlagCounts()));
        }
        // Request code 2 comes from addComment. The new comment arrives as the serializable extra
        // "Comment"; a missing intent or extras are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null
                && data.getExtras() != null) {
            b_dataChanged = true;
            Comment newComment = (Comment) data.getExtras().getSerializable("Comment");
            // The comment is appended to tPost's list and the post's comment count goes up by one,
            // so the caller sees both once b_dataChanged triggers RESULT_OK.
            tPost.getComments().add(newComment);
            tPost.getPost().setCommentCount(tPost.getPost().getCommentCount() + 1);
            madapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // When the post changed, RESULT_OK is set before finishing, so the caller is told to
        // refresh; otherwise the default back action runs.
        if (b_dataChanged) {
            setResult(RESULT_OK);
            finish();
        } else
            super.onBackPressed();
    }
}
