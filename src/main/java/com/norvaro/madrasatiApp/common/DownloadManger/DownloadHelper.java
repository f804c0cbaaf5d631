package com.norvaro.madrasatiApp.common.DownloadManger;

import com.norvaro.madrasatiApp.common.App;

import ir.siaray.downloadmanagerplus.classes.Downloader;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

/**
 * Starts the download described by an item unless it is already there: a download of the same
 * token that is running gets this listener instead, and one that finished with its file still
 * present reports completion at once.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /**
     * The file is saved as fileName in directory; a relative directory such as "Download" is the
     * public folder of that name on external storage. The URL is the item's uri.
     */
    public static void downloadIfMissing(String token, String directory, String fileName, DownloadItem item, DownloadListener listener) {
        Downloader.getInstance(App.appContext)
                .setToken(token)
                .setUrl(item.getUri())
                .setDestinationDir(directory, fileName)
                .setListener(listener)
                .start();
    }
}
