/*
 * Shows a list of downloadable books for either a student subject or a teacher course, in a
 * SuperRecyclerView backed by one DataAdapter. When views are bound, the tab bar appears only for
 * a course. Its two tabs switch the adapter between teacher guides (position 0) and course books
 * (position 1), both converted to SubjectBook rows. The recycler is set up on the first resume
 * after each view creation, not in the view callback. The adapter and the summed vertical scroll
 * live on the fragment, so after a view is recreated the list is refilled and scrolled back.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TTeacherGuide;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_subject_book_list)
public class SubjectsBookListFragment extends BaseFragment {

    @ViewById(R.id.recycler)
    protected SuperRecyclerView recycler;
    @ViewById(R.id.tab_layout)
    protected TabLayout tabLayout;
    @FragmentArg
    Subject subject;
    @FragmentArg
    TCourses courses;
    /**
     * Cleared each time views are bound and set by the next onResume, so the recycler is set up
     * once per bound view.
     */
    boolean isLoadForFiresTime;
    List<SubjectBook> list_data;
    /**
     * Created once per fragment instance and reattached to each new recycler, so its items outlive
     * the view.
     */
    private DataAdapter adapter;
    /**
     * Running sum of every dy reported by onScrolled, used as the list's offset from the top.
     */
    private int overallScrollY = 0;

    @AfterViews
    protected void AfterViews() {
        // Reset so the onResume that follows this view binding sets up the new recycler.
        isLoadForFiresTime = false;
        initTabLayout();

    }

    private void initTabLayout() {
        if (courses == null) {
            tabLayout.setVisibility(View.GONE);
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("أدلة المعلم"), false);
        // This tab is added already selected, before the listener is registered, so no callback
        // fires for it; the books list for that default comes from InitRecyclerView instead.
        tabLayout.addTab(tabLayout.newTab().setText("تحميل الكتب"), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Stored first because SetAdapterData reads it to pick guides (0) or books (any
                // other position).
                tabSelectPosition = tab.getPosition();
                // Any failure while refilling, for example when the adapter does not exist yet, is
                // printed instead of crashing the tab change.
                try {
                    SetAdapterData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    int lastOverallScrollY = 0;
    /**
     * Starts at 1 to match the books tab that initTabLayout adds as selected.
     */
    int tabSelectPosition = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume after the views are bound, which is also the only resume
        // that restores scroll.
        boolean isNewView = false;
        if (recycler != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            isNewView = true;
            InitRecyclerView();
        }

        // Nothing to restore when the list has not moved, or still shows where it was.
        if (recycler == null || !isNewView || overallScrollY == 0)
            return;

        // restore the scroll position the list had before the fragment was paused
        lastOverallScrollY = overallScrollY;
        // Cleared because the scrollBy below is reported back through onScrolled, which rebuilds
        // the total instead of adding to the old value.
        overallScrollY = 0;
        // Posted to run in a later message rather than inside onResume itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                recycler.getRecyclerView().scrollBy(0, lastOverallScrollY > 0 ? lastOverallScrollY : lastOverallScrollY * -1);
            }
        }, 1);
    }

    private void InitRecyclerView() {

        // Only the first call in the fragment's life sees a null adapter; later view recreations
        // reuse it and ignore the freshly built list_data.
        boolean firstStart = adapter == null;
        // Called once per bound view, so each recycler gets this listener and the scroll counter
        // below once.
        recycler.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        recycler.getRecyclerView().setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(manager);
        list_data = new ArrayList();


        // A subject takes precedence; with neither argument the list stays empty.
        if (subject != null)
            list_data = subject.getSubjectBooks();
        else if (courses != null)
            list_data = GetTeacherBook();

        if (firstStart)
            adapter = new DataAdapter(R.layout.row_subject_book_list, list_data, recycler.getRecyclerView());

        recycler.setAdapter(adapter);


        recycler.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum is
                // the net offset; +300 then -100 leaves 200.
                overallScrollY += dy;
            }
        });

    }

    /**
     * Replaces the adapter's items with freshly converted data for the selected tab, then
     * reattaches the adapter and notifies it so the recycler redraws.
     */
    private void SetAdapterData() {
        if (tabSelectPosition == 0)
            adapter.setItems(GetTeacherGuideData());
        else
            adapter.setItems(GetTeacherBook());

        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    /**
     * Maps the course's books to SubjectBook rows marked as non-guides; a missing course or a null
     * or empty book list gives an empty list.
     */
    public List<SubjectBook> GetTeacherBook() {
        if (courses == null) return new ArrayList<>();

        List<TSubjectBook> tSubjectBooks = courses.getSubjectBook();

        List<SubjectBook> subjectBooks = new ArrayList<>();

        if (tSubjectBooks != null && !tSubjectBooks.isEmpty())
            for (TSubjectBook book : tSubjectBooks) {
                SubjectBook subjectBook = new SubjectBook();
                subjectBook.setId(book.getId());
                subjectBook.setTitle(book.getTitle());
                subjectBook.setActive(book.isActive());
                subjectBook.setTreeId(book.getTreeId());
                subjectBook.setDownloadCount(book.getDownloadCount());
                subjectBook.setPath(book.getPath());
                subjectBook.setGender(book.getGender());
                subjectBook.setFileName(book.getFileName());
                // With this flag false, the row builds the download URL from the books host.
                subjectBook.setISTeacherGuides(false);
                subjectBooks.add(subjectBook);
            }
        return subjectBooks;
    }

    /**
     * Keeps only the course's guides whose tree id equals the course's subject id; guides for
     * other subjects are dropped.
     */
    protected List<TTeacherGuide> GetTeacherGuide() {
        List<TTeacherGuide> list = new ArrayList<>();

        if (courses == null)
            return list;

        if (courses.gettTeacherGuides() != null && !courses.gettTeacherGuides().isEmpty())
            for (TTeacherGuide tTeacherGuide : courses.gettTeacherGuides()) {
                if (tTeacherGuide.getTreeId() == courses.getSubjectId())
                    list.add(tTeacherGuide);
            }
        return list;
    }

    /**
     * Converts the filtered guides to SubjectBook rows marked as teacher guides; no course or no
     * matching guide gives an empty list.
     */
    public List<SubjectBook> GetTeacherGuideData() {
        if (courses == null) return new ArrayList<>();

        List<TTeacherGuide> tSubjectBooks = GetTeacherGuide();


        List<SubjectBook> subjectBooks = new ArrayList<>();

        if (tSubjectBooks != null && !tSubjectBooks.isEmpty())
            for (TTeacherGuide book : tSubjectBooks) {
                SubjectBook subjectBook = new SubjectBook();
                subjectBook.setId(book.getId());
                subjectBook.setTitle(book.getTitle());
                subjectBook.setActive(book.isActive());
                subjectBook.setTreeId(book.getTreeId());
                subjectBook.setDownloadCount(book.getDownloadCount());
                // Guides carry their file in the PDF path, which becomes the row's download path.
                subjectBook.setPath(book.getPdfPath());
                subjectBook.setGender(null);
                subjectBook.setFileName(book.getFileName());

                subjectBook.setISTeacherGuides(true);
                subjectBooks.add(subjectBook);
            }
        return subjectBooks;
    }

}
