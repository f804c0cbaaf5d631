/*
 * Row view that shows one advertisement in a bound list. bindItem fills in the title, classroom,
 * teacher, ad scope and publish date formatted in Arabic, or hides everything except the title
 * when the item's id is "0". It then loads the first attachment as a small Fresco thumbnail. The
 * view fields are assigned by row_ads_ after inflation, so they must be bound before bindItem
 * runs. openDetails opens the details screen for the item bound last, and each listener setter
 * passes this view to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.ads.AdsDetailsActivity_;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.util.Locale;

public class AdsItemView extends LinearLayout implements ViewBinder<Adevertisment> {
    /**
     * This and the other view fields stay null until row_ads_ looks them up in onViewChanged.
     */
    TextView titleView;
    TextView classNameView;
    TextView typeView;
    TextView dateView;

    TextView teacherNameView;

    SimpleDraweeView thumbnail;
    LayoutInflater inflater;
    /**
     * Holds the item bound last; openDetails reads it, so bindItem must have run before a row is
     * clicked.
     */
    Adevertisment ad;
    Uri imageUri = null;
    Context context;


    public AdsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AdsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * binding adapter item
     * @param item
     * @param i
     */
    @Override
    public void bindItem(Adevertisment item, int i) {
        ad = item;
        titleView.setText(ad.getTitle());

        if ("0".equalsIgnoreCase(item.getId())) {   // an item with id "0" shows only its title
            typeView.setVisibility(GONE);
            classNameView.setVisibility(GONE);
            teacherNameView.setVisibility(GONE);
            dateView.setVisibility(GONE);
        } else {
            // Rows are recycled, so views hidden for a "0" item must be made visible again here.
            typeView.setVisibility(VISIBLE);
            classNameView.setVisibility(VISIBLE);
            teacherNameView.setVisibility(VISIBLE);
            dateView.setVisibility(VISIBLE);
            classNameView.setText(ad.getClassroomName());
            teacherNameView.setText(ad.getFullName());

            // A classroom id of 0 or less selects the school-wide label and a positive id selects
            // the class-level label; for example, 0 gives the school label and 12 gives the class
            // label.
            if (ad.getClassRoomId() <= 0)
                typeView.setText("نوع الإعلان: على مستوى المدرسة");
            else
                typeView.setText("نوع الإعلان: على مستوى الفصل");
            // Each bind sets the pattern, locale and Arabic digits before formatting, so it does
            // not rely on whatever state getInstance returns.
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setArabicDigits(true);
            dateView.setText(formatter.format(item.getPublishStartDate()));
        }

        // Only the first attachment's file path is used; a null or empty attachment list yields an
        // empty string, which falls through to the default thumbnail.
        String thumbnailUrl = item.getAdsAttachments() != null && item.getAdsAttachments().size() > 0 ? item.getAdsAttachments().get(0).getFilePath() : "";
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            imageUri = Uri.parse(thumbnailUrl);
            // Asks Fresco to decode the image at 20dp square, converted to this device's pixels,
            // which keeps memory use small for a tiny icon.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                    .setResizeOptions(new ResizeOptions(AppUtils.dpToPx(context, 20.0F), AppUtils.dpToPx(context, 20.0F)))
                    .build();
            // The placeholder is shown while the request loads.
            thumbnail.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
            // Passing the old controller lets Fresco reuse it when a recycled row receives a new
            // image.
            thumbnail.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(thumbnail.getController()).setImageRequest(request).build());
        } else
            thumbnail.setActualImageResource(R.drawable.default_thumbnail);
    }

    /**
     * Starts the details activity with the ad bound last; RowClickListener calls this when the row
     * is clicked.
     */
    public void openDetails() {
        AdsDetailsActivity_.newBuilder(context).advertisement(ad).start();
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
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback positionCallBack) {
        ViewBinders.bindActionListener(this, positionCallBack);
    }

    @Override
    public void setCallback(HelperCallback callBack) {
        ViewBinders.bindCallback(this, callBack);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
