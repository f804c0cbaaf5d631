/*
 * Shows one advertisement: its title, description, end date, like and dislike counts, a slider of
 * type 0 attachments and a horizontal list of the other attachments. bindData fills the screen
 * once the views are bound. It also creates the loading dialog and the session that likeAd,
 * dislikeAd and deleteAd use, so those actions depend on bindData having run with a non-null ad.
 * Like and dislike send a request whose answer LikeCallback applies, using pendingLike to know
 * which choice was sent. Delete answers go to DeleteAdsCallback, and tapping a slide opens its
 * image full screen.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.facebook.drawee.view.SimpleDraweeView;
import app.api.ads.AdsApi;
import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateUtils;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;
import com.norvaro.madrasatiApp.principle.schoolAds.viewControllers.AddAdsActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Retrofit;

public class AdsDetailsBaseActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {
    TextView btnLike;
    TextView btnDisLike;
    TextView tvLike;
    TextView tvDislike;
    TextView tvTitle;
    TextView tvDate;
    TextView tvDetails;
    SimpleDraweeView sdvImage;
    SliderLayout slider;
    FrameLayout flImage;
    LinearLayout llPr;
    RecyclerView picturesList;
    LinearLayout titleLayout;
    LinearLayout actionsLayout;
    Uri imageUri = null;
    BindingAdapter filesAdapter = null;
    Adevertisment advertisement;
    List<AdsAttachment> attachments;
    /**
     * Set by likeAd or dislikeAd just before the request and read by LikeCallback to choose the
     * button state; reset to false once a successful response is applied.
     */
    boolean pendingLike = false;

    public LoadingDialog loadingDialog;
    SessionPrefs session;

    /**
     * Disables the button that matches the current choice and enables the other, so the user can
     * only switch sides. The chosen button gets the like/dislike background and the other gets the
     * parent background.
     */
    void updateLikeButtons(boolean isLiked) {

        if (isLiked) {
            btnLike.setEnabled(false);
            btnLike.setClickable(false);
            btnDisLike.setEnabled(true);
            btnDisLike.setClickable(true);
            btnLike.setBackground(getResources().getDrawable(R.drawable.bg_social_like_dislike_rounded_corner));
            btnDisLike.setBackground(getResources().getDrawable(R.drawable.bg_parent_rounded_corner));
        } else {
            btnLike.setEnabled(true);
            btnLike.setClickable(true);
            btnDisLike.setEnabled(false);
            btnDisLike.setClickable(false);
            btnLike.setBackground(getResources().getDrawable(R.drawable.bg_parent_rounded_corner));
            btnDisLike.setBackground(getResources().getDrawable(R.drawable.bg_social_like_dislike_rounded_corner));
        }
    }

    /**
     * Posts the school id as a JSON body to the primary client, with the ad id and "true" or
     * "false" as call arguments. Both session and advertisement must already be set by bindData.
     */
    private void updateLikeStatus(boolean isLike) {
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("schoolId", session.getSchoolId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        Call<LikeAndDisLikeModel> callback = ApiClient.getPrimaryClient().create(ApiService.class).likeOrDislikeItem(body,
                advertisement.getId(), "5", isLike?"true":"false");

        callback.enqueue(new LikeCallback(this));

    }

    /**
     * Rebuilds attachments from scratch and keeps the list hidden unless at least one attachment
     * has a non-zero type. With a null ad or no attachments the list stays hidden and filesAdapter
     * is left unchanged.
     */
    private void setupAttachmentList() {
        attachments = new ArrayList<>();
        picturesList.setVisibility(View.GONE);
        if (advertisement == null)
            return;
        if (advertisement.getAdsAttachments() != null && !advertisement.getAdsAttachments().isEmpty()) {

            for (AdsAttachment attachment : advertisement.getAdsAttachments()) {
                if (attachment.getAttachType() != 0) {
                    attachments.add(attachment);
                }
            }

            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            picturesList.setLayoutManager(gridLayoutManager);
            filesAdapter = new BindingAdapter(R.layout.row_files_select_list_tag, attachments, picturesList);
            picturesList.setAdapter(filesAdapter);
            picturesList.getAdapter().notifyDataSetChanged();
            if (!filesAdapter.getItems().isEmpty()) {
                picturesList.setVisibility(View.VISIBLE);
            }
        }


    }

    public void editAd() {
        AddAdsActivity_.builder(this).withRoomId(advertisement.getClassRoomId()).withRoomName(advertisement.getClassroomName()).withAdvertisement(advertisement).start();
        // Finishing removes this details screen from the back stack, so leaving the edit screen
        // does not return to the old ad.
        finish();
    }

    /**
     * A null ad shows an alert that backs out, and nothing else is set, including loadingDialog
     * and session.
     */
    public void bindData() {
        if (advertisement == null) {
            App.showMessageWithAction("لا يمكن عرض تفاصيل الاعلان", new BackPressRunnable(this), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // The dialog and the session created here are used later by likeAd, dislikeAd, deleteAd
        // and their callbacks.
        loadingDialog = LoadingDialog.create(AdsDetailsBaseActivity.this);

        session = new SessionPrefs(App.appContext);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        // For an ad whose id is "0", the title, action buttons, details and ll_pr are hidden. The
        // counts, title and date below are also left unset, so only the image area and the
        // attachments show.
        if(advertisement != null && "0".equalsIgnoreCase(advertisement.getId()))
        {
            titleLayout.setVisibility(View.GONE);
            actionsLayout.setVisibility(View.GONE);
            tvDetails.setVisibility(View.GONE);
            llPr.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams flImgParams = (LinearLayout.LayoutParams) flImage.getLayoutParams();
        // The image frame is 60 percent of the screen width tall; for example, a 1080 pixel wide
        // screen gives a 648 pixel high frame.
        flImgParams.height = (int)(screenWidth * 0.6);
        flImage.setLayoutParams(flImgParams);

        this.setupAttachmentList();
        if (!"0".equalsIgnoreCase(advertisement.getId())) {
            tvLike.setText(advertisement.getLikeCount());
            tvDislike.setText(advertisement.getDisLikeCount());

            // When the user has neither liked nor disliked, both buttons keep the state the layout
            // gives them.
            if(this.advertisement.getIsUserLiked() || this.advertisement.getIsUserDisLiked()){
                updateLikeButtons(this.advertisement.getIsUserLiked());
            }

            tvTitle.setText(advertisement.getTitle());
            tvDetails.setText(advertisement.getDescription());
            try {
                // The end date is parsed with App.dateFormat and shown as yyyy-MM-dd. A parse
                // failure is only printed, and tvDate keeps its layout text.
                tvDate.setText(DateUtils.formatDate(App.dateFormat.parse(advertisement.getPublishEndDate()), "yyyy-MM-dd", true));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // The slider replaces the single image whenever any attachment exists, although
        // setupSlider adds slides only for type 0 attachments.
        if (advertisement.getAdsAttachments() != null && advertisement.getAdsAttachments().size() > 0) {
            sdvImage.setVisibility(View.GONE);
            slider.setVisibility(View.VISIBLE);
            setupSlider(advertisement.getAdsAttachments());
        } else {
            sdvImage.setVisibility(View.VISIBLE);
            slider.setVisibility(View.GONE);
        }

    }




    public void close() {
        this.finish();
    }

    public void dislikeAd() {
        pendingLike = false;
        // LikeCallback dismisses this dialog on both success and failure.
        AppUtils.showLoadingDialog(loadingDialog, this);
        updateLikeStatus(false);
    }

    public void likeAd() {
        pendingLike = true;
        AppUtils.showLoadingDialog(loadingDialog, this);
        updateLikeStatus(true);
    }

    public void shareAd() {
        // The shared address carries the encoded id from getIdEnc, not the plain id that the like
        // and delete requests use.
        String url = String.format("https://ads-portal.example/Ads/Ads/Details/%1$s?icp=False", advertisement.getIdEnc());
        new com.norvaro.madrasatiApp.common.base.ShareDialog(AdsDetailsBaseActivity.this, url);
    }

    public void deleteAd() {
        AppUtils.showLoadingDialog(loadingDialog, this);
        // Deletion goes through the secondary client with the school id and the plain ad id.
        // DeleteAdsCallback dismisses the dialog and, on success, finishes the activity.
        Retrofit retrofit = ApiClient.getSecondaryClient();
        AdsApi adsApi = retrofit.create(AdsApi.class);
        Call<AddAdsResponse> call = adsApi.deleteAd(session.getSchoolId(), advertisement.getId());

        call.enqueue(new DeleteAdsCallback(this));
    }

    private void setupSlider(List<AdsAttachment> attachmentList) {
        for (int i = 0; i < attachmentList.size(); i++) {
            AdsAttachment attachment = attachmentList.get(i);
            // Only type 0 attachments become slides; setupAttachmentList lists all the others.
            if (attachment.getAttachType() == 0) {
                BaseSliderView textSliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(this);
                // Any exception, such as a created date that App.dateFormat cannot parse, skips
                // the remaining setters, so that slide has no image and no click listener.
                try {
                    textSliderView.description("");
                    textSliderView.date(App.timeDateFormat.format(App.dateFormat.parse(attachment.getCreatedDate())));
                    textSliderView.image(attachment.getFilePath());
                    textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                    textSliderView.setOnSliderClickListener(AdsDetailsBaseActivity.this);
                } catch (Exception e) {
                    // the slide is still added when its details cannot be set
                }
                // The file path is stored in the slide's bundle under "extraImage" so that
                // onSliderClick can read it back.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putString("extraImage", attachment.getFilePath());
                slider.addSlider(textSliderView);
            }
        }
        // Slider appearance is set once, after all slides are added: depth-page transitions, an
        // indicator at the bottom left, a description animation and a 6000 ms duration.
        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(6000L);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Passes the slide's stored path to FullScreenImage under the "Imagepath" extra.
        String path = slider.getBundle().getString("extraImage");
        Intent fullScreenIntent = new Intent(AdsDetailsBaseActivity.this, FullScreenImage.class);
        fullScreenIntent.putExtra("Imagepath", path);
        startActivity(fullScreenIntent);

    }

}
