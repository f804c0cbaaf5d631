/*
 * Shows report reasons as rows with a text and a checkbox, one row per item in the list given to
 * the constructor. The list is kept by reference, so selected flags that ReasonClickListener sets
 * on its items show on the next redraw. Each bind gives the row a new click listener that holds
 * this adapter, the item and the holder.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsResult;

import java.util.List;

public class SingleChoiceAdapter extends
        RecyclerView.Adapter<SingleChoiceAdapter.MessageViewHolder> {
    List<FlagReasonsResult> reasons=null;
    Context context;
    View inflatedView;

    public SingleChoiceAdapter(Context context, List<FlagReasonsResult> reasons) {
        this.context = context;
        this.reasons = reasons;


    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        if (holder != null) {
            final FlagReasonsResult reason=reasons.get(holder.getAdapterPosition());
            holder.reasonText.setText(reason.getFlagReasonName());

            holder.checkbox.setChecked(reason.isSelected());
            // The checkbox takes no touches or focus, so only the row's click listener changes the
            // selection; the checked state only mirrors the item's selected flag.
            holder.checkbox.setClickable(false);
            holder.checkbox.setFocusable(false);


            holder.btn_item.setOnClickListener(new ReasonClickListener(this, reason, holder));


        }
    }


    public List<FlagReasonsResult> getReasons() {
        return reasons;
    }

    @Override
    public int getItemCount() {
        // FlagReasonsCallback swaps a null list for an empty one before it builds an adapter, and
        // the activity's own list starts empty.
        return reasons.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself; the last
        // inflated row is also kept in inflatedView.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_singlechoice_question, parent, false);
        return new MessageViewHolder(inflatedView);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout btn_item;

        SmoothCheckBox checkbox;

        TextView reasonText;

        public MessageViewHolder(View inflatedView) {
            super(inflatedView);

            // Fills btn_item, checkbox and reasonText through the generated binding class; without
            // this call the fields stay null and binding a row fails.
            ButterKnife.bind(this, inflatedView);
        }

    }



}
