/*
 * Keeps web navigation inside the WebView. Mailto links open an email chooser and tel links open
 * the dialer in other apps. An optional PageListener is told when a page starts and finishes
 * loading.
 */
package com.zalnetra.bulletinplusandroid.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnetra.bulletinplusandroid.R;

public class SimpleWebClient extends WebViewClient
{
    /**
     * This stays null when the no-argument constructor is used, so both page callbacks check it
     * first.
     */
    private PageListener mPageListener = null;

    public SimpleWebClient()
    {
    }

    public SimpleWebClient(PageListener pageListener)
    {
        mPageListener = pageListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith(WebView.SCHEME_MAILTO)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(url));
            // The app name is used as the email subject, and the chooser title comes from the
            // send_email string.
            intent.putExtra(Intent.EXTRA_SUBJECT, view.getContext().getString(R.string.app_name));
            String chooserTitle = view.getContext().getString(R.string.send_email);
            view.getContext().startActivity(Intent.createChooser(intent, chooserTitle));
        } else if (url.startsWith(WebView.SCHEME_TEL)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the client handled the URL itself. Ordinary URLs are
        // reloaded explicitly through loadUrl in the same view.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        if (mPageListener != null) mPageListener.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if (mPageListener != null) mPageListener.onPageFinished();
    }
}
