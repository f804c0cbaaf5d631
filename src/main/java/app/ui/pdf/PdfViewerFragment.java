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
    InputStream stream = null;

    /**
     * Downloads on a background thread, then hands the stream to the PDF view on the main thread.
     */
    private void loadPdf(String pdfUrl) {
        progressLayout.setVisibility(View.VISIBLE);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            try {
                // The file comes from the API host setting's server when that is set.
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiHost.apply(pdfUrl)).openConnection();
                if (connection.getResponseCode() == 200) {
                    stream = new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // View calls must run on the main looper, hence the post.
            handler.post(() -> {
                // the view may be destroyed before the download finishes
                if (pdfView == null) {
                    return;
                }
                pdfView.fromStream(stream)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                // The progress layout shown at start is hidden only once the
                                // document has loaded.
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
    }

    protected void startLoading() {
        // A null or empty URL only shows a message; nothing is downloaded.
        if (TextUtils.isEmpty(pdfUrl)) {
            App.showMessage("لا يوجد رابط PDF للعرضة");
            return;
        }
        pdfUrl = AppUtils.toAbsoluteUrl(pdfUrl);
        loadPdf(pdfUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
