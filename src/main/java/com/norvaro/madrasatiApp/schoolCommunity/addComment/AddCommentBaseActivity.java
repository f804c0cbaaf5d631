package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import app.list.adapter.BindingAdapter;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.CommentLocalItem;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.UploadNotificationConfig;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for adding a new comment.
 */
public class AddCommentBaseActivity extends BaseActivity implements PositionCallback {
	/**
	 * Sent as the comment's postId, and filled from the "postOrCommentId" extra.
	 */
	public int postId;
	public int itemType;

	BindingAdapter attachmentAdapter;

	public LinearLayout sendButton;

	ImageButton addUrlButton;

	ImageButton addFileButton;

	ImageButton addPhotoButton;

	public EditText commentEditText;

	public ImageView attachMenuButton;

	public RecyclerView picturesRecyclerView;

	private ArrayList<Uri> selectedPhotos;

	private ArrayList<Uri> selectedDocs;

	LoadingDialog loadingDialog;

	String urlName;
	String url;
	String fileName;

	private PopupWindow popupWindow;
	/**
	 * Shared by the adapter, the upload listeners and submitComment. Every change is followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<File> attachments = new ArrayList<>();

	/**
	 * Pending permission action: -1 = none, 1 = pickFile, 2 = pickPhoto.
	 * Tracked so the correct action can be retried after the storage/camera permissions are granted.
	 */
	int pendingPermissionAction = -1;

	/**
	 * Checks WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, and CAMERA permissions
	 * needed before opening the file/photo picker.
	 * Requests them all at once on API 23 and above.
	 */
	private boolean checkStoragePermissions() {
		int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

		// If any of the three is missing, all three are
		// requested under code 99, which onRequestPermissionsResult matches. Below API 23 this
		// returns false without asking.
		if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.CAMERA
				}, 99);
			}
			return false;
		}
		return true;
	}

	private boolean allGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows a popup menu with attachment options (URL, file, photo).
	 *
	 * @return the PopupWindow instance
	 */
	private PopupWindow showPopupMenu() {
		// Any failure is printed and swallowed. The method then returns the previous popupWindow,
		// which is null if none was ever shown.
		try {
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View viewCust = inflater.inflate(R.layout.pop_up_window, null);
			addUrlButton = viewCust.findViewById(R.id.addUrl);
			addFileButton = viewCust.findViewById(R.id.addFile);
			addPhotoButton = viewCust.findViewById(R.id.addPhoto);
			addUrlButton.setOnClickListener(new AddUrlClickListener(this));
			addFileButton.setOnClickListener(new PickFileClickListener(this));
			addPhotoButton.setOnClickListener(new PickPhotoClickListener(this));
			viewCust.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			popupWindow = new PopupWindow(viewCust, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
					true);
			popupWindow.showAsDropDown(attachMenuButton, 5, 5);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return popupWindow;
	}

	/**
	 * Initializes the attachment RecyclerView with its adapter.
	 */
	private void setupPictures() {
		attachmentAdapter = new BindingAdapter(R.layout.row_add_image_list, attachments, picturesRecyclerView);
		attachmentAdapter.setActionListener(this);
		// Attachments are shown in a three-column vertical staggered grid.
		picturesRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
		picturesRecyclerView.setAdapter(attachmentAdapter);
	}

	/**
	 * Called when an attachment is removed from the list.
	 *
	 * @param position index of the removed attachment.
	 */
	@Override
	public void onPosition(int position) {
		// position must be a valid index into attachments. Later items shift down by one.
		attachments.remove(position);
		attachmentAdapter.notifyDataSetChanged();
	}

	/**
	 * Called when the file picker or URL-add activity returns.
	 *
	 * @param requestCode request code (1 = Add URL, 233 = photo picker, 234 = file picker).
	 * @param resultCode  result code (Activity.RESULT_OK on success).
	 * @param data        Intent carrying the result data.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 234:
				// Only the first selected document is used, and the picker is limited to one.
				if (resultCode == RESULT_OK && data != null) {
					selectedDocs = new ArrayList<>();
					selectedDocs.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
					java.io.File file = new java.io.File(AppUtils.getFilePathFromUri(this, selectedDocs.get(0)));
					// The size is checked in KiB, and 5120 KiB is 5 MiB. For example, 5,300,000
					// bytes / 1024 = 5175, which is rejected. Integer division truncates, so up to
					// 5,243,903 bytes passes.
					if (Integer.parseInt(String.valueOf(file.length() / 1024)) > 5120) {
						App.showMessage("يجب أن يكون حجم الملف اقل من 5MB");
						return;
					}
					// Set before the upload starts, because FileUploadListener reads it on
					// completion.
					fileName = file.getName();
					String filesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

					String temp_file_path = file.getParent() + "/";

					// The dialog is closed by the listener on completion or error, or by the catch
					// below if setting up the request throws.
					AppUtils.showLoadingDialog(loadingDialog, this);
					try {

						UploadNotificationConfig uploadConfig;

						uploadConfig = new UploadNotificationConfig();
						uploadConfig.getCompleted().autoClear = true;

						net.gotev.uploadservice.MultipartUploadRequest uploadRequest = new net.gotev.uploadservice.MultipartUploadRequest(this,
								com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://app.example/api/Social/UploadFileTemp"))
								.addHeader("Authorization",
										com.norvaro.madrasatiApp.common.AppUtils.getAuthHeaders(this).get("Authorization"));

						uploadRequest.setUtf8Charset();
						uploadRequest.setNotificationConfig(uploadConfig);
						uploadRequest.setDelegate(new FileUploadListener(this));

						uploadRequest.addFileToUpload(AppUtils.getFilePathFromUri(this,
								selectedDocs.get(0)), "fileName");
						// Uploads go to a temporary endpoint, and the path it returns becomes the
						// attachment's pathOrUrl.
						uploadRequest.startUpload();


					} catch (Exception ex) {
						AppUtils.dismissLoadingDialog(loadingDialog, this);
						ex.printStackTrace();
						App.showMessage("تعذر رفع الملف");
					}
				}
				break;
			case 233:
				if (resultCode == RESULT_OK && data != null) {
					selectedPhotos = new ArrayList<>();
					selectedPhotos.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));
					// Only the first selected photo is used, and the picker is limited to one. The
					// same 5120 KiB limit applies.
					java.io.File file = new java.io.File(AppUtils.getFilePathFromUri(this, selectedPhotos.get(0)));
					if (Integer.parseInt(String.valueOf(file.length() / 1024)) > 5120) {
						App.showMessage("يجب أن يكون حجم الصورة اقل من 5MB");
						return;
					}
					fileName = file.getName();
					String filesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

					String temp_file_path = file.getParent() + "/";

					// The dialog is closed by ImageUploadListener, or by the catch below if setup
					// throws.
					AppUtils.showLoadingDialog(loadingDialog, this);
					try {

						UploadNotificationConfig uploadConfig;

						uploadConfig = new UploadNotificationConfig();
						uploadConfig.getCompleted().autoClear = true;

						net.gotev.uploadservice.MultipartUploadRequest uploadRequest = new net.gotev.uploadservice.MultipartUploadRequest(this,
								com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://app.example/api/Social/UploadImageTemp"))
								.addHeader("Authorization",
										com.norvaro.madrasatiApp.common.AppUtils.getAuthHeaders(this).get("Authorization"));

						uploadRequest.setUtf8Charset();
						uploadRequest.setNotificationConfig(uploadConfig);
						uploadRequest.setDelegate(new ImageUploadListener(this));

						uploadRequest.addFileToUpload(AppUtils.getFilePathFromUri(this,
								selectedPhotos.get(0)), "fileName");
						uploadRequest.startUpload();


					} catch (Exception ex) {
						AppUtils.dismissLoadingDialog(loadingDialog, this);
						ex.printStackTrace();
						App.showMessage("تعذر رفع الملف");
					}
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					// data is read directly, so this branch relies on the link screen returning
					// both extras along with RESULT_OK.
					url = data.getStringExtra("etUrl");
					urlName = data.getStringExtra("etNameUrl");

					File file = new File();
					// fileType 2 marks a link. itemTypeCode 2 is the same value the uploaded
					// attachments use.
					file.setFileType(2);
					file.setItemTypeCode(2);
					file.setName(urlName);
					file.setPathOrUrl(url);

					attachments.add(file);
					attachmentAdapter.notifyDataSetChanged();
				}

				break;
		}
	}

	/**
	 * Handles the result of the runtime permission request for storage/camera.
	 * After permission is granted, retries the pending action (pick file or pick photo).
	 *
	 * @param requestCode  request code (99 for storage/camera permissions)
	 * @param permissions  the requested permissions
	 * @param grantResults the grant results
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 99:
				// Every result must be granted. The retry clicks the popup
				// button again, which dismisses the popup and checks all three permissions once
				// more.
				if (grantResults.length > 0 && allGranted(grantResults)) {
					if (pendingPermissionAction == 1 && addFileButton != null) {
						addFileButton.performClick();
					} else if (pendingPermissionAction == 2 && addPhotoButton != null) {
						addPhotoButton.performClick();
					}
				} else {
					Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show();
				}
		}
	}

	/**
	 * Creates the loading dialog and initializes the attachment RecyclerView.
	 */
	public void afterViews() {
		// The dialog must exist before any upload or submit, because every path shows and
		// dismisses it.
		loadingDialog = LoadingDialog.create(this);
		setupPictures();
	}

	/**
	 * Opens the file picker to select a PDF or ZIP file (max 5 MB).
	 * Checks and requests storage permissions first.
	 */
	public void pickFile() {
		popupWindow.dismiss();
		// Set before the check so that onRequestPermissionsResult can repeat this action once
		// permission is granted.
		pendingPermissionAction = 1;
		boolean canAccessExternalStorage = checkStoragePermissions();
		if (canAccessExternalStorage) {
			selectedDocs = new ArrayList<>();
			// One ZIP or PDF file only. The result comes back under request code 234.
			FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setActivityTheme(R.style.AppTheme)
                    .addFileSupport("ZIP , PDF", Constants.ALLOWED_FILE_EXTENSIONS)
                    .enableDocSupport(false)
                    .pickFile(this);
		}
	}

	/**
	 * Opens the file picker to select a photo.
	 * Checks and requests storage permissions first.
	 */
	public void pickPhoto() {
		popupWindow.dismiss();
		// Set before the check so that onRequestPermissionsResult can repeat this action once
		// permission is granted.
		pendingPermissionAction = 2;
		boolean canAccessExternalStorage = checkStoragePermissions();
		if (canAccessExternalStorage) {
			selectedPhotos = new ArrayList<>();
			// One photo only. The result comes back under request code 233.
			FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setActivityTheme(R.style.AppTheme)
                    .pickPhoto(this);
		}
	}

	/**
	 * Opens the activity to add a URL attachment.
	 */
	public void openAddUrl() {
		popupWindow.dismiss();
		// Request code 1 sends the result to the link branch of onActivityResult.
		AddUrlActivity_.builder(this).startForResult(1);
	}

	/**
	 * Shows the attachment options popup menu.
	 */
	public void showAttachMenu() {
		showPopupMenu();
	}

	/**
	 * Submits the comment to the server.
	 * Validates that either text or attachments exist, then builds the comment item and sends it.
	 */
	public void submitComment() {
		// Sending needs either non-blank text or at least one attachment. Text is sent untrimmed,
		// so whitespace-only text goes out as is when there are attachments.
		if (commentEditText.getText().toString().trim().isEmpty() && attachments.size() == 0) {
			commentEditText.setError("ادخل تعليق");
		} else {
			// Works from a copy, so later edits to attachments do not change the list being
			// serialized.
			ArrayList<File> list = new ArrayList<>(attachments);
			CommentLocalItem commentLocalItem = new CommentLocalItem();
			List<com.norvaro.madrasatiApp.schoolCommunity.addComment.model.Attachement> mAttachements = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				com.norvaro.madrasatiApp.schoolCommunity.addComment.model.Attachement mAttachement = new com.norvaro.madrasatiApp.schoolCommunity.addComment.model.Attachement();
				mAttachement.setName(list.get(i).getName());
				mAttachement.setPathOrUrl(list.get(i).getPathOrUrl().toString());
				mAttachement.setItemTypeCode(list.get(i).getItemTypeCode());
				mAttachement.setFileType(list.get(i).getFileType());
				mAttachements.add(mAttachement);
			}
			commentLocalItem.setFiles(mAttachements);
			commentLocalItem.setContentText(commentEditText.getText().toString());
			commentLocalItem.setPostId(postId);
			AppUtils.showLoadingDialog(loadingDialog, this);
			okhttp3.RequestBody requestBody = null;
			try {
				// Serialized with Gson, passed through JSONObject, then sent as UTF-8 JSON.
				requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(commentLocalItem)).toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The dialog is closed and the result handled in AddCommentCallback.
			ApiClient.getPrimaryClient()
					.create(ApiService.class)
					.addComment(requestBody)
					.enqueue(new AddCommentCallback(this));
		}
	}
}
