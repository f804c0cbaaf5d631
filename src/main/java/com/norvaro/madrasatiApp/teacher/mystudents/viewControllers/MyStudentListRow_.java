/*
 * Extends MyStudentListRow with view lookup and click wiring for one student row. Both
 * constructors call init_, which registers the row on its own notifier and sets the inflater; the
 * first onFinishInflate then fires that notifier so onViewChanged binds the avatar, name, class
 * and counter views and attaches the star, like, dislike and profile listeners, each given this
 * row.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyStudentListRow_ extends MyStudentListRow implements HasViews, OnViewChangedListener {

    /**
     * Guards against binding twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyStudentListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // Swapping in the row's notifier around registration attaches the listener to this row's
        // notifier only, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = ((android.view.LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Binding happens before the base onFinishInflate, so the view fields are already set when
        // it runs.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the inflated layout, leaving those fields null.
        avatarView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.sdvImage);
        nameView = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        classView = (TextView) hasViews.internalFindViewById(R.id.tv_path);
        starsView = (TextView) hasViews.internalFindViewById(R.id.stars_count);
        likesView = (TextView) hasViews.internalFindViewById(R.id.likes_count);
        dislikesView = (TextView) hasViews.internalFindViewById(R.id.dislikes_count);
        View star_layout = hasViews.internalFindViewById(R.id.stars_layout);
        View likes_layout = hasViews.internalFindViewById(R.id.likes_layout);
        View dislikes_layout = hasViews.internalFindViewById(R.id.dislikes_layout);
        // The id btnEWallet opens the student profile through openProfile.
        View  profile_btn = hasViews.internalFindViewById(R.id.btnEWallet);
        // Each listener is attached only when its view exists, and each listener object receives
        // the row itself.
        if (star_layout != null) {
            star_layout.setOnClickListener(new StarClickListener(this));
        }
        if (likes_layout != null) {
            likes_layout.setOnClickListener(new LikeClickListener(this));
        }
        if (dislikes_layout != null) {
            dislikes_layout.setOnClickListener(new DislikeClickListener(this));
        }
        if (profile_btn != null) {
            profile_btn.setOnClickListener(new ProfileClickListener(this));
        }
    }

    public MyStudentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

}
