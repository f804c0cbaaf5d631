/*
 * Wires the fragment's views and its pdfUrl argument in a subclass. onCreate registers this object
 * with its own view-change notifier and reads pdfUrl from the arguments. onCreateView keeps the
 * root view, and onViewCreated triggers onViewChanged, which looks up the four views and then
 * calls AfterViews. onDestroyView clears the root and the view fields, and the nested builder
 * creates instances whose arguments carry the URL.
 */
package com.norvaro.madrasatiApp.student.Pdf;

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

public final class PdfFromURLFragment_ extends PdfFromURLFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so the registration made there lands on
        // this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, when no root view is held.
     */
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the fragment's layout without attaching it to the container.
        if (contentView_ == null) {
            // onCreateView may have been overridden and may return null.
            contentView_ = inflater.inflate(R.layout.fragment_pdf_from_url, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the parent's null checks see that the view is gone when late
        // download callbacks run.
        contentView_ = null;
        ViewPdf = null;
        progressLayout = null;
        progressHorizontal = null;
        progressTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so pdfUrl is set before any view work begins.
        injectFragmentArguments_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ViewPdf = hasViews.internalFindViewById(R.id.ViewPdf);
        progressLayout = hasViews.internalFindViewById(R.id.progressLayout);
        progressHorizontal = hasViews.internalFindViewById(R.id.progressHorizontal);
        progressTitle = hasViews.internalFindViewById(R.id.progressTitle);
        // Called only after all four fields are assigned, since AfterViews and downloadFile use
        // them.
        AfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after super.onViewCreated, when the root saved in onCreateView is available to
        // the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Argument key shared by the builder and injectFragmentArguments_.
     */
    public static final String PDF_URL_ARG = "pdfUrl";

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PdfFromURLFragment> {

        @Override
        public PdfFromURLFragment build() {
            // Builds this subclass rather than the parent so the view and argument wiring applies,
            // e.g. builder().pdfUrl(url).build().
            PdfFromURLFragment_ fragment_ = new PdfFromURLFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ pdfUrl(String pdfUrl) {
            args.putString(PDF_URL_ARG, pdfUrl);
            return this;
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments or without the key, pdfUrl keeps its current value.
        if (args != null && args.containsKey(PDF_URL_ARG)) {
            pdfUrl = args.getString(PDF_URL_ARG);
        }
    }

}
