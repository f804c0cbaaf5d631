package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for DownloadListener (Fast Android Networking): told on the main thread when a download
 * has been saved, or why it failed.
 */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
