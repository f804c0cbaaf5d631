/*
 * Binds one TUsers record into a list row that shows name, school, class, photo and the student's
 * ordering text. The child view fields start out null and are filled in by the subclass
 * row_report_students_arranging_ after inflation, so bindItem may only run once the layout has
 * finished inflating. Each bindItem call writes every view, so a recycled row never keeps text or
 * a photo from the item it showed before. The ViewBinder setters only forward this row and their
 * argument to ViewBinders.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.principle.schoolReport.model.TUsers;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ArrangingReportRow extends LinearLayout implements ViewBinder<TUsers> {
    /**
     * Package-private so the subclass in this package can assign them from its inflated layout.
     */
    TextView nameView, schoolView, classView, arrangingView;
    CircleImageView photoView;
    TUsers user;
    /**
     * Kept from the constructor; bindItem itself reads getContext() instead.
     */
    Context context;

    public ArrangingReportRow(Context context) {
        super(context);
        this.context = context;
    }

    public ArrangingReportRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ArrangingReportRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void bindItem(TUsers item, int position) {
        user = item;
        nameView.setText(user.getFullName());
        schoolView.setText(user.getSchoolName());
        classView.setText(user.getClassroomName());

        // A non-null path is resolved to an absolute URL and loaded into photoView, with the boy
        // icon shown while loading and again if the load fails.
        if (user.getImagePath() != null) {
            RequestCreator path = Picasso.with(getContext()).load(AppUtils.toAbsoluteUrl(user.getImagePath()));
            path.error(getContext().getResources().getDrawable(R.drawable.boy_icon));
            path.placeholder(getContext().getResources().getDrawable(R.drawable.boy_icon));
            path.into(photoView);

        } else {
            // Cancelling first stops a load started for an earlier item on this recycled row from
            // replacing the icon set next.
            Picasso.with(getContext()).cancelRequest(photoView);
            photoView.setImageResource(R.drawable.boy_icon);
        }
        // Null or empty order text clears the view. Otherwise every comma is replaced with " من ", so
        // "3,25" becomes "3 من 25".
        if (!TextUtils.isEmpty(user.getOrderInClassRoomSubject()))
            arrangingView.setText(user.getOrderInClassRoomSubject().replace(",", " من "));
        else
            arrangingView.setText("");
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout layout) {
        ViewBinders.bindSelectionListener(this, layout);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean checked) {
        ViewBinders.bindFlag(this, checked);
    }

}
