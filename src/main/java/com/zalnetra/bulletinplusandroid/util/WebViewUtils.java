package com.zalnetra.bulletinplusandroid.util;

import android.webkit.WebView;

/**
 * Shows server HTML in a WebView with the app font.
 */
public class WebViewUtils
{
    /**
     * Wraps the HTML in a page whose CSS loads gothamrnd-light.ttf from the assets, and loads it
     * with the assets folder as base URL.
     */
    public static void loadWithCustomFont(WebView webView, String html)
    {
        // The HTML goes into the body as it is, so a complete document passed in ends up nested
        // inside this one.
        String page = "<html><head><style type=\"text/css\">"
                + "@font-face { font-family: 'custom'; src: url('file:///android_asset/gothamrnd-light.ttf'); } "
                + "body { font-family: 'custom'; }"
                + "</style></head><body>"
                + html
                + "</body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", null);
    }
}
