/*
 * Fills AdvertisingFragment's recyclerView and noDataView from the inflated layout, and
 * Utils.findRequiredView fails if either id is absent. unbind sets both fields back to null.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class AdvertisingFragment_ViewBinding implements Unbinder {
  private AdvertisingFragment target;

  public AdvertisingFragment_ViewBinding(AdvertisingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ads_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_items_view, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    AdvertisingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
  }
}
