package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads its arguments, inflates fragment_pdf, binds the web views and wires the next and previous
 * buttons.
 */
public final class SubjectPdfFragment extends SubjectWebFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private View rootView;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    /**
     * Builder for the {@link SubjectPdfFragment} component.
     */
    public static SubjectPdfFragmentBuilder builder() {
        return new SubjectPdfFragmentBuilder();
    }

    /**
     * These keys must match the builder's, "subjectIdEnc" and "prepareLesson". A missing key
     * leaves the field at its default.
     */
    private void readArguments() {
        final Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("subjectIdEnc")) {
                subjectId = args_.getString("subjectIdEnc");
            }
            if (args_.containsKey("prepareLesson")) {
                prepareLesson = args_.getBoolean("prepareLesson");
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This fragment's notifier stays current while it registers, then the previous one is put
        // back.
        i.a.a.c.c_2 previousViewNotifier = i.a.a.c.c_2.a(this.viewNotifier);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewNotifier);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, fragment_pdf is inflated instead.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pdf, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes late callbacks stop early at their progressBar null checks.
        rootView = null;
        webView = null;
        progressBar=null;
        buttonLayout=null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs only once the view exists, so that a(id) can find the children.
        viewNotifier.a((i.a.a.c.a_2) this);
    }

    private void initFragment(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        webView = (WebView)viewFinder.a(R.id.webView1);
        progressBar = (ProgressBar)viewFinder.a(R.id.progress);
        buttonLayout = (LinearLayout)viewFinder.a(R.id.button_layout);
        View button;
        if ((button = viewFinder.a(R.id.nextBtn)) != null) {
            button.setOnClickListener(new NextClickListener(this));
        }
        if ((button = viewFinder.a(R.id.previousBtn)) != null) {
            button.setOnClickListener(new PreviousClickListener(this));
        }
        // setupTitleBar uses progressBar and buttonLayout, so it must run after they are bound.
        setupTitleBar();
    }
    public static class SubjectPdfFragmentBuilder extends i.a.a.b.d_2<SubjectPdfFragmentBuilder, SubjectWebFragment> {

        /**
         * The builder's argument bundle becomes the new fragment's arguments.
         */
        public SubjectWebFragment a() {
            SubjectPdfFragment fragment_ = new SubjectPdfFragment();
            fragment_.setArguments(a);
            return fragment_;
        }

        public SubjectPdfFragmentBuilder withSubjectId(String subjectId) {
            a.putString("subjectIdEnc", subjectId);
            return this;
        }

        public SubjectPdfFragmentBuilder withPrepareLesson(boolean prepareLesson) {
            a.putBoolean("prepareLesson", prepareLesson);
            return this;
        }

    }

}
