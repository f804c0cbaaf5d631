/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider:library): a small working replacement,
 * built on AndroidX and Picasso 2.5.2, with only the members this app calls.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** One slide: its texts, its image address, how the image is scaled and what a tap does. */
public abstract class BaseSliderView {

    public enum ScaleType {
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private String description;
    private String date;
    private String imageUrl;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener onSliderClickListener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView date(String date) {
        this.date = date;
        return this;
    }

    public BaseSliderView image(String url) {
        this.imageUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public Context getContext() {
        return context;
    }

    /** The slide's view, built anew on each call. */
    public abstract View getView();

    /** Loads the image into target with Picasso and makes a tap on the view reach the listener. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (onSliderClickListener != null) onSliderClickListener.onSliderClick(BaseSliderView.this);
            }
        });
        // An empty address has no image to load, so the slide is shown without one.
        if (imageUrl == null || imageUrl.isEmpty()) return;
        RequestCreator request = Picasso.with(context).load(imageUrl);
        if (scaleType == ScaleType.Fit) {
            target.setScaleType(ImageView.ScaleType.FIT_XY);
            request.fit();
        }
        request.into(target);
    }
}
