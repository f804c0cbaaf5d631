package iammert.com.expandablelib;

import android.view.View;

/**
 * Stand-in for ExpandCollapseListener (iammert ExpandableLayout): the callbacks ExpandableLayout
 * makes after a section opens or closes, with the section's index, header item and header view.
 */
public interface ExpandCollapseListener {

    interface ExpandListener<P> {
        void onExpanded(int parentIndex, P parent, View view);
    }

    interface CollapseListener<P> {
        void onCollapsed(int parentIndex, P parent, View view);
    }
}
