/*
 * Shows a teacher profile screen: a photo, the name and about text, skills and hobbies joined into
 * comma lists, course and recommendation lists in two RecyclerViews, and six headers that collapse
 * or expand their sections. initView sets up the title bar, the click listeners and the adapters,
 * then calls loadProfile. loadProfile shows the progress layout and enqueues a profile request,
 * picking the user-based or teacher-based endpoint by whether teacherId is -1. bindProfile fills
 * the views from the profile field, and the loaded flag decides whether onResume sends the request
 * again. The view fields are package-private so a subclass can assign them before initView runs.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Course;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Habit;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Profile;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Recommendation;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Skill;

import app.supervisor.list.CourseAdapter;
import app.supervisor.list.RecommendationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherProfileBaseFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout progressLayout;
    LinearLayout noDataLayout;
    TextView noDataText;

    CircleImageView profileImage;
    TextView teacherName;
    TextView aboutText;
    RelativeLayout skillsRelative;
    RelativeLayout eduCoursesRelative;
    RelativeLayout hobbiesRelative;
    RelativeLayout coursesFeaturedRelative;
    RelativeLayout supervisorViewRelative;
    RelativeLayout bestTracksRelative;
    LinearLayout skillsLinear;
    LinearLayout eduCoursesLinear;
    LinearLayout hobbiesLinear;
    LinearLayout coursesFeaturedLinear;
    LinearLayout supervisorViewLinear;
    LinearLayout bestTracksLinear;
    TextView hobbiesExpandText;
    TextView skillsExpandText;
    TextView eduCoursesNoData;
    TextView skillsTitle;
    TextView eduCoursesTitle;
    TextView hobbiesTitle;
    TextView coursesFeaturedTitle;
    TextView bestTracksTitle;
    TextView supervisorViewTitle;
    TextView supervisorViewsNoData;

    ImageView skillsArrow;
    ImageView eduCoursesArrow;
    ImageView hobbiesArrow;
    ImageView coursesFeaturedArrow;
    ImageView bestTracksArrow;
    ImageView supervisorViewArrow;
    ImageView recommendTeacherButton;
    RecyclerView coursesRecycler;
    RecyclerView supervisorRecycler;

    private CourseAdapter courseAdapter;
    private RecommendationAdapter recommendationAdapter;

    private List<Course> courses;
    private List<Recommendation> recommendations;
    Profile profile;

    /**
     * A teacherId of -1 means the profile is looked up by userId instead of by teacher.
     */
    int teacherId;
    int userId;
    int schoolId;
    int genderId;
    /**
     * Set back to false by initView and to true by loadProfile. onResume repeats the request only
     * while it is true.
     */
    boolean loaded = false;

    /**
     * Empty lists give the first adapters built in setupRecyclerViews something to show before any
     * profile is bound.
     */
    public TeacherProfileBaseFragment() {
        courses = new ArrayList<>();
        recommendations = new ArrayList<>();
    }

    /**
     * The title views belong to the host activity's layout. If either id is missing there, the
     * title bar is left as it was.
     */
    private void setupTitleBar() {
        TextView title = getActivity().findViewById(R.id.titlebar_textview);
        ImageView imageView = getActivity().findViewById(R.id.titlebar_imgview);
        if (title != null && imageView != null) {
            imageView.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText("الصفحة الشخصية");
        }
    }

    /**
     * This fragment is the single click listener for the recommend button and all six section
     * headers, and onClick tells them apart by view id.
     */
    private void setupRecyclerViews() {
        recommendTeacherButton.setOnClickListener(this);

        skillsRelative.setOnClickListener(this);
        eduCoursesRelative.setOnClickListener(this);
        hobbiesRelative.setOnClickListener(this);
        coursesFeaturedRelative.setOnClickListener(this);
        supervisorViewRelative.setOnClickListener(this);
        bestTracksRelative.setOnClickListener(this);

        LinearLayoutManager coursesLayoutManager = new LinearLayoutManager(getActivity());
        coursesRecycler.setLayoutManager(coursesLayoutManager);

        LinearLayoutManager supervisorLayoutManager = new LinearLayoutManager(getActivity());
        supervisorRecycler.setLayoutManager(supervisorLayoutManager);
        // The adapters, animators and dividers are set up only while courseAdapter is still null.
        // Adding a DividerItemDecoration again would stack a second divider, because RecyclerView
        // keeps every decoration added.
        if (courseAdapter == null) {
            courseAdapter = new CourseAdapter(courses, getActivity(), coursesRecycler);
            coursesRecycler.setItemAnimator(new DefaultItemAnimator());
            coursesRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            coursesRecycler.setAdapter(courseAdapter);

            recommendationAdapter = new RecommendationAdapter(recommendations, getActivity(), supervisorRecycler);
            supervisorRecycler.setItemAnimator(new DefaultItemAnimator());
            supervisorRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            supervisorRecycler.setAdapter(recommendationAdapter);
        }
    }

    /**
     * Hides the no-data layout and then does nothing more when profile is null. Otherwise it
     * rebuilds every profile section from the current profile.
     */
    public void bindProfile() {
        noDataLayout.setVisibility(View.GONE);
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getAboutMe())) {
                aboutText.setVisibility(View.VISIBLE);
                aboutText.setText(profile.getAboutMe());
            } else {
                aboutText.setVisibility(View.GONE);
            }

            teacherName.setText(profile.getFirstName() + " " + profile.getFamilyName());
            // The image path is turned into an absolute URL, and boy_icon is used both while
            // loading and on error. Any exception thrown while building the request is swallowed,
            // and the image view keeps its previous drawable.
            if (profile.getImagePath() != null) {
                try {
                    RequestCreator requestCreator = Picasso.with(getActivity()).load(AppUtils.toAbsoluteUrl(profile.getImagePath()));
                    requestCreator.error(getActivity().getResources().getDrawable(R.drawable.boy_icon));
                    requestCreator.placeholder(getActivity().getResources().getDrawable(R.drawable.boy_icon));
                    requestCreator.into(profileImage);
                } catch (Exception e) {

                }
            } else profileImage.setImageResource(R.drawable.boy_icon);
            // Each name is appended with a trailing comma and the last character is cut off
            // afterwards. For skills A and B, "A,B," becomes "A,B". With no skills the string
            // stays empty and a fixed no-data text is shown instead.
            String skills = "", hobbies = "";
            for (Skill skill : profile.getSkills()) {
                skills += skill.getName() + ",";
            }
            try {
                if (TextUtils.isEmpty(skills)) {
                    skills = "لا يوجد بيانات";
                } else {
                    skills = skills.substring(0, skills.length() - 1);
                }
                skillsExpandText.setText(skills);
            } catch (Exception ex) {

            }
            // Hobbies are joined the same way as skills, with the empty case also falling back to
            // the same fixed no-data text.
            for (Habit habit : profile.getHabits()) {
                hobbies += habit.getName() + ",";
            }

            try {
                if (!TextUtils.isEmpty(hobbies)) {
                    hobbies = hobbies.substring(0, hobbies.length() - 1);
                } else {
                    hobbies = "لا يوجد بيانات";
                }
                hobbiesExpandText.setText(hobbies);
            } catch (Exception ex) {

            }
            // A new adapter replaces the one built over the empty list. No decoration is added
            // here, so the divider from setupRecyclerViews is kept.
            courseAdapter = new CourseAdapter(profile.getCourses(), getActivity(), coursesRecycler);
            coursesRecycler.setAdapter(courseAdapter);
            // A null or empty list shows the no-data text in place of the recycler, so the section
            // never shows a blank list.
            if (profile.getCourses() == null || profile.getCourses().isEmpty()) {
                eduCoursesNoData.setVisibility(View.VISIBLE);
                coursesRecycler.setVisibility(View.GONE);
            } else {
                eduCoursesNoData.setVisibility(View.GONE);
                coursesRecycler.setVisibility(View.VISIBLE);
            }
            // Recommendations follow the same pattern as courses: a new adapter, then the no-data
            // text or the recycler depending on whether the list is empty.
            recommendationAdapter = new RecommendationAdapter(profile.getRecommendations(), getActivity(), supervisorRecycler);
            supervisorRecycler.setAdapter(recommendationAdapter);
            if (profile.getRecommendations() == null || profile.getRecommendations().isEmpty()) {
                supervisorViewsNoData.setVisibility(View.VISIBLE);
                supervisorRecycler.setVisibility(View.GONE);
            } else {
                supervisorViewsNoData.setVisibility(View.GONE);
                supervisorRecycler.setVisibility(View.VISIBLE);
            }
            // the recommend button opens the first recommendation, so it is only usable when one exists
            if (profile.getRecommendations() != null && profile.getRecommendations().size() > 0) {
                recommendTeacherButton.setClickable(true);
                recommendTeacherButton.setAlpha(1f);
            } else {
                recommendTeacherButton.setClickable(false);
                // Dimmed to 60% opacity so a disabled button looks different from an enabled one.
                recommendTeacherButton.setAlpha(0.6f);
            }
        }
    }

    /**
     * The view fields must already be assigned, since each step below dereferences them. loaded is
     * cleared here and set again as soon as loadProfile starts.
     */
    public void initView() {
        loaded = false;
        setupTitleBar();
        setupRecyclerViews();
        loadProfile();

    }

    /**
     * Shows the progress layout, hides the no-data layout and marks the fragment as loaded before
     * sending the request.
     */
    public void loadProfile() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        loaded = true;
        Map<String, Object> endParam = new HashMap<>();
        // SchoolId is always sent, together with either UserId or TeacherId. For example, with
        // teacherId -1, userId 42 and schoolId 7, the map is {SchoolId 7, UserId 42}, sent through
        // getStudentProfile.
        endParam.put("SchoolId", schoolId);
        if (teacherId == -1) {
            endParam.put("UserId", userId);
        } else {
            endParam.put("TeacherId", teacherId);
        }

        // Both endpoints share a single TeacherProfileCallback that holds a reference to this
        // fragment.
        TeacherProfileCallback callback = new TeacherProfileCallback(this);
        if (teacherId == -1) {
            ApiClient.getClient().create(ApiService.class).getStudentProfile(endParam).enqueue(callback);
        } else {
            ApiClient.getClient().create(ApiService.class)
                    .getTeacherProfile(endParam)
                    .enqueue(callback);
        }
    }

    /**
     * Each header id toggles its own body, header background, arrow and title. The
     * recommend-button id starts a new activity instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeSkills:
                toggleSection(skillsLinear, skillsRelative, skillsArrow, skillsTitle);
                break;

            case R.id.RelativeEduCourses:

                toggleSection(eduCoursesLinear, eduCoursesRelative, eduCoursesArrow, eduCoursesTitle);
                break;
            case R.id.Relativehobbies:

                toggleSection(hobbiesLinear, hobbiesRelative, hobbiesArrow, hobbiesTitle);
                break;

            case R.id.RelativeCoursesFeatured:


                toggleSection(coursesFeaturedLinear, coursesFeaturedRelative, coursesFeaturedArrow, coursesFeaturedTitle);
                break;

            case R.id.RelativeBestTracks:

                toggleSection(bestTracksLinear, bestTracksRelative, bestTracksArrow, bestTracksTitle);
                break;

            case R.id.RelativeSupervisorView:

                toggleSection(supervisorViewLinear, supervisorViewRelative, supervisorViewArrow, supervisorViewTitle);
                // The state is checked after the toggle. When the section is collapsed (grey
                // header), the button is tinted dark. When it is expanded (dark header), the
                // button is tinted white, so it stays visible against the header color.
                if (supervisorViewLinear.getVisibility() == View.GONE) {
                    recommendTeacherButton.clearColorFilter();
                    recommendTeacherButton.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                } else {
                    recommendTeacherButton.clearColorFilter();
                    recommendTeacherButton.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                }
                break;

            case R.id.ivRecommendTeacher:
                // The extras use the keys teacherId, schoolId and UserId, with the same values
                // that loadProfile sends.
                Intent intent = new Intent(getActivity(), RecommendTeacherActivityViewController.class);
                intent.putExtra("teacherId", teacherId);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("UserId", userId);
                // The recommendation text is only passed once a profile with a recommendation has
                // been bound. Otherwise, the activity starts without it.
                if (profile != null && profile.getRecommendations() != null && !profile.getRecommendations().isEmpty())
                    intent.putExtra("recomendation", profile.getRecommendations().get(0).getRecommendation());
                // The activity is started through the host activity, not through the fragment.
                getActivity().startActivity(intent);

                break;
            default:

                break;
        }
    }


    /**
     * Reloads only once loadProfile has run at least once and the views are still bound.
     * profileImage is null after the subclass clears the view fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loaded && profileImage != null) {
            loadProfile();
        }


    }

    /**
     * Expanding makes the body visible, with a colorPrimaryDark header, an up arrow and white
     * title and arrow tint. Collapsing does the reverse, with a gray200 header, a down arrow and
     * dark title and tint.
     */
    private void toggleSection(LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, TextView titleView) {
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            imageView.setImageResource(R.drawable.arrow_top);
            imageView.clearColorFilter();
            titleView.setTextColor(getResources().getColor(R.color.white));
            imageView.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            linearLayout.setVisibility(View.GONE);
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.gray200));
            imageView.setImageResource(R.drawable.arrow_down);
            imageView.clearColorFilter();
            titleView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            imageView.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        }
    }
}
