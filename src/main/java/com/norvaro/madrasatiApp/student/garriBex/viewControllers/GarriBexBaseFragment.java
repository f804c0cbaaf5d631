/*
 * Shows one of two lists inside a home screen: the teacher list, or a paged list of questions,
 * depending on showTeachers. initForHost reads the host activity type, sets up the host's toolbar
 * and the session, and then calls showGarriBex or showStudentQuestions. Each of those cancels
 * pending calls and rebuilds the recycler through setupRecycler, which starts the first load.
 * Requests are built from SessionPrefs, and a parent session sends its child's ids in place of its
 * own. Replies go to GarriBexCallback or StudentQuestionsCallback, which read showTeachers,
 * replaceItems, currentPage, adapter and questions at the moment each reply arrives.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.garriBex.model.StudentQuestionsResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;
import com.norvaro.madrasatiApp.student.garriBex.model.TTeachers;
import com.norvaro.madrasatiApp.student.garriBex.model.GarriBexResponse;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import app.list.adapter.BindingAdapter;
import app.garribex.api.GarriBexApi;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarriBexBaseFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Latest teacher-list call. Each loadTeachers overwrites it, and it is kept so that
     * cancelRequests and the lifecycle methods can cancel it.
     */
    private Call<GarriBexResponse> teacherCall;
    private SessionPrefs session;
    /**
     * Latest questions call, whether it was sent to the student endpoint or the teacher endpoint.
     */
    private Call<StudentQuestionsResponse> studentCall;
    private List<TTeachers> teachers;
    /**
     * StudentQuestionsCallback assigns the list of each received page to this field before handing
     * it to the adapter.
     */
    List<TQuestion> questions;
    BindingAdapter adapter;
    public SuperRecyclerView recyclerView;
    private HomeStudentActivity studentHome;
    private TeacherHomeActivity teacherHome;
    /**
     * Starts true. It is set from the isStudent argument, and initForHost then sets it again from
     * the host type. loadQuestions uses it to choose the id key and the endpoint.
     */
    public boolean isStudent = true;
    /**
     * True when the next reply should replace the adapter's items (first load, refresh or mode
     * switch). False when the reply should be appended (load-more).
     */
    boolean replaceItems = true;
    boolean showTeachers = true;
    /**
     * Page numbers start at 1, and each questions request sends pageSize as PageSize.
     */
    int currentPage = 1, pageSize = 21;


    public GarriBexBaseFragment() {
    }

    /**
     * Cancelling both calls means a late reply from the previous mode or page reaches onFailure as
     * cancelled, and both list callbacks return there without touching the screen.
     */
    private void cancelRequests() {
        if (studentCall != null) {
            studentCall.cancel();
        }
        if (teacherCall != null) {
            teacherCall.cancel();
        }
    }

    /**
     * Builds a fresh adapter over a new empty list for the current mode, shows the progress view
     * and starts the first load. It does nothing until the SuperRecyclerView has been bound.
     */
    private void setupRecycler() {
        if (recyclerView == null)
            return;

        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(manager);

        if (showTeachers) {
            teachers = new ArrayList<>();
            adapter = new BindingAdapter(R.layout.row_teacher, teachers, recyclerView.getRecyclerView());
        } else {
            questions = new ArrayList<>();
            adapter = new BindingAdapter(R.layout.row_student_qustions, questions, recyclerView.getRecyclerView());
        }

        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // The teacher list is not paged, so load-more is switched off with a null listener. The
        // questions list registers this fragment with a threshold of 1 and restarts at page 1.
        if (showTeachers) {
            recyclerView.setupMoreListener((OnMoreListener) null, 1);
            loadTeachers();
        } else {

            currentPage = 1;
            replaceItems = true;
            recyclerView.setupMoreListener(this, 1);

            loadQuestions(currentPage);
        }
    }

    /**
     * Switches to the questions mode. On a student host it swaps the two toolbar buttons, so that
     * the teacher-list button is offered in place of the questions button.
     */
    public void showStudentQuestions() { //الاسئلة
        showTeachers = false;
        replaceItems = true;

        // Only a student host has its buttons swapped here; a teacher host keeps the toolbar that
        // initForHost set.
        if (isStudent) {
            if (getActivity() instanceof HomeStudentActivity)
                if (((HomeStudentActivity) getActivity()).questionButton != null && ((HomeStudentActivity) getActivity()).garriBexButton != null) {
                    ((HomeStudentActivity) getActivity()).questionButton.setVisibility(View.GONE);
                    ((HomeStudentActivity) getActivity()).garriBexButton.setVisibility(View.VISIBLE);
                }
        }
        cancelRequests();
        setupRecycler();
    }

    /**
     * Switches to the teacher-list mode. On a student host the questions button is shown and the
     * teacher-list button is hidden.
     */
    public void showGarriBex() { // غرفة المعلم
        showTeachers = true;
        replaceItems = true;

        if (getActivity() instanceof HomeStudentActivity) {
            if (((HomeStudentActivity) getActivity()).questionButton != null && ((HomeStudentActivity) getActivity()).garriBexButton != null) {
                ((HomeStudentActivity) getActivity()).questionButton.setVisibility(View.VISIBLE);
                ((HomeStudentActivity) getActivity()).garriBexButton.setVisibility(View.GONE);
            }
        }

        cancelRequests();
        setupRecycler();
    }


    /**
     * Cancels both calls and hides both toolbar buttons of the recorded host. It reads session,
     * which initForHost sets.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (teacherCall != null) teacherCall.cancel();
        if (studentCall != null) studentCall.cancel();

        // The teacher host's buttons are hidden only for a non-student, non-parent session. Every
        // other case uses the student host field, which stays null when the host was a teacher
        // activity.
        if (!isStudent && !session.isParent()) {
            if (teacherHome != null) {
                if (teacherHome.garriBexButton != null && teacherHome.questionButton != null) {
                    teacherHome.garriBexButton.setVisibility(View.GONE);
                    teacherHome.questionButton.setVisibility(View.GONE);
                }
            }
        } else {
            if (studentHome != null) {
                if (studentHome.questionButton != null && studentHome.garriBexButton != null) {
                    studentHome.questionButton.setVisibility(View.GONE);
                    studentHome.garriBexButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The calls are cancelled again on detach, so no reply is applied after the fragment
        // leaves its host.
        if (teacherCall != null) teacherCall.cancel();
        if (studentCall != null) studentCall.cancel();
    }


    /**
     * Resets paging, then configures the host from its type. A student host gets the teacher list
     * and a teacher host gets the questions list. Any other host gets only the paging reset and
     * the session.
     */
    public void initForHost() {

        currentPage = 1;
        replaceItems = true;

        // This must come before showGarriBex or showStudentQuestions, because the requests they
        // start read session.
        session = new SessionPrefs(App.appContext);
        if (getActivity() instanceof HomeStudentActivity) {//student mode == true
            isStudent = true;

            studentHome = ((HomeStudentActivity) getActivity());
            // The host's views are used here without the null checks that showGarriBex and
            // showStudentQuestions apply.
            studentHome.questionButton.setVisibility(View.VISIBLE);
            studentHome.homeIcon.setVisibility(View.VISIBLE);
            studentHome.logoView.setVisibility(View.GONE);
            studentHome.titleView.setVisibility(View.VISIBLE);
            studentHome.titleView.setText(getString(R.string.sidemenu_teacher_room));

            showGarriBex();

        } else if (getActivity() instanceof TeacherHomeActivity) {

            isStudent = false;
            teacherHome = ((TeacherHomeActivity) getActivity());
            teacherHome.garriBexButton.setVisibility(View.GONE);
            teacherHome.backIcon.setVisibility(View.VISIBLE);
            teacherHome.titleBarImage.setVisibility(View.GONE);
            teacherHome.titleView.setVisibility(View.VISIBLE);
            teacherHome.titleView.setText(getString(R.string.sidemenu_student_questions));

            showStudentQuestions();
        }
    }


    /**
     * Sends SchoolId and StudentId, handled by GarriBexCallback. Example: a parent session sends
     * SchoolId=getChildSchoolId(), StudentId=getChildUserId() and UId=getChildUserId(). A student
     * session sends SchoolId=getSchoolId() and StudentId=getId() with no UId.
     */
    public void loadTeachers() {
        GarriBexApi garriBexApi = ApiClient.getSecondaryClient().create(GarriBexApi.class);

        Map<String, String> params = new HashMap<>();
        params.put("SchoolId", session.isParent() ?
                String.valueOf(session.getChildSchoolId()) :
                String.valueOf(session.getSchoolId()));
        params.put("StudentId", session.isParent() ?
                String.valueOf(session.getChildUserId()) : String.valueOf(session.getId()));

        if (session.isParent()) {
            // Inside this branch isParent() is true, so UId always takes the child user id.
            params.put("UId", session.isParent() ? String.valueOf(session.getChildUserId()) :
                    String.valueOf(session.getId()));
        }

        teacherCall = garriBexApi.getAll(params);
        teacherCall.enqueue(new GarriBexCallback(this));
    }

    /**
     * Swipe-to-refresh handler. It cancels pending calls and reloads from the start with
     * replaceItems set, so the reply replaces the list.
     */
    @Override
    public void onRefresh() {

        if (recyclerView == null)
            return;

        replaceItems = true;
        cancelRequests();
        if (showTeachers) {
            loadTeachers();
        } else {
            currentPage = 1;
            replaceItems = true;
            loadQuestions(currentPage);
        }
    }


    /**
     * Called by SuperRecyclerView when the list nears its end. currentPage is advanced before the
     * load: after page 1, it becomes 2 and PageNumber=2 is sent with replaceItems false.
     * StudentQuestionsCallback steps it back if that page fails.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        currentPage++;
        replaceItems = false;

        if (recyclerView == null) return;

        if (showTeachers) {
            loadTeachers();
        } else {
            loadQuestions(currentPage);
        }
    }


    /**
     * Builds the paged questions request. A student or parent session sends StudentId to
     * getAllStudentQuestions; a teacher session sends TeacherId with its own id to
     * getAllTeacherQuestions. Example: a teacher on page 3 sends SchoolId, TeacherId=getId(),
     * PageNumber="3" and PageSize="21".
     */
    public void loadQuestions(int pageNumber) {
        GarriBexApi garriBexApi = ApiClient.getSecondaryClient().create(GarriBexApi.class);

        Map<String, String> params = new HashMap<>();
        params.put("SchoolId", session.isParent() ?
                String.valueOf(session.getChildSchoolId()) :
                String.valueOf(session.getSchoolId()));
        // The key follows the same test as the endpoint choice below, so the id is always sent
        // under the key that the chosen endpoint is given.
        params.put(isStudent || session.isParent() ? "StudentId" : "TeacherId",
                (session.isParent() ? String.valueOf(session.getChildUserId()) : String.valueOf(session.getId())) + "");
        if (session.isParent()) {
            params.put("UId", session.isParent() ? String.valueOf(session.getChildUserId()) :
                    String.valueOf(session.getId()));
        }

        params.put("PageNumber", pageNumber + "");
        params.put("PageSize", pageSize + "");

        if (isStudent || session.isParent()) {
            studentCall = garriBexApi.getAllStudentQuestions(params);
        } else {
            studentCall = garriBexApi.getAllTeacherQuestions(params);
        }

        studentCall.enqueue(new StudentQuestionsCallback(this));
    }
}
