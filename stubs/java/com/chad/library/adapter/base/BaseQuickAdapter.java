/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served by the registry): a small working
 * replacement with only the members this app calls.
 */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over one list of items, each shown in a row inflated from one layout and filled by
 * {@link #convert}. Rows can fade or slide in the first time they appear.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** The built-in ways a row enters the list. */
    public enum AnimationType {
        AlphaIn, SlideInBottom, SlideInLeft, SlideInRight
    }

    private static final long ANIMATION_DURATION = 300L;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private AnimationType animationType;
    private boolean animationEnable = false;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills one row with its item. */
    protected abstract void convert(@NonNull VH holder, T item);

    /** Turns on one of the built-in row animations. */
    public void setAnimationWithDefault(AnimationType animationType) {
        this.animationType = animationType;
        this.animationEnable = true;
    }

    /** Replaces the list with a copy of the given items (none when null) and redraws. */
    public void setList(Collection<? extends T> list) {
        List<T> newData = new ArrayList<>();
        if (list != null) {
            newData.addAll(list);
        }
        data = newData;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animationEnable && animationType != null && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            for (Animator animator : animatorsFor(holder.itemView)) {
                animator.setDuration(ANIMATION_DURATION).start();
            }
        }
    }

    private Animator[] animatorsFor(View view) {
        switch (animationType) {
            case SlideInBottom:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0f)};
            case SlideInLeft:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0f)};
            case SlideInRight:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0f)};
            case AlphaIn:
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }
}
