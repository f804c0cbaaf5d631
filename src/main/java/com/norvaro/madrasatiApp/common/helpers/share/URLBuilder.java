/*
 * A subclass names a target package and a web share prefix. share then sends the stored link
 * straight to that app with ACTION_SEND, or opens the prefix plus the encoded link with
 * ACTION_VIEW.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shares a link to one social app: through the app itself when it is installed, otherwise through
 * the app's share page (getURL() followed by the encoded link) in the browser.
 */
public abstract class URLBuilder {
    protected final Context context;
    private String link = "";

    public URLBuilder(Context context) {
        this.context = context;
    }

    protected abstract String getPackage();

    protected abstract String getURL();

    public void setLink(String link) {
        // Null becomes an empty string, so share and encode never receive null. With no link set,
        // empty text is shared.
        this.link = link == null ? "" : link;
    }

    public void share() {
        Intent intent;
        if (isInstalled(getPackage())) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            intent.setPackage(getPackage());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getURL() + encode(link)));
        }
        // NEW_TASK lets startActivity work when context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the intent, the exception is only printed and nothing is shared.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Form encoding, so "a b&c" becomes "a+b%26c". UTF-8 is always available, so the fallback that
     * returns the raw text is not taken in practice.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
