package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

/**
 * Every constructor calls injectDependencies, so rows built from code and from XML register the
 * same way.
 */
public final class ElectronicSubjectButtonRow_ extends ElectronicSubjectButtonRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2 {
  private boolean alreadyInflated = false;

  private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

  public ElectronicSubjectButtonRow_(Context context) {
    super(context);
    injectDependencies();
  }

  private void injectDependencies() {
    // The value returned here is passed back at the end, after this row registers itself. Keep the
    // three calls in this order.
    i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(viewNotifier);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(previousInjector);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T a(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag makes the notification run only once per instance, even if onFinishInflate is
    // called again.
    if (!alreadyInflated) {
      alreadyInflated = true;
      viewNotifier.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    titleView = (TextView) finder.a(R.id.tvTitle);
    iconView = (SimpleDraweeView) finder.a(R.id.sdvImage);
    rootLayout = (LinearLayout) finder.a(R.id.llRoot);
    arrowView = (ImageView) finder.a(R.id.arrow);

    // A lookup gives null when the id is absent from the layout, and the click listener is then
    // skipped.
    if (rootLayout != null) {
      rootLayout.setOnClickListener(new ButtonRowClickListener(this));
    }
  }

  public ElectronicSubjectButtonRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public ElectronicSubjectButtonRow_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies();
  }
}
