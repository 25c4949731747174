/*
 * Loads the sermon page named by the fragment's button into a WebView with JavaScript and DOM
 * storage turned on. The WebView is kept in a field so that pause can stop it and
 * setUserVisibleHint can restart it when the page is shown again.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.zalnetra.bulletinplusandroid.web.SimpleWebClient;

/**
 * Shows the button's sermon page in a WebView; MainFragment pauses it when its tab is left, so
 * a playing sermon stops.
 */
public class SermonCloudFragment extends BaseButtonFragment {

    /**
     * Null until onViewCreated, which is why setUserVisibleHint checks it and why pause needs the
     * view created first.
     */
    private WebView mWebView;

    public static SermonCloudFragment newInstance(Button button) {
        SermonCloudFragment fragment = new SermonCloudFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sermon_cloud, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = view.findViewById(R.id.sermon_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new SimpleWebClient());

        // Without a button the WebView stays blank.
        if (getButton() != null) {
            mWebView.loadUrl(getButton().url);
        }
    }

    /**
     * A paused WebView stays paused, so it is resumed when the pager shows its page again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so the null check skips resuming then; in
        // that case the page is loaded in onViewCreated.
        if (isVisibleToUser && mWebView != null) {
            mWebView.onResume();
        }
    }

    public void pause() {
        mWebView.onPause();
    }
}
