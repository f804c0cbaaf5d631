/*
 * Binds one course object to a list row and turns taps on the row's sections into navigation for
 * the current user role. bindViews must run first: it stores the course in tCourses, which every
 * click handler later reads, and fills the title, subtitle and a Fresco image from a URL built
 * from the course's image name. Teachers and principals see different fields and sections, and
 * some handlers start different screens or filters for each role. Other handlers push a fragment
 * into the hosting activity, found by checking the stored context's type, or open an AlertDialog
 * listing the course's books or teacher guides.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectBookView;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListBaseFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentFragment_;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.utils.Utils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TTeacherGuide;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers.StudentReportActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers.TeacherTracksActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

/**
 * Row view for one course in the subject list, bound via ViewBinder. What it shows and which
 * actions respond depend on App.getUserRole(): Teacher and Principal get different text, image and
 * visible sections.
 */
@EView
public class TeacherSubjectsListRow extends LinearLayout implements ViewBinder<Object> {
    /**
     * Stored constructor context; the fragment-opening handlers test its activity type to choose a
     * host, and the image size is computed from it.
     */
    Context context;
    TCourses tCourses;
    /**
     * Last dialogs built by the book and guide handlers; each tap replaces them with a new dialog.
     */
    AlertDialog alertDialog;
    AlertDialog guideDialog;
    /**
     * View fields are injected by AndroidAnnotations after inflation, so they are not yet bound
     * inside the constructors.
     */
    @ViewById
    protected SimpleDraweeView sdvImage;
    @ViewById
    protected ImageView extraSubject_icon;
    @ViewById
    TextView tracks_layout;
    UserData userData;
    AlertDialog.Builder builder, guideDialogBuilder;
    protected @ViewById TextView title;
    protected @ViewById TextView describe;
    protected @ViewById LinearLayout download_layout;
    @SystemService
    LayoutInflater mLayoutInflater;
    private ProgressDialog pd;
    public TeacherSubjectsListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public TeacherSubjectsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
    }

    @Override
    public void bindViews(Object obj, int position) {
        // The cast accepts null, so a null item returns at the next line and leaves the row's
        // previous content unchanged.
        tCourses = (TCourses) obj;
        if (tCourses == null) return;
        // The two role checks are separate ifs, so a role that is neither Teacher nor Principal
        // gets no text or image and only has the extra-subject icon updated below.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            bindViewsTeacher();

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            bindViewsPrincipal();
            // Principals have no tracks action, so that section is hidden for them.
            tracks_layout.setVisibility(GONE);
        }
        //check if it is extra subject
        if (tCourses.isExtraSubject())
            extraSubject_icon.setVisibility(VISIBLE);
        else
            extraSubject_icon.setVisibility(GONE);
    }

    private void bindViewsTeacher() {
        title.setText(tCourses.getCourseName());
        describe.setText(tCourses.getFullPath());

        String img = tCourses.getImageName();
        // The image name is appended to a fixed base path, so an empty name yields a URL of the
        // folder alone.
        String url = "https://school-portal.example//img/SubjectImagesSmall/" + img;
        // Resizing to 60 dp on each side makes Fresco decode a thumbnail at row size instead of
        // the full bitmap.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(Utils.getDp(context, 60),Utils.getDp(context, 60)))
                .build();
        sdvImage.getHierarchy().setProgressBarImage(R.drawable.progress_color);
        // Passing the old controller lets Fresco reuse it when the row is rebound rather than
        // allocating a new one.
        PipelineDraweeControllerBuilder controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(sdvImage.getController())
                        .setImageRequest(imageRequest);
        sdvImage.setController(controller.build());

    }
    private void bindViewsPrincipal() {
        // Principals see the subject name instead of the course name, with no path line and no
        // book download.
        title.setText(tCourses.getSubjectName());
        describe.setVisibility(GONE);
        download_layout.setVisibility(GONE);

        String img = tCourses.getSubjectImage();
        String url = "https://school-portal.example//img/SubjectImagesSmall/" + img;
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(Utils.getDp(context, 60),Utils.getDp(context, 60)))
                .build();
        sdvImage.getHierarchy().setProgressBarImage(R.drawable.progress_color);
        PipelineDraweeControllerBuilder controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(sdvImage.getController())
                        .setImageRequest(imageRequest);
        sdvImage.setController(controller.build());

    }

    @Click({R.id.exams_layout})
    protected void exams_layout() {
        // Both roles open the exam screen the same way, with the filter hidden; any other role
        // gets no response.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            TeacherExamActivity_.builder(getContext()).subjectId(tCourses.getSubjectId())
                    .showFilter(false).start();
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherExamActivity_.builder(getContext()).subjectId(tCourses.getSubjectId())
                    .showFilter(false).start();
    }

    @Click({R.id.homework_layout})
    protected void homework_layout() {
        // Differs only in the filter flag: hidden for principals, shown for teachers.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            TeacherAssignmentActivity_.builder(getContext()).setSubjectId(tCourses.getSubjectId())
                    .setShowFilter(false).start();
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherAssignmentActivity_.builder(getContext()).setSubjectId(tCourses.getSubjectId())
                    .setShowFilter(true).start();
    }

    @Click({R.id.excitations_layout})
    protected void excitations_layout() {
        EnrichmentFragment enrichmentFragment = EnrichmentFragment_.
                builder().
                subject_id(tCourses.getSubjectId()).
                build();

        // The HomeActivity check stands alone, while the other two form an if/else chain, so the
        // fragment is added once per matching check; a context that matches none of the three
        // shows nothing.
        if (context instanceof HomeActivity)
            ((HomeActivity) context).addFragement(enrichmentFragment, "EnrichmentFragment");

        if (context instanceof HomeTeacherActivity)
            ((HomeTeacherActivity) context).addFragement(enrichmentFragment, "EnrichmentFragment");
        else    if (context instanceof TeacherSubjectActivity)
            ((TeacherSubjectActivity) context).addFragement(enrichmentFragment, "EnrichmentFragment");

    }

    @Click({R.id.Self_assessment_layout})
    protected void Self_assessment_layout() {
        // The subject id is turned into a string by concatenation because the fragment reads it
        // from the bundle under "Id" as a string.
        String subjectId = "" + tCourses.getSubjectId();
        Bundle mBundle = new Bundle();
        mBundle.putString("Id", subjectId);
        // Uses the full course name for the fragment title, unlike the other screens, which get
        // the short course name.
        String SubjectName = tCourses.getCourseFullName();
        mBundle.putString("Title", SubjectName);
        QuestionsAnswerFragment questionsAnsFragment = new QuestionsAnswerFragment();
        questionsAnsFragment.setArguments(mBundle);
        if (context instanceof HomeActivity)
            ((HomeActivity) context).addFragement(questionsAnsFragment, "QuestionsAnswerFragment");
        if (context instanceof HomeTeacherActivity)
            ((HomeTeacherActivity) context).addFragement(questionsAnsFragment, "QuestionsAnswerFragment");
        else    if (context instanceof TeacherSubjectActivity)
            ((TeacherSubjectActivity) context).addFragement(questionsAnsFragment, "QuestionsAnswerFragment");
    }

    @Click({R.id.tracks_layout})
    protected void tracks_layout() {
        // Only teachers have a tracks screen; for other roles the tap does nothing.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherTracksActivity_.intentBuilder(getContext())
                    .withTitle(tCourses.getCourseName())
                    .withSubjectId(tCourses.getSubjectId())
                    .start();
    }

    @Click({R.id.root})
    protected void root() {
        // Tapping anywhere else on the row opens the course's content tree, handed the whole
        // course object.
        TreeListBaseFragment fragment = TreeListFragment.builder()
                .setCourse(tCourses)
                .build();

        if (context instanceof HomeActivity)
            ((HomeActivity) context).addFragement(fragment, "TreeListFragment");
        if (context instanceof HomeTeacherActivity)
            ((HomeTeacherActivity) context).addFragement(fragment, "TreeListFragment");
        else if (context instanceof TeacherSubjectActivity)
            ((TeacherSubjectActivity) context).addFragement(fragment, "TreeListFragment");
    }

    @Click({R.id.download_layout})
    protected void download_layout() {
        List<TSubjectBook> list = tCourses.getSubjectBook();
        if (list != null && !list.isEmpty()) {
            // Inflated with no parent, so the dialog window supplies the layout parameters.
            SubjectBookView view = (SubjectBookView) mLayoutInflater.inflate(R.layout.dialog_subject_book_list, null);
            builder = new AlertDialog.Builder(getContext());
            builder.setView(view);
            alertDialog = builder.create();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets only the inflated layout's own background show.
            alertDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // Data is set after the dialog is created but before it is shown, so the list is
            // filled when it first appears.
            view.SetTeacherData(list, tCourses.getCourseName());
            alertDialog.show();
        } else
        if (getContext() instanceof BaseActivity)
            Common.showOkDialog(((BaseActivity) getContext()), "معلومات",
                    "لا يوجد كتب لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
            else
                Toast.makeText(getContext(), "لا يوجد كتب لهذا المقرر", Toast.LENGTH_LONG).show();

    }

    @Click({R.id.download_teacherGuide_layout})
    protected void download_teacherGuide_layout() {
        // Guide list attached to the course; it may hold guides for other tree ids, so it is
        // filtered below.
        List<TTeacherGuide> list = tCourses.gettTeacherGuides();
        List<TTeacherGuide> subjectGuides = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (TTeacherGuide teacherGuides : list) {
                // Keeps only guides whose tree id equals the course's subject id; for tree ids 5,
                // 7, 5 and subject id 5, two guides are shown.
                if (teacherGuides.getTreeId() == tCourses.getSubjectId()) {
                    subjectGuides.add(teacherGuides);
                }
            }
            // A list that is present but matches nothing gets the same message as a missing list;
            // the early return skips building the dialog.
            if (subjectGuides.isEmpty()) {
                if (getContext() instanceof BaseActivity)
                    Common.showOkDialog(((BaseActivity) getContext()), "معلومات",
                            "لا يوجد أدلة معلم لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
                else
                    Toast.makeText(getContext(), "لا يوجد أدلة معلم لهذا المقرر", Toast.LENGTH_LONG).show();
                return;
            }
            // Built like the book dialog but held in separate fields, so opening one dialog does
            // not replace the other's reference.
            SubjectBookView view = (SubjectBookView) mLayoutInflater.inflate(R.layout.dialog_subject_book_list, null);
            guideDialogBuilder = new AlertDialog.Builder(getContext());
            guideDialogBuilder.setView(view);
            guideDialog = guideDialogBuilder.create();
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);
            guideDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            view.SetTeacherGuideData(subjectGuides, tCourses.getCourseName());
            guideDialog.show();
        } else
        if (getContext() instanceof BaseActivity)
            Common.showOkDialog(((BaseActivity) getContext()), "معلومات",
                    "لا يوجد أدلة معلم لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
            else
                Toast.makeText(getContext(), "لا يوجد أدلة معلم لهذا المقرر", Toast.LENGTH_LONG).show();

    }

    @Click({R.id.student_reports})
    protected void student_reports() {
        // Opens the report screen for this subject, titled with the course name, whatever the
        // user's role.
        StudentReportActivity_.builder(getContext()).title(tCourses.getCourseName())
                .subjectId(tCourses.getSubjectId())
                .start();
    }
}
