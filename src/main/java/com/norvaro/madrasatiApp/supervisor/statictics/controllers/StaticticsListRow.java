/*
 * Row view for one TeacherStatisticsList. bindViews casts the adapter item and shows its subject
 * image, title and school name. A click on the row opens StaticticsDetailsFragmentViewController
 * and passes the item as a parcel. The row registers itself as its own click listener in both
 * constructors.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class StaticticsListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    /**
     * Used for Picasso and for reaching the host; onClick requires it to be a
     * HomeSupervisorActivity.
     */
    Context context;

    @ViewById(R.id.image)
    protected ImageView image;

    @ViewById(R.id.tvCourseName)
    protected TextView tvCourseName;

    @ViewById(R.id.tvSchoolName)
    protected TextView tvSchoolName;

    /**
     * The item most recently bound; onClick sends this one, because the row is reused for
     * different positions.
     */
    TeacherStatisticsList usersInSchoolList;
    private ProgressDialog pd;


    public StaticticsListRow(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        this.context = context;
        Init();
    }

    public StaticticsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object item, int position) {

        // A null item returns at once and leaves the texts from the previous binding in place.
        usersInSchoolList = (TeacherStatisticsList) item;

        if (usersInSchoolList==null)
            return;

        // The image is requested only when a file name is present, with the default thumbnail
        // shown while loading and on error.
        if (usersInSchoolList.getSubjectImage() != null) {
            Picasso.with(context)
                    .load("https://schools.madrasati.sa//img/SubjectImagesSmall/" + usersInSchoolList.getSubjectImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.default_thumbnail))
                    .error(context.getResources().getDrawable(R.drawable.default_thumbnail))
                    .into(image);
        }

        tvCourseName.setText(usersInSchoolList.getSubjectTitle());
        tvSchoolName.setText(usersInSchoolList.getSchoolName());
    }

    @Override
    public void onClick(View v) {


        // The key must match the one StaticticsDetailsFragmentViewController reads in
        // onCreateView.
        Bundle bundle =new Bundle();
        bundle.putParcelable("TeacherStatisticsList",usersInSchoolList);
        Fragment fragment = new StaticticsDetailsFragmentViewController();
        fragment.setArguments(bundle);
        ((HomeSupervisorActivity) context).showFragment(fragment,"StaticticsDetailsFragmentViewController");
    }
}
