package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view that binds schoolNameView and puts a click listener on the row's root view.
 */
public final class SchoolListRow_ extends SchoolListRow
    implements i.a.a.c.a_2, i.a.a.c.b_2 {

  private boolean inflated = false;
  private final i.a.a.c.c_2 injectionHelper = new i.a.a.c.c_2();
  public SchoolListRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  private void injectDependencies() {
    // The previous helper is restored only after the inflater is fetched, so the whole setup runs
    // with this row's helper installed.
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injectionHelper);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    inflater = (LayoutInflater)getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    i.a.a.c.c_2.a(previous);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The guard makes binding, and so listener attachment, happen once per view.
    if (!inflated) {
      inflated = true;
      injectionHelper.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  public SchoolListRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    schoolNameView = (TextView) finder.a(R.id.title);
    View rootView = finder.a(R.id.root);
    // The listener is attached only when the layout has a root view; without one, the row gets no
    // click handling here.
    if (rootView != null) {
      rootView.setOnClickListener(new SchoolListRowClickListener(this));
    }
  }

}
