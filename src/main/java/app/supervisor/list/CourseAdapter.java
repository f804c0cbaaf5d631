/*
 * Binds a list of Course items into RecyclerView rows, with one row layout and one view type for
 * every position. onCreateViewHolder inflates the row and keeps its four TextViews in a
 * CourseViewHolder. onBindViewHolder fills those views from the course at the holder's adapter
 * position, and turns the start timestamp into a date-only string in the Riyadh time zone. The
 * list is stored by reference, so getItemCount reports its size at the moment it is asked.
 */
package app.supervisor.list;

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
import java.util.TimeZone;

/***
 * Adapter for showing courses from a {@link List} in a RecyclerView
 */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type: getItemViewType returns it for every position, and
     * onCreateViewHolder builds a holder only for this value.
     */
    private final int defaultViewType = 0;
    private List<Course> courses;

    private Context context;


    public CourseAdapter(List<Course> courses, Context context, RecyclerView recyclerView) {
        this.courses = courses;
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            Course item = courses.get(holder.getAdapterPosition());
            courseHolder.title.setText(item.getTitle());
            courseHolder.centerName.setText(item.getCenterName());
            // Duration becomes text through String.valueOf, so no unit or formatting is added.
            courseHolder.duration.setText(String.valueOf(item.getDuration()));

            // The pattern expects a zone-less local timestamp such as YYYY-MM-DDTHH:mm:ss, and the
            // parser reads it as Riyadh time; any other shape fails to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
            Date fromDate = null;
            // Null or malformed text throws here and leaves fromDate null.
            try {
                fromDate = sdf.parse(item.getFromDate());
            } catch (Exception e) {
                e.printStackTrace();
            }


            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            // Parser and formatter share the same zone, so the calendar day is kept. For example,
            // a text ending in T23:30:00 keeps its own day; a different output zone could shift it
            // by one.
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
            // A missing or unparsable start date is shown as empty text
            String output = fromDate == null ? "" : formatter.format(fromDate);

            courseHolder.date.setText(output);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null for any view type except defaultViewType, but getItemViewType never
        // returns another, so the single case is always taken.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case defaultViewType: {
                // attachToRoot is false because RecyclerView attaches rows itself; the parent is
                // still passed so the row root gets layout params that fit it.
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.edu_courses_list_row, parent, false);
                holder = new CourseViewHolder(row);
                break;
            }


        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return defaultViewType;
    }



    // Inner class to initialize the views of rows
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView duration, date, centerName, title;


        /**
         * Looks up each view once per row, so binding a recycled row does not repeat findViewById.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.tvCourseDuration);
            date = (TextView) itemView.findViewById(R.id.tvCourseDate);
            centerName = (TextView) itemView.findViewById(R.id.tvCourseCenterName);
            title = (TextView) itemView.findViewById(R.id.tvCourseAddress);


        }
    }
}
