/*
 * Shows one blog item's HTML in a WebView. It reads the HTML from the fragment's arguments under
 * the content key and renders it through WebViewUtils.loadWithCustomFont.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.util.WebViewUtils;

/**
 * Shows one blog item's HTML content, passed by BlogFragment under the "content" argument.
 */
public class BlogDetailFragment extends BaseButtonFragment {

    /**
     * Whoever creates this fragment must store the HTML in its arguments under exactly this key.
     */
    private static final String CONTENT_BUNDLE_KEY = "content";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.blog_detail_webview);
        // getArguments() must be set before the view is created, or this call throws a
        // NullPointerException. If the key is missing, getString returns null, and that null is
        // what gets passed on for loading.
        WebViewUtils.loadWithCustomFont(webView, getArguments().getString(CONTENT_BUNDLE_KEY));
    }
}
