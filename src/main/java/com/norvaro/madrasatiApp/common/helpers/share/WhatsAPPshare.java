/*
 * Supplies the WhatsApp package name to URLBuilder through both overridden getters, since
 * WHATS_PACKAGE and WHATS_URL hold the same string.
 */
package com.norvaro.madrasatiApp.common.helpers.share;

import android.content.Context;

public class WhatsAPPshare extends URLBuilder {
    private static final String WHATS_PACKAGE = "com.whatsapp";
    private static final String WHATS_URL = "com.whatsapp";

    public WhatsAPPshare(Context context) {
        super(context);
    }

    @Override
    protected String getPackage() {
        return WHATS_PACKAGE;
    }

    @Override
    protected String getURL() {
        return WHATS_URL;
    }
}
