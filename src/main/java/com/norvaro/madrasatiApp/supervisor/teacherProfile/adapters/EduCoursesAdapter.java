/*
 * Feeds a RecyclerView with a teacher's courses, one row per Course in the list given to the
 * constructor. Each row shows the course title, center name and duration as text, plus the start
 * date cut down to its day part.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Course;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EduCoursesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Course> courses;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCourseAddress, tvCourseDate, tvCourseDuration, tvCourseCenterName;

        public MyViewHolder(View view) {
            super(view);
            tvCourseDuration = view.findViewById(R.id.tvCourseDuration);
            tvCourseDate = view.findViewById(R.id.tvCourseDate);
            tvCourseCenterName = view.findViewById(R.id.tvCourseCenterName);
            tvCourseAddress = view.findViewById(R.id.tvCourseAddress);
        }
    }

    /**
     * The list is stored as the same reference the caller passed, so the row count and bound data
     * follow that list.
     */
    public EduCoursesAdapter(List<Course> courses, Context context, RecyclerView recyclerView) {
        this.courses = courses;
        this.context=context;
    }

    private final int VIEW_TYPE_ITEM = 0;

    @Override
    public int getItemViewType(int position) {
            // Every row uses this one item type, so onCreateViewHolder always takes the inflate
            // branch.
            return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edu_courses_list_row, parent, false);

            return new MyViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder =(MyViewHolder) holder;
            // Reads the holder's current adapter position instead of the position argument passed
            // to this method.
            Course course = courses.get(myViewHolder.getAdapterPosition());
            ((MyViewHolder) holder).tvCourseAddress.setText(course.getTitle());
            ((MyViewHolder) holder).tvCourseCenterName.setText(course.getCenterName());
            ((MyViewHolder) holder).tvCourseDuration.setText(String.valueOf(course.getDuration()));


            // Expects a local timestamp with a literal T and no zone; a parse failure is logged
            // and leaves date null.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(course.getFromDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Reformats to year-month-day, dropping the time; an unparsed date yields an empty
            // label rather than an exception.
            String reportDate = date != null ? dateFormat.format(date) : "";
            ((MyViewHolder) holder).tvCourseDate.setText(reportDate);


        }
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the held list.
        return courses.size();
    }


}
