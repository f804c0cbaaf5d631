package com.norvaro.madrasatiApp.common;

import android.net.Uri;

/**
 * Confirm action of showTransferDialog: opens the assignment link ("<id>_<type>") in the Quran app,
 * with the encrypted user id, so the app signs in the same user.
 */
class OpenQuranLinkTask implements Runnable {
    static final String QURAN_APP_URL = "https://quran.example/";
    final String link;
    final String idEnc;

    OpenQuranLinkTask(String link, String idEnc) {
        this.link = link;
        this.idEnc = idEnc;
    }

    @Override
    public void run() {
        String url = Uri.parse(QURAN_APP_URL).buildUpon()
                .appendQueryParameter("link", link)
                .appendQueryParameter("id", idEnc)
                .build().toString();
        AppUtils.openUrl(App.getCurrentActivity(), url);
    }
}
