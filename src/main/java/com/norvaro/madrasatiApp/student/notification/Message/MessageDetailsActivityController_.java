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

public final class MessageDetailsActivityController_ extends MessageDetailsActivity
		implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

	private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	public static IntentBuilder intent(Context context) {
		return new IntentBuilder(context);
	}

	/**
	 * Every setContentView variant rebinds the views, so the fields always refer to the current
	 * layout.
	 */
	@Override
	public void setContentView(int resourceId) {
		super.setContentView(resourceId);
		viewHelper.a((i.a.a.c.a_2) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.a((i.a.a.c.a_2) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.a((i.a.a.c.a_2) this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The view helper is swapped in here and restored once super.onCreate has finished.
		i.a.a.c.c_2 previewViewHelper = i.a.a.c.c_2.a(viewHelper);
		// Runs before super.onCreate, so layoutInflater and the extras are already set when the
		// base class's onCreate executes.
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		i.a.a.c.c_2.a(previewViewHelper);
		// Setting the content view triggers view binding, which in turn runs initViews and
		// initData. Those therefore run after the extras are loaded.
		setContentView(R.layout.activity_messenger_details);
	}

	private void initInjection(Bundle savedInstanceState) {
		i.a.a.c.c_2.a((i.a.a.c.b_2) this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadExtras();
	}


	@Override
	public <T extends View> T a(int id) {
		return findViewById(id);
	}

	/**
	 * Reloads the extras from the new intent. Keys missing from it keep their previous values.
	 */
	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
		loadExtras();
	}

	/**
	 * Binds the views of the layout and their click listeners, then initialises the screen.
	 *
	 * @param finder from which views are retrieved
	 */
	@Override
	public void a(i.a.a.c.a_2 finder) {
		recyclerView = (SuperRecyclerView) finder.a(R.id.recycler);
		sendButton = (Button) finder.a(R.id.send_button);
		messageEditText = (EditText) finder.a(R.id.message_edit_text);
		titleView = (TextView) finder.a(R.id.title);
		// The back button and send button are optional in the layout; their listeners are attached
		// only when the view exists.
		View backView = finder.a(R.id.backBtn);
		if (backView != null) {
			backView.setOnClickListener(new BackClickListener(this));
		}
		if (sendButton != null) {
			sendButton.setOnClickListener(new SendClickListener(this));
		}
		// initViews runs before initData.
		initViews();
		initData();
	}


	/**
	 * A missing bundle or missing key leaves the corresponding field unchanged.
	 */
	private void loadExtras() {
		Bundle bundle_ = getIntent().getExtras();
		if (bundle_ != null) {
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
			extends i.a.a.b.a_2<MessageDetailsActivityController_.IntentBuilder> {
		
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
			super.a("ISInboxMessageDetails", ISInboxMessageDetails);
			return this;
		}

		/**
		 * Sets the argument {@code message}.
		 * @param message of type {@link MessageInboxList}.
		 * @return {@code this} builder, to allows method chaining
		 */
		public IntentBuilder setMessage(MessageInboxList message) {
			super.a("message", message);
			return this;
		}

		@Override
		public i.a.a.b.f_2 b(int requestCode) {
			if (fragment != null) {
				fragment.startActivityForResult(b, requestCode);
			} else {
				Context context_ = a;
				if (context_ instanceof Activity) {
					android.app.Activity activity = (Activity) context_;
					ActivityCompat.startActivityForResult(activity, b, requestCode, c);
				} else {
					context_.startActivity(b);
				}
			}
			return new i.a.a.b.f_2(a);
		}
	}

}
