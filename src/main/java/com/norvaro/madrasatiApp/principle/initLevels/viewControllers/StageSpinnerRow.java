/*
 * Handles one level of the stage picker: a spinner over a stage list whose selection either clears
 * the rows added after it or fetches the picked stage's sub-levels. A pick first cancels any
 * pending request, then enqueues a Retrofit call. The call's StagesCallback hands results to
 * onStagesLoaded, which trims the later rows and asks the container to add a new one. bind must
 * run after the spinner and card are assigned, because setupSpinner attaches the adapter and
 * listener to them.
 */
package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.model.StagesResponse;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import app.api.tree.TreeApi;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class StageSpinnerRow extends LinearLayout implements AdapterView.OnItemSelectedListener {

    public StageSpinnerRow(Context context) {
        super(context);
    }

    public StageSpinnerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StageSpinnerRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //injections
    CustomSpinner spinner;
    ImageView arrowView;

    /**
     * bind sets this to the row itself, so removeRowsBefore(previousRow) drops exactly the rows
     * added after this one.
     */
    StageSpinnerRow previousRow;
    StageSpinnerContainer container;

    //declare
    List<Stages> stages = new ArrayList<>();
    public Stages selectedStage = null;
    /**
     * The most recently enqueued sub-level request. It is cancelled on each new pick and on detach
     * so that an older response cannot add rows for a stale choice.
     */
    private Call<StagesResponse> pendingCall;
    CardView cardView;
    /**
     * True only for the row created in an empty container, whose list has no placeholder entry.
     */
    boolean firstSelectable = false;


    //fetch sub levels
    private void fetchStages(int id) {

        // The stored school id is parsed as an int, so a non-numeric value throws
        // NumberFormatException here.
        TreeApi stageApi = ApiClient.getSecondaryClient().create(TreeApi.class);
        SessionPrefs _prefs = new SessionPrefs(App.getCurrentActivity());

        // The container's flag chooses the endpoint, not this row's own firstSelectable.
        if (container.firstSelectable)
            pendingCall = stageApi.drawTreeToClassLesson(id,Integer.parseInt(_prefs.getSchoolId()));
        else
            pendingCall =stageApi.drawTreeToSemester(id);

        pendingCall.enqueue(new StagesCallback(StageSpinnerRow.this));
    }

    //setup spinner
    private void setupSpinner() {
        ArrayAdapter<Stages> spinnerArrayAdapter = new StageSpinnerAdapter(this, getContext(),
                R.layout.spn_item, stages);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(this);
        // Only the first row forces position 0, because there that position is a real stage rather
        // than a placeholder.
        if (firstSelectable)
            spinner.setSelection(0);
    }

    //spinner listener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Cancelling first keeps a request for an earlier pick from adding rows after the choice
        // has changed.
        if (pendingCall != null)
            pendingCall.cancel();
        //if select "select .." -> remove spinners after it
        if (position == 0 && !firstSelectable) {
            // With the placeholder picked, the row has no choice, the rows added after it are
            // dropped, and the remaining picks are reported.
            selectedStage = null;
            cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
            container.removeRowsBefore(previousRow);
            container.submitSelection();
        } else {
            //selected true level
            cardView.setCardBackgroundColor(getResources().getColor(R.color.spinner_select));
            // Stores the pick, then loads its sub-levels using the stage's id.
            this.selectedStage = stages.get(position);
            //fetch sub levels
            fetchStages(stages.get(position).getId());
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any in-flight request once the row leaves the window.
        if (pendingCall != null)
            pendingCall.cancel();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Keeps the given list without copying it, so the adapter, this row and the container's addRow
     * argument all share one list.
     */
    public void bind(List<Stages> stages,
              StageSpinnerRow rowBefore,
              StageSpinnerContainer stageSpinnerContainer,
              boolean first) {
        //save
        this.stages = stages;
        previousRow = rowBefore;
        container = stageSpinnerContainer;
        firstSelectable = first;


        setupSpinner();

    }

    //response of spinner
    void onStagesLoaded(List<Stages> stages) {
        // Drops the rows added after this one before adding the new level, so picking again
        // replaces the later levels instead of stacking more of them.
        container.removeRowsBefore(previousRow);
        container.addRow(stages);
    }
}
