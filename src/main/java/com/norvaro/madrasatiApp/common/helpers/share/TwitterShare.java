/*
 * Supplies the Twitter app package name and a tweet-intent URL prefix, which ends in a text=
 * parameter, through the two getters overridden from URLBuilder.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.Context;

public class TwitterShare extends URLBuilder {
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String TWITTER_URL = "https://twitter.com/intent/tweet?text=";

    public TwitterShare(Context context) {
        super(context);
    }

    @Override protected String getPackage() { return TWITTER_PACKAGE; }
    @Override protected String getURL() { return TWITTER_URL; }
}
