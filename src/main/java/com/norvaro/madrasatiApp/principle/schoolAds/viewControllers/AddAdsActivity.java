/*
 * Screen for writing a new ad or editing an existing one. The ad is either school-wide, with a
 * chosen set of target groups, or for one class room, where the audience is fixed to students.
 * AfterView picks the mode from the passed ad and room id, builds the target-group spinner, the
 * Hijri date and time pickers and the attachment strip, and in edit mode fills the fields from the
 * ad. Date and time picks write into two UmmalquraCalendar fields that later become the publish
 * window. Photos and files are uploaded as soon as they are picked, links come back from a
 * separate screen, and every result joins image_files, the list behind the adapter. Submitting
 * validates the form, posts the ad fields and the attachments with id 0 as JSON, and closes the
 * screen once the success message's action runs.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.MultiSelectionSpinner;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.principle.schoolAds.controller.AddAdsInterface;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;
import com.norvaro.madrasatiApp.schoolCommunity.addURL.AddUrlActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile.UploadImageResponseModel;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadRequest;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * this class is used to add or edit a school ad, or an ad for a class room
 */
@EActivity(R.layout.activity_add_ads)
public class AddAdsActivity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener
{

    @ViewById(R.id.spinner_target_groups_layout)
    RelativeLayout spinner_target_groups_layout;
    @ViewById(R.id.target_groups_spinner)
    MultiSelectionSpinner target_groups_spinner;
    /**
     * Numeric target-group values sent as the TargetGroup array. For class-room ads AfterView
     * fixes it to the students value; otherwise the spinner listener rebuilds it on each change,
     * and it holds the single All value when all four entries are picked.
     */
    List<Integer> TargetGroupsSelect;
    @ViewById(R.id.et_title)
    EditText et_title;
    @ViewById(R.id.et_desc)
    EditText et_desc;
    @ViewById(R.id.et_end_time)
    EditText et_end_time;
    @ViewById(R.id.et_start_date)
    EditText et_start_date;
    @ViewById(R.id.et_start_time)
    EditText et_start_time;
    @ViewById(R.id.et_end_date)
    EditText et_end_date;
    @ViewById(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * The ad being edited. Null means a new ad is being added, and every add/edit branch here
     * tests it: titles, field filling, the time-order checks and which endpoint PostAddAds calls.
     */
    @Extra
    Adevertisment adevertisment = null;
    /**
     * Class-room id. AfterView treats zero or less as a school ad, while PostAddAds sends the id
     * as a string whenever it is non-zero and an empty string otherwise.
     */
    @Extra
    int i_room_id = 0;
    /**
     * Used only in the toolbar title of class-room ads, and only when non-empty.
     */
    @Extra
    String roomName = "";

    /**
     * Submit button; its label changes in edit mode, and clicking it runs the checks in
     * add_txtview.
     */
    @ViewById(R.id.add_txtview)
    TextView add_txtview;
    /**
     * Container of the target-group picker; hidden for class-room ads, whose audience is preset.
     */
    @ViewById(R.id.ll_tagret)
    LinearLayout ll_tagret;

    /**
     * Horizontal strip of attachments. It stays GONE while image_files is empty and is made
     * visible once it has items.
     */
    @ViewById(R.id.ivPictures)
    RecyclerView superRecyclerView;

    /**
     * Adapter over image_files; its item count is what the attach buttons compare against the
     * limit of 5.
     */
    DataAdapter madapter = null;
    /**
     * Every attachment on screen: saved ones loaded from the edited ad carry their server id, and
     * ones added in this session have id 0. Attach type 0 marks an uploaded photo, 1 an uploaded
     * file and 2 a link.
     */
    ArrayList<AdsAttachment> image_files = new ArrayList<>();

    /**
     * Rebuilt on every submit from the new photo and file attachments, then serialised as the
     * files array.
     */
    ArrayList<AdsAttachment> imageAndfilesAnd = new ArrayList<>();
    /**
     * Rebuilt on every submit from the new link attachments, then serialised as the Links array.
     */
    ArrayList<AdsAttachment> Links = new ArrayList<>();
    /**
     * JSON request body, built again by each PostAddAds call before the add or update call is
     * made.
     */
    RequestBody body = null;


    @AfterViews
    public void AfterView()
    {
        // Cleared first, so a class-room ad with an empty roomName ends up with a blank title.
        tv_toolbar_title.setText("");

        if (null == adevertisment)
        {
            // no class room: a school ad
            if (i_room_id <= 0)
            {
                // School-wide add mode keeps the target picker visible and the selection empty
                // until the user chooses.
                tv_toolbar_title.setText("إضافة إعلان مدرسي");
            }
            // an ad for a class room is only for the students
            else
            {
                // The picker is hidden and the selection is preset to students before
                // InitTargetGroupsSpinnerAdapter runs, so that method keeps this list instead of
                // creating an empty one.
                ll_tagret.setVisibility(View.GONE);
                TargetGroupsSelect = new ArrayList<>();
                TargetGroupsSelect.add(Constants.TargetGroup.Students.getValue());
                if (!TextUtils.isEmpty(roomName))
                    tv_toolbar_title.setText("إضافة إعلان لـ" + roomName);
            }
        }
        //  Editing an ad
        else
        {
            if (i_room_id <= 0)
            {
                // School-wide edit mode; unlike class-room mode, the target selection is not
                // preset from the ad here.
                tv_toolbar_title.setText("تعديل إعلان مدرسي");
            }
            else
            {
                // Same preset as the class-room add branch: no picker, students only.
                ll_tagret.setVisibility(View.GONE);
                TargetGroupsSelect = new ArrayList<>();
                TargetGroupsSelect.add(Constants.TargetGroup.Students.getValue());
                if (!TextUtils.isEmpty(roomName))
                    tv_toolbar_title.setText("تعديل إعلان لـ" + roomName);
            }
        }


        // target groups spinner
        InitTargetGroupsSpinnerAdapter();

        // Source of the school id sent with the ad and with attachment deletions.
        userData = new UserData(App.appContext);

        // Both calendars start at the current moment, so the pickers below open on today's Hijri
        // date and the current time.
        startDateCalendar = new UmmalquraCalendar();
        endDateCalendar = new UmmalquraCalendar();


        // One date dialog serves both date fields; dt_start, set by the field that opened it,
        // decides which calendar onDateSet fills.
        datePickerDialog = HijriDatePickerDialog.newInstance(this, startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));

        // One time dialog serves both time fields and runs in AM/PM mode (is24HourView is false);
        // tm_start decides which calendar onTimeSet fills.
        timePickerDialog = new TimePickerDialog(this, AddAdsActivity.this,
                startDateCalendar.get(Calendar.HOUR_OF_DAY), startDateCalendar.get(Calendar.MINUTE), false);

        superRecyclerView.setVisibility(View.GONE);

        // Shared progress dialog for uploads, server deletions and the submit; each of those paths
        // hides it again on every outcome.
        progressDialog = ProgressDialog.getInstance(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        superRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given the image_files list itself, so adding to or removing from
        // image_files and then notifying is enough to update the strip.
        madapter = new DataAdapter(R.layout.row_files_select_list, image_files,
                superRecyclerView);
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.getAdapter().notifyDataSetChanged();
        //
        // get ads values
        //
        if (adevertisment != null)
        {
            // Edit mode: fill the form from the passed ad and load its saved attachments.
            add_txtview.setText("تعديل");

            et_title.setText(adevertisment.getTitle());
            et_desc.setText(adevertisment.getDescription());

            // The date texts come from App.dateFormat, while the calendars are set from the full
            // ISO date-time so the saved time is kept. The first ParseException skips every
            // remaining step in this block; if it happens at the first parse, both calendars keep
            // the current time.
            try
            {
                // start date
                et_start_date.setText(Common.GetDateString(App.dateFormat.parse(adevertisment.getPublishStartDate()), "yyyy-MM-dd", true));
                startDateCalendar.setTime(App.isoDateTimeFormat.parse(adevertisment.getPublishStartDate()));
                // end date
                et_end_date.setText(Common.GetDateString(App.dateFormat.parse(adevertisment.getPublishEndDate()), "yyyy-MM-dd", true));
                endDateCalendar.setTime(App.isoDateTimeFormat.parse(adevertisment.getPublishEndDate()));
                // start time
                et_start_time.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(adevertisment.getPublishStartDate())));
                // end time
                et_end_time.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(adevertisment.getPublishEndDate())));
            }
            catch (ParseException e)
            {

            }

            // Get Attachment
            if (adevertisment.getAdsAttachments() == null)
                return;

            // Saved attachments keep their server ids, so DeleteFile deletes them on the server
            // and PostAddAds leaves them out of the request.
            image_files.addAll(adevertisment.getAdsAttachments());

            // The strip was hidden above; it is shown only when the ad actually has attachments.
            if (image_files.size() > 0)
                superRecyclerView.setVisibility(View.VISIBLE);

            madapter.notifyDataSetChanged();
            superRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    //
    ////------------------------------------- Start Pick Date & Time of ads (start and end)--------------------------------------------------------
    //

    // date picker tag
    private static final String DATEPICKER_TAG = "datepicker";
    // time picker tag
    private static final String TIMEPICKER_TAG = "timepicker";

    HijriDatePickerDialog datePickerDialog = null;
    TimePickerDialog timePickerDialog = null;
    UmmalquraCalendar startDateCalendar;
    UmmalquraCalendar endDateCalendar;
    /**
     * True when the date dialog was opened from the start-date field; read only by onDateSet.
     */
    boolean dt_start = true;
    /**
     * Which calendar onTimeSet writes. Set by the time fields' clicks, and also by onDateSet just
     * before it opens the time dialog.
     */
    boolean tm_start = true;

    /**
     * on click EditText for start date
     */
    @Click(R.id.et_start_date)
    public void et_start_date()
    {
        // The flag must be set before show, because the shared dialog reports back through
        // onDateSet, which reads it.
        dt_start = true;
        datePickerDialog.show(getFragmentManager(), "GregorianDatePickerDialog");
    }

    /**
     * on click EditText for end date
     */
    @Click(R.id.et_end_date)
    public void et_end_date()
    {
        // Same shared dialog, now routed to the end calendar.
        dt_start = false;
        datePickerDialog.show(getFragmentManager(), "GregorianDatePickerDialog");
    }

    /**
     * on click EditText for start time
     */
    @Click(R.id.et_start_time)
    public void et_start_time()
    {
        // Routes the shared time dialog's result to the start calendar.
        tm_start = true;
        timePickerDialog.show();
    }

    /**
     * on click EditText for end time
     */
    @Click(R.id.et_end_time)
    public void et_end_time()
    {
        // Routes the shared time dialog's result to the end calendar.
        tm_start = false;
        timePickerDialog.show();
    }

    /**
     * Only hour and minute change, so the calendar keeps the date already picked (or today's date
     * when none was picked); the field shows the result in App.timeFormat.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        if (tm_start)
        {
            startDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDateCalendar.set(Calendar.MINUTE, minute);

            et_start_time.setText(App.timeFormat.format(startDateCalendar.getTime()));
        }
        else
        {
            endDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endDateCalendar.set(Calendar.MINUTE, minute);

            et_end_time.setText(App.timeFormat.format(endDateCalendar.getTime()));
        }
    }

    /**
     * Writes year, month and day into the chosen calendar and leaves its hour and minute alone. It
     * then points tm_start at the same side and opens the time dialog, so picking a date goes
     * straight on to picking that side's time. The dialog's month value is passed unchanged to
     * Calendar.MONTH of the Umm al-Qura calendar.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
    {
        if (dt_start)
        {
            startDateCalendar.set(Calendar.YEAR, year);
            startDateCalendar.set(Calendar.MONTH, monthOfYear);
            startDateCalendar.set(Calendar.DATE, dayOfMonth);

            et_start_date.setText(Common.GetDateString(startDateCalendar.getTime(), "yyyy-MM-dd", true));
            tm_start = true;

            timePickerDialog.show();
        }
        else
        {
            endDateCalendar.set(Calendar.YEAR, year);
            endDateCalendar.set(Calendar.MONTH, monthOfYear);
            endDateCalendar.set(Calendar.DATE, dayOfMonth);

            et_end_date.setText(Common.GetDateString(endDateCalendar.getTime(), "yyyy-MM-dd", true));
            tm_start = false;

            timePickerDialog.show();
        }
    }

    //
    ////------------------------------------- End Pick Date Of ads (start and end)--------------------------------------------------------
    //

    //
    ////------------------------------------- Start Attach files--------------------------------------------------------
    //

    private ArrayList<Uri> photoPaths = new ArrayList<>();
    /**
     * Uris returned by the picker. A fresh list is made for each pick, and since the picker allows
     * one item, only the first element is ever read.
     */
    private ArrayList<Uri> docPaths = new ArrayList<>();

    /**
     * Opens the photo picker for a single image. The limit counts everything in the adapter, saved
     * and new, so an edited ad that already has 5 attachments takes no more until one is deleted.
     */
    @Click(R.id.btnAttachPhoto)
    public void btnAttachPhoto()
    {

        if (madapter.getItemCount() >= 5)
        {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
        }
        else
        {
            // Without write-storage permission this tap only requests write and read access under
            // request code 5; the picker is not opened, so the button has to be tapped again once
            // access is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , WRITE_EXTERNAL_STORAGE);
            }
            else
            {
                photoPaths = new ArrayList<>();
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.AppTheme)
                        .pickPhoto(AddAdsActivity.this);
            }
        }
    }

    /**
     * Same limit and permission gate as photos. The picker allows one file of the types in
     * Constants.ALLOWED_FILE_EXTENSIONS, with default document support turned off.
     */
    @Click(R.id.btnAttachFile)
    public void btnAttachFile()
    {
        if (madapter.getItemCount() >= 5)
        {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
        }
        else
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , WRITE_EXTERNAL_STORAGE);
            }
            else
            {
                docPaths = new ArrayList<>();
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.AppTheme)
                        .addFileSupport("ZIP , PDF", Constants.ALLOWED_FILE_EXTENSIONS)
                        .enableDocSupport(false)
                        .pickFile(this);
            }
        }
    }

    /**
     * Adding a link needs no storage permission, only room under the limit of 5. AddUrlActivity_
     * is started with request code 1, which onActivityResult handles.
     */
    @Click(R.id.btnAttachUrl)
    public void btnAttachUrl()
    {
        if (madapter.getItemCount() >= 5)
        {
            App.showMessage("لا يمكن اضافة اكثر من 5 مرفقات ");
        }
        else
        {
            Intent in = new Intent(this, AddUrlActivity_.class);
            startActivityForResult(in, 1);
        }
    }

    private static final int REQUEST_IMAGE = 2;
    /**
     * Request code for the storage permission request made by both file attach buttons.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 5;

    @Click(R.id.iv_back)
    public void iv_back()
    {
        super.onBackPressed();
    }

    /**
     * Dispatches by request code: 1 is the link screen, 233 the photo picker (read via
     * SELECTED_PHOTOS) and 234 the file picker (read via SELECTED_DOCS). A cancelled result, or a
     * missing intent for the two picker codes, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1: //  add Url
                if (resultCode == RESULT_OK)
                {
                    // The link screen returns the label under etNameUrl and the address under
                    // etUrl. They are copied into a new type 2 attachment with id 0, so it goes
                    // out in Links on the next submit.
                    etNameUrl = data.getStringExtra("etNameUrl");
                    etUrl = data.getStringExtra("etUrl");
                    // add to ads
                    AdsAttachment ads = new AdsAttachment();
                    ads.setAttachType(2);
                    ads.setAttachName(etNameUrl);
                    ads.setLink(etUrl);
                    image_files.add(ads);
                    UpdatList();
                }
                break;
            case 233: // picked photo
                if (resultCode == RESULT_OK && data != null)
                {
                    // Only the first selected Uri is used, which matches the picker's max count of
                    // 1.
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));
                    File atfile = new File(Utils.getPathUri(this, photoPaths.get(0)));
                    // Size in whole KB, rounded down by the long division and compared with 5 *
                    // 1024 = 5120 KB. For example, 5,242,880 bytes gives 5120 and passes,
                    // 5,243,903 bytes still gives 5120 and passes, while 5,243,904 bytes gives
                    // 5121 and is rejected.
                    int file_size = Integer.parseInt(String.valueOf(atfile.length() / 1024)); // in KB

                    if ((file_size <= 5 * 1024))
                    {
                        // Kept in a field because the upload delegate reads it later, when it
                        // builds the attachment.
                        imageName = atfile.getName();

                        String imageSdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                        String imageSdCardPath = atfile.getParent() + "/";

                        // Shown for the whole upload. The error, completed and cancelled callbacks
                        // and the catch below each hide it.
                        Utils.ShowProgressDialog(progressDialog, AddAdsActivity.this);
                        try
                        {
                            // The upload service posts a notification; autoClear removes it once
                            // the upload completes.
                            UploadNotificationConfig config = new UploadNotificationConfig();
                            config.getCompleted().autoClear = true;

                            // Multipart request to the image upload endpoint, carrying the
                            // Authorization header from Common.getHeadersMap and UTF-8 parameters.
                            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://api.example/api/Ads/UploadAdImage"))
                                    .addHeader("Authorization", Common.getHeadersMap(AddAdsActivity.this).get("Authorization"))
                                    .setUtf8Charset()
                                    .setNotificationConfig(config);
                            multipartUploadRequest.setDelegate(new UploadStatusDelegate()
                            {
                                @Override
                                public void onProgress(Context context, UploadInfo uploadInfo)
                                {
                                }

                                @Override
                                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception)
                                {
                                    // The HTTP code is passed to the base activity's
                                    // onApiStatusCode only when a server response exists; in every
                                    // case the dialog is then hidden and no attachment is added.
                                    if (serverResponse != null)
                                    {
                                        onApiStatusCode(serverResponse.getHttpCode());
                                    }
                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }

                                @Override
                                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse)
                                {
                                    // The body is parsed into UploadImageResponseModel. An
                                    // attachment is added only when the status reports success and
                                    // its data map has a relativePath, which becomes the FilePath
                                    // of a type 0 attachment named after the picked file. A failed
                                    // status with a message shows that message; otherwise only the
                                    // dialog is hidden.
                                    UploadImageResponseModel mstatus = new Gson()
                                            .fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
                                    if (mstatus.getStatus() != null && mstatus.getStatus().getSuccess() && mstatus.getStatus().getData() != null
                                            && mstatus.getStatus().getData().containsKey("relativePath"))
                                    {
                                        AdsAttachment adsAttach = new AdsAttachment();
                                        adsAttach.setAttachType(0);
                                        adsAttach.setAttachName(imageName);
                                        adsAttach.setFilePath((String) mstatus.getStatus().getData().get("relativePath"));
                                        image_files.add(adsAttach);
                                        UpdatList();
                                    }
                                    else if (mstatus.getStatus() != null && !TextUtils.isEmpty(mstatus.getStatus().getMessage()))
                                        App.showMessage(mstatus.getStatus().getMessage());

                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }

                                @Override
                                public void onCancelled(Context context, UploadInfo uploadInfo)
                                {
                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }
                            });

                            // The file is sent under the form field fileName, from the same Uri
                            // path used for the size check. startUpload hands it to the upload
                            // service, so its outcome arrives through the delegate above rather
                            // than here.
                            UploadRequest uploadRequest = multipartUploadRequest.addFileToUpload(Utils.getPathUri(this, photoPaths.get(0)), "fileName");
                            uploadRequest.startUpload();

                        }
                        catch (Exception exc)
                        {
                            // Any exception while building or starting the request hides the
                            // dialog and shows an error message; no attachment is added.
                            Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                            App.showMessage("حدث خطأ اثناء الإرسال");
                        }
                    }
                    else
                    {
                        // Over 5120 KB: nothing is uploaded and only the size message is shown.
                        App.showMessage("يجب أن يكون حجم الصورة اقل من 5MB");
                    }
                }
                break;
            // Same flow as the photo branch, except that it reads SELECTED_DOCS, posts to the file
            // upload endpoint and marks the resulting attachment as type 1.
            case 234: // picked file
                if (resultCode == RESULT_OK && data != null)
                {
                    docPaths = new ArrayList<>();
                    docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));

                    File atfile = new File(Utils.getPathUri(this, docPaths.get(0)));
                    int file_size = Integer.parseInt(String.valueOf(atfile.length() / 1024)); // in KB

                    // Same 5120 KB limit and rounding as for photos.
                    if ((file_size <= 5 * 1024))
                    {
                        imageName = atfile.getName();

                        String imageSdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                        String imageSdCardPath = atfile.getParent() + "/";

                        Utils.ShowProgressDialog(progressDialog, AddAdsActivity.this);
                        try
                        {
                            UploadNotificationConfig config = new UploadNotificationConfig();
                            config.getCompleted().autoClear = true;

                            // Multipart request to the file upload endpoint, with the same header,
                            // charset and notification setup as the image upload.
                            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, com.norvaro.madrasatiApp.common.http.ApiHost.apply("https://api.example/api/Ads/UploadAdFile"))
                                    .addHeader("Authorization", Common.getHeadersMap(AddAdsActivity.this).get("Authorization"))
                                    .setUtf8Charset()
                                    .setNotificationConfig(config);
                            multipartUploadRequest.setDelegate(new UploadStatusDelegate()
                            {
                                @Override
                                public void onProgress(Context context, UploadInfo uploadInfo)
                                {
                                }

                                @Override
                                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception)
                                {
                                    if (serverResponse != null)
                                    {
                                        onApiStatusCode(serverResponse.getHttpCode());
                                    }
                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }

                                @Override
                                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse)
                                {
                                    UploadImageResponseModel mstatus = new Gson()
                                            .fromJson(serverResponse.getBodyAsString().toString(), UploadImageResponseModel.class);
                                    if (mstatus.getStatus() != null && mstatus.getStatus().getSuccess() && mstatus.getStatus().getData() != null
                                            && mstatus.getStatus().getData().containsKey("relativePath"))
                                    {
                                        AdsAttachment adsAttach = new AdsAttachment();
                                        // Type 1 marks an uploaded file; PostAddAds sends it in
                                        // the files array together with photos.
                                        adsAttach.setAttachType(1);
                                        adsAttach.setAttachName(imageName);
                                        adsAttach.setFilePath((String) mstatus.getStatus().getData().get("relativePath"));
                                        image_files.add(adsAttach);
                                        UpdatList();
                                    }
                                    else if (mstatus.getStatus() != null && !TextUtils.isEmpty(mstatus.getStatus().getMessage()))
                                        App.showMessage(mstatus.getStatus().getMessage());

                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }

                                @Override
                                public void onCancelled(Context context, UploadInfo uploadInfo)
                                {
                                    Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                                }
                            });

                            UploadRequest uploadRequest = multipartUploadRequest.addFileToUpload(Utils.getPathUri(this, docPaths.get(0)), "fileName");
                            uploadRequest.startUpload();

                        }
                        catch (Exception exc)
                        {
                            Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                            App.showMessage("حدث خطأ اثناء الإرسال");
                        }
                    }
                    else
                    {
                        // Over 5120 KB: the file is not uploaded.
                        App.showMessage("يجب أن يكون حجم الملف اقل من 5MB");
                    }
                }
                break;

        }
    }

    /**
     * Refreshes the strip after an attachment has been appended, shows the success message and
     * reveals the strip. It is called for links and for successful uploads; deletions hide the
     * strip themselves when it becomes empty.
     */
    private void UpdatList()
    {
        madapter.notifyDataSetChanged();
        superRecyclerView.getAdapter().notifyDataSetChanged();
        App.showMessageWithType("تم إضافة المرفقات بنجاح", SweetAlertDialog.SUCCESS_TYPE);
        if (image_files.size() > 0)
            superRecyclerView.setVisibility(View.VISIBLE);
    }

    //
    ////------------------------------------- End Of Attach files--------------------------------------------------------
    //


    ProgressDialog progressDialog;
    UserData userData;
    String imageName;

    /**
     * Removes one attachment. Id 0 means it exists only on this screen (added but not yet
     * submitted), so it is just dropped from the list.
     */
    public void DeleteFile(AdsAttachment adsAttachment)
    {

        // A saved attachment takes the server branch below.
        if (adsAttachment.getId() == 0)
        {
            image_files.remove(adsAttachment);
            madapter.notifyDataSetChanged();
            superRecyclerView.getAdapter().notifyDataSetChanged();
            if (image_files.size() <= 0)
                superRecyclerView.setVisibility(View.GONE);
        }
        else
        // delete the saved attachment on the server
        {
            Utils.ShowProgressDialog(progressDialog, AddAdsActivity.this);
            // A saved attachment is deleted on the server first, keyed by the user's school id and
            // the attachment id. It leaves the list only when the response body reports success,
            // so a failed or rejected call keeps it shown.
            AddAdsInterface homeworkInterface = RetrofitHelper.getRetrofit().create(AddAdsInterface.class);
            homeworkInterface.deleteImage(userData.getSchoolId(),
                    adsAttachment.getId())
                    .enqueue(new CallbackRetrofit2<AddAdsResponse>()
                    {

                        @Override
                        public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response)
                        {
                            super.onResponse(call, response);

                            Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                            if (response.body() != null && response.body().isSuccess())
                            {
                                image_files.remove(adsAttachment);
                                madapter.notifyDataSetChanged();
                                superRecyclerView.getAdapter().notifyDataSetChanged();
                                if (image_files.size() <= 0)
                                    superRecyclerView.setVisibility(View.GONE);
                            }
                            else
                            {
                                // Shows the server's message when there is a body; otherwise only
                                // the fixed prefix is shown.
                                App.showMessage("Error :" + (response.body() != null ? response.body().getMessage() : ""));
                            }
                        }

                        @Override
                        public void onFailure(Call<AddAdsResponse> call, Throwable t)
                        {
                            // On a network failure the list is unchanged, a generic error is shown
                            // and the dialog is hidden.
                            super.onFailure(call, t);
                            Log.d("TAG", "onFailure : " + t.getMessage());
                            App.showMessage("حدث خطأ");
                            Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                        }
                    });
        }

    }


    /**
     * Last result from the link screen; each value is copied into an attachment as soon as it
     * arrives.
     */
    String etUrl;
    String etNameUrl;

    /**
     * Checks in order and stops at the first problem: a blank title (whitespace only counts as
     * blank), then each of the four date and time fields left empty; the description is optional.
     * For a new ad only, the start must not be before now and the end must not be before the
     * start; edits skip both time checks. PostAddAds runs only when every check passes.
     */
    @Click(R.id.add_txtview)
    public void add_txtview()
    {
        if (et_title.getText().toString().trim().isEmpty())
            et_title.setError("حقل اجباري");
        else if (et_start_date.getText().toString().isEmpty())
            et_start_date.setError("حقل اجباري");
        else if (et_end_date.getText().toString().isEmpty())
            et_end_date.setError("حقل اجباري");
        else if (et_start_time.getText().toString().isEmpty())
            et_start_time.setError("حقل اجباري");
        else if (et_end_time.getText().toString().isEmpty())
            et_end_time.setError("حقل اجباري");
        else if (adevertisment == null && startDateCalendar.before(Calendar.getInstance()))
            App.showMessage("لا بد ان يكون وقت النشر اكبر من الوقت الحالي ");
            // condition for add Ads
        else if (adevertisment == null && endDateCalendar.before(startDateCalendar))
            App.showMessage("لا بد ان يكون وقت النهاية اكبر من الوقت البداية");
        else
            PostAddAds();
    }

    /**
     * Upload the Ads to the Server
     */
    private void PostAddAds()
    {
        // Hidden again in the JSONException path and in both network callbacks.
        Utils.ShowProgressDialog(progressDialog, AddAdsActivity.this);

        Gson gson = new GsonBuilder().create();
        // Both lists are recreated on each submit, so a repeated submit after a failure does not
        // send duplicates.
        Links = new ArrayList<>();
        imageAndfilesAnd = new ArrayList<>();

        JsonArray img_files = null;
        JsonArray url = null;

        // With no attachments, img_files and url stay null and the files and Links keys are left
        // out. With attachments, both arrays are sent even when empty. For example, a saved photo
        // (id 7), a new link and a new PDF give Links with the link and files with the PDF, while
        // an edited ad whose only attachment is the saved photo sends two empty arrays.
        if (image_files != null && image_files.size() > 0)
        {
            for (AdsAttachment ads : image_files)
            {
                // type 2 is a link
                if (ads.getAttachType() == 2)
                {
                    if (ads.getId() == 0)// send only new ones
                        Links.add(ads);
                }
                else// send only new ones
                {
                    if (ads.getId() == 0)
                        imageAndfilesAnd.add(ads);
                }
            }

            img_files = gson.toJsonTree(imageAndfilesAnd).getAsJsonArray();
            url = gson.toJsonTree(Links).getAsJsonArray();
        }


        JsonObject adJson = new JsonObject();
        // Id is included only when editing, which matches the UpdateAd call chosen below.
        if (adevertisment != null)
            adJson.addProperty("Id", adevertisment.getId());

        adJson.addProperty("Title", et_title.getText().toString());
        adJson.addProperty("Description", et_desc.getText().toString());
        // Each calendar is sent twice: its date in App.dateFormat under the date key and its time
        // in App.timeFormat under the time key, both taken from the same moment.
        adJson.addProperty("PublishStartDate", App.dateFormat.format(startDateCalendar.getTime()));
        adJson.addProperty("PublishEndDate", App.dateFormat.format(endDateCalendar.getTime()));
        adJson.addProperty("StartTime", App.timeFormat.format(startDateCalendar.getTime()));
        adJson.addProperty("EndTime", App.timeFormat.format(endDateCalendar.getTime()));
        // A non-zero room id is sent as a string; otherwise the key is present with an empty
        // string.
        adJson.addProperty("ClassRoomId", i_room_id != 0 ? "" + i_room_id : "");
        // Every ad sent from this screen is marked read-only.
        adJson.addProperty("ReadOnly", true);
        adJson.addProperty("SchoolId", userData.getSchoolId());


        JsonArray jsr_target_groups = new JsonArray();
        // Copies the current selection in order; for class-room ads this is the single students
        // value preset in AfterView.
        for (Integer target_id : TargetGroupsSelect)
        {
            jsr_target_groups.add(target_id);
        }
        adJson.add("TargetGroup", jsr_target_groups);


        if (img_files != null)
            adJson.add("files", img_files);

        if (url != null)
            adJson.add("Links", url);


        try
        {
            // The Gson tree is serialised, parsed into an org.json JSONObject and written back to
            // a string for the JSON request body. A JSONException here shows an error message,
            // hides the dialog and sends nothing.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(adJson));
            body =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());
        }
        catch (JSONException e)
        {
            App.showMessage("حدث خطأ اثناء الإرسال");
            Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
            return;
        }

        // Add and edit use the same body; only the endpoint differs.
        AddAdsInterface homeworkInterface = RetrofitHelper.getRetrofit().create(AddAdsInterface.class);
        Call<AddAdsResponse> call;
        if (adevertisment == null)
            call = homeworkInterface.AddAd(body); // new
        else
            call = homeworkInterface.UpdateAd(body); // edit

        call.enqueue(new CallbackRetrofit2<AddAdsResponse>()
        {
            @Override
            public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response)
            {
                super.onResponse(call, response);

                Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
                // Success requires a body whose status reports success. The server's message is
                // then shown, and finish() runs from the Runnable passed with it, so the screen
                // closes only through that action.
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().isSuccess())
                {
                    App.showMessageWithAction(response.body().getStatus().getMessage(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            finish();
                        }
                    }, SweetAlertDialog.SUCCESS_TYPE);

                }
                else
                {
                    // On failure the error body is decoded with Retrofit's converter for
                    // AddAdsResponse.
                    Converter<ResponseBody, AddAdsResponse> converter = RetrofitHelper.getRetrofit()
                            .responseBodyConverter(AddAdsResponse.class, new Annotation[0]);

                    AddAdsResponse errorResponse = null;

                    if (response.errorBody() != null)
                    {
                        try
                        {
                            // If the decoded error has a message, the first entry of each
                            // model-state list present is appended on its own line, in the fixed
                            // order start time, end time, start date, end date, publish start
                            // date, publish end date. The message itself only triggers this; the
                            // text shown is a fixed heading plus these lines, after which the
                            // method returns. For example, only EndTime [e1] and PublishEndDate
                            // [e2] give e1 and e2 on two lines under the heading.
                            errorResponse = converter.convert(response.errorBody());

                            String errorDetails = "";
                            if (!TextUtils.isEmpty(errorResponse.getMessage()))
                            {
                                if (errorResponse.getModelState() != null)
                                {
                                    if (errorResponse.getModelState().getStartTime() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getStartTime().get(0);

                                    if (errorResponse.getModelState().getEndTime() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getEndTime().get(0);

                                    if (errorResponse.getModelState().getStartDate() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getStartDate().get(0);

                                    if (errorResponse.getModelState().getEndDate() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getEndDate().get(0);

                                    if (errorResponse.getModelState().getPublishStartDate() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getPublishStartDate().get(0);

                                    if (errorResponse.getModelState().getPublishEndDate() != null)
                                        errorDetails += "\n" + errorResponse.getModelState().getPublishEndDate().get(0);

                                }

                                App.showMessage("لم تتم عملية الاضافة بنجاح : \n" + errorDetails.trim());
                                return;
                            }

                        }
                        catch (IOException e)
                        {
                            // A decoding failure is printed and falls through to the fallback
                            // messages below.
                            e.printStackTrace();
                        }
                    }

                    // Fallback: the body's own message when it has one, otherwise a generic error
                    // chosen by add or edit mode.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage()))
                        App.showMessage(response.body().getMessage());
                    else
                    {
                        if (adevertisment == null)
                        {
                            App.showMessage("خطأ في الاضافة");
                        }
                        else
                            App.showMessage("خطأ في التعديل");
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAdsResponse> call, Throwable t)
            {
                // A network failure only logs and hides the progress dialog; no message is shown
                // and the form stays as filled.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                Utils.HideProgressDialog(progressDialog, AddAdsActivity.this);
            }

        });
    }


    /**
     * Fills the spinner with four labels whose positions 0 to 3 map to Teachers, Parents, Students
     * and Other in the listener below; reordering Names would change the value each position
     * sends.
     */
    private void InitTargetGroupsSpinnerAdapter()
    {

        List<String> Names = new ArrayList<String>();
        Names.add("المعلمين");
        Names.add("أولياء الأمور");
        Names.add("الطلاب");
        Names.add("باقي الأدوار (الأدوار المساندة)");


        target_groups_spinner.setItems(Names);
        // The selection starts empty unless AfterView set it for a class room. With nothing
        // picked, an empty TargetGroup array is sent.
        if (TargetGroupsSelect == null)
            TargetGroupsSelect = new ArrayList<>();

        target_groups_spinner.setSelectionListener(new MultiSelectionSpinner.SelectionListener()
        {
            @Override
            public void onIndicesSelected(List<Integer> indices)
            {
                // The selection is rebuilt from scratch on every change. For example, indices [0,
                // 2] give Teachers then Students, while [0, 1, 2, 3] give only the All value.
                TargetGroupsSelect = new ArrayList<>();
                if (indices.size() == Names.size())
                {
                    // When every entry is chosen, the single All value replaces the four separate
                    // values and all four positions are marked as selected again.
                    TargetGroupsSelect.add(Constants.TargetGroup.All.getValue());
                    target_groups_spinner.setSelection(new int[]{0, 1, 2, 3});
                    return;
                }
                for (Integer id : indices)
                {
                    switch (id)
                    {
                        case 0:
                            TargetGroupsSelect.add(Constants.TargetGroup.Teachers.getValue());
                            break;

                        case 1:
                            TargetGroupsSelect.add(Constants.TargetGroup.Parents.getValue());
                            break;

                        case 2:
                            TargetGroupsSelect.add(Constants.TargetGroup.Students.getValue());
                            break;

                        case 3:
                            TargetGroupsSelect.add(Constants.TargetGroup.Other.getValue());
                            break;
                    }

                }

            }

            // Only the indices drive the selection; the label callback does nothing.
            @Override
            public void onItemsSelected(List<String> strings)
            {
            }
        });
    }
}
