package ir.siaray.downloadmanagerplus.model;

import android.net.Uri;

import ir.siaray.downloadmanagerplus.enums.DownloadStatus;

/**
 * Stand-in for DownloadItem (DownloadManagerPlus): one download, named by its token, with the URL
 * it comes from, the local file it goes to and its status.
 */
public class DownloadItem {

    private String token;
    private String uri;
    private String localFilePath;
    private DownloadStatus downloadStatus;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /** Sets the local file from a file URI (or a plain path). */
    public void setLocalUri(String localUri) {
        this.localFilePath = localUri == null ? null : Uri.parse(localUri).getPath();
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
