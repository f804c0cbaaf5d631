/*
 * Shows a web game in a WebView. The root view is inflated once and reused. The gameUrl argument
 * is made absolute and loaded with JavaScript and a wide viewport, while a loading dialog is
 * shown. A custom client keeps link navigation inside the WebView, shows the dialog again for it,
 * and dismisses the dialog when a page finishes.
 */
package app.playroom.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class GameRoomFragment extends Fragment {

    private WebView webView;
    View rootView;
    LoadingDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A root kept from an earlier call is removed from the container before it is returned
        // again, because a view that has a parent cannot be added elsewhere.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_game_room, container, false);
        else
            container.removeView(rootView);

        webView = (WebView) rootView.findViewById(R.id.wvGame);

        progressDialog = LoadingDialog.create(getActivity());
        DialogUtils.showLoadingDialog(progressDialog, getActivity());

        // Whoever creates this fragment must supply arguments with a gameUrl string.
        String url = getArguments().getString("gameUrl");
        url = AppUtils.toAbsoluteUrl(url);
        createWebView(url);

        return rootView;
    }

    private void createWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new GameWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page still load some plain-HTTP
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(url);

    }

    public class GameWebViewClient extends WebViewClient {

        /**
         * Marks that an empty page was already reloaded, so a second empty result ends the retry
         * instead of looping.
         */
        private boolean emptyReloaded;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DialogUtils.showLoadingDialog(progressDialog, getActivity());
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // a page that rendered empty is loaded again, once
            if(view.getContentHeight()==0 && !emptyReloaded){
                emptyReloaded = true;
                view. reload();
                return;
            }
            // Cleared so the next page gets its own single retry.
            emptyReloaded = false;
            // The dialog is dismissed once a page finishes with nonzero content height, or after one reload of an empty page.
            DialogUtils.dismissLoadingDialog(progressDialog, getActivity());
        }
    }
}
