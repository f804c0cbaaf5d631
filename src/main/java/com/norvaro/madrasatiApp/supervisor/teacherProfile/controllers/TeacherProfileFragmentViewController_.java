/*
 * Subclass of TeacherProfileFragmentViewController that inflates fragment_teacher_profile, binds
 * its views into the parent's fields and copies four int values out of the arguments Bundle. In
 * onCreate, this instance's notifier is made current while init_ registers the listener and
 * injects the arguments, and then the previous notifier is restored. After onViewCreated, that
 * notifier calls onViewChanged, which looks up every view through internalFindViewById on
 * contentView_ and then runs after_view. onDestroyView clears contentView_ and every bound field.
 * Instances come from builder(), whose FragmentBuilder_ fills the Bundle before build attaches it.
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

public final class TeacherProfileFragmentViewController_
        extends TeacherProfileFragmentViewController
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys written by FragmentBuilder_ and read by injectFragmentArguments_, so both sides must
     * use the same constant or the field keeps its previous value; note the user key is spelled
     * "UserId" with a capital U.
     */
    public static final String GENDER_ID_ARG = "genderId";
    public static final String SCHOOL_ID_ARG = "schoolId";
    public static final String TEACHER_ID_ARG = "teacherId";
    public static final String USER_ID_ARG = "UserId";
    /**
     * Root view from onCreateView; it is null before the view exists and after onDestroyView, and
     * internalFindViewById returns null in those states.
     */
    private View contentView_;
    /**
     * Per-instance notifier; only listeners registered while it is the current notifier receive
     * notifyViewChanged from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class for getBean/putBean; a class never put returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces, so it can be restored after init_ and
        // later registrations elsewhere do not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs after init_, so the parent already sees the injected argument
        // fields.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong view type fails with ClassCastException at the
        // caller's assignment, not here.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the layout is inflated only when that is null,
        // with attachToRoot false because the fragment's container attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teacher_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every view reference so the fragment holds none after its view is destroyed;
        // onViewChanged binds them again when a new view is created.
        contentView_ = null;
        progress_layout = null;
        no_data_layout = null;
        no_data_txt = null;
        ivTeacher = null;
        tvTeacherName = null;
        tvAbout = null;
        RelativeSkills = null;
        RelativeEduCourses = null;
        Relativehobbies = null;
        RelativeCoursesFeatured = null;
        RelativeSupervisorView = null;
        RelativeBestTracks = null;
        linearSkills = null;
        linearEduCourses = null;
        linearhobbies = null;
        linearCoursesFeatured = null;
        linearSupervisorView = null;
        linearBestTracks = null;
        tvExpandhobbies = null;
        tvExpandSkills = null;
        tvSkills = null;
        tvEduCourses = null;
        tvhobbies = null;
        tvCoursesFeatured = null;
        tvBestTracks = null;
        tvSupervisorView = null;
        arrowSkills = null;
        arrowEduCourses = null;
        arrowhobbies = null;
        arrowCoursesFeatured = null;
        arrowBestTracks = null;
        arrowSupervisorView = null;
        ivRecommendTeacher = null;
        recyclerView = null;
        recycler_supervisor = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which is onViewChangedNotifier_ because
        // onCreate swapped it in before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once contentView_ exists, so lookups through internalFindViewById
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TeacherProfileFragmentViewController_ .FragmentBuilder_ builder() {
        return new TeacherProfileFragmentViewController_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout, and a view of a different
        // type throws ClassCastException; some ids differ from their field names, for example
        // ivTeacher uses R.id.image and recyclerView uses R.id.recycler_view.
        progress_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.progress_layout));
        no_data_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_data_layout));
        no_data_txt = ((TextView) hasViews.internalFindViewById(R.id.no_data_txt));
        ivTeacher = ((CircleImageView) hasViews.internalFindViewById(R.id.image));
        tvTeacherName = ((TextView) hasViews.internalFindViewById(R.id.tvTeacherName));
        tvAbout = ((TextView) hasViews.internalFindViewById(R.id.tvAbout));
        RelativeSkills = ((RelativeLayout) hasViews.internalFindViewById(R.id.RelativeSkills));
        RelativeEduCourses = ((RelativeLayout) hasViews.internalFindViewById(R.id.RelativeEduCourses));
        Relativehobbies = ((RelativeLayout) hasViews.internalFindViewById(R.id.Relativehobbies));
        RelativeCoursesFeatured = ((RelativeLayout) hasViews.internalFindViewById(R.id.RelativeCoursesFeatured));
        RelativeSupervisorView = ((RelativeLayout) hasViews.internalFindViewById(R.id.RelativeSupervisorView));
        RelativeBestTracks = ((RelativeLayout) hasViews.internalFindViewById(R.id.RelativeBestTracks));
        linearSkills = ((LinearLayout) hasViews.internalFindViewById(R.id.linearSkills));
        linearEduCourses = ((LinearLayout) hasViews.internalFindViewById(R.id.linearEduCourses));
        linearhobbies = ((LinearLayout) hasViews.internalFindViewById(R.id.linearhobbies));
        linearCoursesFeatured = ((LinearLayout) hasViews.internalFindViewById(R.id.linearCoursesFeatured));
        linearSupervisorView = ((LinearLayout) hasViews.internalFindViewById(R.id.linearSupervisorView));
        linearBestTracks = ((LinearLayout) hasViews.internalFindViewById(R.id.linearBestTracks));
        tvExpandhobbies = ((TextView) hasViews.internalFindViewById(R.id.tvExpandhobbies));
        tvExpandSkills = ((TextView) hasViews.internalFindViewById(R.id.tvExpandSkills));
        tvSkills = ((TextView) hasViews.internalFindViewById(R.id.tvSkills));
        tvEduCourses = ((TextView) hasViews.internalFindViewById(R.id.tvEduCourses));
        tvhobbies = ((TextView) hasViews.internalFindViewById(R.id.tvhobbies));
        tvCoursesFeatured = ((TextView) hasViews.internalFindViewById(R.id.tvCoursesFeatured));
        tvBestTracks = ((TextView) hasViews.internalFindViewById(R.id.tvBestTracks));
        tvSupervisorView = ((TextView) hasViews.internalFindViewById(R.id.tvSupervisorView));
        arrowSkills = ((ImageView) hasViews.internalFindViewById(R.id.arrowSkills));
        arrowEduCourses = ((ImageView) hasViews.internalFindViewById(R.id.arrowEduCourses));
        arrowhobbies = ((ImageView) hasViews.internalFindViewById(R.id.arrowhobbies));
        arrowCoursesFeatured = ((ImageView) hasViews.internalFindViewById(R.id.arrowCoursesFeatured));
        arrowBestTracks = ((ImageView) hasViews.internalFindViewById(R.id.arrowBestTracks));
        arrowSupervisorView = ((ImageView) hasViews.internalFindViewById(R.id.arrowSupervisorView));
        ivRecommendTeacher = ((ImageView) hasViews.internalFindViewById(R.id.ivRecommendTeacher));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        recycler_supervisor = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_supervisor));
        // after_view runs only after all fields above are assigned, so it can use any of them.
        after_view();
    }

    private void injectFragmentArguments_() {
        // Each key is copied only when present, so a missing argument leaves that field at the
        // value it already had; a null Bundle skips all four.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TEACHER_ID_ARG)) {
                teacherId = args.getInt(TEACHER_ID_ARG);
            }
            if (args.containsKey(USER_ID_ARG)) {
                UserId = args.getInt(USER_ID_ARG);
            }
            if (args.containsKey(SCHOOL_ID_ARG)) {
                schoolId = args.getInt(SCHOOL_ID_ARG);
            }
            if (args.containsKey(GENDER_ID_ARG)) {
                genderId = args.getInt(GENDER_ID_ARG);
            }
        }
    }

    /**
     * Fluent builder that accumulates arguments in its inherited Bundle and hands it to a new
     * fragment on build.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<TeacherProfileFragmentViewController_ .FragmentBuilder_, TeacherProfileFragmentViewController>
    {


        @Override
        public TeacherProfileFragmentViewController build() {
            // Each build call creates a new instance and gives it the builder's args Bundle.
            TeacherProfileFragmentViewController_ fragment_ = new TeacherProfileFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Setters return the builder for chaining; setting the same key twice keeps the last
         * value.
         */
        public FragmentBuilder_ teacherId(int teacherId) {
            args.putInt(TEACHER_ID_ARG, teacherId);
            return this;
        }

        public FragmentBuilder_ UserId(int UserId) {
            args.putInt(USER_ID_ARG, UserId);
            return this;
        }

        public FragmentBuilder_ schoolId(int schoolId) {
            args.putInt(SCHOOL_ID_ARG, schoolId);
            return this;
        }

        public FragmentBuilder_ genderId(int genderId) {
            args.putInt(GENDER_ID_ARG, genderId);
            return this;
        }

    }

}
