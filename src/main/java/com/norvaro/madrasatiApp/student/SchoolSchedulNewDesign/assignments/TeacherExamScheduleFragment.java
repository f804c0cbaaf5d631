/*
 * Concrete AssignmentsFragment that reads its arguments, inflates its layout and finds the
 * recycler through the AndroidAnnotations view-injection interfaces. onCreate registers this
 * fragment with its own OnViewChangedNotifier and reads lectureClassId, slotStart and studentId.
 * onViewCreated then notifies the fragment, so onViewChanged finds the recycler and calls
 * resetState before the parent's onResume sets up the list. onDestroyView clears rootView and
 * recycler, which makes the parent's callbacks and runnable stop touching the view.
 * ArgumentsBuilder writes the same keys that readArguments reads.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class TeacherExamScheduleFragment extends AssignmentsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Collects the view-changed listeners registered while onCreate runs, so onViewCreated
     * notifies only those listeners.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; a key that was never put gives null.
     */
    private final Map<Class<?>, Object> componentCache = new HashMap<>();
    private View rootView;


    public static ArgumentsBuilder builder() {
        return new ArgumentsBuilder();
    }


    /**
     * Each field keeps its default (-1, false, -1) when its key is absent or there are no
     * arguments.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("lectureClassId")) {
                lectureClassId = args.getInt("lectureClassId");
            }
            if (args.containsKey("slotStart")) {
                slotStart = args.getBoolean("slotStart");
            }
            if (args.containsKey("studentId")) {
                studentId = args.getLong("studentId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so lookups return
        // null.
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only while injection is set up, then restored, so
        // registrations made during this onCreate go to this fragment's helper.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("ResourceType")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view when it returns one, and otherwise inflates
        // fragment_schedule_teacher_exam without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_schedule_teacher_exam, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Nulling recycler is what makes AssignmentCallback and ScrollByRunnable return early
        // after the view is gone.
        recycler = null;
    }

    @Override
    @SuppressWarnings("ResourceType")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewChanged(HasViews finder) {
                // The lookup runs first so that resetState can clear initialized for this new view
                // and the next onResume sets it up.
                recycler = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);

        resetState();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }


    /**
     * For example, builder().setLectureClassId(5).setStudentId(9).build() gives a fragment whose
     * readArguments sets lectureClassId to 5 and studentId to 9, and leaves slotStart false.
     */
    public static class ArgumentsBuilder extends FragmentBuilder<ArgumentsBuilder, AssignmentsFragment> {

        public AssignmentsFragment build() {
            TeacherExamScheduleFragment fragment_ = new TeacherExamScheduleFragment();
            fragment_.setArguments(args);
            return fragment_;
        }


        public ArgumentsBuilder setLectureClassId(int lectureClassId) {
            args.putInt("lectureClassId", lectureClassId);
            return this;
        }


        public ArgumentsBuilder setSlotStart(boolean slotStart) {
            args.putBoolean("slotStart", slotStart);
            return this;
        }





        public ArgumentsBuilder setStudentId(long studentId) {
            args.putLong("studentId", studentId);
            return this;
        }
    }















}
