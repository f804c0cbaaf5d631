/*
 * Downloads a PDF on a background thread and shows it in a PDFView. startLoading checks the URL,
 * makes it absolute and calls loadPdf. loadPdf shows the progress layout, reads the whole response
 * into memory on a single-thread executor, then hands the result to the main thread. There nothing
 * happens if the view has been cleared, a message is shown if nothing was loaded, and otherwise
 * the PDF is rendered and the progress layout is hidden once loading completes. PdfFromUrlFragment
 * fills the view fields and pdfUrl before it calls startLoading.
 */
package app.ui.pdf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiHost;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfViewerFragment extends BaseFragment {

    //View
    PDFView pdfView;
    TextView progressTitle;
    ProgressBar progressBar;
    LinearLayout progressLayout;
    String pdfUrl;
    /**
     * Written on the worker thread; the main-thread callback reads a local copy taken after the
     * download, not this field.
     */
    InputStream stream = null;

    private void loadPdf(String pdfUrl) {
        progressLayout.setVisibility(View.VISIBLE);
        // A new executor is created for each call and shut down right after execute, so the one
        // queued task still runs and then the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            // Reset first, so a failed or non-OK request leaves null, which the main-thread
            // callback turns into an error message.
            stream = null;
            HttpURLConnection connection = null;
            try {
                // The file comes from the API host setting's server when that is set.
                connection = (HttpURLConnection) new URL(ApiHost.apply(pdfUrl)).openConnection();
                // Only HTTP 200 is read; any other status, such as 404, leaves stream null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = new BufferedInputStream(connection.getInputStream())) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Copies the body in 8192-byte chunks, so the whole file is held in memory
                        // before rendering starts.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        stream = new ByteArrayInputStream(out.toByteArray());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Taken as a final local so the posted lambda sees exactly the result of this
            // download.
            final InputStream loaded = stream;
            handler.post(() -> {
                // the view may be destroyed before the download finishes
                if (pdfView == null) {
                    return;
                }
                if (loaded == null) {
                    progressLayout.setVisibility(View.GONE);
                    App.showMessage("تعذر تحميل ملف PDF");
                    return;
                }
                // Opens on page 0, draws annotations and puts 10 units of spacing between pages.
                pdfView.fromStream(loaded)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                // The progress layout shown at start is hidden once the
                                // document has loaded, or earlier if the download fails.
                                progressLayout.setVisibility(View.GONE);
                            }
                        })
                        .defaultPage(0)

                        .enableAnnotationRendering(true)
                        .spacing(10)
                        .load();
            });
        };
        executorService.execute(runnable);
        executorService.shutdown();
    }

    protected void startLoading() {
        // A null or empty URL shows a message and skips the download, so the progress layout is
        // never shown.
        if (TextUtils.isEmpty(pdfUrl)) {
            App.showMessage("لا يوجد رابط PDF للعرضة");
            return;
        }
        // The absolute form is stored back in pdfUrl, and loadPdf then passes it through
        // ApiHost.apply.
        pdfUrl = AppUtils.toAbsoluteUrl(pdfUrl);
        loadPdf(pdfUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
