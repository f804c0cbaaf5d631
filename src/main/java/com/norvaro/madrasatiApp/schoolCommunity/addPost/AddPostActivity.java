/*
 * Lets a user write a school-community post with text and a list of attachments: links typed on a
 * separate screen, or one document or photo at a time that is size-checked and uploaded to a
 * temporary endpoint. The attachments list is shared with a BindingAdapter that draws it as a
 * three-column staggered grid, and each row reports deletes back through onPosition. The attach
 * button opens a popup whose three buttons close it and start the URL screen, the document picker
 * or the photo picker. Their results return through onActivityResult, keyed by request code.
 * initViews must run after attachmentList is bound. submitPost sends text, type, school, optional
 * classroom and attachments as JSON.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.RequestHeaders;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.utils.Utils;

import app.list.adapter.BindingAdapter;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class AddPostActivity extends BaseActivity implements PositionCallback {
    LayoutInflater inflater;
    public EditText contentText;

    public LinearLayout container;
    public RecyclerView attachmentList;
    public ImageButton attachButton;
    BindingAdapter adapter;
    private ArrayList<Uri> selectedDocs;
    private ArrayList<Uri> selectedPhotos;
    public String schoolId;
    /**
     * The value -1 means no classroom, and submitPost then leaves the ClassroomId key out of the
     * request.
     */
    public int classroomId;
    public int postType;


    /**
     * The adapter shares this list instance, so every add or remove here must be followed by
     * notifyDataSetChanged before the grid shows it.
     */
    ArrayList<File> attachments = new ArrayList<>();
    LoadingDialog loadingDialog;

    public void initViews() {
        loadingDialog = LoadingDialog.create(this);
        setupAttachmentList();
    }

    private void setupAttachmentList() {
        adapter = new BindingAdapter(R.layout.row_add_image_list, attachments, attachmentList);
        // Passing this as action listener makes each row show its delete button and route deletes
        // to onPosition.
        adapter.setActionListener(this);
        attachmentList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        attachmentList.setAdapter(adapter);
    }

    private PopupWindow popupWindow;
    ImageButton addUrlButton, addFileButton, addPhotoButton;

    /**
     * Builds and shows a new popup on each call and overwrites the field. The picker methods call
     * popupWindow.dismiss(), so they depend on this having run first.
     */
    private PopupWindow showAttachPopup() {

        try {
            //Creating the instance of PopupWindow
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View customView = layoutInflater.inflate(R.layout.pop_up_window, null);
            addUrlButton = customView.findViewById(R.id.addUrl);
            addFileButton = customView.findViewById(R.id.addFile);
            addPhotoButton = customView.findViewById(R.id.addPhoto);
            addUrlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addUrl();
                }
            });
            addFileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickDocument();
                }
            });
            addPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhoto();
                }
            });
            // measure(0, 0) passes unspecified specs, so the content computes its natural size
            // before the wrap-content popup holds it.
            customView.measure(0, 0);
            //Initialize the Popup Window
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationPopup);
            // show the popup 170dp above the attach button
            int[] location = new int[2];
            attachButton.getLocationOnScreen(location);
            // Gravity 0 makes x and y absolute screen coordinates. If getDp gives 510 for 170dp
            // on a 3x screen, a button at y=1800 puts the popup at y=1290.
            popupWindow.showAtLocation(attachButton, 0, location[0], location[1] - (Utils.getDp(this, 170.0F)));
        } catch (Exception e) {
            // Any failure is only logged, and the method returns whatever popupWindow holds, which
            // is null if the first call failed before the popup was created.
            e.printStackTrace();
        }


        return popupWindow;
    }

    @Override
    public void onPosition(int position) {
        // Positions come from the rows' last bind. A full refresh rebinds every row, so the rows
        // after the removed one get their shifted positions and later deletes stay correct.
        attachments.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * These fields keep the values from the most recent result.
     */
    String urlName, url, fileName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from addUrl. Code 234 carries picked documents and code 233 picked photos,
        // read from the SELECTED_DOCS and SELECTED_PHOTOS extras.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    urlName = data.getStringExtra("etNameUrl");
                    url = data.getStringExtra("etUrl");
                    // A link becomes fileType 2, which AttachmentItemView draws with the web icon
                    // and the link name.
                    File newFile = new File();
                    newFile.setFileType(2);
                    newFile.setItemTypeCode(1);
                    newFile.setName(urlName);
                    newFile.setPathOrUrl(url);
                    attachments.add(newFile);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedDocs = new ArrayList<>();
                    selectedDocs.addAll(data.<Uri>getParcelableArrayListExtra("SELECTED_DOCS"));
                    // The picker is limited to one item, so only the first Uri is used.
                    java.io.File docFile = new java.io.File(AppUtils.getFilePathFromUri(this, selectedDocs.get(0)));
                    // Bytes are divided by 1024 with truncation. 5,243,903 bytes gives 5120 KB and
                    // passes, while 5,243,904 bytes gives 5121 and is rejected.
                    final int docSizeKb = Integer.parseInt(String.valueOf(docFile.length() / 1024)); // in kb not bytes
                    if (docSizeKb > 5120) {
                        App.showMessage("يجب أن يكون حجم الملف اقل من 5MB");
                        // Returning here ends handling before the loading dialog is shown, so
                        // nothing has to be dismissed.
                        return;
                    }
                    fileName = docFile.getName();
                    final String file_source_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    final String file_destination_path = docFile.getParent() + "/";

                    // The dialog is shown before the upload starts. The catch below closes it only
                    // if building or starting the request throws.
                    AppUtils.showLoadingDialog(loadingDialog, this);
                    try {
                        UploadNotificationConfig params = new UploadNotificationConfig();
                        // autoClear removes the upload notification once the upload completes.
                        params.getCompleted().autoClear = true;
                        // A multipart upload of the file under the form field fileName, with the
                        // Authorization header copied from the app's request headers. It runs in
                        // the upload library's service, so this method returns without waiting.
                        new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://app.portal.example/api/Social/UploadFileTemp"))
                                .addHeader("Authorization", RequestHeaders.getAuthHeaders(this).get("Authorization"))
                                .setUtf8Charset()
                                .setNotificationConfig(params)
                                .setDelegate(new PictureUploadListener(AddPostActivity.this))
                                .addFileToUpload(AppUtils.getFilePathFromUri(this, selectedDocs.get(0)), "fileName")
                                .startUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.dismissLoadingDialog(loadingDialog, this);
                        App.showMessage("تعذر رفع الملف");

                    }
                }
                break;

            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedPhotos = new ArrayList<>();
                    selectedPhotos.addAll(data.<Uri>getParcelableArrayListExtra("SELECTED_PHOTOS"));
                    java.io.File finalFile = new java.io.File(AppUtils.getFilePathFromUri(this, selectedPhotos.get(0)));
                    final int file_size = Integer.parseInt(String.valueOf(finalFile.length() / 1024)); // in kb not bytes
                    // The photo path uses the same 5120 KB limit as documents.
                    if (file_size > 5120) {
                        App.showMessage("يجب أن يكون حجم الصورة اقل من 5MB");
                        return;
                    }
                    fileName = finalFile.getName();
                    final String file_source_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    final String file_destination_path = finalFile.getParent() + "/";

                    AppUtils.showLoadingDialog(loadingDialog, this);
                    try {
                        UploadNotificationConfig params = new UploadNotificationConfig();
                        params.getCompleted().autoClear = true;
                        // Same flow as the document case, sent to the image endpoint with a
                        // different upload delegate.
                        new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://app.portal.example/api/Social/UploadImageTemp"))
                                .addHeader("Authorization", RequestHeaders.getAuthHeaders(this).get("Authorization"))
                                .setUtf8Charset()
                                .setNotificationConfig(params)
                                .setDelegate(new AttachmentUploadListener(AddPostActivity.this))
                                .addFileToUpload(AppUtils.getFilePathFromUri(this, selectedPhotos.get(0)), "fileName")
                                .startUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.dismissLoadingDialog(loadingDialog, this);
                        App.showMessage("تعذر رفع الملف");

                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 99 is the code requested by checkPermissions. Only the first result, the
        // write-storage permission, is checked, and on grant the popup is shown again so the user
        // can choose again.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachPopup();
            }
        }
    }


    private boolean checkPermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Either read or write access is enough to continue.
        if (writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Below API 23 no request is made, and the method still returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                }, 99);
            }
            return false;
        }

    }

    public void pickPhoto() {
        // The popup is closed first. If permission is missing, the method returns, and the grant
        // handler reopens the popup.
        popupWindow.dismiss();
        pendingAttachType = 2;

        if (!checkPermissions()) return;
        selectedPhotos = new ArrayList<>();
        // A maximum of one photo is why the result handler reads only index 0.
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .pickPhoto(this);


    }

    /**
     * Stays -1 until a picker is chosen. pickDocument sets it to 1 and pickPhoto sets it to 2.
     */
    int pendingAttachType = -1;

    public void pickDocument() {
        popupWindow.dismiss();
        pendingAttachType = 1;

        if (!checkPermissions()) return;
        selectedDocs = new ArrayList<>();

        // Limits selection to one file with the extensions in Constants.ALLOWED_FILE_EXTENSIONS,
        // and turns off the picker's default document types.
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .addFileSupport("ZIP , PDF", Constants.ALLOWED_FILE_EXTENSIONS)
                .enableDocSupport(false)
                .pickFile(this);
    }

    public void addUrl() {
        popupWindow.dismiss();
        // Request code 1 matches the link case in onActivityResult.
        AddUrlActivity_.builder(this).startForResult(1);
    }

    public void onAttachClicked() {
        showAttachPopup();
    }

    public void submitPost() {
        // Whitespace-only text is rejected only when there are no attachments. Any text or at
        // least one attachment lets the post go.
        if (contentText.getText().toString().trim().isEmpty() && attachments.size() == 0) {
            contentText.setError("ادخل نص المشاركة");
        } else {
            // Each attachment is rebuilt with only name, pathOrUrl and itemTypeCode, where
            // itemTypeCode takes the original fileType. A link stored with fileType 2 and
            // itemTypeCode 1 is sent with itemTypeCode 2.
            ArrayList<File> attachmentsSend = new ArrayList<>(attachments);
            List<File> attachmentsModified = new ArrayList<>();
            for (int i =0;i<attachmentsSend.size();i++){
                File model = new File();
                model.setName(attachmentsSend.get(i).getName());
                model.setPathOrUrl(attachmentsSend.get(i).getPathOrUrl().toString());
                model.setItemTypeCode(attachmentsSend.get(i).getFileType());

                attachmentsModified.add(model);

            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("schoolId", schoolId);
                jsonObject.put("PostType", postType);
                jsonObject.put("ContentText", contentText.getText().toString());
                // Gson produces JSON text, and wrapping it in a JSONArray nests it as a real array
                // rather than a quoted string.
                jsonObject.put("AttachedFilesAndUrls", new JSONArray(new Gson().toJson(attachmentsModified)));
                if (classroomId != -1)
                    jsonObject.put("ClassroomId", classroomId);
            } catch (Exception ex) {
            }
            AppUtils.showLoadingDialog(loadingDialog, this);
            // The body is UTF-8 JSON. The response goes to AddPostResponseCallback, which receives
            // this activity.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
            service.addPost(body).enqueue(new AddPostResponseCallback(this));
        }

    }

}
