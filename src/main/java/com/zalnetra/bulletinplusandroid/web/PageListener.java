package com.zalnetra.bulletinplusandroid.web;

/**
 * Told by SimpleWebClient when a page of its WebView starts and finishes loading.
 */
public interface PageListener
{
    /**
     * Paired with onPageFinished for the same load.
     */
    void onPageStarted();

    void onPageFinished();
}
