/*
 * A list row that shows a playroom entry's name and description, and through openGame opens the
 * entry's file path in a GameRoomFragment. That fragment replaces the hosting activity's content
 * frame and goes on the back stack. The title, description and button fields are assigned from
 * outside; row_play_room_ does so after inflation. bindItem must run before openGame, which reads
 * the bound item. Most ViewBinder setters forward to ViewBinders, but setItemListener only stores
 * the listener in a field.
 */
package com.norvaro.madrasatiApp.student.playroom.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.playroom.ui.GameRoomFragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.playroom.model.PlayroomList;

public class PlayRoomItemView extends RelativeLayout implements ViewBinder<PlayroomList> {
    TextView titleView;
    TextView descriptionView;
    Button actionButton;


    /**
     * The bound entry and its position, both set only by bindItem.
     */
    PlayroomList playRoomItem;
    int position;

    public PlayRoomItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PlayRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayRoomItemView(Context context) {
        super(context);
    }

    @Override
    public void bindItem(PlayroomList model, int position) {
        this.playRoomItem = model;
        this.position = position;
        // titleView and descriptionView must already be assigned when binding happens, as they are
        // used without a check.
        titleView.setText(playRoomItem.getName());
        descriptionView.setText(playRoomItem.getDescription());
    }

    BaseFragment listener;

    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }

    public void openGame() {
        // TextUtils.isEmpty treats null as empty, so an entry with no file path opens nothing.
        if (TextUtils.isEmpty( playRoomItem.getFilePath())) {
            return;
        }
        Bundle bundle = new Bundle();
        // The file path reaches GameRoomFragment under the key gameUrl.
        bundle.putString("gameUrl", playRoomItem.getFilePath());
        Fragment fragment = new GameRoomFragment();
        fragment.setArguments(bundle);
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException; the
        // tag passed is an empty string.
        showFragment(fragment, "", (BaseActivity) getContext());
    }

    /**
     * replace swaps out whatever is in R.id.content_frame, and addToBackStack(null) lets Back
     * return to the previous content; commit schedules the change rather than running it at once.
     */
    public void showFragment(Fragment fragment, String tag, AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.content_frame, fragment, tag);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
