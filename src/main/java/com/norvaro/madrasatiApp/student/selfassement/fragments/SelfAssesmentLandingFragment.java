/*
 * Drives a cascading picker that narrows subjects down to a list of self-assessment lessons.
 * Principals first get a stage picker, and the first loaded stage decides which subjects are
 * fetched; other users receive their subjects through the fragment arguments. Picking a subject
 * requests its tree items for unitsSpinner. Picking one of those requests its children for
 * chaptersSpinner, and picking a child requests its lessons. Each request shows the shared
 * progress dialog and each reply hides it. When a level comes back empty, the selectors below it
 * are hidden and the no-data warning is shown.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import app.api.message.StagesCallback;
import com.norvaro.madrasatiApp.student.selfassement.adapters.EvaluationLessonAdapter;
import com.norvaro.madrasatiApp.student.selfassement.adapters.SubjectsSpinnerAdapter;
import com.norvaro.madrasatiApp.student.selfassement.adapters.TreeSpinnerAdapter;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetLessonsListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubTreeByParentIdListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetTreeByParentIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_evalution_lessons)
public class SelfAssesmentLandingFragment extends Fragment implements GetLessonsListener, GetTreeByParentIdListener, GetSubTreeByParentIdListener, StagesCallback {

    Context context;
    @ViewById(R.id.lessons_recycler)
    RecyclerView recyclerView;
    EvaluationLessonAdapter evaluationLessonAdapter;
    /**
     * Starts empty so getLessonsListSuccess can clear it on the first empty result; a non-empty
     * reply replaces it with the reply's own list.
     */
    List<EvalutionLessonModel.Lesson> lessonsEvaluation = new ArrayList<>();

    @ViewById(R.id.no_data)
    TextView warningTextView;
    UserData SavedUserData;

    @ViewById(R.id.ll_main)
    LinearLayout ll_main;
    @ViewById(R.id.subjects_spinner)
    Spinner subjectSpinner;

    @ViewById(R.id.ll_subject)
    LinearLayout ll_subject;

    @ViewById(R.id.ll_chapters)
    LinearLayout ll_chapters;

    @ViewById(R.id.ll_units)
    LinearLayout ll_units;

    @ViewById(R.id.chapters_spinner)
    Spinner chaptersSpinner;

    @ViewById(R.id.units_spinner)
    Spinner unitsSpinner;

    TreeSpinnerAdapter unitsSpinnerAdapter;
    TreeSpinnerAdapter chaptersSpinnerAdapter;

    /**
     * The unit last picked in unitsSpinner; getSubTreeByParentSuccess loads this unit's lessons
     * directly when it has no children.
     */
    GetTreeByParentResponse.TreeItem selectedUnit;

    @SystemService
    LayoutInflater mLayoutInflater;
    ProgressDialog progressDialog;
    SubjectsSpinnerAdapter subjectsSpinnerAdapter;
    /**
     * Filled from the arguments for non-principals, or from the subjects reply for principals, and
     * then read by InitTeacher.
     */
    List<Subject> subjectsList = new ArrayList<>();

    StageSpinnerContainer initLevels;
    /**
     * Id of the first loaded stage, sent as TreeId when subjects are fetched; -1 when no stage is
     * loaded.
     */
    int SubjectCode = -1;

    @AfterViews
    public void AfterView() {
        context = getActivity();
        // The title bar belongs to the activity layout, so it is looked up there; its image is
        // hidden and a fixed title text is shown instead.
        TextView titlebarTextview = getActivity().findViewById(R.id.titlebar_textview);
        ImageView titlebarImgview = getActivity().findViewById(R.id.titlebar_imgview);
        titlebarImgview.setVisibility(View.GONE);
        titlebarTextview.setVisibility(View.VISIBLE);
        titlebarTextview.setText("التقييم الذاتي");

        progressDialog = ProgressDialog.getInstance(getActivity());
        SavedUserData = new UserData(getActivity());

        // Principals get their subjects only after a stage has loaded; every other role reads its
        // subjects from the arguments at once.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            InitPrincipal();
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Without arguments, subjectsList keeps its empty initial list, which InitTeacher
                // turns into the no-data state.
                subjectsList = (List<Subject>) bundle.getSerializable("SUBJECTS");
            }
            InitTeacher();
        }

    }

    private void InitTeacher() {

        // A new adapter is built on every call, so a principal's subjects for a new stage replace
        // the old spinner contents.
        subjectsSpinnerAdapter = new SubjectsSpinnerAdapter(getActivity(), R.layout.subject_spinner_item, R.id.spinner_title, subjectsList);

        if (subjectsSpinnerAdapter.getCount() != 0) {
            ll_subject.setVisibility(View.VISIBLE);

        } else {
            ll_subject.setVisibility(View.GONE);
            ll_chapters.setVisibility(View.GONE);
            ll_units.setVisibility(View.GONE);

            // With no subjects, all selectors are hidden, and passing null empties the lesson list
            // and shows the no-data warning.
            getLessonsListSuccess(null);
        }
        // Spinner normally reports its initial selection as well, so a non-empty list starts
        // loading the first subject's tree without a tap.
        subjectSpinner.setAdapter(subjectsSpinnerAdapter);

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int i = 0;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                Subject selectedItem = (Subject) parent.getItemAtPosition(pos);
                Utils.ShowProgressDialog(progressDialog, getActivity());
                // The cast picks the GetTreeByParentIdListener form of the call, because this
                // fragment implements both tree listener types; getTreeByParentSuccess is that
                // listener's method.
                Services.getInstance().GetTreeByParentId((GetTreeByParentIdListener) SelfAssesmentLandingFragment.this, selectedItem.getSubjectId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The stage picker is inserted at index 0 of ll_main, above the subject selectors. Its stage
     * changes arrive in onStagesLoaded.
     */
    private void InitPrincipal() {

        // Shown while the stage picker loads; the callbacks of the subjects request in getSubjects
        // hide it.
        Utils.ShowProgressDialog(progressDialog, getActivity());

        initLevels = (StageSpinnerContainer) mLayoutInflater.inflate(R.layout.view_init_level, null);
        initLevels.setFirstSelectable(false);
        initLevels.setListener(SelfAssesmentLandingFragment.this);

        ll_main.addView(initLevels, 0);
    }


    @Override
    public void failed(Throwable t) {
        // A failure hides the progress dialog, reports the error and clears the lessons; the
        // spinners stay so the user can pick again.
        Utils.HideProgressDialog(progressDialog, getContext());
        App.showMessage("حدث خطأ");
        getLessonsListSuccess(null);

    }

    @Override
    public void getLessonsListSuccess(List<EvalutionLessonModel.Lesson> lessons) {
        Utils.HideProgressDialog(progressDialog, getContext());

        // For a non-empty reply, that list becomes lessonsEvaluation and the warning is hidden.
        // For null or empty, the current list is cleared in place and the warning is shown, so
        // failures and empty levels end in the same state.
        if (lessons != null && lessons.size() > 0) {
            lessonsEvaluation = lessons;
            warningTextView.setVisibility(View.GONE);
        } else {
            lessonsEvaluation.clear();
            warningTextView.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are set on every call, so the RecyclerView shows
        // exactly the list chosen above.
        evaluationLessonAdapter = new EvaluationLessonAdapter(lessonsEvaluation, context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(evaluationLessonAdapter);
    }

    @Override
    public void getTreeByParentSuccess(List<GetTreeByParentResponse.TreeItem> treeItems) {
        Utils.HideProgressDialog(progressDialog, getContext());

        // The subject's tree items fill unitsSpinner, which is made visible through ll_chapters.
        if (treeItems != null && treeItems.size() > 0) {

            unitsSpinnerAdapter = new TreeSpinnerAdapter(getActivity(), R.layout.subject_spinner_item, R.id.spinner_title, treeItems);

            ll_chapters.setVisibility(View.VISIBLE);
            unitsSpinner.setAdapter(unitsSpinnerAdapter);

            unitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int i = 0;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    // Kept in the field rather than a local, because getSubTreeByParentSuccess
                    // needs it when this unit has no children.
                    selectedUnit = (GetTreeByParentResponse.TreeItem) parent.getItemAtPosition(pos);
                    Utils.ShowProgressDialog(progressDialog, getActivity());
                    // Here the cast picks the GetSubTreeByParentIdListener form, so this unit's
                    // children are handled by getSubTreeByParentSuccess.
                    Services.getInstance().GetTreeByParentId((GetSubTreeByParentIdListener) SelfAssesmentLandingFragment.this, selectedUnit.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {

            // A subject with no tree items hides both lower levels and empties the lessons.
            ll_chapters.setVisibility(View.GONE);
            ll_units.setVisibility(View.GONE);
            getLessonsListSuccess(null);
        }
    }

    @Override
    public void getSubTreeByParentSuccess(List<GetTreeByParentResponse.TreeItem> subTreeItems) {
        Utils.HideProgressDialog(progressDialog, getContext());


        if (subTreeItems != null && subTreeItems.size() > 0) {

            chaptersSpinnerAdapter = new TreeSpinnerAdapter(getActivity(), R.layout.subject_spinner_item, R.id.spinner_title, subTreeItems);

            // The children fill chaptersSpinner, which is made visible through ll_units.
            ll_units.setVisibility(View.VISIBLE);
            chaptersSpinner.setAdapter(chaptersSpinnerAdapter);

            chaptersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                int i = 0;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    // This local shadows the selectedUnit field, so the field still points at the
                    // parent unit.
                    GetTreeByParentResponse.TreeItem selectedUnit = (GetTreeByParentResponse.TreeItem) parent.getItemAtPosition(pos);
                    Utils.ShowProgressDialog(progressDialog, getActivity());
                    // The id is sent as its decimal text, for example 42 is sent as "42".
                    Services.getInstance().GetLessonsByTreeId(SelfAssesmentLandingFragment.this, "" + selectedUnit.getId());


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no children, the unit itself is the lowest level. The lesson list is emptied
            // first, then the picked unit's lessons are requested directly: unit id 12 leads to
            // GetLessonsByTreeId with "12".
            ll_units.setVisibility(View.GONE);
            getLessonsListSuccess(null);
            if (selectedUnit != null) {
                Utils.ShowProgressDialog(progressDialog, getActivity());
                Services.getInstance().GetLessonsByTreeId(SelfAssesmentLandingFragment.this, "" + selectedUnit.getId());
            }

        }

    }

    @Override
    public void onStagesLoaded(List<Stages> stagesList) {
        // Only the first stage is used. For stages with ids 5 and 7, SubjectCode becomes 5 and is
        // sent as TreeId "5"; a null or empty list gives -1.
        if (stagesList != null && stagesList.size() != 0) {
            SubjectCode = stagesList.get(0).getId();
        } else
            SubjectCode = -1;

        getSubjects();
    }

    private void getSubjects() {
        Utils.ShowProgressDialog(progressDialog, getActivity());


        Call<MySubjectsResponse> restService = null;

        // if user ROLE PRINCIPAL
        ExamAssignmentInterface examAssignmentInterface = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            Map<String, String> dataBody = new HashMap<>();
            // The request body holds the stage id as TreeId, asks only for page 1, and adds the
            // school id.
            dataBody.put("TreeId", "" + SubjectCode);
            dataBody.put("PageNumber", "1");
            // Parent accounts send their child's school id; all other accounts send their own.
            dataBody.put("SchoolId", SavedUserData.getIsParent() ? SavedUserData.getChildSchoolId() : SavedUserData.getSchoolId());
            restService = examAssignmentInterface.PrincipalMySubjects(dataBody);
        }


        restService.enqueue(new CallbackRetrofit2<MySubjectsResponse>() {
            @Override
            public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, getContext());
                // A null body, or a null inner response, leaves subjectsList and the spinner
                // unchanged.
                if (response.body() != null) {
                    if (response.body().getMySubjectsResponse() != null) {
                        // Old subjects are dropped before the refill, so a stage with no courses
                        // ends with an empty list, which InitTeacher shows as the no-data state.
                        subjectsList.clear();
                        if (response.body().getMySubjectsResponse().gettCoursesList() != null && response.body().getMySubjectsResponse().gettCoursesList().size() != 0) {
                            for (TCourses tCourses : response.body().getMySubjectsResponse().gettCoursesList()) {
                                subjectsList.add(new Subject(tCourses.getSubjectId(), tCourses.getSubjectName()));
                            }
                        }
                        InitTeacher();
                    }
                }
            }

            @Override
            public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                // A failed call keeps the current subjects and lessons; it only hides the dialog
                // and shows a fixed error message.
                Utils.HideProgressDialog(progressDialog, getContext());
                App.showMessage("حدث خطأ");
            }
        });
    }

}
