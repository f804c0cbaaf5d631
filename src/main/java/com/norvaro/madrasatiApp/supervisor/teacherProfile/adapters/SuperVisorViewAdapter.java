/*
 * Feeds a RecyclerView with supervisor recommendations, one row per Recommendation showing a name
 * and the recommendation text. It works like the course adapter: a single view type, holders
 * inflated from supervisor_view_list_row, and the list held as given.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.Recommendation;

import java.util.List;

public class SuperVisorViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Recommendation> recommendations;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSuperVisorName, tvSuperVisorEvaluation;

        public MyViewHolder(View view) {
            super(view);
            tvSuperVisorName = view.findViewById(R.id.tvSuperVisorName);
            tvSuperVisorEvaluation = view.findViewById(R.id.tvSuperVisorEvaluation);
        }
    }

    /**
     * The list is kept as given, so later changes to it alter what is counted and bound.
     */
    public SuperVisorViewAdapter(List<Recommendation> recommendations, Context context, RecyclerView recyclerView) {
        this.recommendations = recommendations;
        this.context=context;
    }

    private final int VIEW_TYPE_ITEM = 0;

    @Override
    public int getItemViewType(int position) {
            // Only one row type exists, so the null return in onCreateViewHolder is never reached.
            return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.supervisor_view_list_row, parent, false);

            return new MyViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder =(MyViewHolder) holder;
            // Looks up by the holder's adapter position; the name label is filled from
            // getTeacherName of the recommendation.
            Recommendation recommendation = recommendations.get(myViewHolder.getAdapterPosition());
            ((MyViewHolder) holder).tvSuperVisorName.setText(recommendation.getTeacherName());
            ((MyViewHolder) holder).tvSuperVisorEvaluation.setText(recommendation.getRecommendation());


        }
    }

    @Override
    public int getItemCount()
    {
        // Counts the held list directly; an empty list shows no rows.
        return recommendations.size();
    }


}
