/*
 * Concrete enrichment fragment that reads its lesson plan and tab type from arguments, inflates
 * its layout, and binds the base class's public views and button handlers. onCreate registers the
 * fragment on its own notifier and reads the arguments. onViewCreated fires that notifier, which
 * runs onViewChanged and then setupViews before onResume builds the list. onDestroyView clears
 * every bound view, so the base class's null checks skip work while no view exists. Instances come
 * from FragmentBuilder, which uses the same argument keys that readArguments looks for.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonEnrichmentViewFragment extends LessonEnrichmentFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewInjector;
    private final Map<Class<?>, Object> injectedBeans = new HashMap<>();

    public LessonEnrichmentViewFragment(){
        this.viewInjector = new OnViewChangedNotifier();
    }


    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * If an argument is absent, its field keeps its earlier value, which is null for a new
     * fragment.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("lessonPlan")) {
                this.lessonPlan = (TLessonPlan) arguments.getSerializable("lessonPlan");
            }
            if (arguments.containsKey("tabItemType")) {
                this.tabItemType = (LessonItemsTabsActivity.TabItemType) arguments.getSerializable("tabItemType");
            }
        }
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because rootView is set only
     * between those two calls.
     */
    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    /**
     * The previous notifier is restored after super.onCreate, so the registration made in
     * injectFromArguments lands only on this fragment's notifier.
     */
    @Override
    public void onCreate(Bundle saveBundle) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        injectFromArguments(saveBundle);
        super.onCreate(saveBundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    /**
     * Uses a view supplied by the superclass if there is one, and inflates
     * fragment_add_lesson_enrichment_list only when that returns null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflation, ViewGroup viewGroup, Bundle saveBundle) {
        this.rootView = super.onCreateView(layoutInflation, viewGroup, saveBundle);
        if (this.rootView == null) {
            this.rootView = layoutInflation.inflate(R.layout.fragment_add_lesson_enrichment_list, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.recyclerView = null;
        this.addButton = null;
        this.cardView = null;
        this.titleView = null;
        this.bodyEditText = null;
    }

    /**
     * Notifying here, once the view exists, is what lets onViewChanged find the children through
     * rootView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    private void injectFromArguments(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    /**
     * Looks up by exact class key; a missing key gives null, and the unchecked cast relies on
     * putBean having stored a matching key and value.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedBeans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedBeans.put(key, value);
    }

    /**
     * Binding must happen before setupViews, which fills titleView, cardView and bodyEditText for
     * the tab type and resets initialized so the next onResume rebuilds the list.
     */
    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.recyclerView = viewFinder.internalFindViewById(R.id.recycler);
        this.addButton = viewFinder.internalFindViewById(R.id.add_activity_btn);
        this.cardView = viewFinder.internalFindViewById(R.id.card_view);
        this.titleView = viewFinder.internalFindViewById(R.id.tvTitle);
        this.bodyEditText = viewFinder.internalFindViewById(R.id.etBody);
        View nextBtn = viewFinder.internalFindViewById(R.id.nextBtn);
        View previousBtn = viewFinder.internalFindViewById(R.id.previousBtn);
        ImageView imageView = this.addButton;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LessonEnrichmentViewFragment.this.showAddPopup();
                }
            });
        }
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LessonEnrichmentViewFragment.this.onNextClicked();
                }
            });
        }
        if (previousBtn != null) {
            previousBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LessonEnrichmentViewFragment.this.onPreviousClicked();
                }
            });
        }
        setupViews();
    }

    /**
     * build returns the subclass typed as the base fragment, carrying the collected arguments. If
     * neither with-method is called, both fields stay null after readArguments.
     */
    public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, LessonEnrichmentFragment> {
        public LessonEnrichmentFragment build() {
            LessonEnrichmentViewFragment fragment = new LessonEnrichmentViewFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public FragmentBuilder withLessonPlan(TLessonPlan tLessonPlan) {
            this.args.putSerializable("lessonPlan", tLessonPlan);
            return this;
        }

        public FragmentBuilder withTabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
            this.args.putSerializable("tabItemType", tabItemType);
            return this;
        }
    }
}
