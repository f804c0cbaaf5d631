/*
 * A list row that shows one TOurValue's name and description and, through openLink, opens its link
 * according to the link type. A Vimeo link is resolved through the Vimeo API while a loading
 * dialog shows. A YouTube link starts YouTubePlayerActivity. A plain URL becomes a PDF fragment or
 * a URL fragment, shown by whichever supported activity the context is. The ViewBinder setters
 * forward to ViewBinders helpers, and bindItem must run before openLink, which returns early while
 * no item is bound.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.pdf.PdfFromUrlFragment;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.norvaro.madrasatiApp.student.ourValue.model.TOurValue;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

/**
 * The row binds Object rather than TOurValue, so bindItem casts, and a model of any other type
 * throws ClassCastException there.
 */
public class OurValueListRow extends LinearLayout implements ViewBinder<Object> {
    /**
     * Kept from the constructor, because openLink uses it to build the dialog and intents and to
     * find the host activity by its type.
     */
    Context context;
    TOurValue ourValue;
    protected TextView titleView;
    protected TextView descriptionView;
    /**
     * After a Vimeo open this holds only the extracted video ID, not the full link.
     */
    String link;
    /**
     * A new dialog is created and stored here on each Vimeo open, replacing the previous one.
     */
    LoadingDialog loadingDialog;

    private void init() {
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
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

    public OurValueListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public OurValueListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    @Override
    public void bindItem(Object model, int position) {
        // A null model passes the cast and clears ourValue, so the old texts stay on screen but a
        // later openLink does nothing.
        ourValue = (TOurValue) model;
        if (ourValue == null) {
            return;
        }
        titleView.setText(ourValue.getS_name());
        descriptionView.setText(ourValue.getS_description());
    }

    public void openLink() {
        if (this.ourValue == null) {

            return;
        }
        // The stored link type is compared with the value of each of three link types, and a type
        // matching none of them makes openLink do nothing.
        if (Constants.LinkType.Vimeo.getValue() == ourValue.getI_linkType()) {
            // get videoID from link
           link = ourValue.getS_link();
            link = AppUtils.extractVideoId(link);
            String url = "https://api.vimeo.com/videos/" + link;
            loadingDialog = LoadingDialog.create(context);
            // The dialog is shown before the asynchronous fetch, and the result goes to
            // VimeoVideoCallback, which is given this row and the Video class.
            AppUtils.showLoadingDialog(loadingDialog, context);
            VimeoClient apiClient = VimeoClient.getInstance();
            VimeoVideoCallback callback = new VimeoVideoCallback(this, Video.class);
            apiClient.fetchNetworkContent(url, callback);
        } else if (Constants.LinkType.YouTube.getValue() == ourValue.getI_linkType()) {
            Intent i = new Intent(context, YouTubePlayerActivity.class);
            // The stored link is passed unchanged under the key YouTubeLink.
            i.putExtra("YouTubeLink", ourValue.getS_link());
            context.startActivity(i);
        }
        else if (Constants.LinkType.Normal_URL.getValue() == ourValue.getI_linkType()) {
            Fragment fragment;
            // This check uses the student utils AppUtils, named in full because the imported
            // AppUtils is a different class.
            if(com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(ourValue.getS_link())){
                PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
                builder.withPdfUrl(ourValue.getS_link());
                fragment = builder.build();
            }else {
                Bundle bundle =new Bundle();
                // A non-PDF link is handed to URLFragment under the key Url.
                bundle.putString("Url",ourValue.getS_link());
                fragment = new URLFragment();
                fragment.setArguments(bundle);
            }

            // The fragment is shown only when the context is one of these three activities, each
            // time under the tag URLFragment; with any other context it is built and then dropped.
            if (context instanceof HomeStudentActivity) {
                ((HomeStudentActivity) context).showFragment(fragment, "URLFragment");
            } else if (context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) context).showFragment(fragment, "URLFragment");
            } else if (context instanceof TeacherSubjectsActivity) {
                 ((TeacherSubjectsActivity) context).showFragment(fragment, "URLFragment");
            }

        }
    }}
