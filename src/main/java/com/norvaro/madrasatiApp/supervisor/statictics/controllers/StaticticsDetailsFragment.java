/*
 * Shows one TeacherStatisticsList item in full. onCreateView inflates or reuses the root view,
 * sets the activity title and reads the item from the arguments under the key
 * "TeacherStatisticsList", which StaticticsListRowView.onClick sets. It then has bindViews look up
 * every field view, and only after that does bindStatistics write the subject title, school name,
 * subject image and each count. Reversing that order would leave every view field null.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

public class StaticticsDetailsFragment extends Fragment {


    private TextView correctedAssignmentCountView;
    private TextView presentedConcurrentLessonCountView;
    private TextView activityCountView;
    private TextView studentsCountView;
    private TextView assignmentCountView;
    private TextView studentAvgEvaluationView;
    private CircleImageView subjectImage;
    private TextView courseNameView;
    private TextView schoolNameView;
    private TextView tracksCountView;
    private TextView examCountView;
    private TextView publishedAssignmentCountView;
    private TextView classroomCountView;
    private TextView concurrentLessonCountView;
    private TextView publishedExamCountView;
    private TextView lessonContentCountView;
    private TextView questionsCountView;
    private TextView approvedLessonContentCountView;
    private TextView notConcurrentLessonCountView;
    private TextView publishedProjectsCountView;

    /**
     * Read again from the arguments on each onCreateView, so it always matches the arguments, not
     * any earlier state.
     */
    TeacherStatisticsList statistics;

    /**
     * Kept across view recreation. Later onCreateView calls reuse this instance instead of
     * inflating a new one.
     */
    View rootView;

    private void bindStatistics(TeacherStatisticsList statistics) {
        courseNameView.setText(statistics.getSubjectTitle());
        schoolNameView.setText(statistics.getSchoolName());
        // The image is requested only when a name is present; otherwise the view keeps what the
        // layout gives it. The request URL is the fixed base path followed by the image name.
        // Picasso shows home_default_image while loading and again if the load fails.
        if (statistics.getSubjectImage() != null) {
            RequestCreator requestCreator = Picasso.with(getActivity()).load("https://media.example/v15/img/subjectimages/" + statistics.getSubjectImage());
            requestCreator.error(getActivity().getResources().getDrawable(R.drawable.home_default_image));
            requestCreator.placeholder(getActivity().getResources().getDrawable(R.drawable.home_default_image));
            requestCreator.into(subjectImage);
        }
        // String.valueOf turns each count into its decimal text. Passing a plain int to
        // TextView.setText would instead look up a string resource by that id.
        tracksCountView.setText(String.valueOf(statistics.getTracksCount()));
        examCountView.setText(String.valueOf(statistics.getExamCount()));
        publishedAssignmentCountView.setText(String.valueOf(statistics.getPublishedAssignmentCount()));
        classroomCountView.setText(String.valueOf(statistics.getClassroomCount()));
        concurrentLessonCountView.setText(String.valueOf(statistics.getConcurrentLessonCount()));
        publishedExamCountView.setText(String.valueOf(statistics.getPublishedExamCount()));
        lessonContentCountView.setText(String.valueOf(statistics.getLessonContentCount()));
        questionsCountView.setText(String.valueOf(statistics.getQuestionsCount()));
        approvedLessonContentCountView.setText(String.valueOf(statistics.getApprovedLessonContentCount()));
        correctedAssignmentCountView.setText(String.valueOf(statistics.getCorrectedAssignmentCount()));
        presentedConcurrentLessonCountView.setText(String.valueOf(statistics.getPresentedConcurrentLessonCount()));
        activityCountView.setText(String.valueOf(statistics.getActivityCount()));
        studentsCountView.setText(String.valueOf(statistics.getStudentsCount()));
        assignmentCountView.setText(String.valueOf(statistics.getAssignmentCount()));
        // The int cast drops the fraction, so an average of 4.8 shows as "4" and 3.2 as "3".
        studentAvgEvaluationView.setText(String.valueOf((int)statistics.getStudentAvgEvaluation()));
        notConcurrentLessonCountView.setText(String.valueOf(statistics.getNotConcurrentLessonCount()));
        publishedProjectsCountView.setText(String.valueOf(statistics.getPublishedProjectsCount()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view. Later calls detach the kept view from the container
        // before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_statictics_details, container, false);
        } else {
            container.removeView(rootView);
        }
        ((BaseActivity) getActivity()).titleView.setText("تفاصيل الإحصائية");
        // getArguments() must be non-null and hold the parcelable, or bindStatistics fails on a
        // null item.
        statistics = getArguments().getParcelable("TeacherStatisticsList");
        bindViews(rootView);
        bindStatistics(statistics);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Each id must exist in fragment_statictics_details. A missing id yields a null field and a
     * NullPointerException in bindStatistics.
     */
    private void bindViews(View rootView) {
        correctedAssignmentCountView=rootView.findViewById(R.id.tvCorrectedAssignmentCount);
        presentedConcurrentLessonCountView=rootView.findViewById(R.id.tvPresentedConcurrentLessonCount);
        activityCountView=rootView.findViewById(R.id.tvActivityCount);
        studentsCountView=rootView.findViewById(R.id.tvstudentsCount);
        assignmentCountView=rootView.findViewById(R.id.tvassignmentCount);
        studentAvgEvaluationView=rootView.findViewById(R.id.tvstudentAvgEvaluation);
        subjectImage=rootView.findViewById(R.id.image);
        courseNameView=rootView.findViewById(R.id.tvCourseName);
        schoolNameView=rootView.findViewById(R.id.tvSchoolName);
        tracksCountView=rootView.findViewById(R.id.tvtracksCount);
        examCountView=rootView.findViewById(R.id.tvExamCount);
        publishedAssignmentCountView=rootView.findViewById(R.id.tvPublishedAssignmentCount);
        classroomCountView=rootView.findViewById(R.id.tvClassroomCount);
        concurrentLessonCountView=rootView.findViewById(R.id.tvConcurrentLessonCount);
        publishedExamCountView=rootView.findViewById(R.id.tvPublishedExamCount);
        lessonContentCountView=rootView.findViewById(R.id.tvLessonContentCount);
        questionsCountView=rootView.findViewById(R.id.tvQuestionsCount);
        approvedLessonContentCountView=rootView.findViewById(R.id.tvApprovedLessonContentCount);
        notConcurrentLessonCountView=rootView.findViewById(R.id.tvNotConcurrentLessonCount);
        publishedProjectsCountView=rootView.findViewById(R.id.tvPublishedProjectsCount);
    }
}
