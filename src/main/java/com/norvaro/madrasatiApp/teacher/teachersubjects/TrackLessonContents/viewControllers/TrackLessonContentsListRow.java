/*
 * A list row that shows one lesson content of a track: its name and its goal progress as a ring.
 * Tapping the row opens a teacher-mode lesson preview fragment inside the host screen. Tapping the
 * lessons area opens the related lessons and goals screen for that content.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment_;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers.RelatedLessonsAndGoalsActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TTrackLessonContents;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class TrackLessonContentsListRow extends LinearLayout implements ViewBinder<Object> {

    /**
     * The context given at construction; root() checks its type to find a host that can show the
     * preview fragment.
     */
    Context context;

    @SystemService
    LayoutInflater mLayoutInflater;
    private ProgressDialog pd;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.progress_bar)
    protected DonutProgress progress_bar;

    TTrackLessonContents tTrackLessonContents;

    public TrackLessonContentsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        Init();
    }

    private void Init() {

    }

    public TrackLessonContentsListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        Init();
    }

    @Override
    public void bindViews(Object item, int position) {
        // A null item returns early, leaving the previous name and progress on screen.
        tTrackLessonContents = (TTrackLessonContents) item;

        if (tTrackLessonContents == null)
            return;
        title.setText(tTrackLessonContents.getLessonContentName());
        // Progress is truncated to an int, e.g. 42.7 shows as 42.
        progress_bar.setProgress((int) tTrackLessonContents.getTotalGoalProgress());
    }

    @Click(R.id.root)
    protected void root() {
        // The preview is built in teacher mode with the content's id and name; both click handlers
        // read the item from the last bind.
        PreviewLessonListFragment previewFragment = PreviewLessonListFragment_.builder()
                .ISTeacher(true)
                .LessonContentId(tTrackLessonContents.getLessonContentId()).Title(tTrackLessonContents.getLessonContentName()).build();
        // Only a HomeActivity or TrackLessonContentsActivity host receives the fragment, under the
        // tag PreviewLessonListFragment; with any other context the built fragment is not shown.
        if (context instanceof HomeActivity)
            ((HomeActivity) context).addFragement(previewFragment, "PreviewLessonListFragment");
        else if (context instanceof TrackLessonContentsActivity)
            ((TrackLessonContentsActivity) context).addFragement(previewFragment, "PreviewLessonListFragment");

    }

    @Click(R.id.lessons_view)
    protected void lessons_view() {
        // Passes only the lesson content id to the related lessons and goals screen.
        RelatedLessonsAndGoalsActivity_.intentBuilder(getContext()).lessonContentId(tTrackLessonContents.getLessonContentId()).start();
    }
}
