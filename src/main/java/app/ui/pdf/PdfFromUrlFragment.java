/*
 * Concrete PDF viewer fragment that supplies the arguments and views PdfViewerFragment needs, then
 * starts the download. The builder stores the URL under the "pdfUrl" argument, and onCreate reads
 * it back into pdfUrl. onCreate also registers this fragment as a view-change listener while its
 * own notifier is installed. After onViewCreated, the notifier calls onViewChanged, which looks up
 * the PDF view and progress widgets in the root view and then calls startLoading. onDestroyView
 * clears those view fields, so a download that finishes later finds pdfView null and stops.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PdfFromUrlFragment extends PdfViewerFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Collects the listeners registered during onCreate and notifies them once the view exists.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    /**
     * Objects stored by class through putBean and returned by getBean; getBean returns null for
     * any class that was never put.
     */
    private final Map<Class<?>, Object> mixinInstances = new HashMap<Class<?>, Object>();
    private View rootView;

    public static PdfFragmentBuilder builder() {
        return new PdfFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("pdfUrl")) {
                pdfUrl = args.getString("pdfUrl");
            }
        }
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because rootView is null then;
     * onViewChanged uses it for each widget lookup.
     */
    public <T extends View> T internalFindViewById(int viewId) {
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs helper while setup runs, so the listener registered in setupFromBundle goes to
        // helper; the previous notifier is put back afterwards.
        OnViewChangedNotifier restoreHelper = OnViewChangedNotifier.replaceNotifier(helper);
        setupFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(restoreHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view when it returns one; otherwise inflates fragment_pdf_from_url.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pdf_from_url, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // The download callback in PdfViewerFragment checks pdfView for null to avoid touching a
        // destroyed view.
        pdfView = null;
        progressLayout = null;
        progressBar = null;
        progressTitle = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper.notifyViewChanged((HasViews) this);
    }

    private void setupFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) mixinInstances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        mixinInstances.put(key, value);
    }

    public void onViewChanged(HasViews target) {
        // The widgets are assigned before startLoading because loadPdf makes progressLayout
        // visible immediately.
        this.pdfView = (PDFView) target.internalFindViewById(R.id.ViewPdf);
        this.progressLayout = (LinearLayout) target.internalFindViewById(R.id.progressLayout);
        this.progressBar = (ProgressBar) target.internalFindViewById(R.id.progressHorizontal);
        this.progressTitle = (TextView) target.internalFindViewById(R.id.progressTitle);

        this.startLoading();

    }

    /**
     * build creates a PdfFromUrlFragment, typed as PdfViewerFragment, that carries every argument
     * set through withPdfUrl.
     */
    public static class PdfFragmentBuilder extends FragmentBuilder<PdfFragmentBuilder, PdfViewerFragment> {
        public PdfViewerFragment build() {
            PdfFromUrlFragment fragment = new PdfFromUrlFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public PdfFragmentBuilder withPdfUrl(String pdfUrl) {
            args.putString("pdfUrl", pdfUrl);
            return this;
        }

    }
}
