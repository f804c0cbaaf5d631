/*
 * Shows a PDF given by a URL argument. Once views are bound, AfterViews checks the URL and
 * completes it. It then downloads the file when permission allows, either at once or from
 * onRequestPermissionsResult with the same request code. downloadFile names the download after the
 * URL's last path segment and registers a listener whose callbacks post to the main thread. They
 * update the progress bar and status text or, on completion, look the saved item up by that same
 * token and load the local file into the PDF view. Once loading finishes, the document's metadata
 * and bookmark tree are written to the log.
 */
package com.norvaro.madrasatiApp.student.Pdf;

import android.widget.Toast;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DownloadManger.DownloadHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;

import ir.siaray.downloadmanagerplus.classes.Downloader;
import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * PdfFromURLFragment
 * this fragment use to View of file URL
 */
@EFragment(R.layout.fragment_pdf_from_url)
public class PdfFromURLFragment extends BaseFragment implements OnPageChangeListener, OnLoadCompleteListener {


    private static final String TAG = PdfFromURLFragment.class.getSimpleName();
    /**
     * Request code passed to App.ensurePermissions and matched again in
     * onRequestPermissionsResult; the two must stay equal for a deferred download to start.
     */
    private static final int PermissionRequestCode_download = 400;


    /**
     * View fields are set when the views are bound and become null after the view is torn down,
     * which is why the download callbacks check them before use.
     */
    @ViewById(R.id.ViewPdf)
    PDFView ViewPdf;

    @ViewById(R.id.progressLayout)
    LinearLayout progressLayout;

    @ViewById(R.id.progressHorizontal)
    ProgressBar progressHorizontal;

    @ViewById(R.id.progressTitle)
    TextView progressTitle;


    /**
     * May be a full URL or a relative path; AfterViews completes a relative one before
     * downloading.
     */
    @FragmentArg
    String pdfUrl;


    @AfterViews
    protected void AfterViews() {

        // An empty or null URL stops here with a toast, and nothing is downloaded.
        if (TextUtils.isEmpty(pdfUrl)) {
            Toast.makeText(App.appContext, "لا يوجد رابط PDF لعرضة", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any URL lacking "http" is treated as relative and prefixed with the site base, e.g.
        // "files/a.pdf" becomes the base followed by "files/a.pdf". The check is a substring test,
        // so "http" anywhere in the string skips the prefix.
        if (!pdfUrl.contains("http"))//check if url is not full URL "https://schools...."
            pdfUrl = "https://schools.madrasati.sa/" + pdfUrl;

        // When this returns false, the download is left to onRequestPermissionsResult.
        if (App.ensurePermissions(PermissionRequestCode_download, false, getActivity())) {
            downloadFile();
        }

    }

    //Start Downloading file to load on PdfView
    private void downloadFile() {

        //Check if null
        if (progressLayout == null) return;


        // Takes everything after the last '/', e.g. ".../docs/report.pdf" gives "report.pdf". A
        // URL with no '/' yields the whole string, since lastIndexOf returns -1 and the substring
        // starts at 0.
        final String s_file_name = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1, pdfUrl.length());
        final DownloadItem item = new DownloadItem();

        // The token is the file name alone; onComplete reads the saved item back with the same
        // token, so both must be built the same way.
        item.setToken("" + s_file_name);
        item.setUri(pdfUrl);
        item.setLocalFilePath("Download" + s_file_name);
        item.setLocalUri(s_file_name);

        // Progress is shown before the request starts. Only onComplete hides this layout, while
        // onFail keeps it visible to display the error text.
        progressLayout.setVisibility(View.VISIBLE);

        DownloadHelper.downloadIfMissing("" + s_file_name, "Download", s_file_name, item, new DownloadListener() {
            @Override
            public void onRunning(int progress, int totalBytes, int downloadedBytes, float speed, DownloadItem downloadInfo) {
                // This early check skips posting when the view is already gone; the Runnable
                // checks again because the view can be destroyed between post and run.
                if (progressHorizontal == null) return;
                // Listener callbacks are posted to the main looper because they change views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (progressHorizontal != null && progressTitle != null) {
                            progressHorizontal.setVisibility(View.VISIBLE);
                            progressHorizontal.setProgress(progress);
                            progressTitle.setText("جاري تحميل الملف");
                        }

                    }
                });
            }

            // Pending, paused and cancelled states leave the progress UI unchanged.
            @Override
            public void onPending(int percent, int totalBytes, int downloadedBytes, DownloadItem downloadInfo) {
                //empty
            }

            @Override
            public void onPause(int percent, DownloadReason downloadReason, int totalBytes, int downloadedBytes, DownloadItem downloadInfo) {
                //empty
            }

            @Override
            public void onCancel(int totalBytes, int downloadedBytes, DownloadItem downloadInfo) {
                //empty
            }

            @Override
            public void onComplete(int totalBytes, DownloadItem downloadInfo) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        // The layout is hidden before the lookup, so a missing saved item or
                        // missing file leaves an empty viewer with no progress or error shown.
                        if (progressLayout == null || ViewPdf == null) return;

                        progressLayout.setVisibility(View.GONE);

                        DownloadItem savedItem = Downloader.getDownloadItem(App.appContext, "" + s_file_name);
                        if (savedItem != null) {

                            File pdfFile = new File(savedItem.getFilePath());
                            if (pdfFile.exists()) {
                                // Opens at the first page with 10 dp between pages; this fragment
                                // receives page changes and the load-complete call.
                                ViewPdf.fromUri(Uri.fromFile(pdfFile))
                                        .defaultPage(0)
                                        .onPageChange(PdfFromURLFragment.this)
                                        .enableAnnotationRendering(true)
                                        .onLoad(PdfFromURLFragment.this)
                                        .spacing(10) // in dp
                                        .load();
                            }


                        }

                    }
                });


            }

            @Override
            public void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes, DownloadItem downloadInfo) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (progressHorizontal != null && progressTitle != null) {
                            progressHorizontal.setVisibility(View.GONE);
                            // A failure reason of UNKNOWN shows the not-found text; any other
                            // reason shows the error text with the reason's name on a new line.
                            if ("UNKNOWN".equalsIgnoreCase(reason.name())) {
                                progressTitle.setText("الملف غير موجود");
                            } else
                                progressTitle.setText("خطأ تحميل الملف " +
                                        System.getProperty("line.separator") + reason.name());
                        }
                    }
                });


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Starts the download only for this fragment's request code with the first permission
        // granted; denial or an empty result does nothing.
        if (requestCode == PermissionRequestCode_download && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }


    /**
     * Page changes are not acted on.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }


    /**
     * Runs after the document loads; reads metadata and the table of contents from the view and
     * logs them at error level.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = ViewPdf.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(ViewPdf.getTableOfContents(), "-");
    }

    /**
     * Walks bookmarks depth first, adding one '-' per nesting level, e.g. a top entry logs as "-
     * Intro, p 0" and its child as "-- Part, p 2"; page indexes are printed as the library reports
     * them.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

}
