/*
 * Supplies the LinkedIn app package name and the shareArticle URL prefix, which ends in a url=
 * parameter, through the two getters overridden from URLBuilder.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.Context;

public class LinkedInShare extends URLBuilder {
    private static final String LINKEDIN_PACKAGE = "com.linkedin.android";
        private static final String LINKEDIN_URL = "http://www.linkedin.com/shareArticle?mini=true&url=";



    public LinkedInShare(Context context) {
        super(context);
    }

    @Override protected String getPackage() { return LINKEDIN_PACKAGE; }
    @Override protected String getURL() { return LINKEDIN_URL; }

}
