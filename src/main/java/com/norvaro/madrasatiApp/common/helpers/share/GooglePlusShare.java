/*
 * Supplies the Google+ app package name and the share URL prefix, which ends in a url= parameter,
 * through the two getters overridden from URLBuilder.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.Context;

public class GooglePlusShare extends URLBuilder {
    private static final String GOOGLEPLUS_PACKAGE = "com.google.android.apps.plus";
    private static final String GOOGLEPLUS_URL = "http://plus.google.com/share?url=";
    public GooglePlusShare(Context context) {
        super(context);
    }

    @Override protected String getPackage() { return GOOGLEPLUS_PACKAGE; }
    @Override protected String getURL() { return GOOGLEPLUS_URL; }

}
