/*
 * Binds a list of Recommendation items into RecyclerView rows using a single layout and a single
 * view type. onCreateViewHolder inflates each row and keeps its two TextViews in a
 * SupervisorViewHolder. onBindViewHolder copies the teacher name and the recommendation text of
 * the item at the holder's adapter position into those views. The list is stored by reference, and
 * getItemCount reads its size on each call.
 */
package app.supervisor.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Recommendation;

import java.util.List;

/***
 * Adapter for showing recommendations from a {@link List} in a RecyclerView
 */
public class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type: getItemViewType returns it for every position, and it is the
     * only case onCreateViewHolder handles.
     */
    private final int defaultViewType = 0;
    private List<Recommendation> recommendations;

    private Context context;


    public RecommendationAdapter(List<Recommendation> recommendations, Context context, RecyclerView recyclerView) {
        this.recommendations = recommendations;
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return recommendations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only SupervisorViewHolder is ever created here, so the check always passes; any other
        // holder would be left unbound.
        if (holder instanceof SupervisorViewHolder) {
            SupervisorViewHolder supervisorViewHolder = (SupervisorViewHolder) holder;
            Recommendation item = recommendations.get(holder.getAdapterPosition());
            supervisorViewHolder.teacherName.setText(item.getTeacherName());
            supervisorViewHolder.evaluation.setText(item.getRecommendation());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This would be returned as null for an unknown view type, which getItemViewType never
        // produces.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case defaultViewType: {
                // The row is inflated with its parent for layout params but not attached, because
                // RecyclerView attaches it later.
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_view_list_row, parent, false);
                holder = new SupervisorViewHolder(row);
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
    public class SupervisorViewHolder extends RecyclerView.ViewHolder {
        public TextView teacherName, evaluation;


        /**
         * Both TextViews are found once when the row is created and reused on every rebind.
         */
        public SupervisorViewHolder(View itemView) {
            super(itemView);
            teacherName = (TextView) itemView.findViewById(R.id.tvSuperVisorName);
            evaluation = (TextView) itemView.findViewById(R.id.tvSuperVisorEvaluation);


        }
    }
}
