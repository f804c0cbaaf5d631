/*
 * Shows content from fragment arguments in a WebView: a URL is loaded as a page, PDFs go through a
 * web document viewer, archive links are handed to another app, and raw HTML is rendered when no
 * URL exists. The root view is cached and reused when the view is recreated, and ButterKnife
 * bindings are made in onCreateView and released in onDestroyView.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class URLFragment extends Fragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Unbinder unbinder;
    String url;

    boolean isPdfUrl = false;
    View rootView;
    String htmlText;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is taken out of container before it is returned again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_pdf_st2, container, false);
        else {
            container.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("Url");
            url = AppUtils.toAbsoluteUrl(url);
            htmlText = bundle.getString("HtmlText");

            // This flag from the arguments is replaced by the extension check below whenever a URL
            // is present.
            isPdfUrl = bundle.getBoolean("isPDFUrl", false);
        }
        // Concatenating with an empty string logs "null" instead of throwing when no URL was
        // given.
        Log.d("Url", url + "");
        progressDialog = new ProgressDialog(getActivity());
        if (url != null) {
            // The URL is lowercased before matching, so a link ending in Report.PDF is wrapped in
            // the viewer URL just like one ending in .pdf.
            isPdfUrl = url.toLowerCase().contains(".pdf");

            if (isPdfUrl)
                url = "https://docs.google.com/viewer?embedded=true&url=" + url;
            // This check is case-sensitive and runs on the possibly wrapped URL. Archives go to an
            // external app; if starting it fails, the spinner is hidden and a message is
            // shown.
            if (url.contains(".zip") || url.contains(".rar")) {

                try {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(browserIntent);
                } catch (Exception ex) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "لا يوجد تطبيق لفتح هذا الملف", Toast.LENGTH_SHORT).show();
                }
            } else {
                AppUtils.loadWebPage((AppCompatActivity) getActivity(), webView, url, progressBar);
            }
        } else if (!TextUtils.isEmpty(htmlText)) {
            progressBar.setVisibility(View.GONE);
            AppUtils.loadHtmlContent(webView, htmlText);
        } else {
            // With no URL and no HTML, only the spinner is hidden, leaving an empty page.
            progressBar.setVisibility(View.GONE);
        }
        return rootView;
    }


    /**
     * Unbinds the ButterKnife views, while rootView stays cached for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
