package ir.siaray.downloadmanagerplus.enums;

/**
 * Stand-in for Errors (DownloadManagerPlus): why deleting a downloaded file failed.
 */
public enum Errors {
    FILE_NOT_FOUND,
    CAN_NOT_DELETE_FILE
}
