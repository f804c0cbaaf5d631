/*
 * Renders one course or subject row in a list and turns taps on its actions into navigation. A
 * list adapter hands each item to bindItem, which stores it in the course field. Every open and
 * show method reads that field, so each relies on bindItem having run with a non-null item first.
 * The user role from App decides what is bound and which screens a tap may start. Some actions
 * start activities through builders, others build a fragment and pass it to the hosting activity's
 * showFragment, and the book and guide actions show a dialog or a message in place.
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

import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectBookListView;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListBaseFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.BaseEnrichmentsFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.utils.DisplayUtils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TTeacherGuide;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers.StudentReportActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers.TeacherTracksActivity_;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a subject item in the courses list.
 * Supports both teacher (course) and principal (subject) views.
 */
public class SubjectRowView extends LinearLayout implements ViewBinder<Object> {

    /**
     * Row text: the course name and full path for a teacher, or only the subject name for a
     * principal, whose subtitle is hidden.
     */
    protected TextView title, subtitle;

    /**
     * Fresco view for the subject picture; bindCourse and bindSubject give it a new image request
     * on each bind.
     */
    protected SimpleDraweeView image;

    /**
     * On every non-null bind this is shown when the bound course is an extra subject and hidden
     * otherwise.
     */
    protected ImageView extraSubjectBadge;
    /**
     * Hidden for the principal view in bindSubject.
     */
    protected LinearLayout detailsLayout;
    /**
     * Hidden in bindItem when the role is principal.
     */
    TextView treeButton;

    /**
     * Set by bindItem, even to null before its early return. Every action method dereferences it,
     * so each one needs a prior bind with a non-null item.
     */
    TCourses course;

    /**
     * Kept from the constructor; the fragment-based actions test it against the hosting activity
     * types to reach showFragment.
     */
    Context context;

    /**
     * Used by showBooks and showTeacherGuides to inflate the dialog layout.
     */
    LayoutInflater inflater;
    /**
     * Latest book dialog and its builder; each showBooks call with books replaces both with new
     * ones.
     */
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;

    /**
     * Same for the teacher guide dialog, kept apart from the book dialog fields.
     */
    AlertDialog guideDialog;
    AlertDialog.Builder guideDialogBuilder;

    public SubjectRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SubjectRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
    }

    /**
     * Needs a bound course. Principal and teacher open the assignments screen for the course's
     * subject, without the filter since the subject is fixed; the screen itself turns read-only
     * for a principal (by role). For any other role the tap does nothing.
     */
    protected void openAssignments() {
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            TeacherAssignmentActivity_.builder(getContext())
                    .setSubjectId(course.getSubjectId())
                    .setShowFilter(false).start();
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherAssignmentActivity_.builder(getContext())
                    .setSubjectId(course.getSubjectId())
                    .setShowFilter(false).start();
    }

    /**
     * Same role split as openAssignments, for the exam screen: principal and teacher both open it
     * for the course's subject with the filter hidden, and other roles get nothing.
     */
    protected void openExams() {
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
            TeacherExamActivity_.builder(getContext())
                    .subjectId(course.getSubjectId())
                    .showFilter(false).start();
        else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherExamActivity_.builder(getContext())
                    .subjectId(course.getSubjectId())
                    .showFilter(false).start();
    }

    /**
     * Builds the enrichments fragment for the course's subject and passes it to showFragment on
     * the host under the tag EnrichmentFragment. The host is found by testing context against
     * three activity types; if it is none of them, the fragment is built but never shown.
     */
    protected void openEnrichments() {
        EnrichmentsFragment.EnrichmentsFragmentBuilder enrichmentsFragmentBuilder = EnrichmentsFragment.builder();

        enrichmentsFragmentBuilder.withSubjectId(course.getSubjectId());
        BaseEnrichmentsFragment fragment = enrichmentsFragmentBuilder.build();
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "EnrichmentFragment");
        }
        if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "EnrichmentFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "EnrichmentFragment");
        }
    }

    /**
     * Hands the question fragment its subject through a Bundle: the subject id as a string under
     * Id (42 becomes "42") and the course full name under Title. The host lookup works as in
     * openEnrichments.
     */
    protected void openQuestions() {
        String subjectId = String.valueOf(course.getSubjectId());
        Bundle bundle = new Bundle();
        bundle.putString("Id", subjectId);
        bundle.putString("Title", course.getCourseFullName());
        Fragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(bundle);

        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        }
        if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        }
    }

    /**
     * Unlike the other fragment actions, this gives the tree fragment the whole course rather than
     * only its subject id; the host lookup works as in openEnrichments.
     */
    protected void openTree() {
        TreeListFragment.TreeListFragmentBuilder treeListFragmentBuilder = TreeListFragment.builder();
        treeListFragmentBuilder.setCourse(course);
        TreeListBaseFragment fragment = treeListFragmentBuilder.build();
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "TreeListFragment");
        }
        if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "TreeListFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "TreeListFragment");
        }
    }

    /**
     * Starts the student report screen for the course's subject, titled with the course name, with
     * no role check.
     */
    protected void openReport() {
        StudentReportActivity_.builder(getContext())
                .title(course.getCourseName())
                .subjectId(course.getSubjectId()).start();
    }

    /**
     * Only a teacher gets the tracks screen; for a principal or any other role the tap does
     * nothing.
     */
    protected void openTracks() {
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            TeacherTracksActivity_.intentBuilder(getContext())
                    .withTitle(course.getCourseName())
                    .withSubjectId(course.getSubjectId()).start();
    }

    /**
     * Shows the course's books in a dialog, or a no-books message when the list is null or empty.
     */
    protected void showBooks() {
        List<TSubjectBook> subjectBooks = course.getSubjectBook();
        if (subjectBooks != null && !subjectBooks.isEmpty()) {
            // Inflated anew on each call with no parent and then handed to the dialog through
            // setView; the cast needs the layout's root to be a SubjectBookListView.
            SubjectBookListView subjectBookListView = (SubjectBookListView) inflater.inflate(R.layout.dialog_subject_book_list, null);
            dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setView(subjectBookListView);
            dialog = dialogBuilder.create();
            // The user can dismiss the dialog with back or with a tap outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Clears the dialog window's default background so only the inflated view is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Books are bound before show, with the course name passed along to the list view.
            subjectBookListView.bindBooks(subjectBooks, course.getCourseName());
            dialog.show();
        } else {
            // When the host is a BaseActivity, which AppUtils.showAlert needs, this shows an
            // error-style alert; otherwise it shows a long Toast with the same message.
            if (getContext() instanceof BaseActivity) {
                AppUtils.showAlert(((BaseActivity) getContext()), "معلومات", "لا يوجد كتب لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
            } else {
                Toast.makeText(getContext(), "لا يوجد كتب لهذا المقرر", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Lists only guides whose tree id equals the course's subject id. For example, with subject id
     * 12 and guides whose tree ids are 12, 7 and 12, the dialog gets the two guides with 12. A
     * null or empty list, or no match at all, gives the no-guides message instead.
     */
    protected void showTeacherGuides() {
        List<TTeacherGuide> teacherGuides = course.gettTeacherGuides();
        List<TTeacherGuide> teacherGuidesFiltered = new ArrayList<>();
        if (teacherGuides != null && !teacherGuides.isEmpty()) {
            for (TTeacherGuide teacherGuide : teacherGuides) {
                if (teacherGuide.getTreeId() == course.getSubjectId())
                    teacherGuidesFiltered.add(teacherGuide);
            }
            // Returns before any dialog is built when no guide matched, using the same message as
            // for an empty list.
            if(teacherGuidesFiltered.isEmpty()){
                if (getContext() instanceof BaseActivity) {
                    AppUtils.showAlert(((BaseActivity) getContext()), "معلومات", "لا يوجد أدلة معلم لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
                } else {
                    Toast.makeText(getContext(), "لا يوجد أدلة معلم لهذا المقرر", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Reuses the book list layout: bindTeacherGuides fills it with guides instead of
            // books, and the dialog goes into the guide fields, not the book ones.
            SubjectBookListView subjectBookListView = (SubjectBookListView) inflater.inflate(R.layout.dialog_subject_book_list, null);
            guideDialogBuilder = new AlertDialog.Builder(getContext());
            guideDialogBuilder.setView(subjectBookListView);
            guideDialog = guideDialogBuilder.create();
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);
            guideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            subjectBookListView.bindTeacherGuides(teacherGuidesFiltered, course.getCourseName());
            guideDialog.show();
        } else {
            if (getContext() instanceof BaseActivity) {
                AppUtils.showAlert(((BaseActivity) getContext()), "معلومات", "لا يوجد أدلة معلم لهذا المقرر", SweetAlertDialog.ERROR_TYPE);
            } else {
                Toast.makeText(getContext(), "لا يوجد أدلة معلم لهذا المقرر", Toast.LENGTH_LONG).show();
            }

        }
    }

    // --- Binding ---

    private void bindCourse() {
        // Teacher view: course name, full path and the course image.
        title.setText(course.getCourseName());
        subtitle.setText(course.getFullPath());
        // The picture URL is a fixed base path plus the image name. The resize target is the pixel
        // size DisplayUtils gives for 60 dp in both directions, so Fresco decodes the picture near
        // row size rather than full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("https://images.example/v15/img/subjectimages/" + course.getImageName()))
                .setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(context, 60.0F), DisplayUtils.dpToPx(context, 60.0F)))
                .build();
        // The placeholder drawable shows while the request loads.
        image.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
        // Passing the old controller lets Fresco reuse it when a recycled row is bound to a new
        // course.
        image.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(image.getController())
                .setImageRequest(request)
                .build());
    }

    /**
     * Principal view: subject name and subject image only, with subtitle and details hidden; the
     * image request is built as in bindCourse but from the subject image name.
     */
    private void bindSubject() {
        title.setText(course.getSubjectName());
        subtitle.setVisibility(GONE);
        detailsLayout.setVisibility(GONE);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("https://images.example/v15/img/subjectimages/" + course.getSubjectImage()))
                .setResizeOptions(new ResizeOptions(DisplayUtils.dpToPx(context, 60.0F), DisplayUtils.dpToPx(context, 60.0F)))
                .build();
        image.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
        image.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(image.getController())
                .setImageRequest(request)
                .build());
    }

    /**
     * Casts the item to TCourses, so any other type throws ClassCastException, and a null item is
     * stored but binds nothing. A teacher gets the course bound, a principal gets the subject
     * bound and the tree button hidden, and for any other role only the extra-subject badge is
     * set.
     */
    @Override
    public void bindItem(Object data, int position) {
        course = (TCourses) data;
        if (course == null) return;
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            bindCourse();
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            bindSubject();
            treeButton.setVisibility(GONE);
        }
        extraSubjectBadge.setVisibility(course.isExtraSubject() ? VISIBLE : GONE);
    }

    /**
     * Each ViewBinder setter below hands this view and its argument to the matching ViewBinders
     * helper; the row keeps none of them in its own fields.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
