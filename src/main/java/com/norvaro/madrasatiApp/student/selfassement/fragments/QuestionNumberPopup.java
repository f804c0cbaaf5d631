/*
 * Shows question numbers as a grid of circles inside a dialog. setup keeps the AlertDialog for
 * dismiss, and populate fills the grid with indices 0 to size-1, six columns on a phone and ten on
 * a tablet.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.custom.RtlGridLayoutManager;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionNumberPopup extends BaseLinearLayout {

	/**
	 * Starts at -1 and is what getSelectedIndex returns until some other code assigns it.
	 */
	int selectedIndex = -1;
	BindingAdapter adapter;
	RecyclerView recyclerView;
	Runnable onSelectListener;

	AlertDialog dialog;

	public QuestionNumberPopup(Context c) {
		super(c);
	}

	public QuestionNumberPopup(Context context, AttributeSet attrs){
		super(context,attrs);
	}

	public QuestionNumberPopup(Context context, AttributeSet attrs, int defStyleAttr){
		super(context,attrs,defStyleAttr);
	}

	@Override
	public void setup(AlertDialog dlg) {
		dialog = dlg;
	}

	public void dismiss(){
		// Guards against dismiss being called before setup, which would leave dialog null.
		if(dialog != null)
			dialog.dismiss();
	}

	public void populate(int size, Runnable onSelect){
		onSelectListener = onSelect;

		List<Object>items = new ArrayList<>();
		// Size 0 or less leaves the list empty; size 12 on a phone gives indices 0 to 11 in two
		// rows of six.
		for(int i=0; i<size; i++)
			items.add(Integer.valueOf(i));

		RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(getContext(), AppUtils.isTablet(getContext()) ? 10 : 6);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);

		adapter = new BindingAdapter(R.layout.row_choice_circle, items, recyclerView);
		adapter.setSelectionListener(this);
		recyclerView.setAdapter(adapter);
		// Numbering runs right to left.
		recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
	}

	public int getSelectedIndex(){
		return selectedIndex;
	}
}
