package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

/**
 * Both constructors and XML inflation go through injectDependencies, so every row gets its
 * inflater.
 */
public final class ElectronicSubjectRow_ extends ElectronicSubjectRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2 {
  private boolean alreadyInflated = false;

  private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

  public ElectronicSubjectRow_(Context context) {
    super(context);
    injectDependencies();
  }

  private void injectDependencies() {
    // The inflater is fetched while this row is registered, between the two static calls. The
    // returned value is put back last, so keep this order.
    i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(viewNotifier);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    i.a.a.c.c_2.a(previousInjector);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T a(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The guard lets the view notification happen only once per instance.
    if (!alreadyInflated) {
      alreadyInflated = true;
      viewNotifier.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    iconView = (SimpleDraweeView) finder.a(R.id.sdvImage);
    titleView = (TextView) finder.a(R.id.tvTitle);
    descriptionView = (TextView) finder.a(R.id.tvLevel);
    startButton = (Button) finder.a(R.id.btnStart);
    // The root view stays local because it is needed only for the click listener.
    View _root = finder.a(R.id.root);

    // Row taps and the start button both end in openDetails. Either listener is skipped when its
    // view is absent from the layout.
    if (_root != null) {
      _root.setOnClickListener(new RowClickListener(this));
    }
    if (startButton != null) {
      startButton.setOnClickListener(new StartClickListener(this));
    }
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies();
  }
}
