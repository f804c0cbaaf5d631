/*
 * Screen for creating a school ad, or editing the one held in ad, with a title, a description, a
 * Hijri-picked publish window, target groups and up to five attachments. afterViews must run
 * first: it sets the title texts, target spinner, calendars, shared pickers, loading dialog and
 * attachment adapter, and for an existing ad copies its fields and attachments in. Picked photos
 * and documents are uploaded at once with a multipart request whose outcome goes to a listener,
 * while links from a separate screen are appended to attachments, the list behind the horizontal
 * RecyclerView. validateAndSubmit checks the form, then sendAd posts a JSON body through AdsApi.
 * Attachments with id 0 count as unsaved: sendAd sends only those, and removeAttachment drops them
 * locally instead of calling the server.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.ActivityUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.MultiSelectionSpinner;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;
import app.api.ads.AdsApi;
import app.list.adapter.BindingAdapter;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSchoolAdActivity extends BaseActivity  implements
        HijriDatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    EditText etTitle;

    EditText etDescription;

    RelativeLayout host;

    /**
     * Null means a new ad; when set, afterViews fills the form from it and sendAd adds its Id and
     * calls the update endpoint.
     */
    Adevertisment ad = null;
    /**
     * A positive value hides the target picker and fixes the target to students; sendAd sends any
     * non-zero value as ClassRoomId and an empty string for zero.
     */
    int classRoomId = 0;

    String targetName = "";

    SessionPrefs schoolInfo;

    RecyclerView rvList;

    BindingAdapter adapter = null;
    /**
     * Both lists are rebuilt from attachments on every sendAd call, so they hold only the unsaved
     * files and links of the last send.
     */
    ArrayList<AdsAttachment> classworkFiles = new ArrayList<AdsAttachment>();
    ArrayList<AdsAttachment> classworkLinks = new ArrayList<AdsAttachment>();
    RequestBody requestBody = null;
    EditText etStartDate;
    EditText etEndDate;
    EditText etStartTime;
    EditText etEndTime;
    LinearLayout llTarget;
    MultiSelectionSpinner spTarget;

    String linkName, linkUrl;
    String selectedFileName;
    TextView titleTv;
    TextView addAdsActivityTitleTv;

    /**
     * sendAd iterates this list, so it must be non-null by then; afterViews makes sure of that
     * through the class branch or setupTargetGroups.
     */
    List<Integer> targetGroups;
    LoadingDialog loadingDialog;

    /**
     * Each calendar holds both the date and the time of one end of the publish window; onDateSet
     * and onTimeSet change separate fields of the same object.
     */
    UmmalquraCalendar startCalendar;
    UmmalquraCalendar endCalendar;
    /**
     * A single date dialog and a single time dialog serve both ends; startDate and startTime
     * decide which calendar the next result goes to.
     */
    HijriDatePickerDialog datePicker = null;

    TimePickerDialog mTimePicker = null;

    private ArrayList<Uri> photoPaths = new ArrayList<>();
    private ArrayList<Uri> docPaths = new ArrayList<>();

    boolean startDate = true;
    boolean startTime = true;

    /**
     * Builds the JSON body from the form and posts it; the loading dialog is dismissed here only
     * when building the body fails.
     */
    private void sendAd() {
        ActivityUtils.showLoadingDialog(loadingDialog, this);
        Gson gson = new GsonBuilder().create();
        classworkLinks = new ArrayList<>();
        classworkFiles = new ArrayList<>();

        // With no attachments these stay null and the files and Links keys are left out; if every
        // attachment is already saved, empty arrays are sent.
        JsonArray filesArray = null;
        JsonArray linksArray = null;
        if (attachments != null && attachments.size() > 0) {
            // only attachments not yet stored on the server (id 0) are sent
            for (AdsAttachment a : attachments) {
                // Type 2 is the link type set in onActivityResult; every other type is sent with
                // the files.
                if (a.getAttachType() == 2) {//Link
                    if (a.getId() == 0) {
                        classworkLinks.add(a);
                    }
                } else {
                    if (a.getId() == 0) {
                        classworkFiles.add(a);
                    }
                }
            }
            filesArray = gson.toJsonTree(classworkFiles).getAsJsonArray();
            linksArray = gson.toJsonTree(classworkLinks).getAsJsonArray();
        }

        JsonObject json = new JsonObject();
        if (ad != null) {
            json.addProperty("Id", ad.getId());
        }
        json.addProperty("Title", etTitle.getText().toString());
        json.addProperty("Description", etDescription.getText().toString());
        // Date and time of each end come from the same calendar, formatted twice with
        // App.dateFormat and App.timeFormat.
        json.addProperty("PublishStartDate", App.dateFormat.format(startCalendar.getTime()));
        json.addProperty("PublishEndDate", App.dateFormat.format(endCalendar.getTime()));
        json.addProperty("StartTime", App.timeFormat.format(startCalendar.getTime()));
        json.addProperty("EndTime", App.timeFormat.format(endCalendar.getTime()));
        // Zero gives an empty string; any other value, for example 12, is sent as the text "12".
        String classId = "";
        if (classRoomId != 0) classId = classRoomId + "";
        json.addProperty("ClassRoomId", classId);
        json.addProperty("ReadOnly", true);
        json.addProperty("SchoolId", schoolInfo.getSchoolId());


        JsonArray targetGroup = new JsonArray();
        for (Integer key : targetGroups
        ) {
            targetGroup.add(key);
        }
        json.add("TargetGroup", targetGroup);


        if (filesArray != null) json.add("files", filesArray);

        if (linksArray != null) json.add("Links", linksArray);
        try {
            // The Gson tree is turned into text and read again by org.json; a JSONException shows
            // an error, closes the dialog and returns without a request.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(json));
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        } catch (JSONException e) {
            App.showMessage("حدث خطأ اثناء الإرسال");
            ActivityUtils.dismissLoadingDialog(loadingDialog, this);
            return;
        }

        // A null ad calls addAd, any other calls updateAd, and the reply in both cases goes to
        // AddAdsCallback.
        AdsApi api = ApiClient.getSecondaryClient().create(AdsApi.class);
        (ad == null ? api.addAd(requestBody) : api.updateAd(requestBody)).enqueue(new AddAdsCallback(this));
    }

    /**
     * Called after a link is appended to attachments; it redraws the list, reports success, and
     * shows the list once it is non-empty, but never hides it.
     */
    final void refreshAttachments() {
        adapter.notifyDataSetChanged();
        rvList.getAdapter().notifyDataSetChanged();
        App.showMessageWithType("تم إضافة المرفقات بنجاح", SweetAlertDialog.SUCCESS_TYPE);
        if (attachments.size() > 0)
            rvList.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the spinner with the four group labels and sets the field targetGroups to an empty
     * list unless one is already assigned. The local list shadows the field and is also passed to
     * the selection listener.
     */
    private void setupTargetGroups() {
        List<String> targetGroups = new ArrayList<>();
        targetGroups.add("المعلمين");
        targetGroups.add("أولياء الأمور");
        targetGroups.add("الطلاب");
        targetGroups.add("باقي الأدوار (الأدوار المساندة)");
        spTarget.setItems(targetGroups);
        if (this.targetGroups == null) this.targetGroups = new ArrayList<>();
        spTarget.setSelectionListener(new TargetGroupSelectionListener(this, targetGroups));
    }

    /**
     * Must run after the views are bound and before any picker or submit method, since it creates
     * the calendars, both dialogs, loadingDialog, schoolInfo and adapter that those methods use.
     */
    public void afterViews() {
        addAdsActivityTitleTv.setText("");
        if (ad == null) {
            // Zero or less keeps the target spinner; for a class ad the title is set only when
            // targetName is non-empty, otherwise it stays blank.
            if (classRoomId <= 0) {
                addAdsActivityTitleTv.setText("إضافة إعلان مدرسي");
            } else {
                // an ad for a single class always targets its students
                llTarget.setVisibility(View.GONE);
                targetGroups = new ArrayList<>();
                targetGroups.add(Constants.TargetGroup.Students.getValue());
                if (!TextUtils.isEmpty(targetName)){
                addAdsActivityTitleTv.setText("إضافة إعلان لـ"+ "" +targetName);
            }
            }
        } else {
            if (classRoomId <= 0) {
                addAdsActivityTitleTv.setText("تعديل إعلان مدرسي");
            } else {
                llTarget.setVisibility(View.GONE);
                targetGroups = new ArrayList<>();
                targetGroups.add(Constants.TargetGroup.Students.getValue());
                if (!TextUtils.isEmpty(targetName)){
                addAdsActivityTitleTv.setText("تعديل إعلان لـ"+ "" +targetName);
            }
            }
        }

        // Runs after the class branch so that the students-only targetGroups set there is kept
        // rather than replaced.
        setupTargetGroups();



        schoolInfo = new SessionPrefs(App.appContext);


        // Both calendars start at the current moment, which is also the date the dialog opens on.
        startCalendar = new UmmalquraCalendar();
        endCalendar = new UmmalquraCalendar();
        datePicker = HijriDatePickerDialog.newInstance(
                this, startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH));

        // Seeded with the current hour and minute; the last argument false selects the 12-hour
        // view.
        mTimePicker = new TimePickerDialog(this, this, startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), false);

        rvList.setVisibility(View.GONE);
        loadingDialog = LoadingDialog.create(this);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(llm);

        // The adapter is built on attachments; each later change to that list is followed by a
        // notify.
        adapter = new BindingAdapter(R.layout.row_files_select_list, attachments, rvList);
        rvList.setAdapter(adapter);


        rvList.getAdapter().notifyDataSetChanged();


        if (ad != null) {
            titleTv.setText("تعديل");
            etTitle.setText(ad.getTitle());
            etDescription.setText(ad.getDescription());
            // Date texts are parsed with App.dateFormat; the calendars and times come from the same
            // strings through App.isoDateTimeFormat, so they keep the ad's times. A ParseException
            // stops at the failing step: fields already set keep their values and later ones keep
            // their defaults.
            try {
                etStartDate.setText(AppUtils.formatDate(App.dateFormat.parse(ad.getPublishStartDate()), "yyyy-MM-dd", true));
                startCalendar.setTime(App.isoDateTimeFormat.parse(ad.getPublishStartDate()));
                etEndDate.setText(AppUtils.formatDate(App.dateFormat.parse(ad.getPublishEndDate()), "yyyy-MM-dd", true));
                endCalendar.setTime(App.isoDateTimeFormat.parse(ad.getPublishEndDate()));
                etStartTime.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(ad.getPublishStartDate())));
                etEndTime.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(ad.getPublishEndDate())));
            } catch (ParseException e) {
            }
            // A null attachment list ends setup here; the steps it skips concern only attachments.
            if (ad.getAdsAttachments() == null) return;

            // Loaded attachments with a non-zero id are not resent by sendAd and are deleted
            // through the server by removeAttachment.
            attachments.addAll(ad.getAdsAttachments());
            if (attachments.size() > 0)
                rvList.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
            rvList.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Checks the fields in order and stops at the first failure, marking that field; only the
     * title is trimmed, so a title of spaces fails.
     */
    public void validateAndSubmit() {
        if (etTitle.getText().toString().trim().isEmpty()) {
            etTitle.setError("حقل اجباري");
            return;
        }
        if (etStartDate.getText().toString().isEmpty()) {
            etStartDate.setError("حقل اجباري");
            return;
        }
        if (etEndDate.getText().toString().isEmpty()) {
            etEndDate.setError("حقل اجباري");
            return;
        }
        if (etStartTime.getText().toString().isEmpty()) {
            etStartTime.setError("حقل اجباري");
            return;
        }
        if (etEndTime.getText().toString().isEmpty()) {
            etEndTime.setError("حقل اجباري");
            return;
        }
        // Time checks apply to new ads only: at 10:00, a start of 09:00 today is refused, as is an
        // end before the start; edits skip both checks.
        if (ad == null && startCalendar.before(Calendar.getInstance())) {
            App.showMessage("لا بد ان يكون وقت النشر اكبر من الوقت الحالي ");
            return;
        }
        if (ad == null && (endCalendar.before(startCalendar))) {
            App.showMessage("لا بد ان يكون وقت النهاية اكبر من الوقت البداية");
            return;
        }

            sendAd();
    }

    /**
     * Refuses once the adapter already shows five items, so a sixth attachment can't be picked.
     */
    public void pickDocument() {
        if (adapter.getItemCount() >= 5) {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
            return;
        }
        androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When ensurePermissions returns false the pick stops; onRequestPermissionsResult with
        // code 400 calls this method again once all permissions are granted.
        if (!App.ensurePermissions(400, false, this)) return;
        docPaths = new ArrayList<>();

        // Only one file, limited to Constants.ALLOWED_FILE_EXTENSIONS; onActivityResult reads just
        // the first entry.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .addFileSupport("ZIP , PDF", Constants.ALLOWED_FILE_EXTENSIONS).enableDocSupport(false)
                .pickFile(this);
    }

    public void pickPhoto() {
        if (adapter.getItemCount() >= 5) {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
            return;
        }
        // Code 300 is the one onRequestPermissionsResult maps back to this method.
        if (!App.ensurePermissions(300, true, this)) return;
        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .pickPhoto(this);
    }

    public void addUrl() {
        if (adapter.getItemCount() >= 5) {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
            return;
        }
        // Request code 1 routes the returned name and URL to the link branch of onActivityResult.
        Intent intent = new Intent(this, AddUrlActivity_.class);
        startActivityForResult(intent, 1);
    }

    public void pickEndDate() {
        // The flag is set before the shared dialog opens so that onDateSet writes into
        // endCalendar.
        startDate = false;
        datePicker.show(getFragmentManager(), "GregorianDatePickerDialog");
    }

    public void pickEndTime() {
        // Set before showing the shared dialog so that onTimeSet writes into endCalendar.
        startTime = false;
        mTimePicker.show();
    }

    public void pickStartDate() {
        // Routes the shared dialog's result to startCalendar.
        startDate = true;
        datePicker.show(getFragmentManager(), "GregorianDatePickerDialog");
    }

    public void pickStartTime() {
        // Routes the shared dialog's result to startCalendar.
        startTime = true;
        mTimePicker.show();
    }

    public void goBack() {
        super.onBackPressed();
    }

    /**
     * Changes only the hour and minute of the chosen calendar and keeps its date; for example,
     * 14:30 on endCalendar leaves the end day as it was.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (startTime) {
            startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startCalendar.set(Calendar.MINUTE, minute);
            etStartTime.setText(App.timeFormat.format(startCalendar.getTime()));
        } else {
            endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endCalendar.set(Calendar.MINUTE, minute);
            etEndTime.setText(App.timeFormat.format(endCalendar.getTime()));
        }
    }


    /**
     * Writes year, month and day into the chosen calendar while keeping its time, then opens the
     * time dialog so a date pick leads straight into a time pick for the same end.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (startDate) {
            startCalendar.set(UmmalquraCalendar.YEAR, year);
            startCalendar.set(UmmalquraCalendar.MONTH, monthOfYear);
            startCalendar.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
            etStartDate.setText(AppUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd", true));
            // Setting startTime here sends the next onTimeSet to this calendar even if the
            // previous time pick was for the other end.
            startTime = true;
            mTimePicker.show();
        } else {
            endCalendar.set(UmmalquraCalendar.YEAR, year);
            endCalendar.set(UmmalquraCalendar.MONTH, monthOfYear);
            endCalendar.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
            etEndDate.setText(AppUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd", true));
            startTime = false;
            mTimePicker.show();
        }
    }


    /**
     * An empty grantResults, which Android reports for a cancelled request, is ignored, and codes
     * other than 300 and 400 fall through.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 300:
                // If every permission is granted, the pick that asked for it runs again; any
                // denial only shows an error.
                if (App.allGranted(grantResults)) {
                    pickPhoto();
                } else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");
                }
                break;
            case 400:
                if (App.allGranted(grantResults)) {
                    pickDocument();
                } else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");
                }
                break;
        }
    }

    /**
     * Declared after the methods but initialised with the instance, so it is non-null before
     * afterViews hands it to the adapter.
     */
    ArrayList<AdsAttachment> attachments = new ArrayList<>();

    // 1: link from AddUrlActivity, 233: picked photo, 234: picked document
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The link screen returns the extras etNameUrl and etUrl; attach type 2 makes
                // sendAd send the link under Links.
                if (resultCode == RESULT_OK) {
                    linkName = data.getStringExtra("etNameUrl");
                    linkUrl = data.getStringExtra("etUrl");
                    AdsAttachment link = new AdsAttachment();
                    link.setAttachType(2);
                    link.setAttachName(linkName);
                    link.setLink(linkUrl);
                    attachments.add(link);
                    refreshAttachments();
                }
                break;
            case 233:
                if (resultCode == RESULT_OK && data != null) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));

                    File file = new File(ActivityUtils.getFilePathFromUri(this, photoPaths.get(0)));
                    // The quotient is in kilobytes, so 5120 means 5 MB: a 6,000,000-byte photo
                    // gives 5859 and is refused before any upload.
                    long fileSizeInMB = file.length() / 1024;

                    if (Integer.parseInt(String.valueOf(fileSizeInMB)) > 5120) {
                        App.showMessage("يجب أن يكون حجم الصورة اقل من 5MB");
                        return;
                    }

                    selectedFileName = file.getName();
                    String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    String path = file.getParent() + "/";
                    // The dialog goes up before the upload; here it is dismissed only if building
                    // or starting the request throws, and otherwise the outcome goes to
                    // ImageUploadListener.
                    ActivityUtils.showLoadingDialog(loadingDialog, this);
                    try {
                        UploadNotificationConfig notificationConfig = new UploadNotificationConfig();
                        notificationConfig.getCompleted().autoClear = true;
                        // The Authorization header comes from AppUtils.getAuthHeaders, and the
                        // file is sent in the multipart field fileName.
                        MultipartUploadRequest uploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://portal.example/api/Ads/UploadAdImage"))
                                .addHeader("Authorization", AppUtils.getAuthHeaders(this).get("Authorization"));
                        uploadRequest.setUtf8Charset();
                        uploadRequest.setNotificationConfig(notificationConfig);
                        uploadRequest.setDelegate(new ImageUploadListener(this));
                        uploadRequest.addFileToUpload(ActivityUtils.getFilePathFromUri(this, photoPaths.get(0)), "fileName");
                        uploadRequest.startUpload();
                    } catch (Exception e) {
                        ActivityUtils.dismissLoadingDialog(loadingDialog, this);
                        App.showMessage("حدث خطأ اثناء الإرسال");
                    }
                }
                break;
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    docPaths = new ArrayList<>();
                    docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
                    // Same size rule and upload steps as the photo branch, but with the file
                    // endpoint and FileUploadListener as the delegate.
                    File file = new File(ActivityUtils.getFilePathFromUri(this, docPaths.get(0)));
                    long fileSizeInMB = file.length() / 1024;

                    if (Integer.parseInt(String.valueOf(fileSizeInMB)) > 5120) {
                        App.showMessage("يجب أن يكون حجم الملف اقل من 5MB");
                        return;
                    }

                    selectedFileName = file.getName();
                    String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                    String path = file.getParent() + "/";
                    ActivityUtils.showLoadingDialog(loadingDialog, this);
                    try {
                        UploadNotificationConfig notificationConfig = new UploadNotificationConfig();
                        notificationConfig.getCompleted().autoClear = true;
                        MultipartUploadRequest uploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://portal.example/api/Ads/UploadAdFile"))
                                .addHeader("Authorization", AppUtils.getAuthHeaders(this).get("Authorization"));
                        uploadRequest.setUtf8Charset();
                        uploadRequest.setNotificationConfig(notificationConfig);
                        uploadRequest.setDelegate(new FileUploadListener(this));
                        uploadRequest.addFileToUpload(ActivityUtils.getFilePathFromUri(this, docPaths.get(0)), "fileName");
                        uploadRequest.startUpload();
                    } catch (Exception e) {
                        ActivityUtils.dismissLoadingDialog(loadingDialog, this);
                        App.showMessage("حدث خطأ اثناء الإرسال");
                    }
                }
                break;
        }
    }

    /**
     * Removing an unsaved item hides the list once it is empty; a saved item is deleted through
     * AdsApi using the school id and item id.
     */
    public void removeAttachment(final AdsAttachment item) {
        // attachments not yet uploaded are only removed locally
        if (item.getId() == 0) {
            attachments.remove(item);
            adapter.notifyDataSetChanged();
            rvList.getAdapter().notifyDataSetChanged();
            if (attachments.size() <= 0) {
                rvList.setVisibility(View.GONE);
            }
            return;
        }

        // The local list is not changed here; DeleteAttachmentCallback receives the activity and
        // the item.
        ActivityUtils.showLoadingDialog(loadingDialog, this);
        AdsApi api = ApiClient.getSecondaryClient().create(AdsApi.class);
        api.deleteAttachment(schoolInfo.getSchoolId(), item.getId()).enqueue(new DeleteAttachmentCallback(this, item));
    }
}
