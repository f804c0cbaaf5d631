/*
 * A list row for one TRalmeFen that shows its name, or a fallback text when the name is empty, and
 * its tag words after a fixed label. bindItem stores the file path that openFile later opens. An
 * empty path shows a message and launches nothing. The title and description views are assigned
 * from outside before bindItem runs, and the ViewBinder setters forward to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.ralmeFen.model.TRalmeFen;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

/**
 * Row for one TRalmeFen. A tap opens the item's file in an external app.
 */
public class RalmeFenRow extends LinearLayout implements ViewBinder<TRalmeFen> {
    /**
     * Copied at bind time, so openFile always uses the path of the item bound last.
     */
    String filePath;
    TextView titleView;
    TextView descriptionView;

    Button openButton;


    TRalmeFen item;
    int position;

    public RalmeFenRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RalmeFenRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RalmeFenRow(Context context) {
        super(context);
    }

    @Override
    public void bindItem(TRalmeFen model, int position) {
        this.item = model;
        this.position = position;
        this.filePath = item.getFilePath();
        // A null or empty name shows a fixed unavailable text in its place.
        titleView.setText(!TextUtils.isEmpty( item.getName())? item.getName(): "غير متوفر حاليا");
        // Empty tag words leave the label followed by nothing.
        descriptionView.setText("كلمات استدلالية: "+ (!TextUtils.isEmpty( item.getTagWords())? item.getTagWords(): ""));
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    public void openFile() {
        // A null or empty path shows a short message and opens nothing.
        if (TextUtils.isEmpty(this.filePath)) {
            App.showMessage("غير متوفر");

            return;
        }
        try {
            // AppUtils makes the path absolute before parsing. If no installed app can view the
            // URL, startActivity throws ActivityNotFoundException, which is caught and shown as a
            // toast.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.toAbsoluteUrl(filePath)));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "لا يوجد تطبيق يدعم فتح الرابط", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
