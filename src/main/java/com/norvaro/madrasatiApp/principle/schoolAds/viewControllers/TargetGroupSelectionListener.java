/*
 * Turns spinner index selections into target-group values on the activity, replacing
 * activity.targetGroups on each callback.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.custom.MultiSelectionSpinner;

import java.util.ArrayList;
import java.util.List;

class TargetGroupSelectionListener
    implements MultiSelectionSpinner.SelectionListener
{

    final AddSchoolAdActivity activity;
    /**
     * The spinner items; only their count is used, to detect a full selection.
     */
    final List items;

    TargetGroupSelectionListener(AddSchoolAdActivity context, List list) {
        activity = context;
        items = list;
    }

    @Override
    public void onIndicesSelected(List<Integer> indices) {
        activity.targetGroups = new ArrayList<Integer>();
        // Selecting every item means all target groups
        if (indices.size() == items.size()) {
            // With four items, choosing all four stores just the All value instead of four
            // separate groups.
            activity.targetGroups.add(Constants.TargetGroup.All.getValue());
            // Re-selects indices 0 to 3 on the spinner, matching the four cases below.
            activity.spTarget.setSelection(new int[] {0, 1, 2, 3});
        } else {
            for (Integer integer : indices) {
                int value = integer;
                // Example: indices [0, 2] out of four items give Teachers then Students; indices
                // above 3 add nothing.
                switch (value) {
                    case 0:
                        activity.targetGroups.add(Constants.TargetGroup.Teachers.getValue());
                        break;
                    case 1:
                        activity.targetGroups.add(Constants.TargetGroup.Parents.getValue());
                        break;
                    case 2:
                        activity.targetGroups.add(Constants.TargetGroup.Students.getValue());
                        break;
                    case 3:
                        activity.targetGroups.add(Constants.TargetGroup.Other.getValue());
                        break;
                }
            }
        }
    }

    /**
     * Item names are not used; selection is handled only by index.
     */
    @Override
    public void onItemsSelected(List<String> selectedItems) {
    }

}
