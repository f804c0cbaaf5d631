/*
 * Activity subclass that injects the message details screen. It reads the "ISInboxMessageDetails"
 * and "message" extras and inflates activity_messenger_details. It then looks up the recycler,
 * send button, reply field, title and back button, attaches click listeners, and calls afterViews.
 * During super.onCreate it keeps this activity registered as the listener on a private notifier;
 * the later setContentView fires that notifier, which runs onViewChanged. The static intent method
 * returns an IntentBuilder that writes the same extra keys loadExtras reads. A map keyed by class
 * stores beans.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageDetailsActivityController_ extends MessageDetailsActivity
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Every setContentView overload fires this notifier after setting the layout, so the views are
	 * looked up and afterViews runs again each time content changes.
	 */
	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
	/**
	 * Beans are keyed by their class, so a second putBean with the same key replaces the first.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	public static IntentBuilder intent(Context context) {
		return new IntentBuilder(context);
	}

	@Override
	public void setContentView(int resourceId) {
		super.setContentView(resourceId);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initInjection runs before super.onCreate, so layoutInflater and the extras are ready
		// when the parent's onCreate runs. The previous notifier is restored afterwards.
		OnViewChangedNotifier previewViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previewViewHelper);
		// Going through the overridden setContentView triggers onViewChanged and, from it,
		// afterViews.
		setContentView(R.layout.activity_messenger_details);
	}

	private void initInjection(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadExtras();
	}


	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
		// Extras are read again so the fields follow the new intent; keys missing from it leave
		// the old values in place.
		loadExtras();
	}

	@Override
	public <T> T getBean(Class<T> key) {
		// Unchecked cast; returns null for any class never stored with putBean.
		return (T) components.get(key);
	}

	@Override
	public <T> void putBean(Class<T> key, T value) {
		components.put(key, value);
	}

	/**
	 * Binds the views of the layout and their click listeners, then initialises the screen.
	 *
	 * @param finder from which views are retrieved
	 */
	@Override
	public void onViewChanged(HasViews finder) {
		recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
		sendButton = (Button) finder.internalFindViewById(R.id.send_button);
		replyEditText = (EditText) finder.internalFindViewById(R.id.message_edit_text);
		subjectView = (TextView) finder.internalFindViewById(R.id.title);
		// The back button is kept as a local variable, and its listener is attached only when the
		// layout contains it.
		View backView = finder.internalFindViewById(R.id.backBtn);
		if (backView != null) {
			backView.setOnClickListener(new BackClickListener(this));
		}
		if (sendButton != null) {
			sendButton.setOnClickListener(new SendClickListener(this));
		}
		// Runs after every field and listener above is set, so afterViews can rely on them.
		afterViews();
	}


	private void loadExtras() {
		// getExtras returns null when the intent carries none, and then both fields keep their
		// current values.
		Bundle bundle_ = getIntent().getExtras();
		if (bundle_ != null) {
			// The containsKey checks stop an absent key from overwriting the field with false or
			// null.
			if (bundle_.containsKey("ISInboxMessageDetails")) {
		isInboxMessageDetails = ((bundle_.getBoolean("ISInboxMessageDetails")));
			}
			if (bundle_.containsKey("message")) {
		message = ((MessageInboxList) (bundle_.getParcelable("message")));
			}
		}
	}

	/**
	 * Fluent API for building an Intent for
	 * the activity {@link MessageDetailsActivity}
	 */
	public static class IntentBuilder
			extends ActivityIntentBuilder<MessageDetailsActivityController_.IntentBuilder> {
		
		private Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, MessageDetailsActivityController_.class);
		}

		/**
		 * Sets the argument {@code ISInboxMessageDetails}.
		 * @param ISInboxMessageDetails of type {@code boolean}.
		 * @return {@code this} builder, to allows method chaining
		 */
		public IntentBuilder setInboxMessageDetails(boolean ISInboxMessageDetails) {
			// The key must match the one loadExtras reads, or the flag is silently dropped.
			super.extra("ISInboxMessageDetails", ISInboxMessageDetails);
			return this;
		}

		/**
		 * Sets the argument {@code message}.
		 * @param message of type {@link MessageInboxList}.
		 * @return {@code this} builder, to allows method chaining
		 */
		public IntentBuilder setMessage(MessageInboxList message) {
			super.extra("message", message);
			return this;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// With a fragment set, the fragment starts the activity so the result returns to it.
			// An Activity context uses ActivityCompat with lastOptions. Any other context starts
			// the activity without a request code, so no result is delivered.
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				Context context_ = context;
				if (context_ instanceof Activity) {
					android.app.Activity activity = (Activity) context_;
					ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
				} else {
					context_.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}
	}

}
