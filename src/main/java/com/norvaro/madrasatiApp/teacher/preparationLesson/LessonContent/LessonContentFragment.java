/*
 * A concrete content fragment that wires itself through the androidannotations view-change
 * notifier. onCreate registers it as a listener on its own notifier and reads the builder's
 * arguments, and onCreateView inflates the layout. onViewCreated then fires the notifier, whose
 * onViewChanged finds the list, the button bar and the next and previous buttons, and finally
 * calls showButtonLayout so the base class's onResume rebinds the list. The builder writes the
 * same argument keys that readArguments reads.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonContentFragment extends
        BaseLessonContentFragment implements BeanHolder,
        HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Objects stored by class through putBean; getBean returns null for a class never stored, and
     * its cast is unchecked.
     */
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static LessonContentFragmentBuilder builder() {
        return new LessonContentFragmentBuilder();
    }

    /**
     * Missing arguments or keys leave lessonPlan null and showDetailsOnly false, which gives an
     * empty list with the buttons shown.
     */
    private void readArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("lessonPlan")) {
                lessonPlan = (TLessonPlan) arg.getSerializable("lessonPlan");
            }
            if (arg.containsKey("showDetailsOnly")) {
                showDetailsOnly = arg.getBoolean("showDetailsOnly");
            }

        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup at those times
        // finds nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this fragment's own notifier is
        // swapped in for prepareInjection. The previous one is restored afterward, which leaves
        // any enclosing notifier untouched.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier
                .replaceNotifier(injector);
        prepareInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the list layout only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_select_lesson_content_list, container, false);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops view references so they are not held past the view's life. onViewChanged(hasViews) assigns
        // them again for the next view.
        rootView = null;
        recycler = null;
        buttonLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored rootView, which the internalFindViewById(int) lookup reads.
        injector.notifyViewChanged((HasViews) this);
    }

    private void prepareInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recycler and buttonLayout are cast without a null check and are used later by onResume
        // and showButtonLayout. The two buttons are wired only if they are present.
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        buttonLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.button_layout));
        View nextBtn = hasViews.internalFindViewById(R.id.nextBtn);
        View previousBtn = hasViews.internalFindViewById(R.id.previousBtn);
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new NextClickListener(this));
        }
        if (previousBtn != null) {
            previousBtn.setOnClickListener(new PreviousClickListener(this));
        }
        // Runs last so that buttonLayout is already assigned; it also resets loaded, so the next
        // onResume rebinds this new view.
        showButtonLayout();
    }

    /**
     * Stores values under the keys readArguments expects; a key that is never set leaves the
     * fragment's default.
     */
    public static class LessonContentFragmentBuilder extends FragmentBuilder<LessonContentFragmentBuilder, BaseLessonContentFragment> {

        public LessonContentFragmentBuilder withLessonPlan(TLessonPlan lessonPlan) {
            args.putSerializable("lessonPlan", lessonPlan);
            return this;
        }

        public LessonContentFragmentBuilder withDetailsOnly(boolean value) {
            args.putBoolean("showDetailsOnly", value);
            return this;
        }


        /**
         * Each call creates a new fragment and gives it the builder's args bundle.
         */
        public BaseLessonContentFragment build() {
            LessonContentFragment baseTabFragment = new LessonContentFragment();
            baseTabFragment.setArguments(args);
            return baseTabFragment;
        }

    }
}
