/*
 * Displays one advertisement as a list row. bindItem takes the item from a binding adapter and
 * fills in the title. Unless the id is "0", it also fills in the description, scope label and
 * Hijri publish date, then loads an icon through Fresco. The view fields are null in this class
 * itself: the row_ads_list_ subclass assigns them once its layout is inflated, so binding must
 * happen after inflation. openDetails is reached through AdsItemClickListener and opens the
 * details screen for whichever advertisement was bound last. The remaining setters hand this view
 * and the given collaborator to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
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
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.util.Locale;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class AdsItemView extends LinearLayout  implements ViewBinder<Object>{


    /**
     * Assigned by row_ads_list_.onViewChanged; bindItem uses all five without null checks.
     */
    TextView titleView;

    TextView descriptionView;


    TextView typeView;

    TextView dateView;

    SimpleDraweeView imageView;



    /**
     * Item from the latest bindItem call; openDetails passes it on, so a reused row always opens
     * the advertisement it currently shows.
     */
    Adevertisment advertisement;


    public AdsItemView(Context context) {
        super(context);
    }

    public AdsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void bindItem(Object value, int position) {
        // The cast throws ClassCastException if the adapter supplies anything other than an
        // Adevertisment.
        advertisement = (Adevertisment) value;
        titleView.setText(advertisement.getTitle());
        // An id of "0" shows only the title and image, and the three other text views are hidden
        // with any earlier text left in them. Both branches set visibility explicitly because a
        // reused row may arrive either hidden or shown.
        if("0".equalsIgnoreCase(advertisement.getId())){
            typeView.setVisibility(GONE);
            descriptionView.setVisibility(GONE);
            dateView.setVisibility(GONE);

        }else{
            typeView.setVisibility(VISIBLE);
            descriptionView.setVisibility(VISIBLE);
            dateView.setVisibility(VISIBLE);
            descriptionView.setText(advertisement.getDescription());
            // Scope label: a classRoomId of 0 or below gives the school-wide text, and any
            // positive id, such as 5, gives the class-level text.
            if(advertisement.getClassRoomId()<=0) {
                typeView.setText("نوع الإعلان: على مستوى المدرسة");
            }else{
                typeView.setText("نوع الإعلان: على مستوى الفصل");

            }
            // The formatter is reconfigured before each use: a 12-hour pattern with an AM/PM
            // marker, Arabic locale and the Hijri calendar.
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setHijri(true);
            dateView.setText(formatter.format(advertisement.getPublishStartDate()));

        }

        // Default image source; it is replaced by the file path of the first attachment whose type
        // is 0, and later matches are ignored.
        Uri uri = Uri.parse("https://portal.example/");

        for(AdsAttachment attachment : advertisement.getAdsAttachments()){
            if(attachment.getAttachType()==0){
                uri = Uri.parse(attachment.getFilePath());
                break;
            }
        }
        // Decodes the image at 20dp by 20dp, converted to pixels, so the small row icon is not
        // decoded at full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(AppUtils.dpToPx(getContext(),20.0F), AppUtils.dpToPx(getContext(),20.0F)))
                .build();
        imageView.getHierarchy().setPlaceholderImage(R.drawable.progress_color);

        // Passing the old controller lets Fresco reuse it when the row is rebound, rather than
        // building a new one each time.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(request)
                .build();
        imageView.setController(controller);
    }

    public void openDetails() {
        AdsDetailsActivity_.newBuilder(getContext())
                .advertisement(advertisement)
                .start();

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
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
    public void setFlag(boolean pos) {
        ViewBinders.bindFlag(this,pos);
    }
}
