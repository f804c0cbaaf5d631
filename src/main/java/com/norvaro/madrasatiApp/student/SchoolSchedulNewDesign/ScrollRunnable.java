package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import androidx.recyclerview.widget.RecyclerView;

// Scrolls the attendance list by the absolute value of the restored offset
class ScrollRunnable implements Runnable {
        final AttendStudentsListFragment fragment;
    ScrollRunnable(AttendStudentsListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void run() {
            RecyclerView view = fragment.recyclerView.getRecyclerView();
            int offset = fragment.restoredScrollOffset;
            // The scroll always goes the same way. An offset of -120 scrolls by 120, and so does
            // an offset of 120.
            view.scrollBy(0, offset <= 0 ? offset*-1 : offset);
        }
    }
