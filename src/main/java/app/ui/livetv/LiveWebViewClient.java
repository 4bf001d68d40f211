/*
 * Ties a WebView's page loading to the fragment's progress bar: the bar is shown when a page
 * starts and hidden when it finishes. HTTP errors are only logged, with the response encoding.
 */
package app.ui.livetv;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ViewIds;

import app.util.ViewExtensionsKt;

public final class LiveWebViewClient extends WebViewClient {
    public final LiveTvFragment fragment;

    public LiveWebViewClient(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // findViewCached returns null once the fragment has no view, so a callback that arrives
        // late does nothing.
        ProgressBar progressBar = (ProgressBar) this.fragment.findViewCached(ViewIds.progress);
        if (progressBar != null) {
            ViewExtensionsKt.setGone(progressBar, true);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ProgressBar progressBar = (ProgressBar) this.fragment.findViewCached(ViewIds.progress);
        if (progressBar != null) {
            ViewExtensionsKt.setVisible(progressBar, true);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // With no response, the text "null" is logged.
        Log.d(LiveWebViewClient.class.getSimpleName(), String.valueOf(webResourceResponse != null ? webResourceResponse.getEncoding() : null));
    }
}
