/*
 * Shares a link as plain text. Constructing the object at once opens the system share chooser; no
 * field is set along the way. A second path builds a full-screen, transparent, untitled dialog
 * from the share layout, whose five buttons each create their own share helper, pass it the url
 * field and call share.
 */
package com.norvaro.madrasatiApp.common.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.share.FacebookShare;
import com.norvaro.madrasatiApp.common.helpers.share.GooglePlusShare;
import com.norvaro.madrasatiApp.common.helpers.share.LinkedInShare;
import com.norvaro.madrasatiApp.common.helpers.share.TwitterShare;
import com.norvaro.madrasatiApp.common.helpers.share.WhatsAPPshare;

public class ShareDialog {
    Context mContext;
    String url;

    public ShareDialog(Context mContext, String link) {

        // ACTION_SEND with type text/plain and the link in EXTRA_TEXT lets any app that accepts
        // plain text be offered.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        // Wrapping the intent in a chooser shows the list with the given title each time instead
        // of going to a default app.
        mContext.startActivity(Intent.createChooser(sharingIntent, "مشاركة عبر .."));
    }

    @SuppressLint("NewApi")
    private void showRateDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.share, null);
        // requestFeature only works before content is added, so it has to come before
        // setContentView below or the call throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        // Views are found in the inflated layout before it is attached to the dialog; each button
        // id must exist in that layout or the cast result is null and setOnClickListener throws.
        Button btnFaceBook = (Button) ll.findViewById(R.id.btnFaceBook);
        btnFaceBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The url field is read when the button is tapped, not when the listener is made.
                FacebookShare face = new FacebookShare(mContext);
                face.setLink(url);
                face.share();
            }
        });
        Button btnTwitter = (Button) ll.findViewById(R.id.btnTwitter);
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TwitterShare tw = new TwitterShare(mContext);
                tw.setLink(url);
                tw.share();
            }
        });
        Button btnLinkedIn = (Button) ll.findViewById(R.id.btnLinkedIn);
        btnLinkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LinkedInShare li = new LinkedInShare(mContext);
                li.setLink(url);
                li.share();
            }
        });
        Button btnWhats = (Button) ll.findViewById(R.id.btnWhats);
        btnWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WhatsAPPshare ww = new WhatsAPPshare(mContext);
                ww.setLink(url);
                ww.share();
            }
        });

        Button btnGoogle = (Button) ll.findViewById(R.id.btnGoogle);
        btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GooglePlusShare gg = new GooglePlusShare(mContext);
                gg.setLink(url);
                gg.share();
            }
        });
        // Set after all window features and flags, as required.
        dialog.setContentView(ll);


        dialog.show();
    }
}
