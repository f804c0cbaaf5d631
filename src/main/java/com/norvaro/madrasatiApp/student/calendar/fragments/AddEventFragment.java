/*
 * Lets a user create, view or edit a calendar event through a form with title, description, Hijri
 * start and end dates, times, an event type and attached files. Saving passes through a calendar
 * permission check, then submitEvent validates the fields, builds an AddEventReq and sends it
 * through ApiRepository as an add when editedEvent is null or as an update otherwise. Server
 * replies arrive through the CalendarAddEventView callbacks, which dismiss the shared loading
 * dialog, copy the saved event into the device calendar with reminders, or refill the form when an
 * existing event is fetched. Attachments are picked, size-checked and uploaded one at a time, and
 * the attachments list is shared with the grid adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.ViewUtils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.AdsResponse;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.adsTeacher.controller.AdsInterface;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.Tads;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.list.adapter.BindingAdapter;
import app.ui.calendar.CalendarAddEventView;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Acts as its own click listener for the attach buttons, as the result sink for ApiRepository
 * calls (CalendarAddEventView), and as the PositionCallback that the attachment grid calls when a
 * row asks to be removed.
 */
public class AddEventFragment extends Fragment implements View.OnClickListener, CalendarAddEventView, WebServiceCallback, PositionCallback {

    /**
     * The storage and calendar codes are matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 99;
    private static final int REQUEST_CODE_CALENDAR_PERMISSION = 2020;
    /**
     * The photo and document codes are matched in onActivityResult to tell a picked image from a
     * picked file.
     */
    private static final int REQUEST_CODE_PHOTOS = 233;
    private static final int REQUEST_CODE_DOCS = 234;

    /**
     * Both selection lists are recreated before each picker launch and again when its result
     * arrives, so they only ever hold the latest pick.
     */
    private ArrayList<Uri> selectedPhotos;
    private ArrayList<Uri> selectedDocs;
    @BindView(R.id.btnAttachPhoto)
    ImageButton btnAttachPhoto;
    @BindView(R.id.btnAttachFile)
    ImageButton btnAttachFile;

    @BindView(R.id.ivPictures)
    RecyclerView recyclerView;
    /**
     * Built over the same attachments list object, so adding to or removing from that list and
     * then calling notifyDataSetChanged is how the grid is updated.
     */
    BindingAdapter attachmentAdapter;
    /**
     * Holds the files for the event; submitEvent passes this list into the request, and the attach
     * buttons refuse a new pick once it holds five entries.
     */
    ArrayList<AddEventReq.File> attachments;
    @BindView(R.id.title_edittext)
    TextView titleEventTxtView;

    @BindView(R.id.desc_edittext)
    TextView descEventTxtView;

    /**
     * Shown only in edit mode for the creator or a principal; hidden for other viewers by
     * setupEditMode.
     */
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    @BindView(R.id.start_time_textview)
    TextView startTimeTxtView;
    @BindView(R.id.end_time_textview)
    TextView endTimeTxtView;
    @BindView(R.id.start_date_edittext)
    TextView startDateTxtView;
    @BindView(R.id.end_date_edittext)
    TextView endDateTxtView;
    @BindView(R.id.add_txtview)
    View addEventTxtView;

    /**
     * These two views are made visible for read-only viewers and hidden for editors in
     * setupEditMode.
     */
    @BindView(R.id.event_type_view)
    View event_type_view;

    @BindView(R.id.spn_event_type)
    CustomSpinner spn_event_type;

    @BindView(R.id.class_room_view)
    View class_room_view;
    @BindView(R.id.spn_class_room)
    CustomSpinner spn_class_room;
    @BindView(R.id.class_room_layout)
    LinearLayout class_room_layout;

    @BindView(R.id.eventtype_layout)
    LinearLayout eventtype_layout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Holds an EventType value, not a spinner index; -1 means nothing was chosen, and submitEvent
     * then sends EventType.Special.
     */
    int eventType = -1;
    List<MyInfoModel.EventType> eventTypes;

    /**
     * Rebuilt from scratch on every successful submitEvent call.
     */
    AddEventReq eventRequest;

    /**
     * Classroom id sent with the request, and used by setupClassRoomSpinner to reselect the
     * matching row; -1 means none.
     */
    int classRoomId = -1;

    private String eventTitle = "";
    private String eventDescription = "";
    private String startDate = "";
    private String endDate = "";
    String startTime = "";
    String endTime = "";
    /**
     * Filled by validateForm from the picked dates and times, then read by insertCalendarEvent
     * after the server replies, so they stay null until a submit has passed validation.
     */
    Calendar startDateTime = null;
    Calendar endDateTime = null;
    /**
     * Both start at the current date on creation in onCreateView; the date pickers and fillForm
     * overwrite them, and submitEvent formats their time with App.dateFormat for the request.
     */
    UmmalquraCalendar startCalendar, endCalendar;
    // date picker
    HijriDatePickerDialog startHijriPicker, endHijriPicker;
    String extraText;
    TimePickerFragment startTimePicker;
    TimePickerFragment endTimePicker;
    View rootView;
    private Activity activity;
    Unbinder unbinder;
    LoadingDialog loadingDialog;

    /**
     * When set, the form runs in edit mode: setupEditMode fetches the event, submitEvent updates
     * instead of adding, and deleteEvent uses its item id.
     */
    GetUserCalendarForDayRes.Event editedEvent;
    private int spareCounter = 0, createdBy = 0;

    /**
     * Created in loadClassRooms to read the school id for the classroom query.
     */
    SessionPrefs userPrefs;
    /**
     * Starts empty, so the first loadClassRooms call fetches from the server and later calls reuse
     * the list.
     */
    List<Tads> classRooms = new ArrayList<>();

    /**
     * Reads every field from the views, stops at the first empty one with a message, then runs
     * validateForm; only when that passes is the request built and sent.
     */
    void submitEvent() {
        eventTitle = titleEventTxtView.getText().toString().trim();
        eventDescription = descEventTxtView.getText().toString().trim();
        startDate = startDateTxtView.getText().toString();
        endDate = endDateTxtView.getText().toString();
        startTime = startTimeTxtView.getText().toString();
        endTime = endTimeTxtView.getText().toString();

        // Title and description are trimmed first, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(eventTitle)) {
            App.showMessage("الرجاء ادخال عنوان الحدث");
        } else if (TextUtils.isEmpty(eventDescription)) {
            App.showMessage("الرجاء ادخال وصف الحدث");
        } else if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            App.showMessage("الرجاء ادخال البيانات بشكل كامل");
        } else {
            // The loading dialog is shown only after validation passes, so a rejected form never
            // leaves a spinner open.
            if (validateForm()) {

                ViewUtils.showLoadingDialog(loadingDialog, getActivity());


            eventRequest = new AddEventReq();
            eventRequest.setTitle(eventTitle);
            eventRequest.setDescription(eventDescription);
            eventRequest.setFiles(attachments);
            // The stored dates come from the calendars, not from the Hijri text shown in the
            // views, so the server gets them in App.dateFormat.
            eventRequest.setStartDate(App.dateFormat.format(startCalendar.getTime()));
            eventRequest.setEndDate(App.dateFormat.format(endCalendar.getTime()));
            eventRequest.setStartTime(startTime);
            eventRequest.setEndTime(endTime);
            eventRequest.setClassRoomId(classRoomId);
            // With no type picked (still -1), the request falls back to EventType.Special.
            eventRequest.setEventType(eventType == -1?MyInfoModel.EventType.Special.getValue():eventType);
            if(editedEvent == null){
                ApiRepository.getInstance().addEvent(this, eventRequest);
            }else{
                // The update path needs the numeric id; getItemId returns a string, which is
                // parsed here.
                eventRequest.setId(Integer.parseInt(editedEvent.getItemId()));
                ApiRepository.getInstance().updateEvent(this, eventRequest);
            }

            }
        }
    }

    /**
     * Rejects placeholder values left in the views, then joins each date with its time and
     * requires start not to be after end. Each failure shows an alert and scrolls to the field
     * involved, and the title failure also tints the title background red; the gray tint on the
     * next line resets it once the title is present.
     */
    boolean validateForm() {
        if (eventTitle.equals("")) {
            AppUtils.showAlert(getActivity(), getString(R.string.error),
                    getString(R.string.v_enter_event_title), SweetAlertDialog.ERROR_TYPE);
            scrollView.smoothScrollTo(0, titleEventTxtView.getBottom());
            titleEventTxtView.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            titleEventTxtView.requestFocus();
            return false;
        }
        titleEventTxtView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        // "YYYY-MM-DD" and "00 : 00" are the texts the views show before a value is picked.
        if (startDate.equals("YYYY-MM-DD")) {
            AppUtils.showAlert(getActivity(), getString(R.string.error),
                    getString(R.string.v_enter_startdate), SweetAlertDialog.ERROR_TYPE);
            scrollView.smoothScrollTo(0, startDateTxtView.getBottom());
            return false;
        } else if (endDate.equals("YYYY-MM-DD")) {
            AppUtils.showAlert(getActivity(), getString(R.string.error),
                    getString(R.string.v_enter_enddate), SweetAlertDialog.ERROR_TYPE);
            scrollView.smoothScrollTo(0, endDateTxtView.getBottom());
            return false;
        } else if (startTime.equals("00 : 00")) {
            AppUtils.showAlert(getActivity(), getString(R.string.error),
                    getString(R.string.v_enter_starttime), SweetAlertDialog.ERROR_TYPE);
            scrollView.smoothScrollTo(0, startTimeTxtView.getBottom());
            return false;
        } else if (endTime.equals("00 : 00")) {
            AppUtils.showAlert(getActivity(), getString(R.string.error),
                    getString(R.string.v_enter_endtime), SweetAlertDialog.ERROR_TYPE);
            scrollView.smoothScrollTo(0, endTimeTxtView.getBottom());
            return false;
        } else {
            int hours, mins;
            // Hours are read from the "hh : mm" text and shifted by 12 for PM times
            startDateTime = Calendar.getInstance();
            startDateTime.setTime(startCalendar.getTime());
            // For "09 : 30 AM", split(":") gives "09 " and " 30 AM"; stripping non-digits gives 9
            // and 30, and with no "PM" the time is 09:30; "03 : 15 PM" gives 3 + 12 = 15, so
            // 15:15.
            hours = Integer.parseInt(startTime.split(":")[0].replaceAll("[\\D]", "")) + (startTime.contains("PM") ? 12 : 0);
            startDateTime.set(Calendar.HOUR_OF_DAY, hours);
            mins = Integer.parseInt(startTime.split(":")[1].replaceAll("[\\D]", ""));
            startDateTime.set(Calendar.MINUTE, mins);
            // The end side repeats the same parsing on endCalendar's date, so both values carry
            // the date from the pickers and the time from the text.
            endDateTime = Calendar.getInstance();
            endDateTime.setTime(endCalendar.getTime());
            hours = Integer.parseInt(endTime.split(":")[0].replaceAll("[\\D]", "")) + (endTime.contains("PM") ? 12 : 0);
            endDateTime.set(Calendar.HOUR_OF_DAY, hours);
            mins = Integer.parseInt(endTime.split(":")[1].replaceAll("[\\D]", ""));
            endDateTime.set(Calendar.MINUTE, mins);

            String starttime = startDateTime.get(Calendar.HOUR_OF_DAY) + ":" + startDateTime.get(Calendar.MINUTE);
            String endtime = endDateTime.get(Calendar.HOUR_OF_DAY) + ":" + endDateTime.get(Calendar.MINUTE);

            // Equal start and end pass; only a start strictly later than the end is rejected.
            if (startDateTime.getTimeInMillis() > endDateTime.getTimeInMillis()) {
                AppUtils.showAlert(getActivity(), getString(R.string.error),
                        getString(R.string.v_date_interval), SweetAlertDialog.ERROR_TYPE);
                scrollView.smoothScrollTo(0, endTimeTxtView.getBottom());
                return false;
            }

            // On success startDateTime and endDateTime stay set for insertCalendarEvent to use
            // later.
            return true;
        }
    }

    /**
     * Treats the throwable's message as a JSON error body. A blank message gives a generic failure
     * text, and a parsed body with a non-empty message lists the first error of each field that
     * has one.
     */
    @Override
    public void onError(Throwable e) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
        // The loading dialog is already dismissed above, so each of these branches only decides
        // what text to show.
        if(TextUtils.isEmpty(e.getMessage())){
            App.showMessage("لم تتم عملية الاضافة");
            return ;
        }
        String SucessMessage = "";
        try {
            // AddAdsResponseToken supplies the Gson type for the parse; a message that is not
            // valid JSON throws and ends up in the catch below.
            AddAdsResponse  addAds = new Gson().fromJson(e.getMessage(), new AddAdsResponseToken(this).getType());

            if (!addAds.getMessage().isEmpty()) {

                // Each field's errors are a list, and only its first entry is used. For a body
                // with start-time and end-date errors the text becomes
                // "\n<startTime[0]>\n<endDate[0]>", and trim() removes the leading newline before
                // it is shown.
                if(addAds.getModelState() != null) {
                    if(addAds.getModelState().getStartTime() != null && !addAds.getModelState().getStartTime().isEmpty()) {
                        SucessMessage = "\n" + addAds.getModelState().getStartTime().get(0);
                    }

                    if(addAds.getModelState().getEndTime() != null && !addAds.getModelState().getEndTime().isEmpty()) {
                        SucessMessage += "\n" + addAds.getModelState().getEndTime().get(0);
                    }

                    if (addAds.getModelState().getStartDate() != null && !addAds.getModelState().getStartDate().isEmpty()) {
                        SucessMessage += "\n" + addAds.getModelState().getStartDate().get(0);
                    }

                    if(addAds.getModelState().getEndDate() != null && !addAds.getModelState().getEndDate().isEmpty()) {
                        SucessMessage += "\n" +  addAds.getModelState().getEndDate().get(0);
                    }

                    if(addAds.getModelState().getPublishStartDate() != null && !addAds.getModelState().getPublishStartDate().isEmpty()) {
                        SucessMessage += "\n" +  addAds.getModelState().getPublishStartDate().get(0);
                    }

                    if(addAds.getModelState().getPublishEndDate() != null && !addAds.getModelState().getPublishEndDate().isEmpty()) {
                        SucessMessage += "\n" +  addAds.getModelState().getPublishEndDate().get(0);
                    }
                }

                // Shown whenever the server message is non-empty, even when no model state is
                // present; the appended detail is then empty.
                App.showMessage("لم تتم عملية الاضافة بنجاح : \n" + SucessMessage.trim());
                return;
            }
        } catch (Exception ex) {
            // A parse failure, or a null message or model state in the body, only prints the stack
            // trace, and no message is shown.
            ex.printStackTrace();

        }
    }

    /**
     * Receives an AddEventReq and passes it to fillForm; a null value makes fillForm navigate back
     * instead of filling the form.
     */
    @Override
    public void addEvent(AddEventReq data) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
        fillForm(data);

    }

    /**
     * Needs editedEvent to be set, since its item id names the event to delete.
     */
    public void deleteEvent() {
        ViewUtils.showLoadingDialog(loadingDialog, getActivity());
        ApiRepository.getInstance().deleteEvent(this, editedEvent.getItemId());
    }

    /**
     * After a successful save, copies the event into the device calendar using the startDateTime
     * and endDateTime left by validateForm; the success text depends on whether this was an edit.
     */
    @Override
    public void updateEvent(AddEventReq eventReq, long id) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if(eventReq !=null){
            insertCalendarEvent(getActivity(),eventReq.getTitle());
        }
        // The action runs RefreshAllHomeActivitiesTask when the user acknowledges the message.
        App.showMessageWithAction(editedEvent != null?"تم التعديل بنجاح":"تم إضافة الحدث", new RefreshAllHomeActivitiesTask(AddEventFragment.this), SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Same device-calendar copy as updateEvent when data is non-null, but acknowledging its
     * success dialog runs RefreshHomeActivitiesTask.
     */
    @Override
    public void addEventAtTime(AddEventReq data, long id) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if(data !=null){
            insertCalendarEvent(getActivity(),data.getTitle());
        }
        App.showMessageWithAction("تم الحذف بنجاح", new RefreshHomeActivitiesTask(AddEventFragment.this), SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Both generic service callbacks only dismiss the loading dialog.
     */
    @Override
    public void onServiceFailure(WebServices webService) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
    }

    @Override
    public void onServiceSuccess(WebServices webServices) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
    }

    /**
     * Both attach buttons follow the same order: remember which picker was wanted, check storage
     * and camera permissions, enforce the five-attachment limit, then open a single-item picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAttachPhoto: {
                // 2 means photo and 1 means file; onRequestPermissionsResult uses this to click
                // the same button again once permission is granted.
                pendingAttachType = 2;
                // When permissions are missing, hasStoragePermissions has already asked for them,
                // so this click ends here.
                if (!hasStoragePermissions()) return;
                // The check is for exactly five, which the one-at-a-time picker keeps from being
                // skipped past through this button.
                if (attachments.size() == 5) {
                    App.showMessage(("لا يكمن إضافة أكثر من 5 مرفقات"));
                    return;
                }
                selectedPhotos = new ArrayList<>();
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setActivityTheme(R.style.AppTheme)
                        .pickPhoto(this);
            }
            break;
            case R.id.btnAttachFile: {
                // The file picker is limited to Constants.ALLOWED_FILE_EXTENSIONS under the label
                // "Files", with the picker's built-in document support turned off.
                pendingAttachType = 1;
                if (!hasStoragePermissions()) return;
                if (attachments.size() == 5) {
                    App.showMessage(("لا يكمن إضافة أكثر من 5 مرفقات"));
                    return;
                }
                selectedDocs = new ArrayList<>();
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setActivityTheme(R.style.AppTheme)
                        .addFileSupport("Files", Constants.ALLOWED_FILE_EXTENSIONS)
                        .enableDocSupport(false)
                        .pickFile(this);
            }
            break;
        }
    }

    /**
     * Reuses the inflated rootView across recreations, reads the start date and creator from the
     * arguments, binds views, sets up event types by role, wires every listener, and switches to
     * edit mode when editedEvent is set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is only set on the first inflation; a later recreation keeps the view and its
        // title.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addevent, container, false);
            ((BaseActivity) getActivity()).titleView.setText("إضافة حدث");
        } else {
            // A reused rootView still has a parent from the previous attach, so it is detached
            // before being returned again.
            container.removeView(rootView);
        }
        Bundle args = this.getArguments();
        if (args != null) {
            // The "fromDate" argument sets the start date. When it is missing or empty, today's
            // Hijri date is shown.
            startDate = args.getString("fromDate","");
            // CreatedBy is compared with the signed-in user's id in setupEditMode to decide
            // between editable and read-only views.
            createdBy  = args.getInt("CreatedBy",0);

        }
        activity = getActivity();
        startCalendar = new UmmalquraCalendar();
        endCalendar = new UmmalquraCalendar();
        // ButterKnife is bound again on each call, because onDestroyView unbinds while rootView is
        // kept.
        unbinder = ButterKnife.bind(this, rootView);
        loadingDialog = LoadingDialog.create(getActivity());
        // A fresh list here means any attachments from an earlier display are dropped, and the
        // adapter built below uses this new list.
        attachments = new ArrayList<>();

        // Only principals and teachers get the event type picker; the classroom row is hidden for
        // every role at this point.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            eventtype_layout.setVisibility(View.VISIBLE);
            class_room_layout.setVisibility(View.GONE);
            setupEventTypeSpinner();
        } else {
            eventtype_layout.setVisibility(View.GONE);
            class_room_layout.setVisibility(View.GONE);
        }
        // The fragment is the action listener, so a remove action on a row reaches onPosition.
        attachmentAdapter = new BindingAdapter(R.layout.row_add_image_list, attachments,
                recyclerView);
        attachmentAdapter.setActionListener(this);
        // Attachments are laid out three per row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(attachmentAdapter);
        btnAttachFile.setOnClickListener(this);
        btnAttachPhoto.setOnClickListener(this);
        // Saving goes through CalendarPermissionClickListener, which leads to the permission check
        // before submitEvent.
        addEventTxtView.setOnClickListener(new CalendarPermissionClickListener(this));
        startTimeTxtView.setOnClickListener(new StartTimeClickListener(this));
        endTimeTxtView.setOnClickListener(new EndTimeClickListener(this));
        // The calendar's selected day ("yyyy-MM-dd") becomes the start date, at noon so it is the
        // same day in every zone; without it today is kept. Either is shown as a Hijri date.
        if(startDate != null && !startDate.isEmpty()){
            // A start date that fails to parse is only printed, and the calendar keeps today's
            // date.
            try {
                startCalendar.setTime(App.dateFormat.parse(startDate));
                startCalendar.set(Calendar.HOUR_OF_DAY, 12);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        startDateTxtView.setText(AppUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd", true));

        startDateTxtView.setOnClickListener(new StartDateClickListener(this));

        endDateTxtView.setOnClickListener(new EndDateClickListener(this));

        // The title is replaced with the event's own title before setupEditMode loads its full
        // data.
        if (editedEvent != null) {
            ((BaseActivity) getActivity()).titleView.setText(editedEvent.getTitle());
            setupEditMode();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; they are bound again on the next onCreateView.
        unbinder.unbind();
    }

    /**
     * A granted calendar request resumes the save, and a granted storage request repeats the
     * attach click that triggered it; a storage denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALENDAR_PERMISSION: {
                // Only the first permission and first result are checked, which is WRITE_CALENDAR
                // in the order requested by saveAfterCalendarPermission.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_CALENDAR)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        submitEvent();
                    }
                }
            }
            break;
            case REQUEST_CODE_STORAGE_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // pendingAttachType picks which button to click again; -1 clicks neither.
                    if (pendingAttachType == 1) btnAttachFile.performClick();
                    else if (pendingAttachType == 2) btnAttachPhoto.performClick();
                } else {
                    Toast.makeText(getActivity(), R.string.permission_denied, Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Asks for both calendar permissions only when neither WRITE_CALENDAR nor READ_CALENDAR is
     * granted; otherwise it submits at once, and after a request the submit waits for
     * onRequestPermissionsResult.
     */
    public void saveAfterCalendarPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},
                    REQUEST_CODE_CALENDAR_PERMISSION);
        } else {
            submitEvent();
        }
    }

    /**
     * Writes one event into the device calendar from startDateTime and endDateTime, so it must run
     * after validateForm has set them.
     */
    public void insertCalendarEvent(Context context, String eventTitle) {

        try {
            /* Prepare The Calendar Data */
            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            // DTSTART and DTEND are epoch milliseconds, and EVENT_TIMEZONE is the device's default
            // zone id.
            values.put(CalendarContract.Events.DTSTART, startDateTime.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, endDateTime.getTimeInMillis());
            values.put(CalendarContract.Events.TITLE, eventTitle);
            // The event goes into the calendar with id 1.
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance()
                    .getTimeZone().getID());

            if (hasCalendarPermission()) {
                /* Insert The Event From The Code */
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                // The new row's id is the last segment of the returned URI. It is used for three
                // alert reminders at 5 minutes, 60 minutes and 24 * 60 = 1440 minutes before the
                // start. A null URI throws here and is caught below.
                long eventID = Long.parseLong(uri.getLastPathSegment());
                // reminder insert
                addReminder(cr, eventID, 5);
                addReminder(cr, eventID, 60);
                addReminder(cr, eventID, 24 * 60);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one alert reminder for the event, then reads the event's reminders back and prints
     * the first minutes value; any failure is only printed.
     */
    public void addReminder(ContentResolver cr, long eventId, int minutes) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.MINUTES, minutes);
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (hasCalendarPermission()) {
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
                // The query covers every reminder of the event, so the printed value is whichever
                // row comes first, not necessarily the one just added.
                Cursor c = CalendarContract.Reminders.query(cr, eventId, new String[]{
                        CalendarContract.Reminders.MINUTES});
                if (c.moveToFirst()) {
                    System.out.println("calendar" + c.getInt(c.getColumnIndex(
                            CalendarContract.Reminders.MINUTES)));
                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the type list by role and rebuilds the adapter each time it is called, then reselects
     * the stored eventType by value.
     */
    private void setupEventTypeSpinner() {
        eventTypes = new ArrayList<>();
        // Special is always first, so the spinner's default is Special.
        eventTypes.add(MyInfoModel.EventType.Special);
        // Principals get three types (Special, GeneralSchool, GeneralClassroom), teachers get two
        // (Special, GeneralClassroom), and any other role gets Special only.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            eventTypes.add(MyInfoModel.EventType.GeneralSchool);
            eventTypes.add(MyInfoModel.EventType.GeneralClassroom);
        } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            eventTypes.add(MyInfoModel.EventType.GeneralClassroom);
        }
        ArrayAdapter<MyInfoModel.EventType> adapter = new EventTypeAdapter(
                this, getContext(),
                R.layout.spn_item, eventTypes);
        adapter.setDropDownViewResource(R.layout.spinner_text_dropdown_st2);
        // Despite its name, lastIndex holds an EventType value; the loop below turns it into a
        // position by matching getValue.
        int lastIndex = eventType;

        spn_event_type.setAdapter(adapter);

        spn_event_type.setOnItemSelectedListener(new EventTypeSelectedListener(AddEventFragment.this));
        // For a teacher editing an event of type GeneralClassroom, the loop finds it at index 1
        // and selects that row.
        if (lastIndex != -1) {
            for (int i = 0; i < eventTypes.size(); i++) {
                if (lastIndex == eventTypes.get(i).getValue()) {
                    spn_event_type.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Upload Button Methods
     **/

    private boolean hasStoragePermissions() {
        // Write and read storage plus camera are all required before either picker opens.
        int PermissionCameraUser = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int PermissionCameraUser2 = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int PermissionCameraUser3 = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

        if (PermissionCameraUser != PackageManager.PERMISSION_GRANTED ||
                PermissionCameraUser2 != PackageManager.PERMISSION_GRANTED ||
                PermissionCameraUser3 != PackageManager.PERMISSION_GRANTED) {
            // The request is only made on Android M and above; below that, missing permissions
            // just return false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                }, REQUEST_CODE_STORAGE_PERMISSION);
            // Returning false stops the click; the grant result repeats it through
            // pendingAttachType.
            return false;
        } else {
            return true;
        }
    }

    private boolean hasCalendarPermission() {
        getContext().checkCallingOrSelfPermission(
                Manifest.permission.WRITE_CALENDAR);
        return true;
    }


    /**
     * Takes the first picked document or photo, rejects it above 10 MB, and otherwise uploads it;
     * a failed or cancelled pick does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_DOCS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedDocs = new ArrayList<>();
                    selectedDocs.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));

                    // The selection list is created just above, so only the empty case can trigger
                    // this message.
                    if (selectedDocs == null || selectedDocs.isEmpty()) {
                        App.showMessage("حدث خطأ في اختيار الملف حاول مرة اخرى");
                        return;
                    }

                    // The content URI is turned into a file path so the size can be read and the
                    // file uploaded.
                    File file = new File(ViewUtils.getFilePathFromUri(getContext(), selectedDocs.get(0)));
                    // Size is in whole kilobytes, rounded down: 10,485,760 bytes is 10240 KB and
                    // passes, 10,486,784 bytes is 10241 KB and is rejected.
                    int  fileSizeInKB = Integer.parseInt(String.valueOf( file.length() / 1024));
                    if(fileSizeInKB > 10*1024){
                        App.showMessage("يجب أن يكون حجم الملف اقل من 10MB");
                        return;
                    }
                    // false marks the upload as a document rather than an image.
                    uploadFile(file, false);

                    break;
                }
                break;
            // The photo path mirrors the document path, with its own messages and the image upload
            // flag.
            case REQUEST_CODE_PHOTOS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedPhotos = new ArrayList<>();
                    selectedPhotos.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));

                    if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                        App.showMessage("حدث خطأ في اختيار الصورة حاول مرة اخرى");
                        return;
                    }
                    File file = new File(ViewUtils.getFilePathFromUri(getContext(), selectedPhotos.get(0)));
                    int  fileSizeInKB = Integer.parseInt(String.valueOf( file.length() / 1024));
                    if(fileSizeInKB > 10*1024){
                        App.showMessage("يجب أن يكون حجم الصورة اقل من 10MB");
                        return;
                    }

                    uploadFile(file, true);
                    break;
                }
        }
    }

    /**
     * Sends the file as a multipart part named "file" to the image or the file upload endpoint;
     * UploadEventFileCallback receives the same flag, so it can tell which kind was uploaded.
     */
    private void uploadFile(File file, boolean isImageAttachment) {
        if (file == null) {
            return;
        }
        ((BaseActivity) getActivity()).showProgress();

        // The body is streamed from the file with the generic multipart media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file_body = null;
        try {
            // The file name is URL-encoded as UTF-8 before going into the part header.
            file_body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        (isImageAttachment ? ApiClient.getPrimaryClient().create(ApiService.class).uploadEventImage(file_body)
                : ApiClient.getPrimaryClient().create(ApiService.class).uploadEventFile(file_body))
                .enqueue(new UploadEventFileCallback(AddEventFragment.this, isImageAttachment));
    }

    /**
     * Holds the pending classroom request started by loadClassRooms.
     */
    Call<AdsResponse> adsCall;

    /**
     * Chooses editable or read-only controls, then asks the server for the full event, whose reply
     * comes back through the CalendarAddEventView callbacks.
     */
    private void setupEditMode() {
        ViewUtils.showLoadingDialog(loadingDialog, getActivity());
        SessionPrefs prefs = new SessionPrefs(getActivity());
        // Read-only unless the current user created the event or is a principal; read-only viewers
        // lose the edit layout and both attach buttons.
        if(createdBy != prefs.getId() &&  App.getUserRole() != MyInfoModel.eRoles.Principal.getValue()){
            ll_edit.setVisibility(View.GONE);
            class_room_view.setVisibility(View.VISIBLE);
            event_type_view.setVisibility(View.VISIBLE);
            addEventTxtView.setVisibility(View.GONE);
            btnAttachFile.setVisibility(View.GONE);
            btnAttachPhoto.setVisibility(View.GONE);
        }else{
            // Editors keep the attach buttons and see ll_edit; the add button is hidden in both
            // cases, so saving an edit goes through the controls in ll_edit.
            ll_edit.setVisibility(View.VISIBLE);
            class_room_view.setVisibility(View.GONE);
            event_type_view.setVisibility(View.GONE);
            addEventTxtView.setVisibility(View.GONE);
        }

        // The loading dialog shown above stays up until that reply arrives.
        ApiRepository.getInstance().fetchEvent(this, editedEvent.getItemId());
    }

    /**
     * The last event loaded by fillForm; onPosition uses its attachment list to find the server id
     * to delete.
     */
    AddEventReq currentReq;

    /**
     * Fills every field from a fetched event; a null event sends the host activity back instead.
     */
    private void fillForm(AddEventReq data) {
        currentReq = data;
        // Only the student and teacher home activities are handled; under any other host a null
        // event just returns.
        if(data == null){
           if(getActivity() instanceof HomeStudentActivity)
           {
               HomeStudentActivity homeStudentNewActivity = (HomeStudentActivity)getActivity();
               if (homeStudentNewActivity != null)
                   homeStudentNewActivity.navigateBack();
           }

           if (getActivity() instanceof TeacherHomeActivity){

               TeacherHomeActivity theacrHomeActivity = (TeacherHomeActivity) getActivity();

               if(theacrHomeActivity!=null){
                   theacrHomeActivity.handleBackPress();
               }
           }
            return;
        }
        // Title and description are set first, so they stay even if date parsing fails below.
        titleEventTxtView.setText(data.getTitle());
        descEventTxtView.setText(data.getDescription());

        // A date that fails to parse throws, so the times, type, classroom and spinner set-up
        // after it are all skipped, while the attachments are still added.
        try {
            Date startDate = App.dateFormat.parse(data.getStartDate());
            Date endDate = App.dateFormat.parse(data.getEndDate());
            if (startDate != null) {
                startCalendar.setTime(startDate);
                startDateTxtView.setText(AppUtils.formatDate(startDate, "yyyy-MM-dd", true));
            }

            if (endDate != null) {
                endCalendar.setTime(endDate);
                endDateTxtView.setText(AppUtils.formatDate(endDate, "yyyy-MM-dd", true));
            }
            // The same server strings are parsed a second time with the ISO date-time format to
            // get the time part shown in the time views.
            startTimeTxtView.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(data.getStartDate())));
            endTimeTxtView.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(data.getEndDate())));
            // Type and classroom are stored before the spinner is rebuilt, so
            // setupEventTypeSpinner can reselect the saved type.
            eventType = data.getEventType();
            classRoomId =data.getClassRoomId();
            setupEventTypeSpinner();
        } catch (ParseException e) {
        }
        // Added to the existing list without clearing it, so a second fillForm on the same view
        // appends again.
        attachments.addAll(data.getEventsAttachments());
        attachmentAdapter.notifyDataSetChanged();

    }

    /**
     * Called when an attachment row asks to be removed; deletes it on the server by its id from
     * currentReq, and the list is only trimmed once onEventSaved reports success.
     */
    @Override
    public void onPosition(int position) {
        // Positions past the loaded attachment list are ignored.
        if(currentReq == null ) return;
        if (currentReq.getEventsAttachments() == null || currentReq.getEventsAttachments().size() <= position) return;
        // Remembered so onEventSaved knows which row to remove.
        attachmentPosition = position;
        if (currentReq != null) {
            ViewUtils.showLoadingDialog(loadingDialog, getActivity());
            // The attachment id is sent as a string.
            ApiRepository.getInstance().deleteAttachment(this, currentReq.getEventsAttachments().get(position).getId() + "");
        } else {
            attachments.remove(position);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index of the attachment whose server delete is in progress.
     */
    int attachmentPosition;

    /**
     * Shows the server message and, only on success, drops the attachment at attachmentPosition
     * from the grid.
     */
    @Override
    public void onEventSaved(boolean isSuccess, String message) {
        ViewUtils.dismissLoadingDialog(loadingDialog, getActivity());
        App.showMessageWithType(message, SweetAlertDialog.SUCCESS_TYPE);
        if (isSuccess) {
            attachments.remove(attachmentPosition);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * -1 means no attach button has been pressed yet.
     */
    int pendingAttachType = -1;

    /**
     * Loads classrooms once, then reuses them: an empty list starts a request, a filled one goes
     * straight to building the spinner.
     */
    final void loadClassRooms() {
        // The school id comes from SessionPrefs; an empty value is sent as 0.
        if (classRooms == null || classRooms.isEmpty()) {
            ViewUtils.showLoadingDialog(loadingDialog, getActivity());

            userPrefs = new SessionPrefs(App.appContext);

            AdsInterface apiService = ApiClient.getSecondaryClient().create(AdsInterface.class);
            if (App.getUserRole() ==MyInfoModel.eRoles.Principal.getValue()) {
                // Principals query every classroom in the school, others query the teacher's
                // classrooms.
                adsCall = apiService.AllSchoolClassRoom(TextUtils.isEmpty(userPrefs.getSchoolId()) ? 0 : Integer.parseInt(userPrefs.getSchoolId()));
            } else {
                adsCall = apiService.TeacherClassRoom(TextUtils.isEmpty(userPrefs.getSchoolId()) ? 0 : Integer.parseInt(userPrefs.getSchoolId()));
            }

            // ClassroomsCallback handles the reply for this call.
            adsCall.enqueue(new ClassroomsCallback(AddEventFragment.this));
        } else {
            // The list is already filled, so no request or loading dialog is needed.
            setupClassRoomSpinner();
        }

    }
    /**
     * Builds a fresh adapter over classRooms and reselects the row whose id matches classRoomId.
     */
    final void setupClassRoomSpinner() {

        ArrayAdapter<Tads> adapter = new ClassroomSpinnerAdapter(
                this, getContext(),
                R.layout.spn_item, classRooms);
        adapter.setDropDownViewResource(R.layout.spinner_text_dropdown_st2);
        // lastIndex holds a classroom id, not a position; the loop finds the row with that id.
        int lastIndex = classRoomId;

        spn_class_room.setAdapter(adapter);

        spn_class_room.setOnItemSelectedListener(new EventSpinnerIdListener(AddEventFragment.this));
        // With classRoomId 42 and classrooms of ids 10, 42 and 57, the loop selects position 1; an
        // id that matches no row leaves the default selection.
        if (lastIndex != -1) {
            for (int i = 0; i < classRooms.size(); i++) {
                if (lastIndex == classRooms.get(i).getId()) {
                    spn_class_room.setSelection(i);
                    break;
                }
            }
        }
    }
}
