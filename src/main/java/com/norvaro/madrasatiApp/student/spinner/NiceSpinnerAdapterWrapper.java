/*
 * Does what NiceSpinnerAdapter does, but over an existing ListAdapter instead of a List. The count
 * is one fewer than the wrapped adapter's, and the position at mSelectedIndex is skipped.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.content.Context;
import android.widget.ListAdapter;

public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

	private final ListAdapter mBaseAdapter;

	public NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter, int backgroundSelector, int textColor, float textSize) {
		super(context, backgroundSelector, textColor, textSize);
		mBaseAdapter = baseAdapter;
	}

	@Override
	public int getCount() {
		return mBaseAdapter.getCount() - 1;
	}

	@Override
	public Object getItem(int position) {
		// With mSelectedIndex 0, position 0 maps to wrapped item 1. Position 3 maps to item 4.
		if (position >= mSelectedIndex) {
			return mBaseAdapter.getItem(position + 1);
		}
		return mBaseAdapter.getItem(position);
	}

	@Override
	public Object getItemInDataset(int position) {
		return mBaseAdapter.getItem(position);
	}
}
