/*
 * Holds the two top tabs of the notification screen, notifications and messages, and keeps one
 * child fragment in its frameLayout at a time. Each tab method swaps in a new child carrying
 * cameFromParentHome, then marks its own button selected and the other not. The buttons and
 * notifications are filled in by a subclass such as NotificationMainFragment before
 * selectDefaultTab runs.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;

import java.util.ArrayList;

public class NotificationBaseFragment extends BaseFragment {

    protected FrameLayout contentFrame;
    boolean cameFromParentHome = false;
    protected ImageButton messageButton, notificationButton;

    /**
     * Passed unchanged to the notification list child; null when no list was supplied in the
     * arguments.
     */
    ArrayList<NotificationRessponseList> notifications;


    public void replaceChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // Allows the swap after the host's state was saved instead of throwing.
        transaction.commitAllowingStateLoss();
    }
    public void selectDefaultTab() {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).titleView.setText(getString(R.string.notification));
        }
        // Relies on the notification button's click listener being set already, since only that
        // listener routes the click to showNotificationTab.
        notificationButton.performClick();
        notificationButton.setPressed(true);


    }


    protected void showMessageTab() {

        Bundle bundle = new Bundle();
        // MessageFragment reads this key in onCreateView.
        bundle.putBoolean("isCameFromParentHome", cameFromParentHome);
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setArguments(bundle);
        replaceChildFragment(messageFragment);
        messageButton.setSelected(true);
        notificationButton.setSelected(false);
    }


    protected void showNotificationTab() {
        NotificationListFragmentInjected.NotificationListFragmentBuilder fragmentBuilder = NotificationListFragmentInjected.builder();
        fragmentBuilder.setNotificationLists(notifications);
        fragmentBuilder.setCameFromParentHome(cameFromParentHome);

        NotificationListFragment notificationListFragment = fragmentBuilder.build();
        replaceChildFragment(notificationListFragment);
        notificationButton.setSelected(true);
        messageButton.setSelected(false);
    }


}
