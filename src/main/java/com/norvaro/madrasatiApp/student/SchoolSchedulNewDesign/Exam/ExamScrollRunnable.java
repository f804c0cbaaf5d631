/*
 * Scrolls the exam list down by the size of pendingScrollY, so -120 and 120 both scroll by 120
 * pixels.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

class ExamScrollRunnable implements Runnable {
    final ExamFragment fragment;

    ExamScrollRunnable(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.getRecyclerView().scrollBy(0, fragment.pendingScrollY > 0 ? fragment.pendingScrollY : fragment.pendingScrollY * -1);
    }
}
