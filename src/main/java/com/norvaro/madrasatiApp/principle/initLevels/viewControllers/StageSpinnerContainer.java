/*
 * Keeps a list of StageSpinnerRow views inside rootLayout, where each row offers the sub-levels of
 * the stage picked in the row it came from, and reports the chosen stages to a StagesCallback
 * listener. show starts the process by loading the school's stages from SessionPrefs into a first
 * row. Rows then call addRow when a sub-level loads and removeRowsBefore when a pick changes. Each
 * new row is inserted at index 0, so the newest row comes first and the original row comes last.
 */
package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StageSpinnerContainer extends LinearLayout {


    //variables
    public List<Stages> selectedStages = new ArrayList<>();
    /**
     * Stages for the first row; reloadStages replaces this list with the one stored in prefs.
     */
    public List<Stages> stages = new ArrayList<>();
    /**
     * When true, rows fetch with drawTreeToClassLesson and the school id; otherwise they fetch
     * with drawTreeToSemester.
     */
    Boolean firstSelectable = true;


    //preferences
    SessionPrefs prefs;

    public StageSpinnerContainer(Context context) {
        super(context);
    }

    public StageSpinnerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StageSpinnerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //injections
    protected LinearLayout rootLayout;
    protected RelativeLayout selectLevelView;
    LayoutInflater inflater;
    StageSpinnerContainer parentContainer;

    //container's listener
    app.api.message.StagesCallback levelListener;

    /**
     * The clear empties the list the old reference points to before the field is reassigned.
     */
    private void reloadStages() {
        stages.clear();
        stages = prefs.getSchoolStages();
        addRow(stages);
    }

    /**
     * Must run after rootLayout, selectLevelView and inflater are set, because reloadStages
     * inflates a row and adds it. parentContainer is set here because addRow hands it to each row.
     */
    public void show() {
        prefs = new SessionPrefs(App.appContext);
        parentContainer = this;
        selectLevelView.setVisibility(VISIBLE);
        reloadStages();
    }

    /**
     * Collects each row's selectedStage in child order, newest row first, then drops the nulls
     * left by rows still on their placeholder. The resulting list goes to levelListener, which
     * must already be set.
     */
    public void submitSelection() {
        selectedStages.clear();

        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            selectedStages.add(((StageSpinnerRow) rootLayout.getChildAt(i)).selectedStage);
        }

        selectedStages.removeAll(Collections.singleton(null));

        levelListener.onStagesLoaded(selectedStages);
    }


    public void addRow(List<Stages> stages) {

        // The row is inflated without a parent and attached below at index 0.
        StageSpinnerRow row = (StageSpinnerRow) inflater.inflate(R.layout.row_spn_level, null);

        //add row select message
        if (rootLayout.getChildCount() == 1)
            stages.add(0, new Stages(0,"اختر البيانات الدراسية"));
        if (rootLayout.getChildCount() == 2)
            stages.add(0, new Stages(0,"اختر الفصل الدراسي"));
        if (rootLayout.getChildCount() > 2)
            stages.add(0, new Stages(0,"اختار الوحدة الدراسية"));

        // The row passes itself as its previous row. Only a row added to an empty layout is
        // firstSelectable, and only that row has no placeholder.
        row.bind(stages, row, parentContainer, rootLayout.getChildCount() == 0);
        rootLayout.addView(row, 0);
    }

    /**
     * Removes every row at a lower index than previousRow, meaning the rows added after it, and
     * keeps previousRow and everything after it. For example, with children [C, B, A] and
     * previousRow B, only C is removed. If previousRow is not a child, the loop never breaks and
     * every row is removed.
     */
    public void removeRowsBefore(StageSpinnerRow previousRow) {

        //if only one row -> end here
        if (rootLayout.getChildCount() == 1) return;

        //get index of previousRow
        int index = rootLayout.indexOfChild(previousRow);

        //if it is the first row -> nothing to remove
        if (index == 0) return;

        // remove
        List<StageSpinnerRow> removables = new ArrayList<>();
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            StageSpinnerRow childRow = (StageSpinnerRow) rootLayout.getChildAt(i);
            if (childRow == previousRow) break;
            removables.add(childRow);
        }

        // Rows are removed only after the scan, so the indices do not shift while the loop is
        // still reading them.
        for (StageSpinnerRow childRow : removables) rootLayout.removeView(childRow);
    }

    public void setListener(app.api.message.StagesCallback listener) {
        levelListener = listener;
    }

    public void setFirstSelectable(boolean firstSelectable) {
        this.firstSelectable = firstSelectable;
    }
}
