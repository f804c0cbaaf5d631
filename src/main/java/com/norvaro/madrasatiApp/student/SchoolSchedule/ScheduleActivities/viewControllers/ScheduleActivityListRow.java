/*
 * Shows one schedule activity as a list row and opens it on tap. bindViews stores the bound
 * activity and fills the title and type label, and the root click handler reads that same stored
 * activity. File-type activities open in an external browser at a fixed base URL plus the activity
 * path, and every other type passes the path to the in-app web view screen.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class ScheduleActivityListRow extends LinearLayout implements ViewBinder<Object> {
    @ViewById(R.id.type)
    protected TextView type;
    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.img_type)
    protected ImageView img_type;


    private ProgressDialog pd;
    UserData userData;
    ScheduleActivity scheduleActivity;
    com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog progressDialog;
    Context context;
    String s_link = "";

    public ScheduleActivityListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public ScheduleActivityListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        userData = new UserData(context);
    }

    @Override
    public void bindViews(Object o, int position) {

        // The cast throws if the adapter passes anything but a ScheduleActivity, and a null item
        // returns early, leaving the row with whatever it showed before.
        scheduleActivity = (ScheduleActivity) o;
        if (scheduleActivity == null)
            return;

        title.setText(Html.fromHtml(scheduleActivity.getName()));

        // Any type code other than the URL value, including unknown ones, is labelled as a file.
        if (scheduleActivity.getActivityType() == Constants.EnrichmentType.URL.getValue()) {
            UpdateType(Constants.EnrichmentType.URL);
        } else {
            UpdateType(Constants.EnrichmentType.File);
        }

    }

    @Click(R.id.root)
    protected void root() {
        // A tap before any bind leaves scheduleActivity null, and the resulting exception is
        // caught below, so the only effect is the error message.
        try {

            String url = "https://schools.madrasati.sa/";
            String node = scheduleActivity.getActivityPath();

            if (scheduleActivity.getActivityType() == Constants.EnrichmentType.File.getValue()) {
                Uri uri = Uri.parse(url + node);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(browserIntent);
            } else {

                // The path is passed unchanged as the web view's URL, unlike the file branch,
                // which prefixes the base URL.
                UrlOrWebViewActivity_.intentBuilder(getContext()).url(node).title(scheduleActivity.getName()).start();
            }
        } catch (Exception e) {

            App.showMessage("حدث خطأ");

        }
    }

    /**
     * Sets only the icon and the type label, and an argument that matches neither constant leaves
     * both unchanged.
     */
    protected void UpdateType(Constants.EnrichmentType enrichmentType) {

        if (enrichmentType.equals(Constants.EnrichmentType.URL)) {
            //set icon and title
            img_type.setImageResource(R.drawable.medialist_web_icon);

            type.setText("النوع : رابط");

        } else if (enrichmentType.equals(Constants.EnrichmentType.File)) {
            img_type.setImageResource(R.drawable.medialist_web_icon);
            type.setText("النوع : ملف");
        }

    }

}
