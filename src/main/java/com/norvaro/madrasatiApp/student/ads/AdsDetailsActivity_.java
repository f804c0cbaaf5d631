/*
 * Wires up the advertisement details screen. It reads the ad from the launching intent, binds the
 * layout's views into the fields of AdsDetailsBaseActivity, attaches the click listeners and then
 * fills the screen. During onCreate the activity registers itself with its own view-change
 * notifier. Every setContentView overload then fires that notifier, which calls onViewChanged, so
 * view lookup, listener wiring and bindData run only after a layout is set. IntentBuilder starts
 * the screen with an ad stored under the same extra key that the activity reads back.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class AdsDetailsActivity_
    extends AdsDetailsBaseActivity
    implements BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Notifier that holds this activity as its listener; each setContentView overload fires it so
     * that onViewChanged runs against the new content.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Per-instance bean store behind getBean and putBean, keyed by class; a second put for the
     * same class replaces the first value.
     */
    private final Map<Class<?> , Object> instanceCache = new HashMap<Class<?> , Object> ();

    public static AdsDetailsActivity_.IntentBuilder newBuilder(Context context) {
        return new AdsDetailsActivity_.IntentBuilder(context);
    }

    /**
     * Sets advertisement from the "adevertisment" extra. With no extras or no such key the field
     * keeps its previous value, and a present key holding null sets the field to null.
     */
    private void loadAdFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("adevertisment")) {
                advertisement = (((Adevertisment) extras_.getSerializable("adevertisment")) == null?null:((Adevertisment) extras_.getSerializable("adevertisment")));
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle state) {
        // Makes injector the current notifier so that the registration inside initState lands on
        // it, then restores the previous notifier once super.onCreate has run.
        org.androidannotations.api.view.OnViewChangedNotifier previouslyInjectedViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initState(state);
        super.onCreate(state);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previouslyInjectedViewInjector);
        // Setting the layout last fires injector, so views are looked up and bindData runs with
        // the ad already loaded by initState.
        setContentView(R.layout.activity_ads_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the advertisement field is refreshed from the new intent; views are not rebound and
        // bindData is not called again here.
        super.setIntent(newIntent);
        loadAdFromIntent();
    }

    private void initState(Bundle bundle) {
        // Without this registration on the notifier made current in onCreate, onViewChanged would
        // never run and no view field would be assigned.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        layoutInflater = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadAdFromIntent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null when nothing was stored under key.
        return (T) instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instanceCache.put(key, value);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Each lookup may return null when the layout lacks that id; only the click targets below
        // are null-checked before use.
        btnLike = (TextView)finder.internalFindViewById(R.id.btnLike);
        btnDisLike = (TextView)finder.internalFindViewById(R.id.btnDisLike);
        tvLike = (TextView)finder.internalFindViewById(R.id.tv_like);
        tvDislike = (TextView)finder.internalFindViewById(R.id.tv_dislike);
        tvTitle = (TextView)finder.internalFindViewById(R.id.tv_title);
        tvDate = (TextView)finder.internalFindViewById(R.id.tv_date);
        tvDetails = (TextView)finder.internalFindViewById(R.id.tv_details);
        sdvImage = (SimpleDraweeView)finder.internalFindViewById(R.id.sdv_image);
        slider = (SliderLayout)finder.internalFindViewById(R.id.slider);
        flImage = (FrameLayout)finder.internalFindViewById(R.id.fl_image);
        llPr = (LinearLayout)finder.internalFindViewById(R.id.ll_pr);
        picturesList = (RecyclerView)finder.internalFindViewById(R.id.ivPictures);
        titleLayout = (LinearLayout)finder.internalFindViewById(R.id.title_layout);
        actionsLayout = (LinearLayout)finder.internalFindViewById(R.id.actions_layout);
        View view_btnShareClicked = finder.internalFindViewById(R.id.btnShare);
        View view_iv_back = finder.internalFindViewById(R.id.iv_back);
        View view_btn_edit = finder.internalFindViewById(R.id.btn_edit);
        View view_btn_delete = finder.internalFindViewById(R.id.btn_delete);
        if (btnLike!= null) {
            btnLike.setOnClickListener(new LikeClickListener(this));
        }
        if (btnDisLike!= null) {
            btnDisLike.setOnClickListener(new DislikeClickListener(this));
        }
        if (view_btnShareClicked!= null) {
            view_btnShareClicked.setOnClickListener(new ShareClickListener(this));
        }
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        if (view_btn_edit!= null) {
            view_btn_edit.setOnClickListener(new EditClickListener(this));
        }
        if (view_btn_delete!= null) {
            view_btn_delete.setOnClickListener(new DeleteClickListener(this));
        }
        // bindData runs last because it reads every field assigned above, and the listeners are
        // already attached by then.
        onViewsBound();
        bindData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<AdsDetailsActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AdsDetailsActivity_.class);
        }

        /**
         * Stores the ad under the key that loadAdFromIntent reads; if the two keys differ,
         * advertisement stays null and bindData shows its error alert.
         */
        public AdsDetailsActivity_.IntentBuilder advertisement(Adevertisment adevertisment) {
            return super.extra("adevertisment", adevertisment);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Starts from the fragment when one is set, from an Activity through ActivityCompat so
            // that requestCode and lastOptions apply, and otherwise with a plain startActivity
            // that ignores requestCode and delivers no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if ((context) instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
