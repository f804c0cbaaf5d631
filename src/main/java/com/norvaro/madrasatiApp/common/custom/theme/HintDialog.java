/*
 * Shows a hint as a title-less, non-cancelable dialog that holds HTML text and an optional image
 * loaded by URL. Tapping the image hands off to ImageClickListener, which opens a full-screen
 * view. Tapping the accept area hands off to AcceptClickListener, which closes the dialog and
 * submits an answer. Both listeners read the fragment and imageUrl fields directly.
 */
package com.norvaro.madrasatiApp.common.custom.theme;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;

import java.util.Objects;

public class HintDialog extends Dialog {

    String html = "";
    String imageUrl = "";
    Fragment fragment;

    public HintDialog(Fragment fm, String html, String imageUrl) {
        // Throws NullPointerException if the fragment is not attached to an activity when the
        // dialog is built.
        super(Objects.requireNonNull(fm.getActivity()));
        this.fragment = fm;
        this.html = html;
        this.imageUrl = imageUrl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close the dialog, so the accept area is the way
        // out.
        setCancelable(false);
        TextView tv = (TextView) findViewById(R.id.name);
        ImageView img = (ImageView) findViewById(R.id.hint_image);

        // A null or empty URL leaves the image view at the visibility the layout gives it, and no
        // click listener is attached.
        if (!TextUtils.isEmpty(imageUrl)) {
            img.setVisibility(View.VISIBLE);
            RequestCreator mUrlList;
            mUrlList = Picasso.with(fragment.getActivity()).load(imageUrl);
            // The default home image appears while the image loads and again if loading fails.
            mUrlList.error(fragment.getResources().getDrawable(R.drawable.home_default_image));
            mUrlList.placeholder(fragment.getResources().getDrawable(R.drawable.home_default_image));
            mUrlList.into(img);

            img.setOnClickListener(new ImageClickListener(this,img));
        }

        Linkify.addLinks(tv, Linkify.WEB_URLS);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty string leaves the text view with whatever text the layout defines.
        if(html != null && html.length() > 0) {

            tv.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
        }

        RelativeLayout acceptLayout = (RelativeLayout) findViewById(R.id.accept);
        acceptLayout.setOnClickListener(new AcceptClickListener(this));
    }


}
