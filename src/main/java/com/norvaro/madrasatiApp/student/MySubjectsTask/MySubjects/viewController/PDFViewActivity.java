/*
 * Shows a PDF on the device in a PDFView, named by the intent's data URI. The title bar shows the
 * book name from the "BookName" extra or, when that is empty, the file name. Loading starts in
 * onCreate. The viewer then calls back onPageChanged, which keeps currentPage current, and
 * loadComplete, which writes the document's metadata and bookmark tree to the log.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import java.io.File;
import java.util.List;

public class PDFViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {

    private static final String logTag = PDFViewActivity.class.getSimpleName();
    PDFView pdfView;

    Uri uri;

    /**
     * Page the viewer opens on. It starts at 0 for every new instance and only onPageChanged
     * updates it.
     */
    Integer currentPage = 0;

    String bookName;

    ImageView backButton;
    TextView titleText;
    ImageView menuIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view);
        backButton = findViewById(R.id.ic_back);
        menuIcon = findViewById(R.id.menuicon);
        titleText = findViewById(R.id.titlebar_textview);

        pdfView = (PDFView) findViewById(R.id.pdfView);

        uri = getIntent().getData();
        // Extras are optional. Without them bookName stays null and loadPdf falls back to the file
        // name.
        if (getIntent().getExtras() != null)
            bookName = getIntent().getExtras().getString("BookName");
        menuIcon.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        loadPdf(uri);

    }

    private void loadPdf(Uri uri) {

        if (TextUtils.isEmpty(bookName))
            bookName = getFileName (uri);
        titleText.setText(bookName);

        // Only the URI's path is used, turned back into a file URI, so the path has to name a file
        // on the device.
        File file = new File (uri.getPath ());
        pdfView.fromUri(Uri.fromFile(file))
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(10)
                .load();


    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once the document is open. All output goes to the error log level under this
        // class's tag.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(logTag, "title = " + meta.getTitle());
        Log.e(logTag, "author = " + meta.getAuthor());
        Log.e(logTag, "subject = " + meta.getSubject());
        Log.e(logTag, "keywords = " + meta.getKeywords());
        Log.e(logTag, "creator = " + meta.getCreator());
        Log.e(logTag, "producer = " + meta.getProducer());
        Log.e(logTag, "creationDate = " + meta.getCreationDate());
        Log.e(logTag, "modDate = " + meta.getModDate());

        logBookmarks(pdfView.getTableOfContents(), "-");
    }



    @Override
    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page ;
    }

    /**
     * Returns the last segment of the URI's path, so /books/math.pdf gives math.pdf.
     */
    public String getFileName(Uri uri) {
        File file = new File (uri.getPath ());
        return file.getName();
    }

    /**
     * Walks the bookmark tree depth first, printing each title and page index after sep, with one
     * more dash per level. With sep "-", a chapter and its section print as "- Chapter, p 0" then
     * "-- Section, p 2".
     */
    public void logBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b: tree) {

            Log.e(logTag, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                logBookmarks(b.getChildren(), sep + "-");
            }
        }
    }
}
