package ir.siaray.downloadmanagerplus.interfaces;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

/**
 * Stand-in for DownloadListener (DownloadManagerPlus): the progress and outcome of a download,
 * told on the main thread together with the download's item.
 */
public interface DownloadListener {

    void onComplete(int totalBytes, DownloadItem downloadInfo);

    void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes, DownloadItem downloadInfo);

    void onPending(int percent, int totalBytes, int downloadedBytes, DownloadItem downloadInfo);

    void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes, DownloadItem downloadInfo);

    void onCancel(int totalBytes, int downloadedBytes, DownloadItem downloadInfo);

    void onRunning(int percent, int totalBytes, int downloadedBytes, float downloadSpeed, DownloadItem downloadInfo);
}
