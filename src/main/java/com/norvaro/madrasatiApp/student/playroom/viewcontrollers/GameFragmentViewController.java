/*
 * Shows a game page in a WebView under a progress dialog; the address is a fixed base plus the
 * fragment's "gameUrl" argument. onCreateView sets up the WebView and starts the load. The inner
 * client keeps every link inside the same WebView, shows the dialog again for each navigation, and
 * hides it when a page finishes. The client reads the dialog field, so that field is set before
 * loadUrl is called.
 */
package com.norvaro.madrasatiApp.student.playroom.viewcontrollers;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;

public class GameFragmentViewController extends Fragment {
    ProgressDialog progressDialog;
    View rootView;
    private WebView wvGame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. When it already exists, it is removed
        // from the container and reused rather than inflated again, so the same WebView is set up
        // and loaded again.
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_game_room, container, false);
        else
            container.removeView(rootView);

        wvGame = (WebView) rootView.findViewById(R.id.wvGame);
        progressDialog = ProgressDialog.getInstance(getActivity());
        Utils.ShowProgressDialog(progressDialog, getActivity());
        String gameUrl = "https://schools.madrasati.sa/" +  getArguments().getString("gameUrl");
        wvGame.getSettings().setJavaScriptEnabled(true);
        wvGame.getSettings().setLoadWithOverviewMode(true);
        wvGame.getSettings().setUseWideViewPort(true);


        wvGame.setWebViewClient(new GameFragmentViewController.myWebClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvGame.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wvGame.loadUrl(gameUrl);

        return rootView;
    }


    public class myWebClient extends WebViewClient
    {
        /**
         * Whether the page that just finished was already a retry of an empty page. This limits
         * retries to one for each empty result.
         */
        private boolean reloadedEmptyPage;

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.ShowProgressDialog(progressDialog, getActivity());
            // Returning true after loading the URL here keeps the navigation in this WebView, and
            // the dialog shown above is hidden by onPageFinished.
            view.loadUrl(url);
            return true;
        }

         @Override
         public void onLoadResource(WebView view, String url) {
              super.onLoadResource(view, url);
         }

         /**
          * A page whose content height is 0 is reloaded once, and the dialog stays
          * visible until then.
          */
         @Override
         public void onPageFinished(WebView view, String url) {
              super.onPageFinished(view, url);

             // an empty page is retried instead of dismissing the progress dialog
             if(view.getContentHeight() == 0 && !reloadedEmptyPage) {
                 reloadedEmptyPage = true;
                 view.reload();
             } else {
                 // Example: a first finish with height 0 sets the flag and reloads. If the retry
                 // is still 0 high, this branch hides the dialog and clears the flag, so a later
                 // empty page gets its own retry.
                 reloadedEmptyPage = false;
              Utils.HideProgressDialog(progressDialog, getActivity());
             }
         }

    }
}
