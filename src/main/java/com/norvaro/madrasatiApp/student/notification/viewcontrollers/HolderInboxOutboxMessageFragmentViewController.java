/*
 * Shows an inbox/outbox switcher where each radio button builds a new message-list child fragment,
 * passes on the isCameFromParentHome flag read from the arguments, and swaps it into the child
 * container. The inflated view is kept in a field and reused on later onCreateView calls. Because
 * of that reuse, the inbox is opened automatically only after the first inflation.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvaro.madrasatiApp.R;

public class HolderInboxOutboxMessageFragmentViewController extends Fragment {
    FrameLayout frameLayout;
    View view;
    boolean isCameFromParentHome = false;
    boolean firstTime = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from an earlier call is reused: it is removed from the container before being
        // returned again, and firstTime stays false so no automatic inbox click happens.
        if (view == null) {
            firstTime = true;
            view = inflater.inflate(R.layout.fragment_message, container, false);
        } else {
            firstTime = false;
            container.removeView(view);
        }

        frameLayout = view.findViewById(R.id.frameLayout);
        RadioButton btnInbox = view.findViewById(R.id.inbox_msg);
        RadioButton btnOutbox = view.findViewById(R.id.outbox_msg);
        // Missing arguments leave the flag false; the key matches the one the notification holder
        // puts in its Bundle.
        if (getArguments() != null)
            isCameFromParentHome = getArguments().getBoolean("isCameFromParentHome", false);
        btnInbox.setOnClickListener(view -> {
                MessageFragmentViewController messageFragmentViewController =
                        MessageFragmentViewController_
                                .builder()
                                .isCameFromParentHome(isCameFromParentHome)
                                .build();
                showHideFragment(messageFragmentViewController);
        });
        btnOutbox.setOnClickListener(view -> {
                OutboxMessageFragmentViewController outboxMessageFragmentViewController =
                        OutboxMessageFragmentViewController_
                                .builder()
                                .isCameFromParentHome(isCameFromParentHome)
                                .build();
                showHideFragment(outboxMessageFragmentViewController);
        });
        if (firstTime) {
            btnInbox.performClick();
            btnInbox.setSelected(true);
        }
        return view;
    }

    /**
     * Replaces whatever child fragment sits in frameLayout1 with the given one.
     * commitAllowingStateLoss does not throw when called after state was saved, but the change can
     * then be lost on restore.
     */
    public void showHideFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout1, fragment);
        transaction.commitAllowingStateLoss();
    }
}
