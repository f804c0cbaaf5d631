/*
 * Shows a lesson's content list in a pull-to-refresh recycler and, for class types 2 and 3, a
 * button that opens a session URL chosen by user role. after_view runs once the views are bound
 * and styles that button from daySchedule's slot state. onResume builds the recycler on its first
 * call for each bound view and later replays the vertical scroll offset saved while scrolling.
 * getData fetches the content for LessonID and puts an item built from the lesson itself first. It
 * then either replaces the adapter's items (first page) or appends those not already shown.
 * madapter, isFirstPage and overallScrollY are shared between the lifecycle callbacks and the
 * network callback.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContentBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;
import com.norvaro.madrasatiApp.utils.BaseUtils;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@EFragment(R.layout.fragment_schedule_cours_content_list)
public class ScheduleCoursContentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @ViewById(R.id.recycler) public SuperRecyclerView superRecyclerView;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Created once in InitRecyclerView and kept when the view is recreated; while it is null no
     * data has been loaded, which after_view and InitRecyclerView both test.
     */
    BindingAdapter madapter;
    List<StudentsDegree> studentsDegrees;
    @ViewById(R.id.ll_course_online) public LinearLayout ll_course_online;
    @ViewById(R.id.tv_title) public TextView tv_title;
    @ViewById(R.id.indicatorImage) public ImageView indicatorImage;
    @ViewById(R.id.iconImage) public ImageView iconImage;
    /**
     * Read by after_view, initButtonStyle and the click handler without a null check, so the
     * fragment must be built with this argument.
     */
    @FragmentArg
    DaySchedule daySchedule;
    UserData userData;
    /**
     * Stays "-1" when no argument is supplied; it is the only parameter of the content list
     * request.
     */
    @FragmentArg
    String LessonID = "-1";
    /**
     * Reset to 1 on refresh and incremented on each load-more request.
     */
    int Page_num=1;
    /**
     * Tells getData whether the response replaces the adapter's items or is merged into them.
     */
    private boolean isFirstPage = true;
    /**
     * Cleared in after_view so the next onResume sets up the newly bound recycler.
     */
    boolean isLoadForFiresTime;
    /**
     * Net vertical scroll in pixels, summed from onScrolled and zeroed once it is restored.
     */
    private int overallScrollY = 0;

    /**
     * Holds the offset for the delayed runnable, because overallScrollY is zeroed before that
     * runnable runs.
     */
    int lastOverallScrollY = 0;

    public ScheduleCoursContentListFragment(){}
    @AfterViews
    public void after_view(){
        // Paging is reset only when no adapter exists; on a recreated view with a kept adapter the
        // paging state carries over.
        if (madapter == null) {
            Page_num = 1;
            isFirstPage = true;
        }
        // The online button is set up only for class types 2 and 3, and only for teacher, student,
        // principal or parent roles; other cases keep the layout's own visibility.
        if (daySchedule.getClassType() == 2 || daySchedule.getClassType() == 3) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                ll_course_online.setVisibility(View.VISIBLE);
                initButtonStyle();
                tv_title.setText("\u062a\u0642\u062f\u064a\u0645 \u0627\u0644\u062f\u0631\u0633 \u0627\u0644\u0625\u0641\u062a\u0631\u0627\u0636\u064a");
            }
            else if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
                ll_course_online.setVisibility(View.VISIBLE);
                initButtonStyle();
                tv_title.setText("\u062d\u0636\u0648\u0631 \u0627\u0644\u062f\u0631\u0633 \u0627\u0644\u0625\u0641\u062a\u0631\u0627\u0636\u064a");
            }
        }
        // Parents always end with the button hidden, even after the branch above made it visible
        // and set its text.
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            ll_course_online.setVisibility(View.GONE);
        }
        userData = new UserData(App.appContext);
        // Resetting here makes the next onResume call InitRecyclerView for this view.
        isLoadForFiresTime = false;
    }

    private void initButtonStyle()
    {
        // An ended slot wins over the start check: ended gets the accent style, not started gets
        // white text, otherwise active; only the ended case tints the two images.
        if (daySchedule.isSlotEnd())
        {
            ll_course_online.setBackgroundResource(R.drawable.bg_btn_microsoft_end);
            tv_title.setTextColor(getResources().getColor(R.color.colorAccent));
            indicatorImage.setColorFilter(getResources().getColor(R.color.colorAccent));
            iconImage.setColorFilter(getResources().getColor(R.color.colorAccent));
        }
        else if (!daySchedule.isSlotStart())
        {
            ll_course_online.setBackgroundResource(R.drawable.bg_btn_microsoft_not_start);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
        else
        {
            ll_course_online.setBackgroundResource(R.drawable.bg_btn_microsoft);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the views are bound builds the recycler; later resumes skip
        // straight to the scroll restore.
        if (superRecyclerView != null && !isLoadForFiresTime)
        {
            isLoadForFiresTime = true;
            InitRecyclerView();
        }
        if (superRecyclerView != null)
        {
            // A zero offset means there is nothing to restore.
            if (overallScrollY == 0)
                return;

            // restore the scroll position that was reached before leaving the screen
            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            // Posting defers the scroll to a later pass of the main loop instead of running it
            // inside onResume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The absolute value is used, so a saved offset of -300 scrolls by 300, the
                    // same as +300.
                    superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY > 0 ? lastOverallScrollY : (lastOverallScrollY * (-1)));
                }
            }, 1);

        }
    }
    @Click(R.id.ll_course_online)
    public void ll_course_online(){
        // Ended is checked before started, so an ended slot always shows the ended message.
        if (daySchedule.isSlotEnd()) {
            App.showMessage("\u0627\u0644\u062f\u0631\u0633 \u0627\u0644\u0625\u0641\u062a\u0631\u0627\u0636\u064a \u0642\u062f \u0627\u0646\u062a\u0647\u0649");
            return;
        }
        if (!daySchedule.isSlotStart()) {
            App.showMessage("\u0627\u0644\u062f\u0631\u0633 \u0627\u0644\u0625\u0641\u062a\u0631\u0627\u0636\u064a \u0644\u0645 \u064a\u0628\u062f\u0623 \u0628\u0639\u062f");
            return;
        }

        // Stays null for roles not handled below, and the empty check then returns without opening
        // anything.
        String url = null;
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            url = daySchedule.getPresenterUrl();

        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            // Class type 3 opens the student URL; any other type opens the recording URL.
            if (daySchedule.getClassType() == 3)
                url = daySchedule.getStudentUrl();
            else
                url = daySchedule.getRecordingUrl();
        }

        // TextUtils.isEmpty is true for both null and "", so nothing is opened in either case.
        if (TextUtils.isEmpty(url))
            return;

        // Hands the chosen URL to BaseUtils, which opens it with the current context.
        BaseUtils.OpenMicrosoftTeams(getContext(), url);

    }

    private void InitRecyclerView() {
        // True only when no adapter exists yet; it gates both creating the adapter and the first
        // fetch.
        boolean DtaLoadftir = false;
        if (madapter == null) {
            DtaLoadftir = true;
        }
        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        // A fresh list is made on each call, but only an adapter created in this same call
        // receives it.
        studentsDegrees = new ArrayList<>();


        if (DtaLoadftir) {
            madapter = new BindingAdapter(R.layout.row_schedule_content_list, studentsDegrees, superRecyclerView.getRecyclerView());

        }


        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        // Load-more stays disabled until a first-page response arrives; getData enables it again
        // with a threshold of 1.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);


        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // Keeps overallScrollY up to date; each call to InitRecyclerView adds this listener to the
        // recycler it is given.
        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
               }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallScrollY = overallScrollY + dy;
            }
        });

        // With an existing adapter, the kept items are shown without a new request.
        if (DtaLoadftir) {
            superRecyclerView.showProgress();
            getData();
        }
    }


    private void getData() {
        Retrofit retrofit = RetrofitHelper.getRetrofit();
        MyStudentInterface ProfileService =retrofit.create(MyStudentInterface.class);
        ProfileService.GetContentList(LessonID).enqueue(new CallbackRetrofit2<ScheduleContentBaseModel>() {
            @Override public void onResponse(Call<ScheduleContentBaseModel> call, Response<ScheduleContentBaseModel> response) {
                super.onResponse(call, response);
                // The view may be destroyed while the request is running, and onDestroyView sets
                // superRecyclerView to null.
                if (superRecyclerView == null){
                    return;
                }
                // A missing body or status is treated like an empty result.
                if (response.body() == null || response.body().getStatus() == null){
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                if (!response.body().getStatus().isSuccess()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }

                ScheduleContentBaseModel baseModel =  response.body();
                if (!baseModel.getStatus().isSuccess()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                // the lesson itself is shown as the first item of the list
                ScheduleContent scheduleContent = new ScheduleContent();
                scheduleContent.setLinkOrPath(response.body().getLessonHtmlpath());
                scheduleContent.setTitle(response.body().getLessonTitle());
                scheduleContent.setId(response.body().getLessonId());
                scheduleContent.setActivityTypeCode(Constants.ActivityTypeCodeFromIEN.PDF.getValue());
                List<ScheduleContent> NewList = null;

                // The lesson item is added only when the server list is non-null; for example, a
                // list of 3 becomes 4 with the lesson at index 0, while a null list leaves NewList
                // empty.
                if (baseModel.getList() != null)
                {
                    NewList = baseModel.getList();
                    NewList.add(0, scheduleContent);
                }

                if (NewList == null)
                {
                    NewList = new ArrayList<>();
                }

                // The first page replaces all items, re-attaches the adapter and enables
                // load-more.
                if (isFirstPage) {
                    madapter.setItems(NewList);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(ScheduleCoursContentListFragment.this, 1);

                }
                else {
                    // Later pages drop items the adapter already holds, compared with
                    // ScheduleContent's equals, before appending the rest.
                    for (int v = 0; v < madapter.getItemCount(); v++) {
                        if (!NewList.isEmpty()){
                            if (NewList.contains(madapter.getItem(v)))
                                NewList.remove(madapter.getItem(v));
                        }
                    }
                    madapter.addItems(NewList);
                }

                // An empty result hides the progress and removes the load-more listener, so no
                // more pages are requested.
                if (NewList == null || NewList.isEmpty()){
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null,1);
                }
                // The empty view appears only when the adapter holds nothing after the merge.
                if (madapter.getItems().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }

            @Override public void onFailure(Call<ScheduleContentBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                if (superRecyclerView == null)
                {
                    return;
                }
                // On failure any items already loaded stay visible; the empty view is shown only
                // when there are none.
                Log.d("TAG", "onFailure : "+t.getMessage());
                App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
                superRecyclerView.hideProgress();
                if (madapter.getItems().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to the first page, so the response replaces the current items.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Marks the next response as a later page, so it is merged rather than replacing the list.
        Page_num = Page_num + 1;
        isFirstPage = false;
        getData();
    }
}
