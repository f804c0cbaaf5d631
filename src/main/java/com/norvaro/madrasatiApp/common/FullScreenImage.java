/*
 * Activity that shows one image full screen, taken from the "Imagepath" intent extra. Picasso
 * loads it into the layout's image view while a progress bar is visible. The same default drawable
 * serves as placeholder and error image, and ImageLoadListener receives the load result.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class FullScreenImage extends BaseActivity {

	Context context;
	private String defaultValue = "0";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	ImageView imageView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_image);
		context = this;

		String object = getIntent().getExtras().getString("Imagepath");

		imageView = (ImageView) findViewById(R.id.imageView1);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// An empty or missing path skips Picasso and the progress bar entirely and shows the
		// default drawable directly.
		if (!TextUtils.isEmpty(object)) {
			progressBar.setVisibility(View.VISIBLE);

			RequestCreator requestCreator = Picasso.with(context).load(object);
			requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
			requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
			requestCreator.into(imageView, new ImageLoadListener(this));
		} else imageView.setImageResource(R.drawable.home_default_image);
	}

}
