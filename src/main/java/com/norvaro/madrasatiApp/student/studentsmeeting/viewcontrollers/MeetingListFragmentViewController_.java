package com.norvaro.madrasatiApp.student.studentsmeeting.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires view injection, arguments and startup for the meeting list. onCreate runs
 * init_ with this fragment's notifier in place. init_ registers the listener and copies the
 * MyMeeting argument into the field. onViewCreated notifies, which reaches onViewChanged.
 * onViewChanged binds superRecyclerView and then calls after_view, which starts loading. builder()
 * is the way to create the fragment with MyMeeting set.
 */
public final class MeetingListFragmentViewController_
    extends MeetingListFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder writes and injectFragmentArguments_ reads this same key, so the two must stay
     * equal.
     */
    public final static String MY_MEETING_ARG = "MyMeeting";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so init_ registers with this fragment's notifier. The
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, meaning before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // The superclass view is used if there is one. Otherwise the annotated layout is inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_meeting_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
      // Nulling superRecyclerView is what makes the list callbacks return early for replies that
      // arrive after the view is destroyed.
      superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected in onCreate, before any view exists. So MyMeeting is set by the
        // time after_view triggers the first loadData.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for each new view, so after_view resets paging and reloads page 1 every time the
        // view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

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
        // superRecyclerView must be bound before after_view, because InitRecyclerView uses it
        // immediately.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no MyMeeting key, the field keeps its default of false, which means
        // the registered-meetings endpoint is used.
        if (args!= null) {
            if (args.containsKey(MY_MEETING_ARG)) {
                MyMeeting = args.getBoolean(MY_MEETING_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MeetingListFragmentViewController>
    {


        @Override
        public MeetingListFragmentViewController build() {
            // Builds the subclass so injection runs. The arguments, including MY_MEETING_ARG if it
            // was set, go to setArguments.
            MeetingListFragmentViewController_ fragment_ = new MeetingListFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ MyMeeting(boolean MyMeeting) {
            // Stored in the arguments bundle, so the value survives fragment recreation and is
            // read again in onCreate.
            args.putBoolean(MY_MEETING_ARG, MyMeeting);
            return this;
        }

    }

}
