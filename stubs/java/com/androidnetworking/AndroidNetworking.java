package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for AndroidNetworking (Fast Android Networking): a small working replacement with only
 * the member this app calls, the entry point of a file download.
 */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Starts describing a download of url into the file fileName inside dirPath. */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
