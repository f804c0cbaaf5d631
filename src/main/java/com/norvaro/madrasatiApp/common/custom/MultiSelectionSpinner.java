/*
 * A spinner that opens a multi-choice dialog instead of a dropdown, showing a comma-separated
 * summary of the chosen items as its only adapter entry. The package listener classes read and
 * write its fields directly. selected holds the live choice that the dialog edits, and
 * savedSelected holds the last confirmed choice. Confirm or select-all copy selected into
 * savedSelected and notify the listener, while cancel copies savedSelected back. setItems must be
 * called before opening the dialog or calling setSelection, since both rely on the arrays it
 * allocates.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norvaro.madrasatiApp.R;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectionSpinner extends AppCompatSpinner	implements DialogInterface.OnMultiChoiceClickListener {

	String[] items = null;
	/**
	 * Live flags, one per item, edited in place by the dialog.
	 */
	boolean[] selected = null;
	/**
	 * Last confirmed flags, restored when the dialog is cancelled.
	 */
	boolean[] savedSelected = null;
	/**
	 * Summary text captured when the dialog opens, shown again on cancel.
	 */
	String savedSummary = null;
	/**
	 * Called without a null check by the confirm and select-all listeners.
	 */
	SelectionListener listener;
	ArrayAdapter<String> adapter;
	
	
	public MultiSelectionSpinner(Context context) {
		super(context);

		// super.setAdapter is used because this class's own setAdapter throws.
		adapter = new SelectionSpinnerAdapter(this,context, R.layout.spiner_text);
		super.setAdapter(adapter);
	}

	public MultiSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Unlike the one-argument constructor, this adapter shows a hint while nothing is
		// selected.
		adapter = new HintSpinnerAdapter(this,context, R.layout.spiner_text);
		super.setAdapter(adapter);
	}

	/**
	 * For items [A, B, C] with flags [true, false, true] this yields "A, C"; with no flags set it
	 * yields an empty string.
	 */
	private String buildSelectedText() {
		StringBuilder sb = new StringBuilder();
		boolean needComma = false;
		for (int i = 0; i < items.length; i++) {
			if (selected[i]) {
				if (needComma) sb.append(", ");
				sb.append(items[i]);
				needComma = true;
			}
		}
		return sb.toString();
	}

	final boolean hasSelection() {
		for (boolean sel : selected) {
			if (sel) return true;
		}
		return false;
	}

	public List<Integer> getSelectedIndices() {
		List<Integer> selection = new LinkedList<Integer>();
		for (int i = 0; i < items.length; ++i) {
			if (selected[i]) selection.add(i);
		}
		return selection;
	}

	/**
	 * Same joining as buildSelectedText, but returns an empty string before setItems has been
	 * called.
	 */
	public String getSelectedText() {
		StringBuilder builder = new StringBuilder();
		boolean firstInserted = false;
		if(items == null){
			return "";
		}
		for (int i = 0; i < items.length; i++) {
			if (selected[i]) {
				if (firstInserted) builder.append(", ");
				builder.append(items[i]);
				firstInserted = true;
			}
		}
		return builder.toString();
	}

	public List<String> getSelectedItems() {
		List<String> selection = new LinkedList<String>();
		for (int i = 0; i < items.length; ++i) {
			if (selected[i]) selection.add(items[i]);
		}
		return selection;
	}

	/**
	 * Each checkbox toggle updates the live flag and refreshes the summary at once. A which
	 * outside the array, or a missing array, throws.
	 */
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (selected != null && which < selected.length) {
			selected[which] = isChecked;
			adapter.clear();
			adapter.add(buildSelectedText());
		} else {
			throw new IllegalArgumentException(
					"Argument 'which' is out of bounds.");
		}
	}

	@Override
	public boolean performClick() {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				getContext(), R.style.MyAlertDialogStyle);
		builder.setTitle("يرجى الاختيار ...");
		// The dialog shows the selected array as its initial checked state, and this spinner's
		// onClick writes each toggle back into it.
		builder.setMultiChoiceItems(items, selected, this);
		// Captured before the dialog shows, so a cancel can restore the text that was visible when
		// it opened.
		savedSummary = getSelectedText();
		builder.setNeutralButton("اختر الكل", new SelectAllListener(this));
		builder.setPositiveButton("اختر المحدد", new ConfirmSelectionListener(this));
		builder.setNegativeButton("إلغاء", new CancelSelectionListener(this));
		// Back-press or outside-touch cancellation is routed through the same restore logic as the
		// negative button.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				new CancelSelectionListener(MultiSelectionSpinner.this).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
			}
		});
		builder.create().show();
		// Returning true consumes the click, so the default dropdown never opens.
		return true;
	}

	/**
	 * Clears both arrays before checking index, so an out-of-range index throws with every flag
	 * already cleared and the summary unchanged.
	 */
	@Override
	public void setSelection(int index) {
		for (int i = 0; i < selected.length; i++) {
			selected[i] = false;
			savedSelected[i] = false;
		}
        if (index >= 0 && index < selected.length) {
            selected[index] = true;
			savedSelected[index] = true;
            adapter.clear();
			adapter.add(buildSelectedText());
        } else {
            throw new IllegalArgumentException("Index " + index + " is out of bounds.");
        }
	}

	/**
	 * An invalid index throws midway, leaving earlier indices set in both arrays and the summary
	 * unchanged.
	 */
	public void setSelection(int[] selectedIndices) {
		for (int i = 0; i < selected.length; i++) {
			selected[i] = false;
			savedSelected[i] = false;
		}
		for (int index : selectedIndices) {
			if (index >= 0 && index < selected.length) {
				selected[index] = true;
				savedSelected[index] = true;
			} else {
				throw new IllegalArgumentException("Index " + index
						+ " is out of bounds.");
			}
		}
		adapter.clear();
		adapter.add(buildSelectedText());
	}

	/**
	 * Allocates fresh, all-false arrays sized to the list and shows the first item as the summary
	 * text, so the list must not be empty.
	 */
	public void setItems(List<String> items) {
		this.items = items.toArray(new String[items.size()]);
		selected = new boolean[this.items.length];
		savedSelected = new boolean[this.items.length];
		adapter.clear();
		adapter.add(this.items[0]);
		Arrays.fill(selected, false);
	}

	public interface SelectionListener {
		void onItemsSelected(List<String> items);
		void onIndicesSelected(List<Integer> indices);
	}

	public void setSelectionListener(SelectionListener selectionListener) {
		this.listener = selectionListener;
	}


	/**
	 * Always throws; the constructors install their adapter through super.setAdapter instead.
	 */
	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		throw new RuntimeException(
				"setAdapter is not supported by MultiSelectSpinner.");
	}

}
