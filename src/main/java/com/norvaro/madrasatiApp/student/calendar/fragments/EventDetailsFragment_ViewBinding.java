/*
 * Connects EventDetailsFragment's view fields to the views in its layout and clears them again.
 * The constructor finds each id under the source view with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has another type. unbind nulls the same fourteen fields and
 * releases the target. onCreateView keeps this Unbinder from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class EventDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private EventDetailsFragment target;

  /**
   * The quoted text names the field in the error raised when a lookup fails. Ids and field names
   * differ, for example title_edittext goes to titleEventTxtView and ivPictures to recyclerView.
   */
  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    // Must run after the layout is inflated, since every id has to exist under source.
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.titleEventTxtView = Utils.findRequiredViewAsType(source, R.id.title_edittext, "field 'titleEventTxtView'", TextView.class);
    target.descEventTxtView = Utils.findRequiredViewAsType(source, R.id.desc_edittext, "field 'descEventTxtView'", TextView.class);
    target.startDateTxtView = Utils.findRequiredViewAsType(source, R.id.start_date_edittext, "field 'startDateTxtView'", TextView.class);
    target.endDateTxtView = Utils.findRequiredViewAsType(source, R.id.end_date_edittext, "field 'endDateTxtView'", TextView.class);
    target.images_lbl = Utils.findRequiredViewAsType(source, R.id.images_lbl, "field 'images_lbl'", TextView.class);
    target.startTimeTxtView = Utils.findRequiredViewAsType(source, R.id.start_time_textview, "field 'startTimeTxtView'", TextView.class);
    target.endTimeTxtView = Utils.findRequiredViewAsType(source, R.id.end_time_textview, "field 'endTimeTxtView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ivPictures, "field 'recyclerView'", RecyclerView.class);
    target.eventtype_layout = Utils.findRequiredViewAsType(source, R.id.eventtype_layout, "field 'eventtype_layout'", LinearLayout.class);
    target.class_room_layout = Utils.findRequiredViewAsType(source, R.id.class_room_layout, "field 'class_room_layout'", LinearLayout.class);
    target.spn_event_type = Utils.findRequiredViewAsType(source, R.id.spn_event_type, "field 'spn_event_type'", TextView.class);
    target.spn_class_room = Utils.findRequiredViewAsType(source, R.id.spn_class_room, "field 'spn_class_room'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_edit = null;
    target.titleEventTxtView = null;
    target.descEventTxtView = null;
    target.startDateTxtView = null;
    target.endDateTxtView = null;
    target.images_lbl = null;
    target.startTimeTxtView = null;
    target.endTimeTxtView = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.eventtype_layout = null;
    target.class_room_layout = null;
    target.spn_event_type = null;
    target.spn_class_room = null;
  }
}
