/*
 * Web subject fragment that reads its subject id and prepare-lesson flag from its arguments and
 * binds its views after creation. onCreate registers the fragment with its own view notifier and
 * reads the arguments. onCreateView uses the superclass's view or inflates fragment_pdf.
 * onViewCreated then fires the notifier, and onViewChanged finds the web view, spinner and button
 * row, wires the next and previous buttons, and sets up the title bar. onDestroyView clears those
 * fields. The nested builder writes arguments under the same keys that readArguments reads.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectPdfFragment extends SubjectWebFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Beans stored by class. getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    /**
     * Builder for the {@link SubjectPdfFragment} component.
     */
    public static SubjectPdfFragmentBuilder builder() {
        return new SubjectPdfFragmentBuilder();
    }

    /**
     * Each field is set only when its key is present, so a missing key keeps the default:
     * subjectId stays null and prepareLesson stays false.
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
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, that is, before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The listener registration in initFragment has to land on this fragment's notifier, so
        // that notifier is made current around the call and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pdf, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound views makes loadUrl, UrlLoadCallback and SubjectWebViewClient stop at
        // their null checks if they run after the view is gone.
        rootView = null;
        webView = null;
        progressBar=null;
        buttonLayout=null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs only once the view exists, so that internalFindViewById(id) can find the children.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    private void initFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        webView = (WebView)viewFinder.internalFindViewById(R.id.webView1);
        progressBar = (ProgressBar)viewFinder.internalFindViewById(R.id.progress);
        buttonLayout = (LinearLayout)viewFinder.internalFindViewById(R.id.button_layout);
        View button;
        // Each button is optional in the layout, and a missing one is simply not wired.
        if ((button = viewFinder.internalFindViewById(R.id.nextBtn)) != null) {
            button.setOnClickListener(new NextClickListener(this));
        }
        if ((button = viewFinder.internalFindViewById(R.id.previousBtn)) != null) {
            button.setOnClickListener(new PreviousClickListener(this));
        }
        setupTitleBar();
    }
    public static class SubjectPdfFragmentBuilder extends FragmentBuilder<SubjectPdfFragmentBuilder, SubjectWebFragment> {

        /**
         * Declared to return SubjectWebFragment, but builds a SubjectPdfFragment that carries the
         * collected arguments. Call the with methods before build.
         */
        public SubjectWebFragment build() {
            SubjectPdfFragment fragment_ = new SubjectPdfFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SubjectPdfFragmentBuilder withSubjectId(String subjectId) {
            args.putString("subjectIdEnc", subjectId);
            return this;
        }

        public SubjectPdfFragmentBuilder withPrepareLesson(boolean prepareLesson) {
            args.putBoolean("prepareLesson", prepareLesson);
            return this;
        }

    }

}
