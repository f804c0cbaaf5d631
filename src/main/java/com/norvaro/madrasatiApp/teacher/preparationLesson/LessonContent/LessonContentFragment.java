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

/**
 * Fragment holding the selectable lesson-content list. Build it through builder() so the arguments
 * read in onCreate are present.
 */
public final class LessonContentFragment extends
        BaseLessonContentFragment implements i.a.a.a.a_2,
        i.a.a.c.a_2, i.a.a.c.b_2 {

    private View rootView;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static LessonContentFragmentBuilder builder() {
        return new LessonContentFragmentBuilder();
    }

    /**
     * Keys must match those written by the builder. A missing bundle or key leaves lessonPlan null
     * and showDetailsOnly false.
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
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate while this injector is in place. The earlier
        // one is handed back afterwards.
        i.a.a.c.c_2 previousInjector = i.a.a.c.c_2
                .a(injector);
        prepareInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Not attached here; the fragment manager adds the view to the container.
            rootView = inflater.inflate(R.layout.fragment_select_lesson_content_list, container, false);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops view references so they are not held past the view's life. a(hasViews) assigns
        // them again for the next view.
        rootView = null;
        recycler = null;
        buttonLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored rootView, which the a(int) lookup reads.
        injector.a((i.a.a.c.a_2) this);
    }

    private void prepareInjection(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        recycler = ((SuperRecyclerView) hasViews.a(R.id.recycler));
        buttonLayout = ((LinearLayout) hasViews.a(R.id.button_layout));
        View nextBtn = hasViews.a(R.id.nextBtn);
        View previousBtn = hasViews.a(R.id.previousBtn);
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new NextClickListener(this));
        }
        if (previousBtn != null) {
            previousBtn.setOnClickListener(new PreviousClickListener(this));
        }
        // Must come after buttonLayout is assigned, since it sets that view's visibility.
        showButtonLayout();
    }

    public static class LessonContentFragmentBuilder extends i.a.a.b.d_2<LessonContentFragmentBuilder, BaseLessonContentFragment> {

        public LessonContentFragmentBuilder withLessonPlan(TLessonPlan lessonPlan) {
            a.putSerializable("lessonPlan", lessonPlan);
            return this;
        }

        public LessonContentFragmentBuilder withDetailsOnly(boolean value) {
            a.putBoolean("showDetailsOnly", value);
            return this;
        }


        /**
         * The fragment receives the bundle filled by withLessonPlan and withDetailsOnly.
         */
        public BaseLessonContentFragment a() {
            LessonContentFragment baseTabFragment = new LessonContentFragment();
            baseTabFragment.setArguments(a);
            return baseTabFragment;
        }

    }
}
