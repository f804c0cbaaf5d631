/*
 * Resolves every view field of a QuestionViewAdapter.QuestionHolder from a row's view tree and
 * clears them again later. The constructor looks each field up by resource id with
 * Utils.findRequiredViewAsType and assigns it straight into the holder. unbind nulls the same
 * fields and drops its own holder reference. That reference doubles as a one-shot flag, so each
 * binding can be cleared only once.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jstarczewski.pc.mathview.src.MathView;
import com.norvaro.madrasatiApp.R;

public class QuestionViewAdapter$QuestionHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private QuestionViewAdapter.QuestionHolder target;

    /**
     * Runs on the main thread, as the annotation requires. source is the tree searched for every
     * id, so it must contain the views of all three question sections, even for a row that will
     * show only one of them.
     */
    @androidx.annotation.UiThread
    public QuestionViewAdapter$QuestionHolder_ViewBinding(QuestionViewAdapter.QuestionHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view found is not of the
        // given class. The quoted string only names the field in that error. The order of these
        // lines therefore decides only which missing view gets reported first.
        target.answersList = Utils.findRequiredViewAsType(source, R.id.recyclerAnswers, "field 'answersList'", RecyclerView.class);
        target.fl_player_view1 = Utils.findRequiredViewAsType(source, R.id.fl_player_view1, "field 'fl_player_view1'", FrameLayout.class);
        target.fl_player_view2 = Utils.findRequiredViewAsType(source, R.id.fl_player_view2, "field 'fl_player_view2'", FrameLayout.class);
        target.fl_player_view3 = Utils.findRequiredViewAsType(source, R.id.fl_player_view3, "field 'fl_player_view3'", FrameLayout.class);
        target.ProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'ProgressBar1'", ProgressBar.class);
        target.ProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'ProgressBar2'", ProgressBar.class);
        target.ProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'ProgressBar3'", ProgressBar.class);
        target.audio_player1 = Utils.findRequiredViewAsType(source, R.id.audio_player1, "field 'audio_player1'", ImageView.class);
        target.audio_player2 = Utils.findRequiredViewAsType(source, R.id.audio_player2, "field 'audio_player2'", ImageView.class);
        target.audio_player3 = Utils.findRequiredViewAsType(source, R.id.audio_player3, "field 'audio_player3'", ImageView.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
        target.questionTitle_math = Utils.findRequiredViewAsType(source, R.id.question_title_math, "field 'questionTitle_math'", MathView.class);
        target.imgZoom = Utils.findRequiredViewAsType(source, R.id.imgzoom, "field 'imgZoom'", ImageView.class);
        target.linImg = Utils.findRequiredViewAsType(source, R.id.linimg, "field 'linImg'", LinearLayout.class);
        target.questionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'questionImage'", ImageView.class);
        // The arrange-section views are bound like all the others. A question type that never uses
        // them still needs them present, because every row inflates one shared layout.
        target.draganswersList = Utils.findRequiredViewAsType(source, R.id.recyclerAnswers1, "field 'draganswersList'", RecyclerView.class);
        target.dragQuestionTitle = Utils.findRequiredViewAsType(source, R.id.question_title1, "field 'dragQuestionTitle'", TextView.class);
        target.dragQuestionTitle_math = Utils.findRequiredViewAsType(source, R.id.question_title1_math, "field 'dragQuestionTitle_math'", MathView.class);
        target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", RelativeLayout.class);
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", RelativeLayout.class);
        target.multipleDragLayout = Utils.findRequiredViewAsType(source, R.id.multiple_drag_layout, "field 'multipleDragLayout'", RelativeLayout.class);
        target.multipleDragQuestionTxt = Utils.findRequiredViewAsType(source, R.id.question_title_multiple_drag, "field 'multipleDragQuestionTxt'", TextView.class);
        target.multipleDragQuestionTxt1_math = Utils.findRequiredViewAsType(source, R.id.question_title_multiple_drag_math, "field 'multipleDragQuestionTxt1_math'", MathView.class);
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler, "field 'topRecyclerView'", RecyclerView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'bottomRecyclerView'", RecyclerView.class);
        target.questionImageMultiple = Utils.findRequiredViewAsType(source, R.id.question_image_multiple_drag, "field 'questionImageMultiple'", ImageView.class);
        target.imgZoom_multiple_drag = Utils.findRequiredViewAsType(source, R.id.imgzoom_multiple_drag, "field 'imgZoom_multiple_drag'", ImageView.class);
        target.linImg_multiple_drag = Utils.findRequiredViewAsType(source, R.id.linimg_multiple_drag, "field 'linImg_multiple_drag'", LinearLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides this to call it, so the fields are always
     * nulled.
     */
    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        QuestionViewAdapter.QuestionHolder target = this.target;
        // A repeated call finds the reference already cleared and fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer keeps the holder reachable,
        // whatever happens to the fields below.
        this.target = null;

        // The fields are nulled in the order they were bound. After this the holder must not touch
        // any of them, or it gets a NullPointerException.
        target.answersList = null;
        target.fl_player_view1 = null;
        target.fl_player_view2 = null;
        target.fl_player_view3 = null;
        target.ProgressBar1 = null;
        target.ProgressBar2 = null;
        target.ProgressBar3 = null;
        target.audio_player1 = null;
        target.audio_player2 = null;
        target.audio_player3 = null;
        target.questionTitle = null;
        target.questionTitle_math = null;
        target.imgZoom = null;
        target.linImg = null;
        target.questionImage = null;
        target.draganswersList = null;
        target.dragQuestionTitle = null;
        target.dragQuestionTitle_math = null;
        target.questionLayout = null;
        target.dragLayout = null;
        target.multipleDragLayout = null;
        target.multipleDragQuestionTxt = null;
        target.multipleDragQuestionTxt1_math = null;
        target.topRecyclerView = null;
        target.bottomRecyclerView = null;
        target.questionImageMultiple = null;
        target.imgZoom_multiple_drag = null;
        target.linImg_multiple_drag = null;
    }
}
