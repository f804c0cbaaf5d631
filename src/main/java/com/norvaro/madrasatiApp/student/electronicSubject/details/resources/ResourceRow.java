/*
 * A list row that shows one electronic-subject resource and opens it when tapped. bindItem stores
 * the item as the current subject and picks an icon by its resource type. openResource runs when
 * the row is clicked and routes by the same type to a web or document viewer, an image pager, a
 * YouTube or Vimeo player, or an exam lookup. The network-backed routes (Vimeo and exams) show
 * progress on the hosting BaseActivity first, then hand the row to a callback that dismisses it.
 * The view fields are null here and must be set from the row's layout by a subclass before
 * binding.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScreenShotsActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;
import com.vimeo.networking.VimeoClient;
import com.vimeo.networking.model.Video;

import java.util.ArrayList;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ResourceRow
        extends LinearLayoutCompat
        implements ViewBinder<Object>
{

    /**
     * Item from the latest bindItem; it is null until the first bind, which openResource checks
     * for.
     */
    ESubject subject;
    TextView titleView;
    ImageView iconView;

    public ResourceRow(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Object item, int pos) {
        // The cast requires the adapter's items to be ESubject; any other item throws
        // ClassCastException.
        subject = ((ESubject) item);
        titleView.setText(subject.getTitle());
        // Each branch compares the raw type code with an enum's value. Youtube and Vimeo share one
        // icon, and so do the two link types. Question and any unmatched code both get the
        // question icon.
        if (subject.getResourceType() == ESubject.RES_TYPE.Html.getValue()){
            iconView.setImageResource(R.drawable.ic_e_html);
        }
        else if (subject.getResourceType() == ESubject.RES_TYPE.Youtube.getValue()|| subject.getResourceType() == ESubject.RES_TYPE.Vimeo.getValue()){
            iconView.setImageResource(R.drawable.ic_e_youtube);
        }
        else if (subject.getResourceType() == ESubject.RES_TYPE.PDF.getValue()){
            iconView.setImageResource(R.drawable.ic_e_pdf);
        }else if (subject.getResourceType() == ESubject.RES_TYPE.Question.getValue()){
            iconView.setImageResource(R.drawable.ic_e_question);
        }else if (subject.getResourceType() == ESubject.RES_TYPE.Image.getValue()){
            iconView.setImageResource(R.drawable.ic_e_camera);
        }else if (subject.getResourceType() == ESubject.RES_TYPE.LinkOrPathASL.getValue() || subject.getResourceType() == ESubject.RES_TYPE.ExternalLink.getValue()){
            iconView.setImageResource(R.drawable.ic_e_link);
        } else {
            iconView.setImageResource(R.drawable.ic_e_question);
        }
    }


    void openResource() {
        // A tap before any bind does nothing.
        if (subject == null)return;
        // The stored int code is mapped back to its enum so the switch can route by name.
        ESubject.RES_TYPE resType = ESubject.RES_TYPE.getItem(subject.getResourceType());
        switch (resType){
            // Question resources open nothing from here.
            case Question:
                break;
            case Html:
            case PDF:
            case H5P:
            case LinkOrPathASL:
            case ExternalLink:
                // The document viewer is chosen by com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl on the URL, not by resource
                // type, so a PDF link under any of these types uses it.
                UrlOrWebViewActivity_.intentBuilder(getContext()).url(subject.getResourcePrimaryUrl()).title(subject.getTitle())
                        .isPdfUrl(com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(subject.getResourcePrimaryUrl())).start();
                break;

            case Image:
                // The pager takes a list of URLs and a start position, so a single image becomes a
                // one-element list shown at index 0.
                ArrayList<Object> arrayList = new ArrayList<>();
                arrayList.add(subject.getResourcePrimaryUrl());
                ScreenShotsActivity_.intentBuilder(getContext()).pagerPosition(0).imageUrls(arrayList).start();
                break;

            case Vimeo:
                openVimeoVideo(subject.getResourcePrimaryUrl());
                break;

            case Youtube:
                Intent intent = new Intent(getContext(), YouTubePlayerActivity.class);
                // The player receives only the video id extracted from the URL, under the
                // YouTubeLink extra.
                intent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(subject.getResourcePrimaryUrl()));
                getContext().startActivity(intent);
                break;

            // All four exam types fall through to the same exam lookup.
            case ExamDiagnostic:

            case ExamFormative:

            case ExamPost:

            case ExamFinal:
                openExam(subject);
                break;
        }
    }

    public ResourceRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourceRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void openExam(ESubject subject) {
        if (subject == null) return;
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgress();
        }
        // The request carries the subject's id and type. ResourceRequestCallback gets this row so
        // it can use the same context to dismiss progress and start the exam screen.
        ApiRepository.getInstance().fetchElectronicSubjectItem(getContext(), new ResourceRequestCallback(this), subject.getId(), subject.getType());
    }


    private void openVimeoVideo(String resourcePrimaryUrl) {
        final String videoId = AppUtils.extractVideoId(resourcePrimaryUrl);
        final String apiUrl = "https://api.vimeo.com/videos/" + videoId;
        // Progress is shown only for a BaseActivity host, which matches the dismiss checks in the
        // Vimeo callbacks.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgress();
        }
        VimeoClient.getInstance().fetchNetworkContent(apiUrl, new VimeoVideoCallback(this, Video.class, videoId));
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Adapter wiring and each listener setter below delegate to ViewBinders with this row.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);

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
    public void setFlag(boolean first) {
        ViewBinders.bindFlag(this, first);
    }
}
