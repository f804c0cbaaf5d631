/*
 * Shows one calendar event's details and lets the user edit or delete it. onCreateView inflates
 * the layout, or reuses it, binds the views and reads the "fromDate" and "CreatedBy" arguments. It
 * then prepares an empty attachment grid and, if an event was set beforehand, runs
 * configureActions, which shows the loading dialog, picks the controls for the user and asks
 * ApiRepository to fetch the event with this fragment as the callback. The fetched event comes
 * back through addEvent, which closes the dialog and fills the views through showEvent; onError
 * closes the dialog and shows a message. confirmDelete and edit start the two actions, and
 * addEventAtTime closes the dialog and shows a success message whose action runs
 * RefreshHomeRunnable.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.Tads;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.calendar.CalendarAddEventView;
import app.list.adapter.BindingAdapter;

public class EventDetailsFragment extends Fragment implements View.OnClickListener, WebServiceCallback, CalendarAddEventView{

    /**
     * View fields filled by EventDetailsFragment_ViewBinding; they stay null until onCreateView
     * binds them and become null again after onDestroyView unbinds them.
     */
    TextView titleEventTxtView;
    TextView descEventTxtView;
    TextView startDateTxtView;
    TextView endDateTxtView;
    TextView startTimeTxtView;
    TextView images_lbl;
    TextView endTimeTxtView;
    ScrollView scrollView;
    RecyclerView recyclerView;
    LinearLayout eventtype_layout;
    LinearLayout class_room_layout;

    TextView spn_event_type;
    TextView spn_class_room;
    LinearLayout ll_edit;

    /**
     * Root view kept across onCreateView calls, so the same layout is returned again when the
     * fragment's view is recreated.
     */
    View view;
    Unbinder unbinder;
    private Activity activity;

    private String text1 = "";
    private  String text2 = "";
    /**
     * Date text from the "fromDate" argument; when it is non-empty it is shown as the start date
     * before the event has loaded.
     */
    private String fromDate = "";
    private String text4 = "";
    private  String text5 = "";
    private  String text6 = "";
    Calendar startDate = null, endDate = null;

    private int selectedTab = 0;
    LoadingDialog loadingDialog;
    /**
     * Umm al-Qura calendars created in onCreateView; showEvent sets them to the parsed start and
     * end dates, and the start one gives the default start date label.
     */
    UmmalquraCalendar startCalendar,endCalendar;
    /**
     * Calendar entry whose item id configureActions fetches and whose type and creator openEditor
     * passes on; when it is null at onCreateView, nothing is fetched.
     */
    GetUserCalendarForDayRes.Event event;
    /**
     * Last loaded request, stored by showEvent even when it is null.
     */
    AddEventReq request;

    /**
     * Event type and classroom of the loaded request; an eventType of -1 makes
     * updateEventTypeLabel skip the lookup.
     */
    int eventType;
    int classRoomId;
    List<MyInfoModel.EventType> eventTypes;
    /**
     * Creator id from the "CreatedBy" argument, 0 when the argument is missing; configureActions
     * compares it with the session user's id.
     */
    private int creatorId = 0;
    List<Tads> ads = new ArrayList<>();

    BindingAdapter adapter;
    /**
     * List backing the attachment adapter; showEvent appends to it, so loading twice into the same
     * view shows both sets.
     */
    ArrayList<AddEventReq.File> attachments;

    /**
     * A null request sends the host back: navigateBack for the student home and handleBackPress
     * for the teacher home, with nothing done for other hosts. Returns early when the views are
     * unbound, since the response can arrive after onDestroyView.
     */
    private void showEvent(AddEventReq request){
        this.request = request;

        if(request == null) {
            if(getActivity() instanceof HomeStudentActivity) {
                HomeStudentActivity activity = (HomeStudentActivity) getActivity();
                if(activity != null) {
                    activity.navigateBack();
                }
            }
            if(getActivity() instanceof TeacherHomeActivity) {
                TeacherHomeActivity activity = (TeacherHomeActivity) getActivity();
                if(activity != null) {
                    activity.handleBackPress();
                }
            }
            return;
        }else  if(titleEventTxtView == null ){
            return;
        }
        titleEventTxtView.setText(request.getTitle());
        descEventTxtView.setText(request.getDescription());
        // Each date is parsed twice: with App.dateFormat for the calendar and date label, and with
        // App.isoDateTimeFormat for the time label. A ParseException at any step skips the rest of
        // the block, so later labels, eventType, classRoomId and the type label keep their earlier
        // values.
        try{
            final Date startCaledar = App.dateFormat.parse(request.getStartDate());
            final Date endCalendar = App.dateFormat.parse(request.getEndDate());

            if (startCaledar != null) {
                this.startCalendar.setTime(startCaledar);
                startDateTxtView.setText(AppUtils.formatDate(startCaledar,"yyyy-MM-dd",true));

            }
            if (endCalendar != null) {
                this.endCalendar.setTime(endCalendar);
                endDateTxtView.setText(AppUtils.formatDate(endCalendar,"yyyy-MM-dd",true));
            }
            startTimeTxtView.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(request.getStartDate())));
            endTimeTxtView.setText(App.timeFormat.format(App.isoDateTimeFormat.parse(request.getEndDate())));

            eventType = request.getEventType();
            classRoomId = request.getClassRoomId();

            updateEventTypeLabel();
        }catch (ParseException e){
            // dates that cannot be parsed are left as they are
        }

        // The attachments label and grid were hidden in onCreateView and become visible here only
        // when the list ends up non-empty.
        if (request.getEventsAttachments() != null)
        {
            attachments.addAll(request.getEventsAttachments());
            adapter.notifyDataSetChanged();

            if (attachments != null && !attachments.isEmpty()) {
                images_lbl.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Closes the loading dialog first, then shows the error message only for a non-null error.
     */
    @Override
    public void onError(Throwable error) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if (error != null) {
            App.showMessage("حدث خطأ لا يمكن حذف الحدث");
        }
    }
    /**
     * Builds an EditEventFragment that carries the event's type, its creator and the event itself,
     * and shows it under the tag "AddEventFragment" in whichever of the three home activities
     * hosts this fragment. Needs event to be non-null.
     */
    void openEditor() {
        AddEventFragment fragment = EditEventFragment.builder()
                .arg("EventType", event.getEventType())
                .arg("CreatedBy", event.getCreatedBy())
                .setEvent(event)
                .build();

        if(getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity)getActivity()).showFragment(fragment, "AddEventFragment");
        }
        if(getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity)getActivity()).showFragment(fragment, "AddEventFragment");
        }
        if(getActivity() instanceof HomeParentActivity) {
            ((HomeParentActivity)getActivity()).showFragment(fragment, "AddEventFragment");
        }
    }

    /**
     * Builds the types the current role may use: Special for everyone, GeneralSchool and
     * GeneralClassroom added for principals, and only GeneralClassroom added for teachers. The
     * label takes the name of the entry whose value equals eventType. For example, a teacher has
     * the list [Special, GeneralClassroom], so an event whose type matches GeneralSchool finds no
     * entry and the label is left unchanged.
     */
    private void updateEventTypeLabel() {
        eventTypes = new ArrayList<>();
        eventTypes.add(MyInfoModel.EventType.Special);

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            eventTypes.add(MyInfoModel.EventType.GeneralSchool);
            eventTypes.add(MyInfoModel.EventType.GeneralClassroom);
        } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            eventTypes.add(MyInfoModel.EventType.GeneralClassroom);
        }

        if (eventType != -1) {
            for (int i = 0; i < eventTypes.size(); i++) {
                // This local variable hides the field, which is why the comparison reads
                // this.eventType.
                MyInfoModel.EventType eventType = eventTypes.get(i);

                if (this.eventType == eventType.getValue()) {
                    if (spn_event_type != null)
                        spn_event_type.setText(MyInfoModel.EventType.mapIntToValue(eventType.getValue())
                                .getName());
                    break;
                }
            }
        }
    }

    /**
     * Public entry point for the edit action; it only delegates to openEditor.
     */
    public   void  edit(){
        openEditor();
    }

    public void confirmDelete() {
        // Deletion runs in DeleteConfirmListener on the positive button; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد ")
                .setMessage("هل أنت متأكد من حذف الحدث؟ ")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new DeleteConfirmListener(this))
                .setNegativeButton("لا", null).show();
    }


    /**
     * The first call inflates the layout and sets the host's title; a later call removes the
     * cached view from container before returning it again. The steps after this run on every
     * call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_event_details, container, false);
            if (getActivity() instanceof BaseActivity) {
                if(((BaseActivity)getActivity()).titleView != null) {
                    ((BaseActivity)getActivity()).titleView.setText("تفاصيل الحدث");
                }
            }
        } else {
            container.removeView(view);
        }
        Bundle args = getArguments();
        if (args != null) {
            fromDate = args.getString("fromDate","");
            creatorId = args.getInt("CreatedBy", 0);
        }
        activity = getActivity();
        startCalendar = new UmmalquraCalendar();
        endCalendar = new UmmalquraCalendar();
        // Binding has to happen before the visibility and adapter steps below, because they use
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);

        loadingDialog = LoadingDialog.create(getActivity());
        // A new list on each call drops attachments from any earlier view; the adapter built below
        // is tied to this list.
        attachments = new ArrayList<>();

        // Only principals and teachers see the event type row; the class room row is hidden for
        // everyone.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            eventtype_layout.setVisibility(View.VISIBLE);
            class_room_layout.setVisibility(View.GONE);
        } else {
            eventtype_layout.setVisibility(View.GONE);
            class_room_layout.setVisibility(View.GONE);
        }
        // The list was just created, so it is empty here and the attachment section starts hidden
        // until showEvent fills it.
        if(attachments.isEmpty()){
            images_lbl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        adapter = new BindingAdapter(R.layout.row_add_image_list,attachments,recyclerView);
        // Attachments are laid out in a vertical staggered grid with three columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);


        // Shows the "fromDate" argument when one was given, otherwise the new calendar's current
        // date formatted as yyyy-MM-dd.
        if(startDateTxtView != null){
            if (fromDate != null && !fromDate.isEmpty()){
                startDateTxtView.setText(fromDate);
            } else {
                startDateTxtView.setText(AppUtils.formatDate(startCalendar.getTime(),"yyyy-MM-dd",true));
            }
        }

        // The fetch starts only when event was assigned before the view was created.
        if (event != null) configureActions();

        return view;
    }
    @Override
    public void onDestroyView() {
        // Clears the bound view fields; the binding throws IllegalStateException if it is unbound
        // twice.
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onClick(View v) {
    }
    /**
     * Shows the loading dialog before the request. The edit row is shown only to the event's
     * creator (creatorId equals the session id) or to a principal; everyone else sees the class
     * room text instead. For example, with the default creatorId of 0, a teacher whose id is 7
     * gets the read-only layout. The result arrives in addEvent or onError.
     */
    void configureActions() {
        com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(loadingDialog, getActivity());
        SessionPrefs prefs = new SessionPrefs(getActivity());
        if (creatorId != prefs.getId() && App.getUserRole() != MyInfoModel.eRoles.Principal.getValue()) {
            ll_edit.setVisibility(View.GONE);
            spn_class_room.setVisibility(View.VISIBLE);
        } else {
            ll_edit.setVisibility(View.VISIBLE);
            spn_class_room.setVisibility(View.GONE);
        }
        ApiRepository.getInstance().fetchEvent(this, event.getItemId());
    }

    @Override
    public void addEvent(AddEventReq request) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, getActivity());
        showEvent(request);
    }

    @Override
    public void addEventAtTime(AddEventReq request, long millisecondToAdd) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, getActivity());
        App.showMessageWithAction("تم حذف الحدث",new RefreshHomeRunnable(this),
                SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * These callbacks do nothing on this screen.
     */
    @Override
    public void updateEvent(AddEventReq request, long millisecondToAdd) {

    }

    @Override
    public void onEventSaved(boolean isAdded, String title) {

    }

    @Override
    public void onServiceSuccess(WebServices webServices) {

    }

    @Override
    public void onServiceFailure(WebServices webServices) {

    }
}
