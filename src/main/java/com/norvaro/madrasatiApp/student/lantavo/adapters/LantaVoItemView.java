/*
 * Shows one LantaVoList entry as a row and opens its link in the way its url type calls for.
 * bindItem fills the name, presenter and position views, which stay null until the
 * row_self_development_ subclass looks them up after inflation, so binding must follow inflation.
 * For Vimeo items, openLink starts an asynchronous VimeoClient lookup and shows a loading dialog,
 * and VimeoVideoCallback reads videoId and progressDialog back through its owner reference.
 * YouTube items start YouTubePlayerActivity, and plain URLs become a PDF or web fragment shown by
 * the host activity. The remaining ViewBinder setters delegate to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoList;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

public class LantaVoItemView extends RelativeLayout implements ViewBinder<LantaVoList> {

    public LantaVoItemView(Context context) {
        super(context);
    }

    public LantaVoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LantaVoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    BaseFragment callback;
    /**
     * Set by openLink for Vimeo items and read later by VimeoVideoCallback to build the extractor
     * fallback URL, so it holds the id of the most recent Vimeo lookup from this row.
     */
    String videoId;
    /**
     * Created fresh for each Vimeo request; the Vimeo callbacks dismiss it on success, failure and
     * fallback.
     */
    LoadingDialog progressDialog;

    LantaVoList item;
    int index;

    /**
     * The four view fields are filled by the subclass's onViewChanged and are null before
     * inflation finishes.
     */
    TextView positionView;

    TextView nameView;

    TextView presenterView;

    Button linkButton;

    @Override
    public void bindItem(LantaVoList item, int index) {
        this.item = item;
        this.index = index;

        nameView.setText(this.item.getName());

        // A null presenter or position shows a fixed placeholder text instead; the position is
        // converted with toString.
        presenterView.setText(this.item.getPresenter()!=null?this.item.getPresenter():"غير متاحة");

        positionView.setText(this.item.getPosition()!=null?this.item.getPosition().toString():"غيرمتاحة");
    }

    @Override
    public void setItemListener(BaseFragment callback) {
        this.callback = callback;
    }

    protected void openLink() {

        Context context = getContext();

        if (Constants.LantaVoLinkType.Vimeo.getValue() == item.getUrl_type()) {
            videoId = item.getLink();
            // The raw link is reduced to the id used in the API path.
            videoId = AppUtils.extractVideoId(videoId);

            final String apiUrl = "https://api.vimeo.com/videos/" + videoId;

            progressDialog = LoadingDialog.create(context);
            AppUtils.showLoadingDialog(progressDialog, context);
            // The response arrives after openLink has returned; passing this lets the callback
            // reach progressDialog and videoId.
            VimeoClient.getInstance().fetchNetworkContent(apiUrl, new VimeoVideoCallback(this, Video.class, context));
        } else if (Constants.LantaVoLinkType.YouTube.getValue() == item.getUrl_type() || (item.getLink() != null
                    && item.getLink().startsWith("https://youtu"))) {
            Intent intent = new Intent(context, YouTubePlayerActivity.class);
            // Only the extracted id travels in the intent, under the YouTubeLink key.
            intent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(item.getLink()));
            context.startActivity(intent);
        } else if (Constants.LantaVoLinkType.Normal_URL.getValue() == item.getUrl_type()){
            Fragment fragment;

            // Fully qualified because this AppUtils shares its simple name with the imported one.
            if (com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(item.getLink())){
               PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
               builder.withPdfUrl(item.getLink());
                fragment = builder.build();
            }else {

                Bundle bundle = new Bundle();
                bundle.putString("Url", item.getLink());

                fragment = new URLFragment();
                fragment.setArguments(bundle);
            }

            // Only these three host activity types display the fragment; the PDF and web fragments
            // are both shown under the URLFragment tag.
            if (context instanceof HomeStudentActivity) {
                ((HomeStudentActivity) context).showFragment(fragment,"URLFragment");
            } else if (context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) context).showFragment(fragment,"URLFragment");
            }else if (context instanceof TeacherSubjectsActivity) {
                ((TeacherSubjectsActivity) context).showFragment(fragment,"URLFragment");
            }


        }
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout callback) {
        ViewBinders.bindSelectionListener(this, callback);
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
    public void setFlag(boolean flag_isRead) {
        ViewBinders.bindFlag(this, flag_isRead);
    }


}
