/*
 * Shows one school advertisement passed in as an extra: title, details, end date, like and dislike
 * counts, an image or a slider of images, and a horizontal list of other attachments. after_view
 * checks the extra, sizes the image area, fills the attachment list and then the text fields.
 * Attachments of type 0 become slider pages, and all others go to the list. Like, dislike and
 * delete requests are sent asynchronously, with a progress dialog shown until the reply, and edit
 * hands the advertisement to the editing screen.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.ShareDialog;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.principle.schoolAds.controller.AddAdsInterface;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;
import com.norvaro.madrasatiApp.principle.schoolAds.viewControllers.AddAdsActivity_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_ads_details)
public class AdsDetailsActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {

    @ViewById(R.id.sdv_image)
    SimpleDraweeView sdv_image;

    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.tv_date)
    TextView tv_date;
    @ViewById(R.id.tv_details)
    TextView tv_details;

    /**
     * Supplied by the starting intent; after_view stops early when it is missing.
     */
    @Extra
    Adevertisment adevertisment;

    @ViewById(R.id.tv_like)
    TextView tv_like;
    @ViewById(R.id.tv_dislike)
    TextView tv_dislike;

    @ViewById(R.id.btnLike)
    TextView btnLike;
    @ViewById(R.id.btnDisLike)
    TextView btnDisLike;

    @ViewById(R.id.title_layout)
    LinearLayout title_layout;
    @ViewById(R.id.actions_layout)
    LinearLayout actions_layout;
    @ViewById(R.id.ll_pr)
    LinearLayout ll_pr;

    @ViewById(R.id.ivPictures)
    RecyclerView superRecyclerView;
    /**
     * Created in after_view and shown around each like, dislike and delete request.
     */
    public ProgressDialog progressDialog;
    Uri imageUri = null;
    DataAdapter madapter = null;
    /**
     * Holds only the attachments whose type is not 0; filled by InitRecycalView and compared
     * against the full list to decide whether a slider is needed.
     */
    List<AdsAttachment> adsAttachments;
    UserData userData;
    @ViewById(R.id.slider)
    SliderLayout mSlider;

    @ViewById(R.id.fl_image)
    FrameLayout fl_image;

    @AfterViews
    public void after_view() {
        // Without an advertisement there is nothing to show, so an error message is shown whose
        // action leaves the screen; the return skips all setup, including the progress dialog.
        if (adevertisment == null) {
            App.showMessageWithAction("لا يمكن عرض تفاصيل الاعلان", new Runnable() {
                @Override
                public void run() {
                    AdsDetailsActivity.super.onBackPressed();
                }
            }, SweetAlertDialog.ERROR_TYPE);
            return;
        }
        progressDialog = ProgressDialog.getInstance(this);
        userData = new UserData(App.appContext);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screen_width = displaymetrics.widthPixels;

        // For an id of "0" the title, actions, details and ll_pr layouts are hidden, and the text
        // fields below are left unfilled.
        if (adevertisment != null && "0".equalsIgnoreCase(adevertisment.getId())) {
            title_layout.setVisibility(View.GONE);
            actions_layout.setVisibility(View.GONE);
            tv_details.setVisibility(View.GONE);
            ll_pr.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_image.getLayoutParams();
        // The image area's height is 60% of the screen width; on a 1080-pixel-wide screen it
        // becomes 648 pixels.
        params.height = (int) (screen_width * 0.6);
        fl_image.setLayoutParams(params);
        // Must run before the slider check below, which reads adsAttachments.size().
        InitRecycalView();
        if (!"0".equalsIgnoreCase(adevertisment.getId())) {
            tv_like.setText(adevertisment.getLikeCount());
            tv_dislike.setText(adevertisment.getDisLikeCount());


            // Button states change only if the user has already voted; otherwise both buttons stay
            // as laid out.
            if (adevertisment.getIsUserLiked() || adevertisment.getIsUserDisLiked()) {
                changeLayout(adevertisment.getIsUserLiked());
            }

            tv_title.setText(adevertisment.getTitle());
            tv_details.setText(adevertisment.getDescription());
            // The end date is parsed with App.dateFormat and reformatted through
            // Common.GetDateString with the pattern yyyy-MM-dd; a string that fails to parse
            // leaves tv_date unchanged.
            try {
                tv_date.setText(Common.GetDateString(App.dateFormat.parse(adevertisment.getPublishEndDate()), "yyyy-MM-dd", true));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The full list is longer than adsAttachments only when at least one attachment has type
        // 0; for example 3 attachments with 1 of type 0 give 3 > 2, so the slider replaces the
        // single image.
        if (adevertisment.getAdsAttachments() != null && adevertisment.getAdsAttachments().size() > adsAttachments.size()) {
            sdv_image.setVisibility(View.GONE);
            mSlider.setVisibility(View.VISIBLE);
            createSldeImage(adevertisment.getAdsAttachments());
        } else {
            sdv_image.setVisibility(View.VISIBLE);
            mSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds adsAttachments from the advertisement, leaving out type 0 entries, and shows them
     * in a horizontal list. The list stays hidden when the advertisement has no attachments or the
     * adapter reports none.
     */
    private void InitRecycalView() {
        adsAttachments = new ArrayList<>();
        superRecyclerView.setVisibility(View.GONE);
        if (adevertisment == null) return;
        if (adevertisment.getAdsAttachments() != null && !adevertisment.getAdsAttachments().isEmpty()) {
            for (AdsAttachment v : adevertisment.getAdsAttachments()) {
                if (v.getAttachType() == 0) {
                    continue;
                }
                adsAttachments.add(v);
            }
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            superRecyclerView.setLayoutManager(horizontalLayoutManager);
            madapter = new DataAdapter(R.layout.row_files_select_list_tag, adsAttachments, superRecyclerView);
            superRecyclerView.setAdapter(madapter);
            superRecyclerView.getAdapter().notifyDataSetChanged();
            if (!madapter.getItem().isEmpty()) {
                superRecyclerView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reflects the user's current vote: the chosen button is disabled and gets the
     * bg_social_like_dislike background, while the other is enabled with the bg_parent background,
     * so the same vote cannot be sent twice from the screen.
     */
    private void changeLayout(boolean isLike) {
        if (isLike) {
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
     * Remembers which button started the pending request so the reply can set the matching state;
     * reset to false after a successful reply.
     */
    boolean is_like = false;

    @Click(R.id.btnLike)
    public void btnLike() {
        is_like = true;
        Utils.ShowProgressDialog(progressDialog, this);
        postLikeDisLike(true);
    }

    @Click(R.id.btnDisLike)
    public void btnDisLike() {
        is_like = false;
        Utils.ShowProgressDialog(progressDialog, this);
        postLikeDisLike(false);
    }

    @Click(R.id.btnShare)
    public void btnShare() {
        // The advertisement's encoded id replaces the %1$s placeholder to build the shared link.
        String currentCommunity="https://portal.example/Ads/Ads/Details/%1$s?icp=False";

        String url=String.format(currentCommunity,adevertisment.getIdEnc());
        new ShareDialog(this, url);
    }

    @Click(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Sends the vote with the school id as a JSON body, plus the advertisement id, the fixed value
     * "5" and "true" or "false" as further arguments. On a reply with status, results and success,
     * the server's counts replace the shown and stored counts, and the button state follows
     * is_like.
     */
    private void postLikeDisLike(boolean isLike) {
        Map<String, Object> data = new HashMap<>();
        data.put("schoolId", userData.getSchoolId());
        RequestBody entity = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
        Call<LikeAndDisLikeModel> call = RetrofitHelper.getRetrofitGson().create(ApiService.class)
                .likeOrDislikeItem(entity, adevertisment.getId(), "5", isLike ? "true" : "false");
        call.enqueue(new Callback<LikeAndDisLikeModel>() {
            @Override
            public void onResponse(Call<LikeAndDisLikeModel> call, Response<LikeAndDisLikeModel> response) {

                Utils.HideProgressDialog(progressDialog, AdsDetailsActivity.this);
                // A reply missing its body, status or results only hides the dialog; nothing else
                // changes and no message is shown.
                if (response.body() != null && response.body().getStatus() != null && response.body().getResults() != null) {
                    if (!response.body().getStatus().getSuccess()) {
                        App.showMessage("حدث خطأ");
                        return;
                    }
                    Integer likeCount = response.body().getResults().getLikeCount();
                    Integer dislikeCount = response.body().getResults().getDislikeCount();
                    tv_like.setText("" + likeCount);
                    tv_dislike.setText("" + dislikeCount);
                    // The counts are copied back into the advertisement object so they stay in
                    // step with the screen.
                    adevertisment.setLikeCount(tv_like.getText().toString());
                    adevertisment.setDisLikeCount(tv_dislike.getText().toString());
                    if (is_like) {
                        changeLayout(true);
                        adevertisment.setIsUserLiked("true");
                        adevertisment.setIsUserDisLiked("false");
                    } else {
                        changeLayout(false);
                        adevertisment.setIsUserLiked("false");
                        adevertisment.setIsUserDisLiked("true");
                    }
                    is_like = false;
                }
            }

            @Override
            public void onFailure(Call<LikeAndDisLikeModel> call, Throwable t) {
                // On failure the dialog is hidden and a message shown; counts and buttons keep
                // their old state.
                Utils.HideProgressDialog(progressDialog, AdsDetailsActivity.this);
                App.showMessage("حدث خطأ");
            }
        });
    }

    @Click(R.id.btnEdit)
    public void Edit() {
        // The current screen closes after starting the editor, so leaving the editor does not
        // return to these possibly outdated details.
        AddAdsActivity_.builder(this)
                .withRoomId(adevertisment.getClassRoomId())
                .withRoomName(adevertisment.getClassroomName())
                .withAdvertisement(adevertisment)
                .start();
        finish();
    }

    @Click(R.id.btn_delete)
    public void btn_delete() {
        Utils.ShowProgressDialog(progressDialog, this);
        AddAdsInterface api = RetrofitHelper.getRetrofit().create(AddAdsInterface.class);
        Call<AddAdsResponse> call = api.deleteAds(userData.getSchoolId(), adevertisment.getId());
        call.enqueue(new CallbackRetrofit2<AddAdsResponse>() {
            @Override
            public void onResponse(Call<AddAdsResponse> call, Response<AddAdsResponse> response) {
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, AdsDetailsActivity.this);

                // A missing body or an unsuccessful result shows the server's message, or an empty
                // one when there is no body, and keeps the screen open.
                if (response.body() == null || !response.body().isSuccess()) {
                    App.showMessage("Error :" + (response.body() != null ? response.body().getMessage() : ""));
                    return;
                }
                // finish is passed as the message's action, so the screen closes through it rather
                // than immediately.
                App.showMessageWithAction("تم حذف الإعلان بنجاح", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, SweetAlertDialog.SUCCESS_TYPE);
            }

            @Override
            public void onFailure(Call<AddAdsResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                Utils.HideProgressDialog(progressDialog, AdsDetailsActivity.this);
            }
        });
    }

    /**
     * Adds one slider page per type 0 attachment, keeping the file path in the page's bundle for
     * onSliderClick. It then sets the transition, the indicator position, the description
     * animation and a 6000 ms duration.
     */
    private void createSldeImage(List<AdsAttachment> adsAttachments) {

        for (int x = 0; x < adsAttachments.size(); x++) {
            AdsAttachment current = adsAttachments.get(x);
            if (current.getAttachType() == 0) {
                TextSliderView textSliderView = new TextSliderView(this);
                // Any exception while parsing the created date or setting up the page is ignored;
                // the calls after the failing one in this chain are then skipped, but the page is
                // still added.
                try {
                    textSliderView.description("")
                            .date(App.timeDateFormat.format(App.dateFormat.parse(current.getCreatedDate())))
                            .image(current.getFilePath())
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(this);
                } catch (Exception e) {
                }

                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putString("extraImage", current.getFilePath());
                mSlider.addSlider(textSliderView);
            }

        }
        mSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(6000);


    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads the file path stored under "extraImage" in createSldeImage and opens it full
        // screen under the "Imagepath" extra.
        String id = slider.getBundle().getString("extraImage");
        Intent intent = new Intent(this, FullScreenImage.class);
        intent.putExtra("Imagepath", id);
        startActivity(intent);

    }
}
