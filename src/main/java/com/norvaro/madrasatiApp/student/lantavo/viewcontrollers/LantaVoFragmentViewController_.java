/*
 * Subclass of LantaVoFragmentViewController that does the view wiring its annotations ask for.
 * onCreate registers it with its own OnViewChangedNotifier, onCreateView keeps the inflated
 * fragment_self_dev view in contentView_, and onViewCreated then triggers onViewChanged, which
 * binds the recycler, search field and search button and calls after_view. onDestroyView clears
 * these references, which the superclass's null checks on superRecyclerView rely on for late
 * callbacks.
 */
package com.norvaro.madrasatiApp.student.lantavo.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LantaVoFragmentViewController_
		extends LantaVoFragmentViewController
		implements BeanHolder, HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Class-keyed store behind getBean and putBean; getBean returns null for a key never put.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with whichever notifier is installed, so this one is swapped in first
		// and the previous one restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null before onCreateView or after onDestroyView, so lookups then return null.
		View contentView_ = this.contentView_;
		return (T) (contentView_ == null ? null : contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass's view is kept when it returns one; otherwise fragment_self_dev is
		// inflated without attaching to container.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_self_dev, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		superRecyclerView = null;
		et_search = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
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
		superRecyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
		et_search = (EditText) hasViews.internalFindViewById(R.id.et_search);
		View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
		// With no searchBtn in the layout no click handler is attached, and only the keyboard
		// action triggers search.
		if (view_searchBtn != null) {
			view_searchBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					searchBtn();
				}
			});
		}
		// Called last because after_view uses superRecyclerView and et_search.
		after_view();
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, LantaVoFragmentViewController> {

		@Override
		public LantaVoFragmentViewController build() {
			LantaVoFragmentViewController_ fragment_ = new LantaVoFragmentViewController_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
