/*
 * Row view for one SubjectBook that shows the title, a download state label and a progress ring,
 * and downloads the book as a PDF on tap. Each book maps to the name "LMS_" plus its id plus
 * ".pdf", which is both the download token and the file name checked in the public Downloads
 * folder; id 42 gives "LMS_42.pdf". bindViews sets that name and the initial state, and a tap on
 * the row container starts, restarts or opens the download. The shared downloadListener reports
 * progress, cancel, completion and failure back on the main thread.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DownloadManger.DownloadHelper;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;

import ir.siaray.downloadmanagerplus.classes.Downloader;
import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.enums.DownloadStatus;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView

public class SubjectsBookListRow extends LinearLayout implements ViewBinder<Object> {

    @SystemService
    LayoutInflater layoutInflater;
    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.book_download)
    protected TextView book_download;

    @ViewById(R.id.progress_bar)
    protected DonutProgress progress_bar;

    /**
     * The book currently bound; rows are reused, so it changes on each bindViews call.
     */
    SubjectBook tSubjectBook;

    Context context;
    UserData userData;


    public SubjectsBookListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public SubjectsBookListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    private void Init() {
        userData = new UserData(context);
    }


    /**
     * Set to ".pdf" in bindViews, which must run before downloadFile uses it in the file name.
     */
    String extention;

    @Override
    public void bindViews(Object object, int position) {
        // The adapter must pass SubjectBook items, or this cast fails. A null item returns early
        // and leaves the row showing its previous content.
        this.tSubjectBook = (SubjectBook) object;
        if (tSubjectBook == null) return;
        // Reset because a recycled row may still show another book's progress.
        progress_bar.setVisibility(GONE);
        extention = ".pdf";
        title.setText(tSubjectBook.getTitle());

        // A file already on disk counts as downloaded even when the download library has no record
        // of it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LMS_" + tSubjectBook.getId() + extention);
        if (file.exists()) {
            book_download.setVisibility(View.VISIBLE);
            book_download.setText("تم التحميل");
        } else {
            book_download.setVisibility(View.VISIBLE);
            book_download.setText("تحميل الملف");
        }


        s_file_name = "LMS_" + tSubjectBook.getId() + extention;
        // Looks up the library's record by the same token that downloadFile registers.
        DownloadItem downloadItem = Downloader.getDownloadItem(App.appContext, s_file_name + "");

        if (downloadItem != null && downloadItem.getDownloadStatus() == DownloadStatus.RUNNING) {
            progress_bar.setVisibility(VISIBLE);
            book_download.setVisibility(GONE);

            // Re-issues a running download so this newly bound row's listener is passed to
            // DownloadHelper again.
            downloadFile();
        } else if (downloadItem != null && downloadItem.getDownloadStatus() == DownloadStatus.SUCCESSFUL) {
            // A finished record also shows the downloaded label, even if the file check above did
            // not find the file.
            book_download.setVisibility(View.VISIBLE);
            book_download.setText("تم التحميل");
        }

    }

    /**
     * Returns false when read or write is denied. In that case it also asks for the camera
     * permission.
     */
    private boolean checkFileAccessPermission() {

        // Both permissions must be granted; if either is missing the tap ends without downloading,
        // and a later tap retries.
        int permissionCheckWrite = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);
        int permissionCheckRead = ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE);

        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED || permissionCheckRead != PackageManager.PERMISSION_GRANTED)
        {
            // Runtime requests exist only from API 23, and the context must be a BaseActivity for
            // this cast to work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)

                ((BaseActivity) getContext()).requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_LOCATION);

            return false;
        }


        return true;
    }

    /**
     * One listener per row, shared by every download the row starts; each callback posts its UI
     * change to the main looper, whatever thread calls it.
     */
    final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onPending(int token, int downloadProgress, int downloadIndicator, DownloadItem downloadInfo) {
        }

        @Override
        public void onRunning(int downloadProgress, int downloadIndicator, int canUseBytesStorage, float speed, DownloadItem downloadInfo) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skipped while the ring view is not bound.
                    if (progress_bar != null) {

                        book_download.setVisibility(GONE);
                        progress_bar.setVisibility(VISIBLE);
                        progress_bar.setProgress(downloadProgress);
                    }
                }
            });
        }

        @Override
        public void onPause(int token, DownloadReason downloadReason, int downloadProgress, int downloadIndicator, DownloadItem downloadInfo) {
        }

        @Override
        public void onCancel(int token, int downloadIndicator, DownloadItem downloadInfo) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {


                    // Returns the row to the not-downloaded state so a tap can start the download
                    // again.
                    progress_bar.setVisibility(GONE);
                    book_download.setVisibility(VISIBLE);

                    book_download.setText("تحميل الملف");


                }
            });
        }

        @Override
        public void onComplete(int token, DownloadItem downloadInfo) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {


                    // The token check keeps a recycled row, now bound to another book, from
                    // reacting to a download it no longer shows; s_file_name + "" turns a null
                    // name into "null", so equals never throws.
                    if (progress_bar != null && downloadInfo != null && (s_file_name + "").equals(downloadInfo.getToken())) {
                        progress_bar.setVisibility(GONE);
                        book_download.setVisibility(VISIBLE);

                        book_download.setText("تم التحميل");
                        // Looked up by s_file_name, which the check above matched to the finished
                        // download's token.
                        DownloadItem downloadItem = Downloader.getDownloadItem(App.appContext, s_file_name + "");

                        // open the finished book right away
                        if (downloadItem != null) {

                            // Opens the book only when the recorded file still exists on disk.
                            File file = new File(downloadItem.getFilePath());
                            if (file.exists()) {
                                Uri path = Uri.fromFile(file);
                                // The file URI goes in as the intent data and the book title as
                                // the "BookName" extra for PDFViewActivity.
                                Intent intent = new Intent(context, PDFViewActivity.class);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(path);
                                intent.putExtra("BookName", tSubjectBook.getTitle());
                                context.startActivity(intent);
                            }
                        }


                    }
                }
            });


        }

        @Override
        public void onFail(int token, DownloadReason downloadReason, int downloadProgress, int downloadIndicator, DownloadItem downloadInfo) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (progress_bar != null && book_download != null) {

                        progress_bar.setVisibility(GONE);
                        book_download.setVisibility(VISIBLE);
                        // An UNKNOWN reason is shown as a missing-file message; any other reason
                        // name is shown on a second line under the error text.
                        if ("UNKNOWN".equalsIgnoreCase(downloadReason.name()))
                            book_download.setText("الملف غير موجود");
                        else
                            book_download.setText("خطأ تحميل الملف " + System.getProperty("line.separator") + downloadReason.name());


                    }
                }
            });


        }
    };
    /**
     * Request code sent with the permission request in checkFileAccessPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Download token and file name of the bound book, shared by bindViews, root, downloadFile and
     * the completion check.
     */
    String s_file_name;

    @Click(R.id.row_container)
    protected void root() {

        if (!checkFileAccessPermission()) return;

        // A missing record means the library never received this book, so a fresh download starts.
        DownloadItem downloadItem = Downloader.getDownloadItem(App.appContext, s_file_name + "");

        if (downloadItem == null) {
            downloadFile();
        } else {
            // A successful record opens the file; a running one is left alone so the tap does not
            // start a duplicate.
            if (downloadItem.getDownloadStatus() == DownloadStatus.SUCCESSFUL) {


                File file = new File(downloadItem.getFilePath());
                if (file.exists()) {
                    Uri path = Uri.fromFile(file);
                    Intent intent = new Intent(context, PDFViewActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(path);
                    intent.putExtra("BookName", tSubjectBook.getTitle());
                    context.startActivity(intent);
                }


            } else if (downloadItem.getDownloadStatus() != DownloadStatus.RUNNING) {
                //Restart failed or cancelled downloads
                downloadFile();
            }
        }
    }

    /**
     * Teacher-guide paths that are empty or lack "http" are treated as relative: "~/" is stripped
     * and a base host is prefixed. Full URLs are used as is. Book paths always get the content
     * host prefix. The download goes to the API host setting's server when that is set.
     */
    private void downloadFile() {

        String url = "";

        // For example, a guide path "~/guides/a.pdf" contains no "http", so "~/" is removed and
        // "guides/a.pdf" is appended to the guide base host.
        if (tSubjectBook.isISTeacherGuides()) {
            if (TextUtils.isEmpty(tSubjectBook.getPath()) || !tSubjectBook.getPath().contains("http"))
                url = "https://schools.example//ibs/" + (tSubjectBook.getPath() == null ? "" : tSubjectBook.getPath().replace("~/", ""));
            else url = tSubjectBook.getPath();
        } else
            url = "https://content.example/books/" + tSubjectBook.getPath();
        url = com.norvaro.madrasatiApp.common.http.ApiHost.apply(url);


        // Same name as bindViews builds; registering it as the token is what lets onComplete match
        // the finished download to this row.
        s_file_name = "LMS_" + tSubjectBook.getId() + extention;

        DownloadItem downloadItem = new DownloadItem();
        downloadItem.setToken(s_file_name + "");
        downloadItem.setUri(url);//set file uri to download
        downloadItem.setLocalFilePath(Environment.DIRECTORY_DOWNLOADS + s_file_name);//set local file path to save
        downloadItem.setLocalUri(s_file_name);
        // The ring is shown before the request is handed over, so the row reflects the pending
        // download at once.
        progress_bar.setVisibility(VISIBLE);
        book_download.setVisibility(GONE);

        // Passes this row's listener, so progress and the final result come back to the callbacks
        // above.
        DownloadHelper.downloadIfMissing(s_file_name, Environment.DIRECTORY_DOWNLOADS, s_file_name, downloadItem, downloadListener);
    }

}
