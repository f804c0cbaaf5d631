package ir.siaray.downloadmanagerplus.enums;

/**
 * Stand-in for DownloadStatus (DownloadManagerPlus): the states a download goes through here.
 * CANCELED is reported for a finished download whose file is gone.
 */
public enum DownloadStatus {
    RUNNING,
    SUCCESSFUL,
    FAILED,
    CANCELED
}
