/*
 * Shows one teacher's profile: after the views are bound it sets the activity title, wires click
 * listeners and list adapters, then fetches the profile over Retrofit. The reply is stored in
 * myProfile and rendered by SetProfileData, which fills name, photo, about text, comma-joined
 * skills and hobbies, and swaps in new adapters for courses and supervisor recommendations. Six
 * section headers expand and collapse their panels through openCloseRelative, and the recommend
 * icon opens RecommendTeacherActivityViewController with the ids. The fetch repeats on resume once
 * a first request has been made. A teacherId of -1 switches both the request key and the endpoint.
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
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.adapters.EduCoursesAdapter;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.adapters.SuperVisorViewAdapter;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Course;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Habit;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Profile;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Recommendation;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Skill;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.TeacherProfileModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_teacher_profile)
public class TeacherProfileFragmentViewController extends BaseFragment implements View.OnClickListener {

    @ViewById(R.id.tvTeacherName)
    TextView tvTeacherName;
    @ViewById(R.id.image)
    CircleImageView ivTeacher;
    @ViewById(R.id.ivRecommendTeacher)
    ImageView ivRecommendTeacher;
    @ViewById(R.id.tvSkills)
    TextView tvSkills;
    @ViewById(R.id.tvCoursesFeatured)
    TextView tvCoursesFeatured;
    @ViewById(R.id.tvhobbies)
    TextView tvhobbies;
    @ViewById(R.id.tvBestTracks)
    TextView tvBestTracks;
    @ViewById(R.id.tvEduCourses)
    TextView tvEduCourses;
    @ViewById(R.id.tvSupervisorView)
    TextView tvSupervisorView;
    @ViewById(R.id.tvAbout)
    TextView tvAbout;
    @ViewById(R.id.RelativeSkills)
    RelativeLayout RelativeSkills;
    @ViewById(R.id.RelativeCoursesFeatured)
    RelativeLayout RelativeCoursesFeatured;
    @ViewById(R.id.Relativehobbies)
    RelativeLayout Relativehobbies;
    @ViewById(R.id.RelativeBestTracks)
    RelativeLayout RelativeBestTracks;
    @ViewById(R.id.RelativeEduCourses)
    RelativeLayout RelativeEduCourses;
    @ViewById(R.id.RelativeSupervisorView)
    RelativeLayout RelativeSupervisorView;
    @ViewById(R.id.linearSkills)
    LinearLayout linearSkills;
    @ViewById(R.id.linearCoursesFeatured)
    LinearLayout linearCoursesFeatured;
    @ViewById(R.id.linearhobbies)
    LinearLayout linearhobbies;
    @ViewById(R.id.linearBestTracks)
    LinearLayout linearBestTracks;
    @ViewById(R.id.linearEduCourses)
    LinearLayout linearEduCourses;
    @ViewById(R.id.linearSupervisorView)
    LinearLayout linearSupervisorView;
    @ViewById(R.id.arrowSkills)
    ImageView arrowSkills;
    @ViewById(R.id.arrowCoursesFeatured)
    ImageView arrowCoursesFeatured;
    @ViewById(R.id.arrowhobbies)
    ImageView arrowhobbies;
    @ViewById(R.id.arrowBestTracks)
    ImageView arrowBestTracks;
    @ViewById(R.id.arrowEduCourses)
    ImageView arrowEduCourses;
    @ViewById(R.id.arrowSupervisorView)
    ImageView arrowSupervisorView;
    @ViewById(R.id.tvExpandSkills)
    TextView tvExpandSkills;
    @ViewById(R.id.tvExpandhobbies)
    TextView tvExpandhobbies;
    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;
    @ViewById(R.id.recycler_supervisor)
    RecyclerView recycler_supervisor;
    /**
     * Set only by a successful response; read by SetProfileData and by the recommend click to pick
     * the first recommendation.
     */
    private Profile myProfile;

    @ViewById(R.id.progress_layout)
    LinearLayout progress_layout;

    @ViewById(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @ViewById(R.id.no_data_txt)
    TextView no_data_txt;

    /**
     * A value of -1 means no teacher is chosen: the request then sends UserId and goes to
     * getStudentProfile.
     */
    @FragmentArg
    int teacherId;
    @FragmentArg
    int UserId;
    @FragmentArg
    int schoolId;
    @FragmentArg
    int genderId;

    /**
     * These empty lists back only the first adapters; SetProfileData replaces both adapters with
     * ones bound to the profile's own lists.
     */
    private   List<Course> courses =new ArrayList<>();
    private   List<Recommendation> recommendations =new ArrayList<>();

    private EduCoursesAdapter mAdapter;
    private SuperVisorViewAdapter superVisorViewAdapter;
    /**
     * Becomes true once getTeacherProfile has started a request; onResume refetches only while it
     * is true.
     */
    boolean CanUpdate =false;
    @AfterViews
    public void after_view() {
        // Cleared first so the flag stays false until the request below has begun.
        CanUpdate =false;
        UpdateToolbarTitle();
        initUI();
        getTeacherProfile();
    }
    private void UpdateToolbarTitle() {
        // The title views belong to the hosting activity; if either is missing the title is left
        // unchanged.
        TextView titlebar_textview=getActivity().findViewById(R.id.titlebar_textview);
        ImageView titlebar_imgview=getActivity().findViewById(R.id.titlebar_imgview);

        if (titlebar_textview!=null && titlebar_imgview!=null) {
            titlebar_imgview.setVisibility(View.GONE);
            titlebar_textview.setVisibility(View.VISIBLE);
            titlebar_textview.setText("الصفحة الشخصية");

        }

    }
    /**
     * Shows the progress panel, hides any earlier no-data message, then sends the request; the
     * shared callback hides the progress panel again on either outcome.
     */
    public void getTeacherProfile() {
        progress_layout.setVisibility(View.VISIBLE);
        no_data_layout.setVisibility(View.GONE);
        CanUpdate =true;
        Map<String, Object> Params = new HashMap<>();
        Params.put("SchoolId", schoolId);
        // The same -1 test is repeated when choosing the endpoint, so the key sent here and the
        // service method called must stay in step.
        if (teacherId==-1)
        {
            Params.put("UserId", UserId);

        }else {
            Params.put("TeacherId", teacherId);
        }

        // One callback serves both endpoints, since both return a TeacherProfileModel.
        CallbackRetrofit2 profileCallback = new CallbackRetrofit2<TeacherProfileModel>() {
            @Override
            public void onResponse(Call<TeacherProfileModel> call, Response<TeacherProfileModel> response) {
                super.onResponse(call, response);
                // A reply that arrives after the user left the screen finds no view and changes nothing.
                if (getView() == null) return;
                progress_layout.setVisibility(View.GONE);
                // Only a body carrying a non-null profile counts as data; anything else falls
                // through to the message branch.
                if (response.body() != null && response.body().getProfile() != null) {
                    myProfile = response.body().getProfile();
                    SetProfileData();
                } else {
                    // The generic error text is kept unless the status is present, reports failure
                    // and carries a non-empty message, in which case the server text is shown.
                    String errMg= getResources().getString(R.string.error_msg);
                    if (response.body()!=null && response.body().getStatus()!=null && !response.body().getStatus().getSuccess() &&
                            !TextUtils.isEmpty(response.body().getStatus().getMessage() ))
                        errMg= response.body().getStatus().getMessage();

                    no_data_layout.setVisibility(View.VISIBLE);
                    no_data_txt.setText(errMg);
                }
            }
            @Override
            public void onFailure(Call<TeacherProfileModel> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call only hides the spinner; the no-data panel stays hidden, so nothing
                // tells the user the load failed.
                if (getView() == null) return;
                progress_layout.setVisibility(View.GONE);
            }
        };

        if (teacherId==-1)
        {
            RetrofitHelper.getRetrofitGson().create(ApiService.class).getStudentProfile(Params).enqueue(profileCallback);


        }else {
            RetrofitHelper.getRetrofitGson().create(ApiService.class).getTeacherProfile(Params).enqueue(profileCallback);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ivTeacher being non-null is used as the sign that views are bound before refetching.
        if (CanUpdate && ivTeacher!=null)
            getTeacherProfile();
    }

    private void initUI() {
        ivRecommendTeacher.setOnClickListener(this);
        RelativeSkills.setOnClickListener(this);
        RelativeEduCourses.setOnClickListener(this);
        Relativehobbies.setOnClickListener(this);
        RelativeCoursesFeatured.setOnClickListener(this);
        RelativeSupervisorView.setOnClickListener(this);
        RelativeBestTracks.setOnClickListener(this);
        // Layout managers are set on every call, but adapters, animators and dividers only while
        // mAdapter is null, because each addItemDecoration call adds one more divider.
        LinearLayoutManager coursesLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(coursesLayoutManager);
        LinearLayoutManager supervisorLayoutManager = new LinearLayoutManager(getActivity());
        recycler_supervisor.setLayoutManager(supervisorLayoutManager);
        if (mAdapter == null) {
            mAdapter = new EduCoursesAdapter(courses, getActivity(),  recyclerView);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            superVisorViewAdapter = new SuperVisorViewAdapter(recommendations, getActivity(),  recycler_supervisor);
            recycler_supervisor.setItemAnimator(new DefaultItemAnimator());
            recycler_supervisor.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recycler_supervisor.setAdapter(superVisorViewAdapter);



        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; only views registered in initUI reach here.
        switch (v.getId()) {
            case R.id.ivRecommendTeacher:
                Intent intent = new Intent(getActivity(), RecommendTeacherActivityViewController.class);
                // Ids are passed under these exact keys for the recommend screen to read back.
                intent.putExtra("teacherId",teacherId);
                intent.putExtra("schoolId",schoolId);
                intent.putExtra("UserId",UserId);
                // The extra comes from the first recommendation, so it is only passed when the
                // list is non-empty. initUI makes the icon clickable again on a recreated view.
                if (myProfile!=null && !myProfile.getRecommendations().isEmpty())
                    intent.putExtra("recomendation",myProfile.getRecommendations().get(0).getRecommendation());

                getActivity().startActivity(intent);

                break;
            case R.id.RelativeSkills:
                // Each header toggles its own panel, arrow and title together, so the four views
                // passed must belong to the same section.
                openCloseRelative(linearSkills, RelativeSkills, arrowSkills, tvSkills);
                break;
            case R.id.RelativeCoursesFeatured:
                openCloseRelative(linearCoursesFeatured, RelativeCoursesFeatured, arrowCoursesFeatured, tvCoursesFeatured);
                break;
            case R.id.Relativehobbies:
                openCloseRelative(linearhobbies, Relativehobbies, arrowhobbies, tvhobbies);
                break;
            case R.id.RelativeBestTracks:
                openCloseRelative(linearBestTracks, RelativeBestTracks, arrowBestTracks, tvBestTracks);
                break;
            case R.id.RelativeEduCourses:
                openCloseRelative(linearEduCourses, RelativeEduCourses, arrowEduCourses, tvEduCourses);
                break;
            case R.id.RelativeSupervisorView:
                openCloseRelative(linearSupervisorView, RelativeSupervisorView, arrowSupervisorView, tvSupervisorView);

                // Checked after the toggle: GONE means the section just collapsed, so the icon
                // goes back to the dark tint; when expanded it turns white to stand out on the
                // dark header.
                if (linearSupervisorView.getVisibility() == View.GONE) {
                    ivRecommendTeacher.clearColorFilter();
                    ivRecommendTeacher.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                } else {

                    ivRecommendTeacher.clearColorFilter();
                    ivRecommendTeacher.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                }
                break;

        }
    }

    /**
     * Toggles the panel's visibility and restyles its header to match: expanded gives a dark
     * background, up arrow and white text; collapsed gives a gray background, down arrow and dark
     * text.
     */
    private void openCloseRelative(LinearLayout linear, RelativeLayout relative, ImageView arrow, TextView tv) {

        if (linear.getVisibility() == View.GONE) {
            linear.setVisibility(View.VISIBLE);
            relative.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            arrow.setImageResource(R.drawable.arrow_top);
            // The old tint is cleared before the new one is set so the arrow ends with exactly one
            // color filter.
            arrow.clearColorFilter();
            tv.setTextColor(getResources().getColor(R.color.white));
            arrow.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else {
            linear.setVisibility(View.GONE);
            relative.setBackgroundColor(getResources().getColor(R.color.gray200));
            arrow.setImageResource(R.drawable.arrow_down);
            arrow.clearColorFilter();
            tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            arrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
        }


    }


    /**
     * Renders myProfile into the views; it assumes the skills, habits, courses and recommendations
     * lists are non-null, since each is read without a check.
     */
    public void SetProfileData() {
        no_data_layout.setVisibility(View.GONE);

        if (myProfile != null) {
            tvAbout.setText(myProfile.getAboutMe());
            tvTeacherName.setText(myProfile.getFirstName()+" "+myProfile.getFamilyName() );

            // The image path is appended to a fixed base address; Picasso shows the default icon
            // while loading and on error, and any exception is ignored.
            if (myProfile.getImagePath() != null)
                try {
                    Picasso.with(getActivity())
                            .load("https://schools.example/" + myProfile.getImagePath())
                            .placeholder(getActivity().getResources().getDrawable(R.drawable.boy_icon))
                            .error(getActivity().getResources().getDrawable(R.drawable.boy_icon))
                            .into(ivTeacher);
                } catch (Exception ex) {
                }
            else ivTeacher.setImageResource(R.drawable.boy_icon);
            String skills = "";
            // Joins names with a trailing comma, for example skills A and B give "A,B," and the
            // trim below leaves "A,B".
            for (Skill skill : myProfile.getSkills()
            ) {
                skills += skill.getName() + ",";
            }
            // Drops the trailing comma; an empty list throws and leaves the text unchanged
            try {
                skills = skills.substring(0, skills.length() - 1);
                tvExpandSkills.setText(skills);
            } catch (Exception e) {
            }

            String habits = "";
            for (Habit habit : myProfile.getHabits()
            ) {
                habits += habit.getName() + ",";
            }
            try {
                // Same trailing-comma trim as skills; with no habits the label keeps its previous
                // text.
                habits = habits.substring(0, habits.length() - 1);
                tvExpandhobbies.setText(habits);
            } catch (Exception e) {
            }


            // Fresh adapters are built on the profile's own lists, so each reload replaces the
            // rows rather than adding to them.
            mAdapter = new EduCoursesAdapter(myProfile.getCourses(), getActivity(), recyclerView);
            recyclerView.setAdapter(mAdapter);

            superVisorViewAdapter = new SuperVisorViewAdapter(myProfile.getRecommendations(), getActivity(), recycler_supervisor);
            recycler_supervisor.setAdapter(superVisorViewAdapter);
             // The recommend icon accepts clicks only when at least one recommendation exists;
             // otherwise it is disabled and dimmed to 60 percent opacity.
             if (myProfile.getRecommendations().size()>0)
                 ivRecommendTeacher.setClickable(true);
             else  {
                 ivRecommendTeacher.setClickable(false);
                 ivRecommendTeacher.setAlpha(0.6f);
             }

        }
    }

}
