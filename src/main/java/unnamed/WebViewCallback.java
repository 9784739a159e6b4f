/*
 * Host-side listener for one web page's lifecycle: start, progress, title, and finish or error. It
 * also carries reload and load-complete events and three URL checks, where a true result lets the
 * host take the URL over.
 */
package unnamed;

import android.webkit.WebView;

/**
 * What a web view page tells its host: progress, title, errors, reloads, and the URLs the host
 * may intercept, override or block (true takes the URL over).
 */
public interface WebViewCallback {
    void onProgress(int newProgress);

    void onPageFinished(String url);

    void onReceiveTitle(String title);

    void onReceiveError(String url);

    void onPageStarted(String url);

    void onReload();

    void onLoadComplete();

    boolean shouldInterceptUrl(String url);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldBlockUrl(String url);
}
