/*
 * Click listener that closes the ForgetPassActivity_ it holds, which finishes that activity.
 */
package com.norvaro.madrasatiApp.login;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private final ForgetPassActivity_ activity;

	BackClickListener(ForgetPassActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.close();
	}
}
