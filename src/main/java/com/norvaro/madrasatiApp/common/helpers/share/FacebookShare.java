/*
 * Supplies the Facebook app package name and the mobile sharer URL prefix through the two
 * protected getters it overrides from URLBuilder.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.Context;

public class FacebookShare extends URLBuilder {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_URL = "http://m.facebook.com/sharer.php?u=";

    public FacebookShare(Context context) {
        super(context);
    }

    @Override protected String getPackage() { return FACEBOOK_PACKAGE; }
    @Override protected String getURL() { return FACEBOOK_URL; }
}
