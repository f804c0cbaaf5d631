/*
 * Shows one coloured cell for each string in items: "1" gives the true background, "0" the false
 * background, and any other value the default background. Each bind first resets the divider and
 * the background, then applies the value-specific background.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvaro.madrasatiApp.R;

import java.util.List;

public class QuestionCorrectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Each entry is compared only against "1" and "0"; an entry must not be null, or the
     * comparison throws.
     */
    List<String> items;

    public QuestionCorrectAdapter(List<String> items , Context context) {
        this.items = items;
        this.context = context ;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (MyLessonsHolder)viewHolder ;

        holder.ll_diveder.setVisibility(View.VISIBLE);
        // Resetting first returns a recycled row to the default look when its new value is neither
        // "1" nor "0". For example, "1" ends on the true background and "2" stays on the default
        // one.
        holder.ll_view.setBackgroundResource(R.drawable.shape_correct_qustion_center_defulte);

        if (items.get(position).equalsIgnoreCase("1")){

            holder.ll_view.setBackgroundResource(R.drawable.shape_correct_qustion_center_true);

        }

        if (items.get(position).equalsIgnoreCase("0")){

            holder.ll_view.setBackgroundResource(R.drawable.shape_correct_qustion_center_false);

        }

    }

    MyLessonsHolder holder ;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_like_bg1, parent, false);

        return new MyLessonsHolder(view);
    }

    public class MyLessonsHolder extends RecyclerView.ViewHolder {

         View ll_view ;
         View ll_diveder ;


        MyLessonsHolder(View itemView) {
            super(itemView);
            // Fills ll_view and ll_diveder through
            // QuestionCorrectAdapter$MyLessonsHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }
}
