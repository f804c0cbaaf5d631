/*
 * Subclass that wires the annotated fields and the click handler of the playroom fragment and adds
 * a builder. onCreate registers this object with a notifier, and onCreateView keeps the content
 * view. onViewCreated fires the notifier, and its onViewChanged looks up the list and search box,
 * hooks up the search button and then runs after_view. onDestroyView clears the view fields again,
 * and the parent's callbacks check them for null.
 */
package com.norvaro.madrasatiApp.student.playroom.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlayRoomFragmentViewController_ extends PlayRoomFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This object's own notifier is installed only while init_ registers the fragment as a
        // listener, and then the previous one is restored. That way the registration goes to this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before a view exists and after it is destroyed, because lookups go through
        // the kept content view.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the play-room layout when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_play_room, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets late network callbacks in the parent see a null list and return.
        contentView_ = null;
        superRecyclerView = null;
        et_search = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PlayRoomFragmentViewController_.FragmentBuilder_ builder() {
        return new PlayRoomFragmentViewController_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class with no stored bean; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        et_search = ((EditText) hasViews.internalFindViewById(R.id.et_search));
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        // The button is optional in the layout. Without it, a search starts from the keyboard's
        // search action or a refresh.
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlayRoomFragmentViewController_.this.searchBtn();
                }
            });
        }
        // after_view runs last, once the annotated fields are assigned.
        after_view();
    }

    /**
     * Builds instances of PlayRoomFragmentViewController (this fragment).
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<PlayRoomFragmentViewController_.FragmentBuilder_, PlayRoomFragmentViewController>
    {


        @Override
        public PlayRoomFragmentViewController build() {
            // The subclass is what gets created, so the wiring above applies to it, and the
            // arguments set on the builder are passed to it.
            PlayRoomFragmentViewController_ fragment_ = new PlayRoomFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
