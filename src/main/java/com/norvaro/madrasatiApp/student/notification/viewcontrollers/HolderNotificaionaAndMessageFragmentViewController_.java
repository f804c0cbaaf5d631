/*
 * Subclass that carries out what the annotations on
 * HolderNotificaionaAndMessageFragmentViewController declare. During onCreate it copies the
 * arguments into the @FragmentArg fields, and it inflates fragment_notification_main when the
 * parent supplies no view. Once the view exists, it binds the three views, attaches click
 * listeners and calls after_view. FragmentBuilder_ creates instances and stores values in the
 * arguments Bundle under the same keys injectFragmentArguments_ reads. View references are cleared
 * in onDestroyView, so every new view goes through the binding again.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HolderNotificaionaAndMessageFragmentViewController_ extends HolderNotificaionaAndMessageFragmentViewController implements BeanHolder, HasViews, OnViewChangedListener {

	public static final String IS_CAME_FROM_PARENT_HOME_ARG = "isCameFromParentHome";
	public static final String NOTIFICATION_LISTS_ARG = "notificationLists";
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// The notifier is swapped in so that the registration inside init_ attaches this fragment
		// to its own notifier rather than to whichever one was current; the previous one is
		// restored afterwards. init_ runs first, so the argument fields are already set when
		// super.onCreate runs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null once onDestroyView has cleared the content view, and onViewChanged then
		// leaves the view fields null.
		return (contentView_ == null)? null :(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_notification_main, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		frameLayout = null;
		btnMessage = null;
		btnNotification = null;
	}

	private void init_(android.os.Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
	}

	@Override
	public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which binds views and runs after_view. This happens for every
		// new view, so the notification tab is reopened each time.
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
		frameLayout = hasViews.internalFindViewById(R.id.frameLayout);
		btnMessage = hasViews.internalFindViewById(R.id.btnMessage);
		btnNotification = hasViews.internalFindViewById(R.id.btnNotification);
		// The null checks skip listener wiring when the layout lacks a button id.
		if (btnNotification != null) {
			btnNotification.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(android.view.View view) {
					HolderNotificaionaAndMessageFragmentViewController_.this.btnNotification();
				}

			});
		}
		if (btnMessage != null) {
			btnMessage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(android.view.View view) {
					HolderNotificaionaAndMessageFragmentViewController_.this.btnMessage();
				}

			});
		}
		after_view();
	}

	private void injectFragmentArguments_() {
		android.os.Bundle args_ = getArguments();
		if (args_ != null) {
			// Keys absent from the Bundle keep the field's existing value, so isCameFromParentHome
			// stays false without the argument.
			if (args_.containsKey("isCameFromParentHome")) {
				isCameFromParentHome = args_.getBoolean("isCameFromParentHome");
			}
			if (args_.containsKey("notificationLists")) {
				notificationLists = ((ArrayList<com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList> ) args_.getSerializable("notificationLists"));
			}
		}
	}

	/**
	 * Each build call creates a fresh fragment and hands it the builder's args Bundle, so values
	 * set before build are the ones the fragment later injects.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HolderNotificaionaAndMessageFragmentViewController> {

		@Override
		public HolderNotificaionaAndMessageFragmentViewController build() {
			HolderNotificaionaAndMessageFragmentViewController_ fragment_ = new HolderNotificaionaAndMessageFragmentViewController_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ isCameFromParentHome(boolean isCameFromParentHome) {
			args.putBoolean("isCameFromParentHome", isCameFromParentHome);
			return this;
		}

		public FragmentBuilder_ notificationLists(ArrayList<NotificationRessponseList> notificationLists) {
			args.putSerializable("notificationLists", notificationLists);
			return this;
		}

	}

}
