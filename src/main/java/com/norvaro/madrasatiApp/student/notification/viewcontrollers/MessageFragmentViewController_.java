/*
 * Subclass that carries out the annotations of MessageFragmentViewController. During onCreate it
 * copies the isCameFromParentHome argument into its field and fetches the LayoutInflater system
 * service. When the view is created, it binds the list and button, wires the button's click to
 * btn_new_msg and calls after_view. FragmentBuilder_ is how the inbox/outbox holder creates it,
 * placing the flag in the arguments Bundle. Since view fields are cleared in onDestroyView, each
 * new view repeats the binding and after_view, which restarts paging at page 1.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageFragmentViewController_ extends MessageFragmentViewController implements BeanHolder, HasViews, OnViewChangedListener {

	public static final String IS_CAME_FROM_PARENT_HOME_ARG = "isCameFromParentHome";
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// While this fragment's own notifier is swapped in, the registration in init_ goes to it;
		// the previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (contentView_ == null)? null :(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// Falls back to inflating fragment_notification when the parent's onCreateView returns
		// null.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_notification, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		// Nulling superRecyclerView is what lets pending network callbacks in the parent see that
		// the view is gone.
		superRecyclerView = null;
		btn_new_msg = null;
	}

	private void init_(android.os.Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		// Uses getActivity, so onCreate must run while the fragment is attached to an activity.
		mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> beanClass) {
		return (T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		superRecyclerView = hasViews.internalFindViewById(R.id.recycler);
		btn_new_msg = hasViews.internalFindViewById(R.id.btn_new_msg);
		if (btn_new_msg != null) {
			btn_new_msg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(android.view.View view) {
					MessageFragmentViewController_.this.btn_new_msg();
				}

			});
		}
		// Runs after binding, so InitRecyclerView finds superRecyclerView already set.
		after_view();
	}

	private void injectFragmentArguments_() {
		android.os.Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey("isCameFromParentHome")) {
				isCameFromParentHome = args_.getBoolean("isCameFromParentHome");
			}
		}
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MessageFragmentViewController> {

		@Override
		public MessageFragmentViewController build() {
			MessageFragmentViewController_ fragment_ = new MessageFragmentViewController_();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * Stored under the key injectFragmentArguments_ reads; without this call the flag stays
		 * false.
		 */
		public FragmentBuilder_ isCameFromParentHome(boolean isCameFromParentHome) {
			args.putBoolean("isCameFromParentHome", isCameFromParentHome);
			return this;
		}

	}

}
