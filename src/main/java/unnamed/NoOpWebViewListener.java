/*
 * Implements each overridden WebViewCallback method with an empty body or a false return, so it
 * can be passed where a callback is required but no reaction is wanted.
 */
package unnamed;

import android.webkit.WebView;

/**
 * No-op implementation of {@link WebViewCallback}.
 */
public class NoOpWebViewListener implements WebViewCallback {
    @Override
    public void onProgress(int newProgress) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceiveTitle(String title) {

    }

    @Override
    public void onReceiveError(String url) {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * The three boolean hooks all return false, so this listener never intercepts, overrides or
     * blocks any URL.
     */
    @Override
    public boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldBlockUrl(String url) {
        return false;
    }
}
