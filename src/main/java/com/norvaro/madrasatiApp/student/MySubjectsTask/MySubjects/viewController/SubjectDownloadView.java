/*
 * Shows one subject book as a list row with its title and a download state, and opens the
 * downloaded PDF or starts its download. bindItem must run first: it sets subjectBook,
 * fileExtension and fileName, which openOrDownload and startDownload read later. The download
 * record is looked up through Downloader.getDownloadItem using fileName as the token. Progress
 * events go to downloadListener, a SubjectDownloadListener that holds this view. The ViewBinder
 * setters at the end pass this view to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DownloadManger.DownloadHelper;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;

import ir.siaray.downloadmanagerplus.classes.Downloader;
import ir.siaray.downloadmanagerplus.enums.DownloadStatus;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

import java.io.File;

public class SubjectDownloadView extends LinearLayout implements
        ViewBinder<Object> {
    /**
     * These three views are switched in pairs: while a download is shown as running, progressView
     * is visible and statusView is gone, and in other cases the reverse holds.
     */
    protected TextView titleView;
    protected TextView statusView;
    protected DonutProgress progressView;
    LayoutInflater layoutInflater;
    SubjectBook subjectBook;

    /**
     * Both are set in bindItem; for a book with id 42, fileName becomes "LMS_42.pdf", which serves
     * as the download token, the local name and the lookup key.
     */
    String fileExtension;
    String fileName;
    Context context;

    public SubjectDownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initStore();
    }

    public SubjectDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initStore();
    }

    /**
     * Both constructors create this in initStore from the context they were given.
     */
    SessionPrefs store;

    private void initStore() {
        store = new SessionPrefs(context);
    }

    /*
  Normal download Start
   */
    private boolean checkStoragePermissions() {
        // Returns true only when both storage permissions are granted. Otherwise, on API 23 and
        // above, it asks for them (and CAMERA) with request code 99 and returns false. The cast
        // requires the view's context to be a BaseActivity.
        int WRITE_PERMISSION = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int READ_PERMISSION = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (WRITE_PERMISSION != PackageManager.PERMISSION_GRANTED || READ_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((BaseActivity) getContext()).requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA

                        },
                        99
                );
            }
            return false;
        }
        return true;
    }

    private void startDownload() {

        String Url;
        // Teacher guides use a path containing "http" as the whole URL; any other path has "~/"
        // removed and is appended to the learning base address. All other books append the path to
        // the content base address.
        if (subjectBook.isISTeacherGuides()) {
            if (!TextUtils.isEmpty(subjectBook.getPath()) && subjectBook.getPath().contains("http"))
                Url = subjectBook.getPath();
            else
                Url = "https://learning.example//ibs/" + subjectBook.getPath().replace("~/", "");
        } else {

            Url = "https://content.example/books/" + subjectBook.getPath();
        }

        // This rebuilds the same name that bindItem uses, so the token stored here matches later
        // lookups.
        fileName = "LMS_" + subjectBook.getId() + fileExtension;


        // The token, local path and local URI all come from fileName, so a later
        // getDownloadItem(fileName) finds this request.
        final DownloadItem downloadRequest = new DownloadItem();
        downloadRequest.setToken("" + fileName);
        downloadRequest.setUri(Url);
        downloadRequest.setLocalFilePath("Download" + (fileName));
        downloadRequest.setLocalUri(fileName);
        progressView.setVisibility(VISIBLE);
        statusView.setVisibility(GONE);
        // Passes the name, the "Download" folder, the request and the shared listener to
        // DownloadHelper.
        DownloadHelper.downloadIfMissing(fileName, "Download", fileName, downloadRequest, downloadListener);
    }

    /**
     * Stops if permissions are missing. With no record, it downloads. A SUCCESSFUL record whose
     * file exists opens PDFViewActivity with the file URI and the book title under "BookName". A
     * SUCCESSFUL record with no file does nothing, and so does a RUNNING record. Any other status
     * downloads again.
     */
    protected void openOrDownload() {
        if (!checkStoragePermissions()) {
            return;
        }
        DownloadItem downloadStatus = Downloader.getDownloadItem(App.appContext, "" + fileName);
        if (downloadStatus == null) {
            startDownload();
            return;
        }

        if (downloadStatus.getDownloadStatus() == DownloadStatus.SUCCESSFUL) {
            File file = new File(downloadStatus.getFilePath());
            if (file.exists()) {
                final Uri uri = Uri.fromFile(file);
                Intent i = new Intent(context, PDFViewActivity.class);
                i.setAction(Intent.ACTION_VIEW);
                i.setData(uri);
                i.putExtra("BookName", subjectBook.getTitle());
                context.startActivity(i);
            }
        } else if (downloadStatus.getDownloadStatus() != DownloadStatus.RUNNING) {
            startDownload();
        }
    }

    /**
     * Each view gets its own listener, which holds a reference to this view.
     */
    DownloadListener downloadListener = new SubjectDownloadListener(this);

    /*
    Normal download End
    */

    @Override
    public void bindItem(Object data, int position) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        subjectBook = (SubjectBook) data;
        if (subjectBook == null)
            return;

        fileExtension = ".pdf";

        titleView.setText(subjectBook.getTitle());
        progressView.setVisibility(GONE);
        // This checks the relative path "Download/LMS_<id>.pdf" to choose between the downloaded
        // label and the download label. The record lookup below can override that choice.
        if (new File("Download", "LMS_" + subjectBook.getId() + fileExtension).exists()) {
            statusView.setVisibility(VISIBLE);
            statusView.setText("تم التحميل");
        } else {
            statusView.setVisibility(VISIBLE);
            statusView.setText("تحميل الملف");
        }

        fileName = "LMS_" + subjectBook.getId() + fileExtension;
        DownloadItem downloadStatus = Downloader.getDownloadItem(App.appContext, "" + fileName);
        // For a RUNNING record, the row shows progress and calls startDownload again, so this
        // row's listener is passed to DownloadHelper. A SUCCESSFUL record always shows the
        // downloaded label.
        if (downloadStatus != null && downloadStatus.getDownloadStatus() == DownloadStatus.RUNNING) {

            progressView.setVisibility(VISIBLE);
            statusView.setVisibility(GONE);
            startDownload();
        } else if (downloadStatus != null && downloadStatus.getDownloadStatus() == DownloadStatus.SUCCESSFUL) {
            statusView.setVisibility(VISIBLE);
            statusView.setText("تم التحميل");
        }

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // This setter and the ones below only pass this view and the given object to the matching
        // ViewBinders method.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selector) {
        ViewBinders.bindSelectionListener(this, selector);
    }

    @Override
    public void setActionListener(final PositionCallback action) {
        ViewBinders.bindActionListener(this, action);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
