package ir.siaray.downloadmanagerplus.interfaces;

import ir.siaray.downloadmanagerplus.enums.Errors;

/**
 * Stand-in for ActionListener (DownloadManagerPlus): the outcome of deleting a downloaded file.
 */
public interface ActionListener {
    void onSuccess();

    void onFailure(Errors error);
}
