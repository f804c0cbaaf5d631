/*
 * List row view that shows one track lesson's name and description and offers two ways to navigate
 * from it. bindViews stores the bound lesson, and both click handlers later read it. One handler
 * opens the related-lessons-and-goals activity for the lesson's id, and the other pushes a lesson
 * preview fragment into the hosting HomeActivity.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment_;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers.RelatedLessonsAndGoalsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class TrackLessonListRow extends LinearLayout implements ViewBinder<Object> {
    @ViewById(R.id.title)
    protected TextView title;

    @ViewById(R.id.describe)
    protected TextView describe;
    private ProgressDialog pd;
    TTrackLesson tTrackLesson;
    Context context;

    public TrackLessonListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so that root() can check whether the row lives inside a HomeActivity.
        this.context = context;
        Init();
    }

    public TrackLessonListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {

    }

    @Override
    public void bindViews(Object object,int position) {
        tTrackLesson = (TTrackLesson) object;
        // A null item skips the text update, so a recycled row keeps whatever it last displayed.
        if (tTrackLesson == null)
            return;
        title.setText(tTrackLesson.getS_name());
        describe.setText(tTrackLesson.getS_description());
    }

    @Click(R.id.lessons_view)
    protected void lessons_view(){
        // The lesson's mPk_i_id becomes the lessonContentId extra of the started activity.
        RelatedLessonsAndGoalsActivity_.intentBuilder(getContext()).lessonContentId(tTrackLesson.getmPk_i_id()).start();
    }


    @Click(R.id.root)
    protected void root(){
        PreviewLessonListFragment fragment= PreviewLessonListFragment_.builder().tTrackLesson(tTrackLesson).build();
        // Outside HomeActivity the built fragment is discarded and the click has no visible
        // effect.
        if(context instanceof HomeActivity){
            ((HomeActivity)context).addFragement(fragment,"TreeListFragment");
        }

    }

}
