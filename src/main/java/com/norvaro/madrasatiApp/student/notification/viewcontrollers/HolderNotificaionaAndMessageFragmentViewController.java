/*
 * Holds the notification screen, where two image buttons switch the child content between a
 * notification list and the inbox/outbox message holder. The annotation-processing subclass copies
 * the arguments into the @FragmentArg fields, then after_view sets the activity title and opens
 * the notification tab by simulating a click. Each button press builds a fresh child fragment,
 * swaps it in through showHideFragment, and toggles both buttons' selected state so only one
 * appears active.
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_notification_main)
public class HolderNotificaionaAndMessageFragmentViewController extends BaseFragment {

    @ViewById(R.id.frameLayout)
    protected FrameLayout frameLayout;
    @ViewById(R.id.btnMessage)
    protected ImageButton btnMessage;
    @ViewById(R.id.btnNotification)
    protected ImageButton btnNotification;

    @FragmentArg
    boolean isCameFromParentHome = false;
    @FragmentArg
    ArrayList<NotificationRessponseList> notificationLists;

    @AfterViews
    public void after_view() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).titleView.setText(getString(R.string.notification));
        }
        // performClick runs the same handler a tap would, so the notification list is the initial
        // content; setPressed only changes how the button is drawn.
        btnNotification.performClick();
        btnNotification.setPressed(true);
    }

    @Click(R.id.btnNotification)
    protected void btnNotification() {
        NotificaionFragmentViewController mainFragmentViewController = NotificaionFragmentViewController_.builder()
                .notificationLists(notificationLists)
                .isCameFromParentHome(isCameFromParentHome)
                .build();
        showHideFragment(mainFragmentViewController);
        btnNotification.setSelected(true);
        btnMessage.setSelected(false);
    }

    @Click(R.id.btnMessage)
    protected void btnMessage() {
        // The message holder is a plain Fragment without a builder, so the flag is passed by hand
        // under the key it reads in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCameFromParentHome", isCameFromParentHome);
        HolderInboxOutboxMessageFragmentViewController holderInboxOutboxMessageFragmentViewController = new HolderInboxOutboxMessageFragmentViewController();
        holderInboxOutboxMessageFragmentViewController.setArguments(bundle);
        showHideFragment(holderInboxOutboxMessageFragmentViewController);
        btnMessage.setSelected(true);
        btnNotification.setSelected(false);
    }

    public void showHideFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commitAllowingStateLoss();
    }
}
