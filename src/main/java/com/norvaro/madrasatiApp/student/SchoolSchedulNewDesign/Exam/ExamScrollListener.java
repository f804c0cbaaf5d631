/*
 * Adds each vertical scroll delta to ExamFragment.scrollY, so scrollY tracks the net offset; for
 * example, +250 then -50 gives 200.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import androidx.recyclerview.widget.RecyclerView;

class ExamScrollListener extends RecyclerView.OnScrollListener {
    final ExamFragment fragment;

    ExamScrollListener(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollY += dy;
    }
}
