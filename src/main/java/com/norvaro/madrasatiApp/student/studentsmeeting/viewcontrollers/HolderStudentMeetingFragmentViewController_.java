package com.norvaro.madrasatiApp.student.studentsmeeting.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires view injection and startup for the holder fragment. onCreate registers this
 * fragment on its own OnViewChangedNotifier. onViewCreated fires that notifier, which reaches
 * onViewChanged. onViewChanged binds tabLayout and then calls AfterViews. builder() creates this
 * subclass rather than the base class, so that chain runs.
 */
public final class HolderStudentMeetingFragmentViewController_
    extends HolderStudentMeetingFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so init_ registers with this fragment's notifier. The
        // previous one is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // at those times.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // A view from the superclass takes priority. The annotated layout is inflated only when
        // the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mettings_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and tabLayout releases the destroyed hierarchy. A later onViewChanged
        // rebinds tabLayout to the new view.
        contentView_ = null;
      tabLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so AfterViews runs again for each new view with tabLayout
        // already bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never put into beans_.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById reads contentView_, which onCreateView has set by this point.
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HolderStudentMeetingFragmentViewController>
    {


        @Override
        public HolderStudentMeetingFragmentViewController build() {
            // Builds the subclass so the injection above runs. The builder's args bundle becomes
            // the fragment arguments.
            HolderStudentMeetingFragmentViewController_ fragment_ = new HolderStudentMeetingFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
