/*
 * Binds one TUsers record into a list row with name, school, class, photo and a badge image chosen
 * from the student's badge code. The view fields are null until the subclass row_report_badge_
 * assigns them after inflation, so bindItem needs a fully inflated row. Every call sets the text
 * views, the photo and the badge background, so a recycled row shows only the current item. The
 * ViewBinder setters pass the row and their argument straight to ViewBinders.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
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

public class BadgeReportRow extends LinearLayout implements ViewBinder<TUsers> {
    TextView nameView, schoolView, classView;
    CircleImageView photoView;
    /**
     * Shows the badge as its background drawable, which bindItem replaces on every call.
     */
    ImageView badgeView;
    /**
     * Holds the item last passed to bindItem.
     */
    TUsers user;
    /**
     * Kept from the constructor and used to load the badge drawables, while the photo code uses
     * getContext().
     */
    Context context;

    public BadgeReportRow(Context context) {
        super(context);
        this.context = context;
    }

    public BadgeReportRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BadgeReportRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void bindItem(TUsers item, int position) {
        user = item;
        nameView.setText(user.getFullName());
        schoolView.setText(user.getSchoolName());
        classView.setText(user.getClassroomName());

        // A null image path cancels any earlier photo request and shows the default icon, and no
        // URL is built.
        if (user.getImagePath() != null) {

            // For a non-null path, Picasso shows the boy icon while the absolute URL loads and
            // again if loading fails.
            RequestCreator path =Picasso.with(getContext()).load(AppUtils.toAbsoluteUrl(user.getImagePath()));
            path.error(getContext().getResources().getDrawable(R.drawable.boy_icon));
            path.placeholder(getContext().getResources().getDrawable(R.drawable.boy_icon));
            path.into(photoView);
        } else {
            Picasso.with(getContext()).cancelRequest(photoView);
            photoView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.boy_icon));
        }
        // Null or empty codes get the white drawable, the same image as SB005 and unknown codes.
        if (TextUtils.isEmpty(user.getStudentBadgeCode())) {
            // getDrawable(int, Theme) exists only from API 21, so older devices fall back to the
            // one-argument form; every branch below repeats this check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                badgeView.setBackground(context.getResources().getDrawable(R.drawable.white, null));
            else
                badgeView.setBackground(context.getResources().getDrawable(R.drawable.white));
        } else {

            // Switching on a String compares with equals and throws on null, which the isEmpty
            // test above rules out.
            switch (user.getStudentBadgeCode()) {
                // Codes SB001 to SB004 map in turn to the dimond, gold, silver and bronze
                // drawables.
                case "SB001": {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.dimond, null));
                    else
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.dimond));
                    break;
                }
                case "SB002": {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.gold, null));
                    else
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.gold));
                    break;
                }
                case "SB003": {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.silver, null));
                    else
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.silver));
                    break;
                }
                case "SB004": {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.bronze, null));
                    else
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.bronze));
                    break;
                }
                // default has no body and falls through into the SB005 case, so an unknown code
                // such as "SB009" also gets the white drawable.
                default:
                case "SB005": {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.white, null));
                    else
                        badgeView.setBackground(context.getResources().getDrawable(R.drawable.white));
                    break;
                }
            }
        }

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
