/*
 * Hosts the inbox and outbox message tabs. The view is inflated once and kept when the view is
 * created again, and each pass binds the two radio buttons to listeners that swap in a child
 * fragment. Only the first pass clicks the inbox button, so the inbox list loads by default. The
 * isCameFromParentHome argument is read before that click, so the child fragments receive it.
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

public class MessageFragment extends Fragment {
    FrameLayout frameLayout;

    /**
     * Stays false unless the arguments hold true under isCameFromParentHome; both click listeners
     * read it.
     */
    boolean cameFromParentHome = false;

    public void replaceChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout1, fragment);
        // Commits even after the host's state was saved, where commit would throw; such a change
        // may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    View rootView;
    boolean firstCreate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            firstCreate = true;
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
        } else {
            // The content view is already created from a previous transition,
            // we don't need to recreate the view hierarchy but can  reuse the existing one
            firstCreate = false;
            // A view that still has a parent cannot be added again, so it is detached from the
            // container first.
            container.removeView(rootView);
        }

        frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
        RadioButton inbox_msg = (RadioButton) rootView.findViewById(R.id.inbox_msg);
        RadioButton outbox_msg = (RadioButton) rootView.findViewById(R.id.outbox_msg);
        if (getArguments() != null)
            cameFromParentHome = getArguments().getBoolean("isCameFromParentHome", false);

        inbox_msg.setOnClickListener(new InboxClickListener(this));
        outbox_msg.setOnClickListener(new OutboxClickListener(this));

        if (firstCreate) {
            inbox_msg.performClick();
            inbox_msg.setSelected(true);
        }
        return rootView;
    }
}
