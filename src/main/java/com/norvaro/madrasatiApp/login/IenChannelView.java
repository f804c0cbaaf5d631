/*
 * Shows one channel in a list row, with its title and a remote picture, and opens a YouTube player
 * for the channel's link. bindItem keeps the item in channel and fills the title and image from
 * it. playVideo later reads that stored item, so it depends on an earlier bind. Each setter at the
 * end hands this view and its argument to a ViewBinders helper.
 */
package com.norvaro.madrasatiApp.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.ourValue.YouTube.YouTubePlayerActivity;

/**
 * Row view for one channel. bindItem() expects IenChannelsModel items. The child view fields stay null
 * until a subclass looks them up after inflation.
 */
public class IenChannelView extends LinearLayout implements ViewBinder<Object> {


        /**
         * Kept from the constructor because playVideo needs it to build and start the player
         * intent.
         */
        Context context;
        LayoutInflater inflater;
        ProgressBar progressBar;
        SimpleDraweeView image;
        TextView title;
        IenChannelsModel channel;
        /**
         * Rebuilt on every bindItem, so it always points at the picture of the last bound item.
         */
        Uri imageUri = null;
    public IenChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void bindItem(Object data, int position) {
        // A data object of any other type fails here with a ClassCastException.
        channel = (IenChannelsModel) data;
        title.setText(channel.getTitle());
        // The picture name is appended as is to a fixed base path, so a name with spaces or other
        // reserved characters goes into the URI unescaped.
        imageUri = Uri.parse("https://schools.portal.example//img/" + channel.getPic());
        // Scale type and placeholder are set before setImageURI, so the placeholder shows while
        // the image loads and the result fills the view, cropped at the edges.
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        image.getHierarchy().setPlaceholderImage(R.drawable.progress_color);
            image.setImageURI(imageUri);
    }

    /**
     * Android calls this two-argument constructor when the view is inflated from XML.
     */
    public IenChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }


    /**
     * This does nothing until the first bindItem(), because channel is only set there. Only the
     * extracted video id is passed, under the "YouTubeLink" key.
     */
    public void playVideo() {
        if (channel == null) return;
        Intent intent = new Intent(context, YouTubePlayerActivity.class);
        intent.putExtra("YouTubeLink", YouTubePlayerActivity.extractVideoId(channel.getLink()));
        context.startActivity(intent);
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
}
