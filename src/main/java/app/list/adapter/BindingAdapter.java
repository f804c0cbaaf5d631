/*
 * RecyclerView adapter that inflates one layout for every row and binds each item by handing it,
 * with the adapter and three listeners, to the row's root view, which must implement ViewBinder.
 * It keeps the list it is given rather than a copy, so callers that pass a list to setItems and
 * then change it are changing the rows' data. Most mutators call notifyDataSetChanged; clearItems,
 * removeItem and appendItems send range notifications instead.
 */
package app.list.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapter<T> extends RecyclerView.Adapter {
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private final int viewType = 1;
    RecyclerView recyclerView;
    int layoutRes;
    private List<T> items;
    private BaseFragment itemListener;
    private BaseLinearLayout selectionListener;
    private PositionCallback actionListener;

    public BindingAdapter(@LayoutRes int layoutRes, List<T> items, RecyclerView recyclerView) {
        // A null list becomes an empty one so size and get calls have a list to work on.
        this.items = items == null? new ArrayList<>() : items;
        this.layoutRes = layoutRes;
        this.recyclerView = recyclerView;
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> values) {

        if (values == null)
            return;

        items.addAll(values);

        notifyDataSetChanged();
    }

    public List<T> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid position; after the removal notice, the rows
     * from that position on are rebound with their new positions.
     */
    public void removeItem(int positoin) {

        items.remove(positoin);
        notifyItemRemoved(positoin);
        notifyItemRangeChanged(positoin, items.size());

    }


    @Override
    public int getItemCount() {

        if (items == null)
            items = new ArrayList<>();

        return items.size();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // isLast is true only at the final position, for example position 4 of 5 items; holders of
        // another class are left unbound.
        if (holder instanceof BindingViewHolder)
            ((BindingViewHolder) holder).bind(this, items.get(position), position, itemListener, selectionListener, actionListener, items.size() - 1 == position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses layoutRes, whatever viewType is passed in.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new BindingViewHolder(v);
    }

    /**
     * A null argument leaves the current items as they are.
     */
    public void setItems(List<T> items) {

        if (items == null)
            return;

        this.items = items;
        notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        this.items.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * The size is read before clearing so the removal range covers every former row.
     */
    public void clearItems() {
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Inserts at the end and notifies only that range; with 10 rows and 5 new items, 5 inserts are
     * announced starting at 10.
     */
    public void appendItems(List<T> items) {
        int startPosition = this.items.size();
        this.items.addAll(startPosition, items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    public void setItemListener(BaseFragment itemListener) {
        this.itemListener = itemListener;
    }

    public void setActionListener(PositionCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectionListener(BaseLinearLayout selectionListener) {
        this.selectionListener = selectionListener;
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public BindingViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }


        /**
         * Throws when the inflated root view does not implement ViewBinder. The adapter and
         * listeners are set before bindItem so it can use them, and setFlag comes last.
         */
        public void bind(BindingAdapter adapter, Object model, int position, BaseFragment itemListener, BaseLinearLayout selectionListener, PositionCallback actionListener, boolean isLast) {

            if (!(view instanceof ViewBinder))
                throw new RuntimeException("view must implements viewbinder interface");

            ((ViewBinder) view).setItemListener(itemListener);
            ((ViewBinder) view).setSelectionListener(selectionListener);
            ((ViewBinder) view).setActionListener(actionListener);
            ((ViewBinder) view).setAdapter(adapter);
            ((ViewBinder) view).bindItem(model, position);
            ((ViewBinder) view).setFlag(isLast);

        }
    }
}
