/*
 * Completes the profile fragment: it inflates fragment_teacher_profile, reads the ids from the
 * fragment arguments and assigns every view field of the base class using AndroidAnnotations'
 * view-change notification. onCreate registers this fragment with its own notifier, and
 * onViewCreated then fires onViewChanged, which finds each view by id in rootView and finally
 * calls initView. onDestroyView clears rootView and all view fields, so onResume in the base class
 * skips reloading while no view exists. builder() returns a builder that writes the ids into the
 * argument bundle under the same keys that readArguments reads.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherProfileFragment extends TeacherProfileBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null.
     */
    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean as a map from class to instance.
     */
    private final Map<Class<?>, Object> injectorCache = new HashMap<>();

    public static TeacherProfileFragmentBuilder builder() {
        return new TeacherProfileFragmentBuilder();
    }

    /**
     * A missing key leaves the field at its Java default of 0. That means teacherId -1 must be
     * passed explicitly to get the UserId lookup; otherwise loadProfile requests a teacher profile
     * with TeacherId 0.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        
        if (arguments == null) {
            return;
        }
        
        if (arguments.containsKey("teacherId")) {
            this.teacherId = arguments.getInt("teacherId");
        }
        
        if (arguments.containsKey("UserId")) {
            this.userId = arguments.getInt("UserId");
        }
        
        if (arguments.containsKey("schoolId")) {
            this.schoolId = arguments.getInt("schoolId");
        }
        
        if (arguments.containsKey("genderId")) {
            this.genderId = arguments.getInt("genderId");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(viewId);
    }

    /**
     * The fragment's own notifier is made current while injectArguments registers the listener, so
     * the registration goes to viewBinder. The previous notifier is then restored, leaving it
     * unchanged for other components.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    /**
     * Falls back to inflating fragment_teacher_profile when the superclass returns no view. Either
     * way, the result is kept as rootView for the id lookups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_teacher_profile, container, false);
        }
        return this.rootView;
    }

    /**
     * Every view reference is dropped with the view. The base class's onResume checks
     * profileImage, so it sees null and does not reload.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.progressLayout = null;
        this.noDataLayout = null;
        this.noDataText = null;
        this.profileImage = null;
        this.teacherName = null;
        this.aboutText = null;
        this.skillsRelative = null;
        this.eduCoursesRelative = null;
        this.hobbiesRelative = null;
        this.coursesFeaturedRelative = null;
        this.supervisorViewRelative = null;
        this.bestTracksRelative = null;
        this.skillsLinear = null;
        this.eduCoursesLinear = null;
        this.hobbiesLinear = null;
        this.coursesFeaturedLinear = null;
        this.supervisorViewLinear = null;
        this.bestTracksLinear = null;
        this.hobbiesExpandText = null;
        this.skillsExpandText = null;
        this.eduCoursesNoData = null;
        this.skillsTitle = null;
        this.eduCoursesTitle = null;
        this.hobbiesTitle = null;
        this.coursesFeaturedTitle = null;
        this.bestTracksTitle = null;
        this.supervisorViewTitle = null;
        this.supervisorViewsNoData = null;
        this.skillsArrow = null;
        this.eduCoursesArrow = null;
        this.hobbiesArrow = null;
        this.coursesFeaturedArrow = null;
        this.bestTracksArrow = null;
        this.supervisorViewArrow = null;
        this.recommendTeacherButton = null;
        this.coursesRecycler = null;
        this.supervisorRecycler = null;
    }

    /**
     * Runs after the view exists. The notifier calls onViewChanged with this fragment as the
     * finder, which searches rootView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.notifyViewChanged((HasViews) this);
    }

    /**
     * The savedInstanceState argument is not used. Arguments are always read from getArguments().
     */
    private void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    /**
     * An unchecked cast of the cached value. It returns null for a class that was never stored,
     * because HashMap.get returns null for a missing key.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectorCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectorCache.put(key, value);
    }

    /**
     * Each cast must match the element type in the layout, or a ClassCastException is thrown.
     * initView is called last because it uses these fields.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.progressLayout = (LinearLayout) finder.internalFindViewById(R.id.progress_layout);
        this.noDataLayout = (LinearLayout) finder.internalFindViewById(R.id.no_data_layout);
        this.noDataText = (TextView) finder.internalFindViewById(R.id.no_data_txt);
        this.profileImage = (CircleImageView) finder.internalFindViewById(R.id.image);
        this.teacherName = (TextView) finder.internalFindViewById(R.id.tvTeacherName);
        this.aboutText = (TextView) finder.internalFindViewById(R.id.tvAbout);
        this.skillsRelative = (RelativeLayout) finder.internalFindViewById(R.id.RelativeSkills);
        this.eduCoursesRelative = (RelativeLayout) finder.internalFindViewById(R.id.RelativeEduCourses);
        this.hobbiesRelative = (RelativeLayout) finder.internalFindViewById(R.id.Relativehobbies);
        this.coursesFeaturedRelative = (RelativeLayout) finder.internalFindViewById(R.id.RelativeCoursesFeatured);
        this.supervisorViewRelative = (RelativeLayout) finder.internalFindViewById(R.id.RelativeSupervisorView);
        this.bestTracksRelative = (RelativeLayout) finder.internalFindViewById(R.id.RelativeBestTracks);
        this.skillsLinear = (LinearLayout) finder.internalFindViewById(R.id.linearSkills);
        this.eduCoursesLinear = (LinearLayout) finder.internalFindViewById(R.id.linearEduCourses);
        this.hobbiesLinear = (LinearLayout) finder.internalFindViewById(R.id.linearhobbies);
        this.coursesFeaturedLinear = (LinearLayout) finder.internalFindViewById(R.id.linearCoursesFeatured);
        this.supervisorViewLinear = (LinearLayout) finder.internalFindViewById(R.id.linearSupervisorView);
        this.bestTracksLinear = (LinearLayout) finder.internalFindViewById(R.id.linearBestTracks);
        this.hobbiesExpandText = (TextView) finder.internalFindViewById(R.id.tvExpandhobbies);
        this.skillsExpandText = (TextView) finder.internalFindViewById(R.id.tvExpandSkills);
        this.eduCoursesNoData = (TextView) finder.internalFindViewById(R.id.tvEduCourses_no_data);
        this.skillsTitle = (TextView) finder.internalFindViewById(R.id.tvSkills);
        this.eduCoursesTitle = (TextView) finder.internalFindViewById(R.id.tvEduCourses);
        this.hobbiesTitle = (TextView) finder.internalFindViewById(R.id.tvhobbies);
        this.coursesFeaturedTitle = (TextView) finder.internalFindViewById(R.id.tvCoursesFeatured);
        this.bestTracksTitle = (TextView) finder.internalFindViewById(R.id.tvBestTracks);
        this.supervisorViewTitle = (TextView) finder.internalFindViewById(R.id.tvSupervisorView);
        this.supervisorViewsNoData = (TextView) finder.internalFindViewById(R.id.tvSupervisorViews_no_data);
        this.skillsArrow = (ImageView) finder.internalFindViewById(R.id.arrowSkills);
        this.eduCoursesArrow = (ImageView) finder.internalFindViewById(R.id.arrowEduCourses);
        this.hobbiesArrow = (ImageView) finder.internalFindViewById(R.id.arrowhobbies);
        this.coursesFeaturedArrow = (ImageView) finder.internalFindViewById(R.id.arrowCoursesFeatured);
        this.bestTracksArrow = (ImageView) finder.internalFindViewById(R.id.arrowBestTracks);
        this.supervisorViewArrow = (ImageView) finder.internalFindViewById(R.id.arrowSupervisorView);
        this.recommendTeacherButton = (ImageView) finder.internalFindViewById(R.id.ivRecommendTeacher);
        this.coursesRecycler = (RecyclerView) finder.internalFindViewById(R.id.recycler_view);
        this.supervisorRecycler = (RecyclerView) finder.internalFindViewById(R.id.recycler_supervisor);
        initView();
    }

    /**
     * The builder's args bundle becomes the fragment's arguments, and the fragment is returned
     * typed as the base class.
     */
    public static class TeacherProfileFragmentBuilder extends FragmentBuilder<TeacherProfileFragmentBuilder, TeacherProfileBaseFragment> {
        public TeacherProfileBaseFragment build() {
            TeacherProfileFragment fragment = new TeacherProfileFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public TeacherProfileFragmentBuilder setGenderId(int genderId) {
            this.args.putInt("genderId", genderId);
            return this;
        }

        public TeacherProfileFragmentBuilder setSchoolId(int schoolId) {
            this.args.putInt("schoolId", schoolId);
            return this;
        }

        public TeacherProfileFragmentBuilder setTeacherId(int teacherId) {
            this.args.putInt("teacherId", teacherId);
            return this;
        }

        /**
         * The key "UserId" is capitalised, unlike the other keys, and must stay that way to match
         * readArguments.
         */
        public TeacherProfileFragmentBuilder setUserId(int UserId) {
            this.args.putInt("UserId", UserId);
            return this;
        }
    }
}
