/*
 * Subclass of SelfAssesmentLandingFragment that binds the views its fields need and drives its
 * setup. onCreate registers it with its own OnViewChangedNotifier and stores a LayoutInflater from
 * the activity in mLayoutInflater. onCreateView keeps the fragment_evalution_lessons view in
 * contentView_, and onViewCreated triggers onViewChanged, which assigns nine view fields and calls
 * AfterView. onDestroyView sets those fields back to null.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelfAssesmentLandingFragment_
		extends SelfAssesmentLandingFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping notifiers makes init_ register with this fragment's own notifier; the previous
		// one is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View contentView_ = this.contentView_;
		// Lookups before onCreateView or after onDestroyView return null.
		return (T) (contentView_ == null ? null : contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view from the superclass takes precedence; fragment_evalution_lessons is inflated only
		// when it returns null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_evalution_lessons, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// All nine bound fields are cleared, so code in the superclass running after this sees
		// null rather than views of a destroyed layout.
		contentView_ = null;
		warningTextView = null;
		ll_main = null;
		ll_units = null;
		ll_chapters = null;
		ll_subject = null;
		recyclerView = null;
		unitsSpinner = null;
		chaptersSpinner = null;
		subjectSpinner = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs inside onCreate, once the fragment is attached, so getActivity supplies the
		// inflater service here.
		mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> key) {
		return (T) beans_.get(key);
	}

	@Override
	public <T> void putBean(Class<T> key, T value) {
		beans_.put(key, value);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Fields are bound by id even where names differ: warningTextView comes from no_data and
		// recyclerView from lessons_recycler; a missing id leaves its field null.
		warningTextView = (TextView) hasViews.internalFindViewById(R.id.no_data);
		ll_main = (LinearLayout) hasViews.internalFindViewById(R.id.ll_main);
		ll_units = (LinearLayout) hasViews.internalFindViewById(R.id.ll_units);
		ll_chapters = (LinearLayout) hasViews.internalFindViewById(R.id.ll_chapters);
		ll_subject = (LinearLayout) hasViews.internalFindViewById(R.id.ll_subject);
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.lessons_recycler);
		unitsSpinner = (Spinner) hasViews.internalFindViewById(R.id.units_spinner);
		chaptersSpinner = (Spinner) hasViews.internalFindViewById(R.id.chapters_spinner);
		subjectSpinner = (Spinner) hasViews.internalFindViewById(R.id.subjects_spinner);
		// AfterView runs only after all nine fields are assigned.
		AfterView();
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, SelfAssesmentLandingFragment> {

		@Override
		public SelfAssesmentLandingFragment build() {
			SelfAssesmentLandingFragment_ fragment_ = new SelfAssesmentLandingFragment_();
			// Arguments collected by the builder are set before the fragment is returned.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
