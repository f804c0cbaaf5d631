package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group row. A click on the row expands or collapses the group.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private boolean expanded;
    ExpandableRecyclerAdapter<?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets the shown state without animation, when the row is bound.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Called when a click changes the state; expanded is the state before the click.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        onExpansionToggled(expanded);
        setExpanded(!expanded);
        adapter.toggle(position);
    }
}
