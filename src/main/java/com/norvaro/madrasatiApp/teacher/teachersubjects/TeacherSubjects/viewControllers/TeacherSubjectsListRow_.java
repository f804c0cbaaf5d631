/*
 * Fills SubjectRowView's view fields and click handlers once the row's layout has been inflated.
 * Each constructor registers the row with its own OnViewChangedNotifier and gets the
 * LayoutInflater. onFinishInflate then notifies that helper once, which calls onViewChanged to
 * find the child views and attach one listener to each action view it finds.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherSubjectsListRow_ extends SubjectRowView implements HasViews, OnViewChangedListener
{

    public TeacherSubjectsListRow_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        injected = false;
        initInjection();
    }

    private void initInjection()
    {
        // The row's helper is current only while the row registers itself, so the registration
        // goes to this row alone. The earlier notifier is then restored for whatever registers
        // next.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        // The injected flag stops a repeated onFinishInflate from finding the views again and
        // adding a second set of listeners.
        if(!injected)
        {
            injected = true;
            // The helper is notified before super.onFinishInflate, so the fields are already set
            // when the superclass method runs.
            viewHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public TeacherSubjectsListRow_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        injected = false;
        initInjection();
    }

    /**
     * Field initializers run right after the superclass constructor returns, so this helper exists
     * by the time initInjection uses it.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private boolean injected;

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        // These fields are inherited from SubjectRowView. A view missing from the layout leaves
        // its field null.
        image = (SimpleDraweeView)viewfinder.internalFindViewById(R.id.sdvImage);
        title = (TextView)viewfinder.internalFindViewById(R.id.title);
        detailsLayout = (LinearLayout)viewfinder.internalFindViewById(R.id.download_layout);
        extraSubjectBadge = (ImageView)viewfinder.internalFindViewById(R.id.extraSubject_icon);
        subtitle = (TextView)viewfinder.internalFindViewById(R.id.describe);
        treeButton = (TextView)viewfinder.internalFindViewById(R.id.tracks_layout);
        View examsView = viewfinder.internalFindViewById(R.id.exams_layout);
        View assignmentsView = viewfinder.internalFindViewById(R.id.homework_layout);
        View enrichmentsView = viewfinder.internalFindViewById(R.id.excitations_layout);
        View selfAssessmentView = viewfinder.internalFindViewById(R.id.Self_assessment_layout);
        View rowRoot = viewfinder.internalFindViewById(R.id.root);
        View guideView = viewfinder.internalFindViewById(R.id.download_teacherGuide_layout);
        View reportsView = viewfinder.internalFindViewById(R.id.student_reports);
        // Views missing from the layout get no listener, so a layout may leave out any of these
        // actions. Each listener is given this row.
        if(examsView != null)
            examsView.setOnClickListener(new ExamClickListener(this));
        if(assignmentsView != null)
            assignmentsView.setOnClickListener(new AssignmentClickListener(this));
        if(enrichmentsView != null)
            enrichmentsView.setOnClickListener(new EnrichmentClickListener(this));
        if(selfAssessmentView != null)
            selfAssessmentView.setOnClickListener(new QuestionsClickListener(this));
        if(treeButton != null)
            treeButton.setOnClickListener(new TracksClickListener(this));
        if(rowRoot != null)
            rowRoot.setOnClickListener(new TreeClickListener(this));
        if(detailsLayout != null)
            detailsLayout.setOnClickListener(new BooksClickListener(this));
        if(guideView != null)
            guideView.setOnClickListener(new GuideClickListener(this));
        if(reportsView != null)
            reportsView.setOnClickListener(new ReportClickListener(this));
    }
}
