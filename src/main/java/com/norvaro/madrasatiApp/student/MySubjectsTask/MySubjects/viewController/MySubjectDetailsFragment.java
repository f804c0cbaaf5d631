/*
 * Shows one subject as tabs over a NonSwipeableViewPager; the subject arrives in the arguments as
 * either a Subject or a TCourses. onCreateView reads the arguments, updates the host activity's
 * title bar, and builds the parallel tabTitles and tabTypes lists according to the user's role. It
 * then attaches TabsPagerAdapter, sets up the TabLayout, and selects the last tab. The adapter
 * maps each position through tabTypes to a child fragment, builds each one once and caches it in a
 * field, and gives it the subject id, or -1 when neither argument is present. Both lists must stay
 * the same length and in the same order, because titles are set by index and pages are chosen by
 * index.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListBaseFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController.TreeListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController.TrackListBaseFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController.TrackListFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.BaseEnrichmentsFragment;
import com.norvaro.madrasatiApp.student.enrichments.fragments.EnrichmentsFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.Activities.ActivitiesMainNewFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.viewController.TeacherActivityListFragment;
import com.norvaro.madrasatiApp.teacher.teacherActivity.viewController.TeacherActivityListFragmentBase;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers.StudentReportFragment;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers.StudentReportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class MySubjectDetailsFragment extends Fragment {

    TabLayout tabLayout;
    Subject subject;
    SessionPrefs helper;
    View rootView;
    /**
     * Each tab fragment field stays null until getItem first needs that page; after that the same
     * instance is returned.
     */
    TreeListBaseFragment lessonsFragment;
    BaseEnrichmentsFragment enrichmentsFragment;
    TrackListBaseFragment tracksFragment;
    ActivitiesMainNewFragment projectsFragment;

    ExamTabsFragment examsFragment;
    ExamTabsFragment assignmentsFragment;
    TCourses course;
    StudentReportFragment studentReportFragment;
    TeacherActivityListFragmentBase teacherProjectsFragment;
    SubjectWebFragment eSubjectsFragment;
    SubjectsBookListFragment booksFragment;
    /**
     * The starting value is replaced in setupTabLayout by the index of the last tab.
     */
    int selectedTab = 5;
    public MySubjectDetailsFragment.TabsPagerAdapter pagerAdapter;
    protected NonSwipeableViewPager viewPager;
    /**
     * Parallel lists: index i holds the title and the type of tab i, and their size is the page
     * count.
     */
    List<String> tabTitles = new ArrayList();
    List<TabItemType> tabTypes = new ArrayList();
    TextView titleView;
    /**
     * Kept so that the listener from an earlier onCreateView can be removed before a new one is
     * added.
     */
    private SubjectTabSelectedListener tabSelectedListener;

    private void setupAdapter() {
        // The adapter is built once and reused across view re-creation, which keeps the fragment
        // cache in its getItem. It uses the child fragment manager, so the pages are nested in
        // this fragment.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new TabsPagerAdapter(this.getChildFragmentManager());
        }

        this.viewPager.setAdapter(this.pagerAdapter);
        // The limit equals the tab count, so every page stays alive once created. With 7 student
        // tabs or 5 teacher tabs, none is destroyed while switching.
        this.viewPager.setOffscreenPageLimit(this.tabTitles.size());
    }

    private void buildTabs() {
        // Clearing first stops a second onCreateView from appending a second set; otherwise a
        // student would get 14 titles.
        this.tabTitles.clear();
        this.tabTypes.clear();
        // Teachers get student reports first and no enrichments, tracks or books: 5 tabs. Everyone
        // else gets 7 tabs.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            this.tabTitles.add("تقارير الطلاب");
            this.tabTypes.add(TabItemType.STUDENT_REPORT);
        }
        if (App.getUserRole() != MyInfoModel.eRoles.Teacher.getValue()) {

            this.tabTitles.add("الإثراءات");
            this.tabTypes.add(TabItemType.ENRICHMENTS);

            this.tabTitles.add("المسارات");
            this.tabTypes.add(TabItemType.TRACKS);

            this.tabTitles.add("تحميل الكتب");
            this.tabTypes.add(TabItemType.DOWNLOAD_BOOKS);
        }

        // The common tabs follow. The final order for a teacher is STUDENT_REPORT, PROJECTS,
        // EXAMS, ASSIGNMENTS, LESSONS. For a student it is ENRICHMENTS, TRACKS, DOWNLOAD_BOOKS,
        // PROJECTS, EXAMS, ASSIGNMENTS, LESSONS.
        this.tabTitles.add("الأنشطة");
        this.tabTypes.add(TabItemType.PROJECTS);

        this.tabTitles.add("الاختبارات");
        this.tabTypes.add(TabItemType.EXAMS);

        // Each title must be added together with its type; here "الواجبات" pairs with ASSIGNMENTS
        // and "دروس المقرر" with LESSONS, even though the add calls are interleaved.
        this.tabTitles.add("الواجبات");

        this.tabTypes.add(TabItemType.ASSIGNMENTS);
        this.tabTitles.add("دروس المقرر");


        this.tabTypes.add(TabItemType.LESSONS);
    }

    private void setupTabLayout() {
        // setupWithViewPager creates one tab per adapter page. The adapter does not override
        // getPageTitle, so the loop below sets each tab's text from tabTitles by index.
        this.tabLayout.setupWithViewPager(this.viewPager);

        for (int i = 0; i < this.tabTitles.size(); ++i) {
            if (this.tabLayout.getTabAt(i) != null) {
                this.tabLayout.getTabAt(i).setText((CharSequence) this.tabTitles.get(i));
            }
        }

        // The lessons tab is the default selection: index 6 for a student, 4 for a teacher.
        this.selectedTab = this.tabTitles.size() - 1;
        TabLayout.Tab selected = this.tabLayout.getTabAt(this.selectedTab);
        if (selected != null) {
            selected.select();
        }

        // Without this removal, every re-created view would stack another listener on the same
        // TabLayout.
        if (this.tabSelectedListener != null) {
            this.tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        }
        this.tabSelectedListener = new SubjectTabSelectedListener(this);
        this.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    /**
     * subject takes precedence over course; with neither, the text is cleared so that no earlier
     * title stays visible.
     */
    final void updateTitle() {
        if (this.titleView == null) {
            return;
        }
        if (subject != null) {
            this.titleView.setText(this.subject.getSubjectName());
        } else if (course != null) {
            this.titleView.setText(this.course.getCourseName());
        } else {
            this.titleView.setText("");
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached in the fragment and reused, so the pager and tabs survive a
        // second onCreateView; a reused root is first removed from the container passed in.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_my_sybject_details, container, false);
        } else {
            container.removeView(this.rootView);
        }
        // Either key may be absent, which leaves that field null; the code below checks for one or
        // the other.
        if (getArguments() != null) {
            this.subject = (Subject) this.getArguments().getSerializable("subject");
            this.course = (TCourses) this.getArguments().getSerializable("courses");
        }
        this.helper = new SessionPrefs(this.getActivity());
        // The host activity's layout must contain titlebar_textview and titlebar_imgview, because
        // both are dereferenced without a null check.
        this.titleView = this.getActivity().findViewById(R.id.titlebar_textview);

        ImageView titleImageView = this.getActivity().findViewById(R.id.titlebar_imgview);
        titleImageView.setVisibility(View.GONE);
        this.titleView.setVisibility(View.VISIBLE);
        this.updateTitle();
        this.tabLayout = this.rootView.findViewById(R.id.tab_layout);
        this.viewPager = this.rootView.findViewById(R.id.pager);
        if (getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) this.getActivity()).setHeaderMode(false);
        } else if (getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) this.getActivity()).setHomeMode(false);
        }
        // Order matters: setupAdapter and getCount read tabTitles, and setupTabLayout needs the
        // adapter already attached to the pager.
        this.buildTabs();
        this.setupAdapter();
        this.setupTabLayout();
        if (this.tabLayout.getTabAt(this.selectedTab) != null) {
            this.tabLayout.getTabAt(this.selectedTab).select();
        }

        return this.rootView;
    }

    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager globalFragmentManager) {
            // The mode value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
            // only the visible page is resumed.
            super(globalFragmentManager, 1);
        }

        /**
         * FragmentPagerAdapter calls getItem only for a position that has no fragment in the
         * manager yet; the cached fields make any repeat call return the same instance.
         */
        public Fragment getItem(int position) {
            // -1 is passed to the pages when neither subject nor course was given.
            int subjectId = -1;
            if (subject != null) {
                subjectId = subject.getSubjectId();
            } else if (course != null) {
                subjectId = course.getSubjectId();
            }

            // The position is looked up in tabTypes, so it must be below tabTypes.size(). For
            // example, student position 1 gives TRACKS, and teacher position 0 gives
            // STUDENT_REPORT.
            switch (tabTypes.get(position)) {
                case STUDENT_REPORT:
                    if (studentReportFragment == null) {
                        StudentReportFragmentInjector.StudentReportFragmentBuilder frgContent = StudentReportFragmentInjector.builder();
                        frgContent.subjectId(subjectId);
                        studentReportFragment = frgContent.build();
                    }
                    return studentReportFragment;
                case ENRICHMENTS:
                    if (enrichmentsFragment == null) {
                        EnrichmentsFragment.EnrichmentsFragmentBuilder frgEnrichments = EnrichmentsFragment.builder();
                        frgEnrichments.withSubjectId(subjectId);
                        enrichmentsFragment = frgEnrichments.build();
                    }
                    return enrichmentsFragment;
                case TRACKS:
                    if (tracksFragment == null) {
                        // The tracks page gets the subject when it exists, and otherwise the
                        // course.
                        if (subject != null) {
                            TrackListFragment.FragmentBuilder frgTracks = TrackListFragment.builder();
                            frgTracks.setSubject(subject);
                            tracksFragment = frgTracks.build();
                        } else {
                            TrackListFragment.FragmentBuilder frgTracks = TrackListFragment.builder();
                            frgTracks.setCourses(course);
                            tracksFragment = frgTracks.build();
                        }
                    }
                    return tracksFragment;
                case DOWNLOAD_BOOKS:
                    if (booksFragment == null) {
                        // Only subject is passed, which is null when the screen was opened with a
                        // course.
                        booksFragment = SubjectsBookListFragment_.builder().subject(subject).build();
                    }
                    return booksFragment;
                case EXAMS:
                    if (examsFragment == null) {
                        // Exams and assignments share ExamTabsFragment and differ only in
                        // questionsType.
                        Bundle b = new Bundle();
                        b.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                        b.putSerializable("subjectId", subjectId);
                        examsFragment = new ExamTabsFragment();
                        examsFragment.setArguments(b);
                    }
                    return examsFragment;
                case ASSIGNMENTS:
                    if (assignmentsFragment == null) {
                        Bundle b = new Bundle();
                        b.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                        b.putSerializable("subjectId", subjectId);
                        assignmentsFragment = new ExamTabsFragment();
                        assignmentsFragment.setArguments(b);
                    }
                    return assignmentsFragment;
                case PROJECTS:
                    // The same tab shows the teacher activity list for teachers and
                    // the activities tabs (ActivitiesMainNewFragment) for everyone else.
                    if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                        if (teacherProjectsFragment == null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("subjectId", subjectId);

                            TeacherActivityListFragment.TeacherActivityListFragmentBuilder frgTeacherEvaluation = TeacherActivityListFragment.builder();
                            frgTeacherEvaluation.setSubjectId(subjectId);
                            teacherProjectsFragment = frgTeacherEvaluation.build();
                            teacherProjectsFragment.setArguments(bundle);
                        }
                        return teacherProjectsFragment;
                    }
                    if (projectsFragment == null) {
                        Bundle b = new Bundle();
                        b.putSerializable("subjectId", subjectId);
                        projectsFragment = new ActivitiesMainNewFragment();
                        projectsFragment.setArguments(b);
                    }
                    return projectsFragment;
                case LESSONS:
                    if (lessonsFragment == null) {
                        // Like tracks, the lessons tree is built from the subject when it exists,
                        // and otherwise from the course.
                        if (subject != null) {
                            TreeListFragment.TreeListFragmentBuilder frgTree = TreeListFragment.builder();
                            frgTree.setSubject(subject);
                            lessonsFragment = frgTree.build();
                        } else {
                            TreeListFragment.TreeListFragmentBuilder frgTree = TreeListFragment.builder();
                            frgTree.setCourse(course);
                            lessonsFragment = frgTree.build();
                        }
                    }
                    return lessonsFragment;
                case E_SUBJECTS:
                    if (eSubjectsFragment == null) {
                        if (subject != null) {
                            SubjectPdfFragment.SubjectPdfFragmentBuilder frgPdf = SubjectPdfFragment.builder();
                            // This tab takes the subject's getSubjectIdEnc value instead of the
                            // numeric subjectId.
                            frgPdf.withSubjectId(subject.getSubjectIdEnc());
                            eSubjectsFragment = frgPdf.build();
                        } else if (course != null) {
                            SubjectPdfFragment.SubjectPdfFragmentBuilder frgPdf = SubjectPdfFragment.builder();
                            frgPdf.withSubjectId(course.getSubjectIdEnc());
                            eSubjectsFragment = frgPdf.build();
                        }
                    }
                    return eSubjectsFragment;
                default:
                    return lessonsFragment;
            }
        }

        public int getCount() {
            // The page count follows tabTitles, so buildTabs alone decides how many pages exist.
            return MySubjectDetailsFragment.this.tabTitles.size();
        }


    }

    /**
     * The order of these constants has no effect on tab order; buildTabs sets that.
     */
    enum TabItemType {
        STUDENT_REPORT,
        DOWNLOAD_BOOKS,
        ENRICHMENTS,
        TRACKS,
        PROJECTS,
        EXAMS,
        ASSIGNMENTS,
        LESSONS,
        E_SUBJECTS
    }
}
