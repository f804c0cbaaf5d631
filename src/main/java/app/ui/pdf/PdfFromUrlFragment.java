package app.ui.pdf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

public final class PdfFromUrlFragment extends PdfViewerFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 helper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> mixinInstances = new HashMap<Class<?>, Object>();
    private View rootView;

    public static PdfFragmentBuilder builder() {
        return new PdfFragmentBuilder();
    }

    /**
     * The "pdfUrl" key must match the one withPdfUrl writes; without it pdfUrl stays unset.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("pdfUrl")) {
                pdfUrl = args.getString("pdfUrl");
            }
        }
    }

    /**
     * Returns null before the view exists and after onDestroyView clears rootView.
     */
    public <T extends View> T a(int viewId) {
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i.a.a.c.c_2 restoreHelper = i.a.a.c.c_2.a(helper);
        // Arguments are read before super.onCreate, so pdfUrl is set before any base-class setup
        // runs.
        setupFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(restoreHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to this layout whenever the base class provides no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pdf_from_url, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing pdfView lets a download that finishes after this point return without touching
        // the destroyed view.
        pdfView = null;
        progressLayout = null;
        progressBar = null;
        progressTitle = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper.a((i.a.a.c.a_2) this);
    }

    private void setupFromBundle(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    public void a(i.a.a.c.a_2 target) {
        this.pdfView = (PDFView) target.a(R.id.ViewPdf);
        this.progressLayout = (LinearLayout) target.a(R.id.progressLayout);
        this.progressBar = (ProgressBar) target.a(R.id.progressHorizontal);
        this.progressTitle = (TextView) target.a(R.id.progressTitle);

        // Views are bound first because startLoading shows progressLayout before the download
        // begins.
        this.startLoading();

    }

    public static class PdfFragmentBuilder extends i.a.a.b.d_2<PdfFragmentBuilder, PdfViewerFragment> {
        public PdfViewerFragment a() {
            PdfFromUrlFragment fragment = new PdfFromUrlFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public PdfFragmentBuilder withPdfUrl(String pdfUrl) {
            a.putString("pdfUrl", pdfUrl);
            return this;
        }

    }
}
