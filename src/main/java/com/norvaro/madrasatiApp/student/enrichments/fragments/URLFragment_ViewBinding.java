package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

/**
 * Fills the fragment's web view and progress bar from the inflated layout. Both views are
 * required, so a missing id fails when binding.
 */
public class URLFragment_ViewBinding implements Unbinder {
    private URLFragment target;

    public URLFragment_ViewBinding(URLFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        URLFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
