/*
 * Panel showing a title and a vertical list of SubjectBook rows through a BindingAdapter using
 * row_subject_book_list. showBooks does the list setup. bindBooks and bindTeacherGuides first copy
 * TSubjectBook or TTeacherGuide records into new SubjectBook objects, flagging guides, and then
 * call showBooks with a prefixed title.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TTeacherGuide;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SubjectBookListView extends LinearLayout {


    /**
     * Replaced on every showBooks call; the previous adapter is dropped.
     */
    private BindingAdapter adapter;

    /**
     * The constructors here do not assign titleView or recyclerView, so both must be set before
     * showBooks runs.
     */
    protected RecyclerView recyclerView;

    protected AutofitTextView titleView;


    public SubjectBookListView(Context context) {
        super(context);
    }


    public SubjectBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectBookListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recreates the layout manager and adapter each time, so calling it again replaces the whole
     * list; books is passed to the adapter directly.
     */
    public void showBooks(List<SubjectBook> books, String subjectName) {

        titleView.setText(subjectName);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new BindingAdapter(R.layout.row_subject_book_list, books, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void bindBooks(List<TSubjectBook> books, String subjectName) {
        List<SubjectBook> gotBooks = new ArrayList<>();
        // Produces one SubjectBook per TSubjectBook, in order. A null books list throws, and an
        // empty one shows an empty list.
        for (TSubjectBook book : books) {
            SubjectBook subjectBook = new SubjectBook();
            subjectBook.setId(book.getId());
            subjectBook.setTitle(book.getTitle());
            subjectBook.setActive(book.isActive());
            subjectBook.setTreeId(book.getTreeId());
            subjectBook.setDownloadCount(book.getDownloadCount());
            subjectBook.setPath(book.getPath());
            subjectBook.setGender(book.getGender());
            subjectBook.setFileName(book.getFileName());
            subjectBook.setISTeacherGuides(false);
            gotBooks.add(subjectBook);
        }
        showBooks(gotBooks, "الكتب الدراسية لمقرر :" + subjectName);
    }

    /**
     * Differs from bindBooks in taking the path from getPdfPath, leaving gender null, setting the
     * teacher-guide flag to true and using a different title prefix.
     */
    public void bindTeacherGuides(List<TTeacherGuide> books, String subjectName) {
        List<SubjectBook> gotBooks = new ArrayList<>();
        for (TTeacherGuide book : books) {
            SubjectBook subjectBook = new SubjectBook();
            subjectBook.setId(book.getId());
            subjectBook.setTitle(book.getTitle());
            subjectBook.setActive(book.isActive());
            subjectBook.setTreeId(book.getTreeId());
            subjectBook.setDownloadCount(book.getDownloadCount());
            subjectBook.setPath(book.getPdfPath());
            subjectBook.setGender(null);
            subjectBook.setFileName(book.getFileName());
            subjectBook.setISTeacherGuides(true);
            gotBooks.add(subjectBook);
        }
        showBooks(gotBooks, "أدلة المعلم لمقرر :" + subjectName);
    }
}
