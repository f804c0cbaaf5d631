/*
 * Shows one teacher statistics record as a detail screen. onCreateView takes a
 * TeacherStatisticsList parcel from the fragment arguments, initUI looks up each widget in the
 * inflated layout, and fillData copies the record's subject title, school name, subject image and
 * counters into them. initUI must run before fillData, because fillData writes through the fields
 * that initUI sets. The inflated root view is kept in rootView and handed back again when the
 * fragment's view is recreated.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

public class StaticticsDetailsFragmentViewController extends Fragment {

    /**
     * Cached root view, kept across view recreation so the layout is inflated at most once per
     * fragment instance.
     */
    View rootView;

    /**
     * The record on screen, read again from the arguments on every onCreateView call.
     */
    private TeacherStatisticsList teacherStatisticsList;

    /**
     * Widget references set by initUI; each is null until initUI has run on the current root view.
     */
    private TextView tvCorrectedAssignmentCount,tvPresentedConcurrentLessonCount,tvActivityCount,tvstudentsCount,tvassignmentCount;
    /**
     * A donut progress widget rather than a text view; fillData sets its progress from the average
     * evaluation.
     */
    private DonutProgress tvstudentAvgEvaluation;
            /**
             * Receives the subject image through Picasso and is looked up under R.id.image.
             */
            private CircleImageView ivTeacher;
            private TextView tvCourseName;
            private TextView tvSchoolName;
            private TextView tvtracksCount;
            private TextView tvExamCount;
            private TextView tvPublishedAssignmentCount;
            private TextView tvClassroomCount;
            private TextView tvConcurrentLessonCount;
            private TextView tvPublishedExamCount;
            private TextView tvLessonContentCount;
            private TextView tvQuestionsCount;
            private TextView tvApprovedLessonContentCount;
            private TextView tvNotConcurrentLessonCount;
            private TextView tvPublishedProjectsCount;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The first call inflates without attaching, because the returned view is attached by
            // the fragment framework. Later calls first remove the cached view from container,
            // since adding a view that still has a parent throws.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_statictics_details, container, false);
        } else {
            container.removeView(rootView);
        }
        ((BaseActivity) getActivity()).titleView.setText("تفاصيل الإحصائية");
            // The key matches the one StaticticsListRow uses when it opens this screen; this fails
            // if the arguments are missing.
            teacherStatisticsList = getArguments().getParcelable("TeacherStatisticsList");
        initUI(rootView);
        fillData(teacherStatisticsList);
            return rootView;
        }

        /**
         * Copies the record into the widgets. Counters go through String.valueOf so that setText
         * receives text; an int passed straight to setText would select the resource-id overload.
         */
        private void fillData(TeacherStatisticsList teacherStatisticsList) {
            tvCourseName.setText(teacherStatisticsList.getSubjectTitle());
        tvSchoolName.setText(teacherStatisticsList.getSchoolName());
        // The image is requested only when a file name is present. Picasso shows the default
        // thumbnail while it loads and if the load fails.
        if (teacherStatisticsList.getSubjectImage() != null) {
                Picasso.with(getActivity())
                .load("https://schools.madrasati.sa//img/SubjectImagesSmall/" + teacherStatisticsList.getSubjectImage())
                .placeholder(getActivity().getResources().getDrawable(R.drawable.default_thumbnail))
                .error(getActivity().getResources().getDrawable(R.drawable.default_thumbnail))
                .into(ivTeacher);
            }
            tvtracksCount.setText(String.valueOf(teacherStatisticsList.getTracksCount()));
            tvExamCount.setText(String.valueOf(teacherStatisticsList.getExamCount()));
            tvPublishedAssignmentCount.setText(String.valueOf(teacherStatisticsList.getPublishedAssignmentCount()));
            tvClassroomCount.setText(String.valueOf(teacherStatisticsList.getClassroomCount()));
            tvConcurrentLessonCount.setText(String.valueOf(teacherStatisticsList.getConcurrentLessonCount()));
            tvPublishedExamCount.setText(String.valueOf(teacherStatisticsList.getPublishedExamCount()));
            tvLessonContentCount.setText(String.valueOf(teacherStatisticsList.getLessonContentCount()));
            tvQuestionsCount.setText(String.valueOf(teacherStatisticsList.getQuestionsCount()));
            tvApprovedLessonContentCount.setText(String.valueOf(teacherStatisticsList.getApprovedLessonContentCount()));
            tvCorrectedAssignmentCount.setText(String.valueOf(teacherStatisticsList.getCorrectedAssignmentCount()));
            tvPresentedConcurrentLessonCount.setText(String.valueOf(teacherStatisticsList.getPresentedConcurrentLessonCount()));
            tvActivityCount.setText(String.valueOf(teacherStatisticsList.getActivityCount()));
            tvstudentsCount.setText(String.valueOf(teacherStatisticsList.getStudentsCount()));
            tvassignmentCount.setText(String.valueOf(teacherStatisticsList.getAssignmentCount()));
            // The cast to int drops the fraction, so an average of 3.9 shows as progress 3.
            tvstudentAvgEvaluation.setProgress((int)teacherStatisticsList.getStudentAvgEvaluation());
            tvNotConcurrentLessonCount.setText(String.valueOf(teacherStatisticsList.getNotConcurrentLessonCount()));
            tvPublishedProjectsCount.setText(String.valueOf(teacherStatisticsList.getPublishedProjectsCount()));
        }

        /**
         * Each id must exist in the inflated layout, because fillData dereferences every field
         * without a null check.
         */
        private void initUI(View v){
            tvCorrectedAssignmentCount =(TextView) v.findViewById(R.id.tvCorrectedAssignmentCount);
            tvPresentedConcurrentLessonCount = (TextView) v.findViewById(R.id.tvPresentedConcurrentLessonCount);
            tvActivityCount =(TextView) v.findViewById(R.id.tvActivityCount);
            tvstudentsCount = (TextView) v.findViewById(R.id.tvstudentsCount);
            tvassignmentCount =(TextView) v.findViewById(R.id.tvassignmentCount);
            tvstudentAvgEvaluation = (DonutProgress) v.findViewById(R.id.tvstudentAvgEvaluation);
            ivTeacher =(CircleImageView) v.findViewById(R.id.image);
            tvCourseName = (TextView) v.findViewById(R.id.tvCourseName);
            tvSchoolName =(TextView) v.findViewById(R.id.tvSchoolName);
            tvtracksCount =(TextView) v.findViewById(R.id.tvtracksCount);
            tvExamCount = (TextView) v.findViewById(R.id.tvExamCount);
            tvPublishedAssignmentCount =(TextView) v.findViewById(R.id.tvPublishedAssignmentCount);
            tvClassroomCount =(TextView) v.findViewById(R.id.tvClassroomCount);
            tvConcurrentLessonCount = (TextView) v.findViewById(R.id.tvConcurrentLessonCount);
            tvPublishedExamCount =(TextView) v.findViewById(R.id.tvPublishedExamCount);
            tvLessonContentCount =(TextView) v.findViewById(R.id.tvLessonContentCount);
            tvQuestionsCount = (TextView) v.findViewById(R.id.tvQuestionsCount);
            tvApprovedLessonContentCount =(TextView) v.findViewById(R.id.tvApprovedLessonContentCount);
            tvNotConcurrentLessonCount = (TextView) v.findViewById(R.id.tvNotConcurrentLessonCount);
            tvPublishedProjectsCount =(TextView) v.findViewById(R.id.tvPublishedProjectsCount);

        }

        /**
         * Only delegates to super; all lookup and binding happens in onCreateView.
         */
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }
    }
