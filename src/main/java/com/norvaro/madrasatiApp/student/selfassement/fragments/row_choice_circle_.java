package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Custom row view for a question-number circle. Its views are bound once, after inflation
 * finishes.
 */
public final class row_choice_circle_ extends ChoiceCircleRow
		implements a_2,b_2
{

	private boolean inflated = false;
	private final c_2 inflateHelper = new c_2();

	public row_choice_circle_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public row_choice_circle_(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		// The value returned here is handed back to c_2.a at the end of this method, so the
		// setting in place before this constructor is put back.
		final c_2 previousViewInjector = c_2.a(this.inflateHelper);
		c_2.a((b_2) this);
		this.inflater = ((LayoutInflater)getContext().getSystemService("layout_inflater"));

		c_2.a(previousViewInjector);
	}

	@Override
	public <T extends View> T a(int viewId)
	{
		return findViewById(viewId);
	}

	@Override
	public void onFinishInflate() {
		// Guards against binding twice if onFinishInflate is called again.
		if (!inflated) {
			this.inflated = true;
			this.inflateHelper.a((a_2) this);

		}
		super.onFinishInflate();
	}

	@Override
	public void a(a_2 views)
	{
		this.numberText = ((TextView)views.a(R.id.choice_img));
		View rootView = views.a(R.id.rootView);
		// The layout may lack rootView. In that case the row gets no click listener.
		if (rootView != null) {
			rootView.setOnClickListener(new ChoiceCircleClickListener(this));
		}
	}
}
