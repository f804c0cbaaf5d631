/*
 * Connects AddEventFragment's fields to views in an inflated layout and releases them again. The
 * constructor looks up each id in source and writes the result straight into the fragment's
 * fields. unbind nulls the same fields so the fragment no longer holds the views. Calling unbind a
 * second time throws instead of repeating the work.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

public class AddEventFragment_ViewBinding implements Unbinder {
    private AddEventFragment target;

    /**
     * Every lookup is required: if any id is missing from source, ButterKnife throws with the
     * field named in the message, so a layout lacking any of these eighteen views cannot be bound.
     */
    public AddEventFragment_ViewBinding(AddEventFragment target, View source) {
        this.target = target;

        // This field and the last two are kept as plain View; the others are checked and cast to
        // the stated class, and binding fails if the view has another type.
        target.addEventTxtView = Utils.findRequiredView(source, R.id.add_txtview, "field 'addEventTxtView'");
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        target.titleEventTxtView = Utils.findRequiredViewAsType(source, R.id.title_edittext, "field 'titleEventTxtView'", TextView.class);
        target.descEventTxtView = Utils.findRequiredViewAsType(source, R.id.desc_edittext, "field 'descEventTxtView'", TextView.class);
        target.startDateTxtView = Utils.findRequiredViewAsType(source, R.id.start_date_edittext, "field 'startDateTxtView'", TextView.class);
        target.endDateTxtView = Utils.findRequiredViewAsType(source, R.id.end_date_edittext, "field 'endDateTxtView'", TextView.class);
        target.startTimeTxtView = Utils.findRequiredViewAsType(source, R.id.start_time_textview, "field 'startTimeTxtView'", TextView.class);
        target.endTimeTxtView = Utils.findRequiredViewAsType(source, R.id.end_time_textview, "field 'endTimeTxtView'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.btnAttachFile = Utils.findRequiredViewAsType(source, R.id.btnAttachFile, "field 'btnAttachFile'", ImageButton.class);
        target.btnAttachPhoto = Utils.findRequiredViewAsType(source, R.id.btnAttachPhoto, "field 'btnAttachPhoto'", ImageButton.class);
        // The RecyclerView is bound from the id ivPictures.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ivPictures, "field 'recyclerView'", RecyclerView.class);
        target.eventtype_layout = Utils.findRequiredViewAsType(source, R.id.eventtype_layout, "field 'eventtype_layout'", LinearLayout.class);
        target.class_room_layout = Utils.findRequiredViewAsType(source, R.id.class_room_layout, "field 'class_room_layout'", LinearLayout.class);
        target.spn_event_type = Utils.findRequiredViewAsType(source, R.id.spn_event_type, "field 'spn_event_type'", CustomSpinner.class);
        target.spn_class_room = Utils.findRequiredViewAsType(source, R.id.spn_class_room, "field 'spn_class_room'", CustomSpinner.class);
        target.class_room_view = Utils.findRequiredView(source, R.id.class_room_view, "field 'class_room_view'");
        target.event_type_view = Utils.findRequiredView(source, R.id.event_type_view, "field 'event_type_view'");
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a repeated call reaches the
        // IllegalStateException instead of nulling the fields twice.
        AddEventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the views, so the old view
        // hierarchy can be collected while the fragment stays alive.
        target.addEventTxtView = null;
        target.ll_edit = null;
        target.titleEventTxtView = null;
        target.descEventTxtView = null;
        target.startDateTxtView = null;
        target.endDateTxtView = null;
        target.startTimeTxtView = null;
        target.endTimeTxtView = null;
        target.scrollView = null;
        target.btnAttachFile = null;
        target.btnAttachPhoto = null;
        target.recyclerView = null;
        target.eventtype_layout = null;
        target.class_room_layout = null;
        target.spn_event_type = null;
        target.spn_class_room = null;
        target.class_room_view = null;
        target.event_type_view = null;
    }
}
