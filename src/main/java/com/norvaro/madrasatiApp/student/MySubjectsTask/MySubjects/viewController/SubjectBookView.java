/*
 * A LinearLayout that shows a title above a vertical list of book rows. The title and recycler
 * fields are bound by AndroidAnnotations, so they are null until binding has happened, and every
 * method here needs them bound. SetTeacherData and SetTeacherGuideData copy their teacher models
 * into SubjectBook objects and set ISTeacherGuides to tell the two sources apart. Each then adds a
 * fixed label before the subject name and passes the list to SetData, which builds a new adapter.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TTeacherGuide;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class SubjectBookView extends LinearLayout {
    @ViewById(R.id.title)
    protected AutofitTextView title;
    @ViewById(R.id.recycler_view)
    protected RecyclerView recycler;
    private DataAdapter adapter;
    public SubjectBookView(Context context) {
        super(context);
    }

    public SubjectBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every call creates a new layout manager and adapter, so the view shows only the list from
     * the last call. subject_name is shown exactly as given.
     */
    public void SetData(List<SubjectBook> subjectBookList,String subject_name){
        title.setText(subject_name);
        // Fixed size tells RecyclerView that adapter changes do not resize it. Removing the item
        // animator turns off change animations for the rows.
        recycler.setHasFixedSize(true);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getContext());
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(LayoutManager);
        // The adapter also receives the recycler itself and inflates each row from
        // row_subject_book_list.
        adapter = new DataAdapter(R.layout.row_subject_book_list, subjectBookList,recycler);
        recycler.setAdapter(adapter);
    }
    public void SetTeacherData(List<TSubjectBook> subjectBooks,String subject_name){
        // The copy goes field by field into a new list. An empty input still sets the title over
        // an empty list, while a null input throws in the for-each.
        List<SubjectBook> subjectBookList = new ArrayList<>();
        for (TSubjectBook book:
             subjectBooks) {
            SubjectBook tsubjectBook = new SubjectBook();
            tsubjectBook.setId(book.getId());
            tsubjectBook.setTitle(book.getTitle());
            tsubjectBook.setActive(book.isActive());
            tsubjectBook.setTreeId(book.getTreeId());
            tsubjectBook.setDownloadCount(book.getDownloadCount());
            tsubjectBook.setPath(book.getPath());
            tsubjectBook.setGender(book.getGender());
            tsubjectBook.setFileName(book.getFileName());
            // false marks these rows as books, as opposed to teacher guides, in the shared
            // SubjectBook model.
            tsubjectBook.setISTeacherGuides(false);
            subjectBookList.add(tsubjectBook);
        }
        SetData(subjectBookList,"الكتب الدراسية لمقرر :" + subject_name);
    }
    public void SetTeacherGuideData(List<TTeacherGuide> teacherGuideList,String subject_name){
        List<SubjectBook> subjectBookList = new ArrayList<>();
        for (TTeacherGuide teacherGuide:
                teacherGuideList) {
            SubjectBook tsubjectBook = new SubjectBook();
            tsubjectBook.setId(teacherGuide.getId());
            tsubjectBook.setTitle(teacherGuide.getTitle());
            tsubjectBook.setActive(teacherGuide.isActive());
            tsubjectBook.setTreeId(teacherGuide.getTreeId());
            tsubjectBook.setDownloadCount(teacherGuide.getDownloadCount());
            // Guides provide their file location through getPdfPath, and it is stored in the same
            // path field that books use. Gender is set to null because the guide model supplies
            // none.
            tsubjectBook.setPath(teacherGuide.getPdfPath());
            tsubjectBook.setGender(null);
            tsubjectBook.setFileName(teacherGuide.getFileName());
            tsubjectBook.setISTeacherGuides(true);
            subjectBookList.add(tsubjectBook);
        }
        // The fixed prefix differs from the one in SetTeacherData, so the title shows which kind
        // of list is on screen.
        SetData(subjectBookList,"أدلة المعلم لمقرر :"+subject_name);
    }
}
