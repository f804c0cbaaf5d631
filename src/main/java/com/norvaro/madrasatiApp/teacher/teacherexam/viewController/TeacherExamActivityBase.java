/*
 * Lists exams for the signed-in teacher or principal in a pull-to-refresh, paging recycler.
 * initViews starts everything once the views are bound: a principal gets a stage picker and no
 * filter, and anyone else gets the filter and has the course list fetched for it. Each load posts
 * subjectId and page to the principal or teacher exam endpoint. The reply goes to
 * TeacherExamsCallback, which reads page and reset to replace or append rows. onRefresh restarts
 * at page 1 with reset set, and onMoreAsked moves to the next page with reset cleared.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;
import app.api.message.StagesCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.PopFilterView;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TeacherExamActivityBase
  extends BaseActivity
  implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, StagesCallback
{
  public ImageView filterIcon;
  AlertDialog dialog;
  AlertDialog.Builder dialogBuilder;
  StageSpinnerContainer initLevelView;
  LayoutInflater inflater;
  public TextView titleView;
  public SuperRecyclerView recyclerView;
  public LinearLayout mainLayout;
  List<TeacherExam> exams;
  TextView tourText;
  RelativeLayout tourGuide;
  CheckBox dontShowAgainBox;
  BindingAdapter items;
  SessionPrefs prefs;
  public TextView filterText;
  /**
   * Subject sent with each exam query, where -1 means none chosen and stops a principal's request.
   * It is set from the intent extra or from the first loaded stage.
   */
  public int subjectId = -1;
  /**
   * Decides whether the filter icon and text show and whether courses are fetched; it is forced
   * false for a principal.
   */
  public boolean showFilter = true;
  /**
   * Page number sent as PageNumber. It starts at 1, onRefresh resets it and onMoreAsked raises it.
   */
  int page = 1;
  /**
   * True when the next reply should replace the list rather than append to it;
   * TeacherExamsCallback copies it when the callback is built.
   */
  boolean reset = true;
  /**
   * Courses for the filter popup. It stays empty until MySubjectsCallback fills it, and the popup
   * will not open while it is empty.
   */
  List<TCourses> courses = new ArrayList();
  List<Stages> stages = new ArrayList();
  
  /**
   * Inserts the stage picker at the top of mainLayout and listens for its stages, then builds the
   * recycler, which starts a load.
   */
  private void showInitLevels()
  {
    recyclerView.hideProgress();
    initLevelView = ((StageSpinnerContainer)inflater.inflate(R.layout.view_init_level, null));
    initLevelView.setFirstSelectable(true);
    initLevelView.setListener(this);
    mainLayout.addView(initLevelView, 0);
    setupRecycler();
  }
  
  /**
   * Creates a new empty exams list and adapter on each call, so a second call drops rows already
   * shown; it ends with a first load.
   */
  private void setupRecycler()
  {
    recyclerView.getRecyclerView().setHasFixedSize(true);
    LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
    recyclerView.getRecyclerView().setLayoutManager(mRecyclerViewLayoutManager);
    
    exams = new ArrayList();
    items = new BindingAdapter(R.layout.row_teacher_exam_list, exams, recyclerView.getRecyclerView());
    recyclerView.setAdapter(items);
    
    recyclerView.setRefreshListener(this);
    recyclerView.showProgress();
    // Paging stays off until a reset reply turns it on in TeacherExamsCallback.
    recyclerView.setupMoreListener(null, 1);
    recyclerView.setRefreshingColorResources(
      android.R.color.holo_orange_light,
      android.R.color.holo_blue_light,
      android.R.color.holo_green_light,
      android.R.color.holo_red_light);

    recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
    
    recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
    recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
    

    loadExamList();
  }
  
  private void registerCallback()
  {
    // The subjects arrive asynchronously, so the filter reports no courses until this reply lands.
    ApiClient.getSecondaryClient().create(SchoolApi.class)
      .getMySubjects(prefs.getSchoolId())
      .enqueue(new MySubjectsCallback(this));
  }
  
  private void loadExamList()
  {
    SchoolApi apiWork = ApiClient.getSecondaryClient()
      .create(SchoolApi.class);

    JsonObject post = new JsonObject();
    // Body sent for both roles: school id, fixed status filters, the current subjectId and page.
    post.addProperty("SchoolId", new SessionPrefs(this).getSchoolId());
    post.addProperty("searchByStatus", "Current");
    post.addProperty("subjectId", Integer.valueOf(subjectId));
    post.addProperty("status", "2");
    post.addProperty("PageNumber", "" + page);
    new SessionPrefs(this);

    // If building the body fails, the spinner stops, the empty view shows and no request is sent.
    RequestBody body = null;
    try {
      body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
          new JSONObject(new Gson().toJson(post)).toString());
    } catch (JSONException e) {
      recyclerView.hideProgress();
      recyclerView.getEmptyView().setVisibility(View.VISIBLE);
      App.showMessage("حدث خطأ ");
      return;
    }

    Call<TeacherExamBaseResponse> call = null;
    // A principal with subjectId -1 gets the empty view and no request, but a teacher's request is
    // sent with any subjectId, including -1.
    if(App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){

    	  // nothing selected yet
    	  if( subjectId == -1){
    	    recyclerView.hideProgress();
    	    recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    	    return;
    	  }

          call = apiWork.getPrincipalExams(
              body);
          } else {
           call = apiWork.getTeacherExams(
              	      body);
    	  }

      // The callback captures page and reset now, so a later onRefresh or onMoreAsked does not
      // change how this reply is applied.
      call.enqueue(new TeacherExamsCallback(this) );

  }
  
  /**
   * Takes the first stage's id as subjectId, keeps the old one when the list is null or empty, and
   * reloads from page 1 in every case.
   */
  @Override
  public void onStagesLoaded(List<Stages> stages)
  {
    if (stages != null) {
      Log.d("onSubjectIdChange", " size" + stages.size());
    }
    this.stages = stages;
    if ((this.stages != null) && (this.stages.size() > 0)) {
      subjectId = this.stages.get(0).getId();
    }
    onRefresh();
  }
  
  /**
   * Runs after views are bound. It resets paging, sets the title and tour text, picks the filter
   * and tour setup by role, then builds the recycler and starts the first load.
   */
  public void initViews()
  {
    page = 1;
    reset = true;
    prefs = new SessionPrefs(App.appContext);
    titleView.setText("الاختبارات");
    tourText.setText("اسحب لتعطيل اختبار");
    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
    {
      // For a principal this overrides any ShowFilter extra.
      showFilter = false;
      showInitLevels();
    }
    if (!showFilter)
    {
      filterIcon.setVisibility(View.GONE);
      filterText.setVisibility(View.GONE);
    }
    else
    {
      filterIcon.setVisibility(View.VISIBLE);
      filterText.setVisibility(View.VISIBLE);
      registerCallback();
    }
    // Only teachers have the tour overlay set here; a true saved flag hides it.
    if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
    {
      if (prefs.isShowTourGuideExam()) {
        tourGuide.setVisibility(View.GONE);
      } else {
        tourGuide.setVisibility(View.VISIBLE);
      }
    }
    // Fresco is initialized before the recycler and its rows are built.
    com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
    setupRecycler();
  }
  
  public void goBack()
  {
    onBackPressed();
  }
  
  /**
   * Opens the course popup as a cancelable dialog only when courses has entries, and otherwise
   * shows a message.
   */
  public void showFilterDialog()
  {
    if ((courses != null) && (courses.size() != 0))
    {
      PopFilterView popView = (PopFilterView)inflater.inflate(R.layout.pop_filter, null);
      dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setView(popView);
      dialog = dialogBuilder.create();
      popView.bind(dialog, courses, this);
      
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      // The window itself is transparent, so only the popup view's own background shows.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.show();
    }
    else
    {
      App.showMessage("لا يتوفر مقررات");
    }
  }
  
  /**
   * Saves the checkbox state as the tour flag, so a checked box keeps the overlay hidden when
   * initViews runs later, then hides it now.
   */
  protected void hideTourGuide()
  {
    prefs.setShowTourGuideExam(dontShowAgainBox.isChecked());
    tourGuide.setVisibility(View.GONE);
  }
  
  @Override
  public void onRefresh()
  {
    // Returns quietly when the recycler is not bound yet.
    if (recyclerView == null) {
      return;
    }
    page = 1;
    reset = true;
    recyclerView.showProgress();
    loadExamList();
  }
  
  /**
   * For example, after page 1 the next call sends PageNumber 2 with reset false, so rows append;
   * if that page fails, the callback steps page back to 1.
   */
  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos)
  {
    if (recyclerView == null) {
      return;
    }
    page += 1;
    reset = false;
    loadExamList();
  }
}
