/*
 * Adapts a raw list of any objects to a RecyclerView, using one row layout for every item. Each
 * row view inflated from id_row must implement ViewBinder. Binding passes it the current fragment
 * and delete callback, then the item and its position, then whether it is the last row. The list
 * is shared by reference: setItems adopts the caller's list and getItem() returns it. Every
 * mutator edits the list in place and notifies the adapter, some with exact range events and some
 * with a full refresh.
 */
package com.norvaro.madrasatiApp.student.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.DeleteFromAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter {

    /**
     * Every position reports this one type, so onCreateViewHolder never needs viewType to pick a
     * layout.
     */
    private final int VIEW_ITEM = 1;
    RecyclerView recyclerView;
    int id_row;
    /**
     * Raw list holding any element type; if the constructor gets null, the first getItemCount or
     * getItem() call replaces it with an empty ArrayList.
     */
    private List objectList;
    private BaseFragment baseFragment;
    private DeleteFromAdapter deleteFromAdapter;

    public DataAdapter(int id_row, List objectList, RecyclerView recyclerView) {
        this.objectList = objectList;
        this.id_row = id_row;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(id_row, parent, false);
        return new ObjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The last-item flag is true only when position equals size minus one; with 3 items, only
        // position 2 gets true.
        if (holder instanceof ObjectViewHolder) {
            ((ObjectViewHolder) holder).bind(objectList.get(position), position, baseFragment, deleteFromAdapter, objectList.size() - 1 == position);
        }
    }

    @Override
    public int getItemCount() {
        if (objectList == null) objectList = new ArrayList();
        return objectList.size();
    }

    public void removeAt(int position) {
        objectList.remove(position);
        notifyItemRemoved(position);
        // Later rows shift down by one, so rows from this position on are rebound with their new
        // positions; removing index 1 of 4 leaves 3 items and notifies a change starting at 1 with
        // count 3.
        notifyItemRangeChanged(position, objectList.size());
    }

    public List getItem() {
        if (objectList == null) objectList = new ArrayList();
        return objectList;
    }

    public Object getItem(int position) {
        return objectList.get(position);
    }

    public void setItems(List items) {
        if (items == null) {
            return;
        }
        // Keeps the caller's list itself, so later edits through the adapter also change that
        // list; a full refresh follows.
        objectList = items;
        notifyDataSetChanged();
    }

    public void addItems(List items) {
        if (items == null) {
            return;
        }
        int insertIndex = objectList.size();
        objectList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        objectList.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int i, Object item) {
        objectList.add(i, item);
        notifyDataSetChanged();
    }

    public void add(Object item) {
        // Appending at the current size means the single insert event names the new last position.
        insert(item, objectList.size());
    }

    public void insert(Object item, int position) {
        objectList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        objectList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing so the removal event covers every former row.
        int size = objectList.size();
        objectList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List items) {
        int insertIndex = objectList.size();
        // The inserted range starts at the old size; with 5 existing and 2 new items, positions 5
        // and 6 are announced.
        objectList.addAll(insertIndex, items);
        notifyItemRangeInserted(insertIndex, items.size());
    }

    public void setRow(int id_row) {
        // Affects only view holders created afterwards; rows already inflated keep their old
        // layout.
        this.id_row = id_row;
    }

    public BaseFragment getFragment() {
        return baseFragment;
    }

    public void setFragment(BaseFragment baseFragment) {

        // Handed to each row at its next bind; rows that are already bound keep the fragment they
        // received.
        this.baseFragment = baseFragment;
    }

    public DeleteFromAdapter getDeleteFromAdapter() {
        return deleteFromAdapter;
    }

    public void setDeleteFromAdapter(DeleteFromAdapter deleteFromAdapter) {
        this.deleteFromAdapter = deleteFromAdapter;

    }

    public static class ObjectViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public ObjectViewHolder(View v) {
            super(v);
            rowView = v;

        }

        public void bind(Object data, int pos, BaseFragment baseFragment, DeleteFromAdapter deleteFromAdapter, boolean isLastItem) {
            if (rowView instanceof ViewBinder) {
                ((ViewBinder) rowView).FragmentInstance(baseFragment);
                ((ViewBinder) rowView).DeleteFromAdapter(deleteFromAdapter);

                ((ViewBinder) rowView).bindViews(data, pos);
                ((ViewBinder) rowView).isLastItem(isLastItem);
            } else {
                // Reached when the root of the id_row layout is not a ViewBinder; the check runs
                // on every bind, not at inflation.
                throw new RuntimeException("view must implements viewbinder interface");
            }

        }
    }
}
