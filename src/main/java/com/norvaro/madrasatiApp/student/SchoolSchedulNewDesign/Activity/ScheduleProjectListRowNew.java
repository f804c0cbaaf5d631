/*
 * Shows one activity in the schedule list and opens its details when the row is tapped. bindViews
 * casts the adapter item to an Activity, keeps it in the activity field, and fills the title, path
 * and two date views. The ll_row click handler later passes that same stored Activity to
 * Services.getActivityDetails, so a click always acts on whatever item was last bound. The click
 * shows the current screen's progress indicator, and each callback dismisses it before it shows an
 * error dialog or starts AssignmentActivity_.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.DateTimeUtiles;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetActivityByIdListener;

import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class ScheduleProjectListRowNew extends LinearLayout implements ViewBinder<Object> {

    @ViewById ImageView img_type;
    @ViewById AutofitTextView tv_title;
    @ViewById AutofitTextView tv_path;
    @ViewById AutofitTextView tv_teacher_name;
    @ViewById AutofitTextView tv_from_date,tv_to_date;
    @ViewById TextView type;
    private ProgressDialog pd;
    Context context;
    Activity activity;

    /**
     * Both constructors store the context and call Init, so UserData exists whichever constructor
     * inflation uses.
     */
    public ScheduleProjectListRowNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        Init();
    }

    public ScheduleProjectListRowNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        Init();
    }


    UserData userData;
    /**
     * Builds UserData from the context saved by the constructor, which must run first.
     */
    private void Init() {
        userData = new UserData(context);
    }
    @Override
    public void bindViews(Object item, int position) {
        // The cast expects the adapter to hold Activity objects; any other item type throws
        // ClassCastException before the null check below.
        this.activity = (Activity) item;

        // A null item returns early without clearing the views, so they keep the text of the
        // previously bound item.
        if (activity == null) return;
        tv_title.setText(Html.fromHtml(activity.getName()));
        tv_path.setText(Html.fromHtml(activity.getLecturePath()));

        // Both dates use the same formatter chain: pattern yyyy-MM-dd hh:mm a, English locale and
        // the Hijri flag set. A null or empty time shows a fixed placeholder text instead.
        if (activity.getStartTime() != null && !activity.getStartTime().isEmpty()) {
            String time = DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(activity.getStartTime());
            tv_from_date.setText(time);
        } else {
            tv_from_date.setText("غير متوفر");
        }

        if (activity.getEndTime() != null && !activity.getEndTime().isEmpty()) {
            String time = DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(activity.getEndTime());
            tv_to_date.setText(time);
        } else {
            tv_to_date.setText("غير متوفر");
        }
    }

    @Click(R.id.ll_row)
    protected void ll_row() {
        // Progress is shown on whichever screen App reports as current, and both callbacks dismiss
        // it through the same lookup.
        App.getCurrentActivity().showProgress();

        Services.getInstance().getActivityDetails(new GetActivityByIdListener() {
            @Override
            public void geActivityDetailsSuccess(GetActivityDetailsRes getActivityDetailsRes, Activity milestonesProject) {
                App.getCurrentActivity().dismissProgress();
                // A null response, null results or null status counts as a server error and shows
                // a fixed message rather than the server's own.
                if (getActivityDetailsRes == null ||getActivityDetailsRes.getResults()==null || getActivityDetailsRes.getStatus() == null ) {
                    Common.showOkDialog(App.getCurrentActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                // The status exists but reports failure, so the server's own message is shown in
                // the error dialog.
                if (getActivityDetailsRes.getStatus() != null && !getActivityDetailsRes.getStatus().isSuccess()) {
                    Common.showOkDialog(App.getCurrentActivity(), "خطأ", getActivityDetailsRes.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                // The published flag comes from the Activity returned by the callback, not from
                // the bound activity field.
                AssignmentActivity_.intentBuilder(App.getCurrentActivity()).assignment(getActivityDetailsRes.getResults()).isActivity(true)
                        .published(milestonesProject.getPublished()).start();
            }

            @Override
            public void failed(Throwable throwable) {
                // On failure only the progress indicator is dismissed, and no message is shown to
                // the user.
                App.getCurrentActivity().dismissProgress();
            }
        }, activity);

    }
}
