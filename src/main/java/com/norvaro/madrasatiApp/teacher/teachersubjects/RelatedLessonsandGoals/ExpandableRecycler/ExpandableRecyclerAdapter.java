/*
 * Flattens groups into one row list for a RecyclerView, with each expanded group's children
 * following its row. The constructor seeds rows from groups that start expanded, and view type,
 * creation and binding route group rows and child rows to the subclass's abstract hooks. A click
 * on a group reaches toggle through the adapter set on its holder. Toggle then splices the
 * children in or out, updates expandedParents and notifies the RecyclerView and any listener.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.ExpandableRecycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of groups and their children: every group is one row, and an expanded
 * group's children follow it as rows of their own.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** Told when a group is expanded or collapsed, with the group's index among the groups. */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /**
     * The given groups: isParent checks membership here, and toggle takes group indices from this
     * list.
     */
    private final List<? extends ParentListItem> parentItemList;
    /** The shown rows: each is a ParentListItem (a group) or a child object. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * The expanded groups: membership decides the state bound to a holder and whether toggle
     * removes or inserts children.
     */
    private final List<ParentListItem> expandedParents = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        // A null list yields an adapter with no rows.
        this.parentItemList = parentItemList == null ? new ArrayList<ParentListItem>() : parentItemList;
        for (ParentListItem parent : this.parentItemList) {
            rows.add(parent);
            if (parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
                rows.addAll(children(parent));
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        this.expandCollapseListener = expandCollapseListener;
    }

    @Override
    public int getItemViewType(int position) {
        return isParent(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(parent);
            // Only group holders get the adapter reference; without it, ParentViewHolder.onClick
            // returns early and the row cannot expand.
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (isParent(position)) {
            PVH parentHolder = (PVH) holder;
            // A recycled holder may have shown another group, so its expanded flag is reset from
            // expandedParents on every bind.
            parentHolder.setExpanded(expandedParents.contains(row));
            onBindParentViewHolder(parentHolder, position, (ParentListItem) row);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    /** Expands the group shown at the row position, or collapses it when it is expanded. */
    void toggle(int position) {
        if (!isParent(position)) {
            return;
        }
        ParentListItem parent = (ParentListItem) rows.get(position);
        List<?> children = children(parent);
        // The listener gets the group index, not the row: with A expanded over two children the
        // rows are A, a1, a2, B, and B at row 3 reports group 1.
        int group = parentItemList.indexOf(parent);
        if (expandedParents.remove(parent)) {
            // Removes as many rows as the group has children: A at row 0 with two children loses
            // rows 1 and 2.
            rows.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
            if (expandCollapseListener != null) expandCollapseListener.onListItemCollapsed(group);
        } else {
            expandedParents.add(parent);
            rows.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
            if (expandCollapseListener != null) expandCollapseListener.onListItemExpanded(group);
        }
    }

    private boolean isParent(int position) {
        Object row = rows.get(position);
        // A child that is itself a ParentListItem still counts as a child unless it is one of the
        // given groups.
        return row instanceof ParentListItem && parentItemList.contains(row);
    }

    private static List<?> children(ParentListItem parent) {
        List<?> children = parent.getChildItemList();
        // A group with null children expands and collapses with zero rows inserted or removed.
        return children == null ? new ArrayList<>() : children;
    }
}
