package com.norvaro.madrasatiApp.student.electronicSubject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

public final class ElectronicSubjectsMainActivity_ extends ElectronicSubjectsActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
  private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

  private final Map<java.lang.Class<?>, Object> injectedComponents = new HashMap<>();

  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T a(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // initFromBundle runs before super.onCreate, so layoutInflater is already set when the base
    // class creates itself. The returned value is restored right after.
    i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(viewNotifier);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    i.a.a.c.c_2.a(previousInjector);
    // All three setContentView overrides end with the same viewNotifier call, so any layout set
    // here is bound the same way.
    setContentView(R.layout.activity_e_electronic_subject);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.a((i.a.a.c.a_2) this);
  }

  private void initFromBundle(Bundle savedInstanceState) {
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.a((i.a.a.c.a_2) this);
  }

  @Override
  public void a(i.a.a.c.a_2 finder) {
    subjectsList = (SuperRecyclerView) finder.a(R.id.rvElectronicSubject);
    titleView12 = (TextView) finder.a(R.id.tv_toolbar_title);
    View _iv_back = finder.a(R.id.iv_back);

    if (_iv_back != null) {
      _iv_back.setOnClickListener(new BackClickListener(this));
    }

    // Views are bound first because initViews reads titleView12 and subjectsList and starts the
    // first subject fetch.
    onSessionRefresh();
    initViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.a((i.a.a.c.a_2) this);
  }

  public static class IntentBuilder extends i.a.a.b.a_2<IntentBuilder> {
    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, ElectronicSubjectsMainActivity_.class);
    }

    @Override
    public i.a.a.b.f_2 b(int requestCode) {
      // A fragment receives the result itself. Otherwise an Activity starts for a result through
      // ActivityCompat.
      if (fragment != null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          Activity activity = (Activity) a;
          ActivityCompat.startActivityForResult(activity, b, requestCode, c);
        } else {
          a.startActivity(b);
        }
      }
      return new i.a.a.b.f_2(a);
    }
  }
}
