package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

/**
 * Layout-backed school list view. Every constructor ends in injectDependencies, and the view
 * fields are bound once the layout has been inflated.
 */
public final class ParentSchoolView_ extends SchoolListView
    implements i.a.a.c.a_2, i.a.a.c.b_2 {

  private boolean inflated = false;

  private final i.a.a.c.c_2 injectionHelper = new i.a.a.c.c_2();

  public ParentSchoolView_(Context context) {
    super(context);
    injectDependencies();
  }

  private void injectDependencies() {
    // The current helper is saved and restored after registration, so building this view inside
    // another injection leaves the outer helper in place.
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injectionHelper);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(previous);
  }

  @Override
  public void onFinishInflate() {
    // The inflated flag makes binding run only once, even if onFinishInflate is called again.
    // Binding happens before super.onFinishInflate runs.
    if (!inflated) {
      inflated = true;
      injectionHelper.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  public ParentSchoolView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    // Since a() uses findViewById, either field stays null when the layout has no view with that
    // id.
    recyclerView = (RecyclerView) finder.a(R.id.recycler_view);
    titleView = (AutofitTextView) finder.a(R.id.title);
  }

  public ParentSchoolView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

}
