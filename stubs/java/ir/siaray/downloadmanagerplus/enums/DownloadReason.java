package ir.siaray.downloadmanagerplus.enums;

/**
 * Stand-in for DownloadReason (DownloadManagerPlus): why a download failed. UNKNOWN is what an
 * error answer of the server (such as 404) gives, as with Android's DownloadManager.
 */
public enum DownloadReason {
    UNKNOWN,
    URL_NOT_VALID,
    ERROR_HTTP_DATA_ERROR,
    ERROR_FILE_ERROR
}
