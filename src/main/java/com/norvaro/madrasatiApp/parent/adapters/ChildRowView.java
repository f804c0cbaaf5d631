/*
 * Shows one child in the parent's child list and opens that child's home screen when the row is
 * tapped. bindItem copies the model's name, school and class into text views, loads the photo with
 * Picasso, and picks a badge image from the badge code. It keeps the model and position for later.
 * openHome reads that kept model, copies its fields into SessionPrefs and then starts
 * HomeActivity_. The view fields are assigned by row_parent_children_ only after its XML is
 * inflated, so bindItem must not run before inflation finishes.
 */
package com.norvaro.madrasatiApp.parent.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class ChildRowView extends LinearLayout implements ViewBinder<ChildModel> {
    TextView tvStudentName;
    ImageView image;
    ImageView studentBadge;
    TextView tvSchoolName;
    TextView tvClassName;

    /**
     * position and data hold the item from the last bindItem call; openHome reads data, so it
     * needs bindItem to have run on this row first.
     */
    int position;
    ChildModel data;
    BaseFragment listener;

    public ChildRowView(Context context) {
        super(context);
    }

    public ChildRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(ChildModel item, int position) {
        data = item;
        this.position = position;
        tvStudentName.setText(data.getFullName());
        tvSchoolName.setText(data.getSchoolName());
        tvClassName.setText(data.getClassroomName());
        // One drawable serves as Picasso's placeholder, as its error image, and as the direct
        // image when there is no path.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.boy_icon);
        // TextUtils.isEmpty is true for both null and "", so neither reaches Picasso.
        if (!TextUtils.isEmpty(data.getImagePath())) {
            // The stored path goes through AppUtils.toAbsoluteUrl before loading; into(image)
            // starts the load, with the placeholder shown meanwhile and the error drawable shown
            // if the load fails.
            RequestCreator request = Picasso.with(getContext()).load(AppUtils.toAbsoluteUrl(data.getImagePath()));
            request.error(drawable);
            request.placeholder(drawable);
            request.into(image);
        } else image.setImageDrawable(drawable);
        // Switching on a null String throws NullPointerException, so a missing code is turned into
        // "" first and falls to default.
        String code = this.data.getStudentBadgeCode()==null ? "" : this.data.getStudentBadgeCode();

        // Only SB001 to SB005 set an image. Any other code, "" included, clears studentBadge.
        switch (code){
            // Every badge case splits on API level because getDrawable(id, theme) exists only from
            // Lollipop; older devices use the one-argument form, and both load the same resource.
            case "SB001":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_dimond, null));
                }else {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_dimond));
                }
                break;
            case "SB002":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_gold, null));
                }else {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_gold));
                }
                break;
            case "SB003":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_selver, null));
                }else {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_selver));
                }
                break;
            case "SB004":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_broonze, null));
                }else {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_broonze));
                }
                break;
            case "SB005":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_white, null));
                }else {
                    studentBadge.setImageDrawable(getContext().getResources().getDrawable(R.drawable.student_badge_white));
                }
                break;
            default:
                // Because the same view can be bound again, clearing here stops a badge from an
                // earlier item staying on a child without one.
                studentBadge.setImageDrawable(null);
                break;
        }
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }

    /**
     * Every value comes from the model kept by bindItem, and all of them are written before the
     * home screen intent is built and started.
     */
    public void openHome() {
        SessionPrefs sessionPrefs = new SessionPrefs(getContext());
        sessionPrefs.setChildUserId(data.getId());
        sessionPrefs.setChildUserIdEnc(data.getId_Enc());
        // The parent flag and the student flag are both set true for the same session.
        sessionPrefs.setIsParent(true);
        sessionPrefs.setStudent(true);
        sessionPrefs.setChildFullName(data.getFullName());
        sessionPrefs.setChildImagePass("" + data.getImagePath());
        sessionPrefs.setSchoolId(String.valueOf(data.getSchoolId()));
        sessionPrefs.setSchoolIdEnc(String.valueOf(data.getSchoolId_Enc()));
        // The school id and its encrypted form are stored twice, under the school keys above and
        // under the child school keys here.
        sessionPrefs.setChildSchoolId(String.valueOf(data.getSchoolId()));
        sessionPrefs.setChildSchoolIdEnc(String.valueOf(data.getSchoolId_Enc()));
        sessionPrefs.setSchoolName(String.valueOf(data.getSchoolName()));
        sessionPrefs.setClassRoomName(String.valueOf(data.getClassroomName()));
        sessionPrefs.setParentConfirmPopup(data.isParentConfirmPopup());

        // The builder only produces the Intent, which is started with the row's own context.
        Intent intent = HomeActivity_.builder(getContext()).get();
        getContext().startActivity(intent);
    }

    /**
     * This and the following ViewBinder callbacks do no work of their own; each passes this view
     * and its argument to the matching ViewBinders helper.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout parent) {
        ViewBinders.bindSelectionListener(this, parent);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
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
