/*
 * Screen where the user writes a comment on the post or comment given by postOrCommentId and can
 * attach photos, documents or links before sending. Attachments collect in filesUrl, which the
 * DataAdapter shows in a three-column grid. A photo or document is uploaded as soon as it is
 * picked, and the path the server returns is stored. A link comes back from AddUrlActivity_.
 * btnSend copies filesUrl into the attachments of a CommentLocalItem, posts it as JSON through
 * Retrofit and, on success, returns a Comment built from the server's result in a RESULT_OK
 * intent. The attach popup must be shown through attachMenu before addFile, addPhoto or addUrl
 * run, because they dismiss mDropdown, and selectType lets a granted permission prompt resume the
 * pick that was interrupted.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.DeleteFromAdapter;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.AddCommentResponse;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.Attachement;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.CommentLocalItem;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile.UploadImageResponseModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.add_comment)
public class AddCommentActivity extends BaseActivity implements DeleteFromAdapter {

    /**
     * Created in AfterView; shown around the send request and each upload, and hidden when they
     * complete or fail.
     */
    ProgressDialog progressDialog;
    /**
     * postOrCommentId becomes the postId of the comment request sent by btnSend.
     */
    @Extra
    public int itemType, postOrCommentId;
    @ViewById
    public EditText etComment;

    /**
     * Name and address of the last link returned from the URL screen under request code 1.
     */
    String etNameUrl,
            etUrl;
    @ViewById
    public LinearLayout btnSend;
    @ViewById
    public ImageView attachMenu;
    @ViewById(R.id.ivPictures)
    public RecyclerView recyclerView;
    /**
     * Backed by the same filesUrl list object, so each add or remove on filesUrl is followed by
     * notifyDataSetChanged to refresh the grid.
     */
    DataAdapter madapter;

    // arraylist of file or Url
    ArrayList<File> filesUrl = new ArrayList<>();

    // buttons of the attachment popup
    ImageButton addUrl, addFile, addPhoto;

    /**
     * Request code for the storage and camera permission prompt; onRequestPermissionsResult acts
     * only on this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /***  for pick file and photo ***/
    private ArrayList<Uri> docPaths;
    /**
     * Set by initiatePopupWindow; addFile, addPhoto and addUrl dismiss it, so they depend on the
     * popup having been shown first.
     */
    private PopupWindow mDropdown;
    private ArrayList<Uri> photoPaths;
    /*** end  ***/

    String imageName;

    @AfterViews
    public void AfterView() {

        // Created here because @AfterViews runs after the views are bound, before the user can tap
        // send or pick anything.
        this.progressDialog = ProgressDialog.getInstance(this);

        initrecyclerView();

    }


    private void initrecyclerView() {
        // The adapter receives filesUrl itself, not a copy, and reports deletions back through
        // delete(int).
        madapter = new DataAdapter(R.layout.row_add_image_list, filesUrl, recyclerView);
        madapter.setDeleteFromAdapter(this);
        // Three columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(madapter);

    }


    /*** Check access permmission **/
    private boolean checkFileAccessPermission() {
        //Check Permissions now
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // All three of write storage, read storage and camera must already be granted for
            // picking to go ahead.
            return true;
        } else {
            // Runtime requests are made only from Android M on; on older versions the method
            // simply returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
        // A false result makes the caller return; the pick resumes, if at all, from
        // onRequestPermissionsResult.
        return false;
    }


    // 1 = file picker, 2 = photo picker; used to resume after the permission prompt
    int selectType = -1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty result array, as from a cancelled prompt, counts as denied; every
                // permission's result is checked.
                if (grantResults.length > 0
                        && allGranted(grantResults)) {
                    // selectType was set by addFile or addPhoto before the permission check, so a
                    // grant replays that button's click, which calls the method again and now
                    // passes the check. The initial value -1 replays nothing.
                    if (selectType == 1) {
                        // The buttons are null until the popup has been inflated at least once.
                        if (addFile != null) {
                            addFile.performClick();
                        }
                    } else if (selectType == 2) {
                        if (addPhoto != null) {
                            addPhoto.performClick();
                        }
                    }
                } else {
                    // On denial only a toast is shown; selectType is kept, so a later grant
                    // through another pick uses that pick's own value.
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    /**
     * Returns true for an empty array, which is why the caller also checks the length; for
     * example, {GRANTED, DENIED} returns false at the second element.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void addFile() {
        // The popup closes before the permission check, so it is gone even when a prompt follows.
        mDropdown.dismiss();
        selectType = 1;

        if (!checkFileAccessPermission())
            return;

        docPaths = new ArrayList<>();
        // One file at most; only the extensions in Constants.ALLOWED_FILE_EXTENSIONS are offered,
        // because the picker's built-in document support is turned off.
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .addFileSupport("ZIP , PDF", Constants.ALLOWED_FILE_EXTENSIONS)
                .enableDocSupport(false)
                .pickFile(this);
    }

    public void addPhoto() {
        mDropdown.dismiss();
        selectType = 2;

        if (!checkFileAccessPermission())
            return;

        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .pickPhoto(this);
    }

    public void addUrl() {
        mDropdown.dismiss();
        // Request code 1 is handled by the link case in onActivityResult.
        AddUrlActivity_.builder(this).startForResult(1);
    }

    @Click
    public void attachMenu() {
        // Each tap inflates a new popup and replaces mDropdown and the three button fields.
        initiatePopupWindow();
    }

    @Click
    public void btnSend() {

        // Sending is refused only when the text is blank after trimming and there are no
        // attachments; for example, "   " with one photo attached is still sent, carrying a blank
        // comment.
        if (etComment.getText().toString().trim().isEmpty() && filesUrl.size() == 0) {
            etComment.setError("ادخل تعليق");
        } else {
            // The request is built from a snapshot, so changes to filesUrl while the loop runs do
            // not affect it.
            ArrayList<File> requestArrayList = new ArrayList<>(filesUrl);


            CommentLocalItem commentLocalItem = new CommentLocalItem();
            List<Attachement> attachments = new ArrayList<>();
            for (int i = 0; i < requestArrayList.size(); i++) {
                Attachement attachement = new Attachement();
                attachement.setName(requestArrayList.get(i).getName());
                // For uploads this is the path returned by the server; for links it is the address
                // typed in.
                attachement.setPathOrUrl(requestArrayList.get(i).getPathOrUrl().toString());
                attachement.setItemTypeCode(requestArrayList.get(i).getItemTypeCode());
                attachement.setFileType(requestArrayList.get(i).getFileType());
                attachments.add(attachement);
            }
            commentLocalItem.setFiles(attachments);
            // The untrimmed text is sent, unlike the trimmed value used in the emptiness check.
            commentLocalItem.setContentText(etComment.getText().toString());
            commentLocalItem.setPostId(postOrCommentId);


            // sent the request
            // create request object
            Utils.ShowProgressDialog(progressDialog, this);
            RequestBody requestBody = null;
            try {
                // The item is serialized by Gson, parsed into a JSONObject and written out again,
                // then sent as a UTF-8 JSON body.
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(commentLocalItem)).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            ApiService message = RetrofitHelper.getRetrofitGson().create(ApiService.class);
            Call<AddCommentResponse> addCommentResponseCall = message.addComment(requestBody);
            // The call runs asynchronously; Retrofit on Android delivers the callbacks on the main
            // thread, so they can update the UI and finish the activity.
            addCommentResponseCall.enqueue(new Callback<AddCommentResponse>() {
                @Override
                public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                    // The dialog is hidden before the response is inspected, whatever the outcome.
                    Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);

                    // Only a response whose body carries a status is acted on.
                    if (response.body() != null && response.body().getStatus() != null) {

                        if (response.body().getStatus().getSuccess()) {


                            // The returned comment is marked as owned by the user, with no likes,
                            // dislikes or teacher or admin flags, and takes its text and files
                            // from the server's result.
                            Comment comment = new Comment();
                            comment.setIsOwner(true);
                            comment.setFiles(response.body().getStatus().getResult().getFiles());
                            comment.setIsUserDisLiked(false);
                            comment.setIsUserLiked(false);
                            comment.setIsClassTeacher(false);
                            comment.setIsClassRoomAdmin(false);
                            comment.setComment(response.body().getStatus().getResult().getComment());

                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("Comment", comment);
                            // The caller receives the new Comment under the key "Comment" along
                            // with RESULT_OK, and the screen closes.
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } else
                            Common.showOkDialog(AddCommentActivity.this, "", response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
                    }


                }

                @Override
                public void onFailure(Call<AddCommentResponse> call, Throwable t) {

                    // On failure only the dialog is hidden; the text and attachments stay, so the
                    // user can tap send again.
                    Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);
                }
            });


        }
    }

    /**
     * Returns the new popup; if building it throws, the error is printed and the returned value is
     * whatever mDropdown already held.
     */
    private PopupWindow initiatePopupWindow() {


        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.pop_up_window,
                    null);

            // Stored in fields so onRequestPermissionsResult can replay a click after a grant.
            addUrl = (ImageButton) layout.findViewById(R.id.addUrl);
            addFile = (ImageButton) layout.findViewById(R.id.addFile);
            addPhoto = (ImageButton) layout.findViewById(R.id.addPhoto);

            // Action add url
            addUrl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addUrl();
                }
            });

            // Action add file
            addFile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFile();
                }
            });

            addPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPhoto();
                }
            });

            // Initialize a new instance of popup window
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // The last argument makes the popup focusable.
            mDropdown = new PopupWindow(
                    layout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            // Shown below the attach icon, offset by 5 pixels on each axis.
            mDropdown.showAsDropDown(attachMenu, 5, 5);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mDropdown;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // photo picker result
            case 233:
                // Only the first chosen photo is used, matching the picker's limit of one.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));

                    java.io.File file = new java.io.File(Utils.getPathUri(this, photoPaths.get(0)));

                    // Size in KiB by integer division; for example, 5,300,000 bytes gives 5175,
                    // above the limit of 5120, and is rejected, while exactly 5,242,880 bytes
                    // gives 5120 and passes.
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));


                    if (file_size > 5 * 1024) {
                        Toast.makeText(App.appContext, "يجب أن يكون حجم الصورة اقل من 5MB", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // onCompleted reads this field when the upload finishes, so it holds the name
                    // of the most recent pick.
                    imageName = file.getName();


                    final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    final String parentPath = file.getParent() + "/";

                    Utils.ShowProgressDialog(progressDialog, this);
                    try {

                        UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();


                        // The completion notification is cleared automatically.
                        uploadNotificationConfig.getCompleted().autoClear = true;


                        // The endpoint is passed through ApiHost.apply, and the Authorization
                        // header is copied from the common header map.
                        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://api.school.example/api/Social/UploadImageTemp"))
                                .addHeader("Authorization", Common.getHeadersMap(this).get("Authorization"))
                                .setUtf8Charset()
                                .setNotificationConfig(uploadNotificationConfig);


                        multipartUploadRequest.setDelegate(new UploadStatusDelegate() {

                            @Override
                            public void onProgress(Context context, UploadInfo uploadInfo) {

                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

                                // serverResponse may be null, so an HTTP code is passed to
                                // onApiStatusCode only when one exists.
                                if (serverResponse != null)
                                    onApiStatusCode(serverResponse.getHttpCode());
                                Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);

                            }

                            @Override
                            public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {


                                Gson gSon = new Gson();
                                // The response body is parsed into UploadImageResponseModel; its
                                // first returned file path becomes the attachment's path.
                                UploadImageResponseModel responseModel = gSon.fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);

                                if (responseModel.getStatus().getSuccess()) {
                                    File fileTemp = new File();
                                    // Photos are stored with fileType 0, documents with 1 and
                                    // links with 2; item type code 2 is used for all three.
                                    fileTemp.setFileType(0);
                                    fileTemp.setItemTypeCode(2);
                                    fileTemp.setName(imageName);
                                    fileTemp.setPathOrUrl(responseModel.getStatus().getFiles().get(0));


                                    // The attachment is added only on success, but the dialog is
                                    // hidden in either case.
                                    filesUrl.add(fileTemp);

                                    madapter.notifyDataSetChanged();
                                }

                                Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);

                            }

                            @Override
                            public void onCancelled(Context context, UploadInfo uploadInfo) {

                            }
                        });


                        // The file is sent under the multipart field name "fileName".
                        multipartUploadRequest.addFileToUpload(Utils.getPathUri(this, photoPaths.get(0)), "fileName");


                        // The upload runs in the background, and its outcome arrives through the
                        // delegate above.
                        multipartUploadRequest.startUpload();

                    } catch (Exception e) {

                        // If building or starting the request throws, the dialog is hidden and
                        // nothing is added.
                        Utils.HideProgressDialog(progressDialog, this);
                    }


                }
                break;
            // document picker result
            case 234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    docPaths = new ArrayList<>();
                    docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));

                    java.io.File file = new java.io.File(Utils.getPathUri(this, docPaths.get(0)));

                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));


                    // Documents use the same 5120 KiB limit as photos.
                    if (file_size > 5 * 1024) {
                        Toast.makeText(App.appContext, "يجب أن يكون حجم الملف اقل من 5MB", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageName = file.getName();


                    final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    final String parentPath = file.getParent() + "/";

                    Utils.ShowProgressDialog(progressDialog, this);
                    try {

                        UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();


                        uploadNotificationConfig.getCompleted().autoClear = true;


                        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://api.school.example/api/Social/UploadFileTemp"))
                                .addHeader("Authorization", Common.getHeadersMap(this).get("Authorization"))
                                .setUtf8Charset()
                                .setNotificationConfig(uploadNotificationConfig);


                        multipartUploadRequest.setDelegate(new UploadStatusDelegate() {

                            @Override
                            public void onProgress(Context context, UploadInfo uploadInfo) {

                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

                                if (serverResponse != null)
                                    onApiStatusCode(serverResponse.getHttpCode());
                                Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);

                            }

                            @Override
                            public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {


                                Gson gSon = new Gson();
                                UploadImageResponseModel responseModel = gSon.fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);

                                if (responseModel.getStatus().getSuccess()) {

                                    File fileTemp = new File();
                                    // Document attachments take fileType 1.
                                    fileTemp.setFileType(1);
                                    fileTemp.setItemTypeCode(2);
                                    fileTemp.setName(imageName);
                                    fileTemp.setPathOrUrl(responseModel.getStatus().getFiles().get(0));
                                    filesUrl.add(fileTemp);

                                    madapter.notifyDataSetChanged();
                                }

                                Utils.HideProgressDialog(progressDialog, AddCommentActivity.this);

                            }

                            @Override
                            public void onCancelled(Context context, UploadInfo uploadInfo) {

                            }
                        });


                        multipartUploadRequest.addFileToUpload(Utils.getPathUri(this, docPaths.get(0)), "fileName");


                        multipartUploadRequest.startUpload();

                    } catch (Exception e) {

                        Utils.HideProgressDialog(progressDialog, this);
                    }

                }

                break;
            case 1:
                // The link's name and address come back as the extras etNameUrl and etUrl.
                if (resultCode == Activity.RESULT_OK) {
                    etNameUrl = data.getStringExtra("etNameUrl");
                    etUrl = data.getStringExtra("etUrl");

                    File fileTemp = new File();
                    fileTemp.setFileType(2);
                    fileTemp.setItemTypeCode(2);
                    fileTemp.setName(etNameUrl);
                    fileTemp.setPathOrUrl(etUrl);
                    filesUrl.add(fileTemp);
                    madapter.notifyDataSetChanged();
                }


                break;
        }
    }

    @Override
    public void delete(int pos) {

        // pos comes from the adapter; removing it from the shared list and refreshing keeps both
        // the grid and the next send in step.
        filesUrl.remove(pos);
        madapter.notifyDataSetChanged();
    }
}
