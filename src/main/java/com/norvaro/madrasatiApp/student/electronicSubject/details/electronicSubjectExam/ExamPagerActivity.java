/*
 * Runs an exam as one page per question in a ViewPager2, plus a horizontal strip of question
 * numbers. startExam must build the number list before the pager, because setupPager ends in
 * goToQuestion, which refreshes the number adapter. currentIndex is the shared selection:
 * goToQuestion moves the pager and updates it, and number rows read it to pick their highlight.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.EQuestion;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;

public class ExamPagerActivity extends BaseActivity {
    ESubjectExam exam;
    public int currentIndex;

    RecyclerView numberRecycler;
    ViewPager2 pager;

    private HelperCallback<EQuestion> numberAdapter;
    private ExamPagerAdapter pagerAdapter;

    private void setupNumberList() {
        numberAdapter = new HelperCallback<>(R.layout.row_e_question_number);
        numberAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        // reverseLayout is true, so number items are laid out from the end of the strip rather
        // than the start.
        numberRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        numberRecycler.setAdapter(numberAdapter);
        numberAdapter.setList(exam.getQuestions());
    }

    private void setupPager() {
        pagerAdapter = new ExamPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through goToQuestion.
        pager.setUserInputEnabled(false);
        // ViewPager2 rejects a limit of 0, so an empty exam still passes 1. Otherwise every
        // question page is kept attached.
        pager.setOffscreenPageLimit(Math.max(1, exam.getQuestions().size()));
        goToQuestion(currentIndex, false);
    }

    public void goToQuestion(int pos, boolean isRelative) {
        if (isRelative) {
            // Relative moves accept only -1 and 1 and stop at the ends. For example, with 5
            // questions and currentIndex 4, a step of 1 changes nothing.
            if (pos == -1 && currentIndex > 0)
                pager.setCurrentItem(--currentIndex, false);
            else if (pos == 1 && currentIndex < exam.getQuestions().size() - 1)
                pager.setCurrentItem(++currentIndex, false);
        } else {
            // Absolute moves store pos as given, as when a number row is tapped.
            pager.setCurrentItem(pos, false);
            currentIndex = pos;
        }

        // Rebinds every number row so the highlight follows the new currentIndex.
        numberAdapter.notifyDataSetChanged();
    }

    void goBack() {
        onBackPressed();
    }

    void startExam() {
        setupNumberList();
        setupPager();
    }


    //region Paging
    private class ExamPagerAdapter extends FragmentStateAdapter {
        public ExamPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int pos) {
            ExamQuestionFragment.ExamQuestionFragmentBuilder builder = ExamQuestionFragment.builder();
            // The position is stored one-based for display, so page 0 becomes question 1.
            builder.setPosition(pos + 1);
            builder.setSize(exam.getQuestions().size());
            builder.setQuestion(exam.getQuestions().get(pos));
            builder.setExamType(exam.getType());
            return builder.build();
        }

        @Override
        public int getItemCount() {
            return exam.getQuestions().size();
        }
    }
    //endregion
}
