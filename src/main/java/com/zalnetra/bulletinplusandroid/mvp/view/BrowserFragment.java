/*
 * Loads a button's or an announcement's url into a WebView and keeps the pull-to-refresh spinner
 * in step with page loads. The fragment passes itself to SimpleWebClient as the PageListener, and
 * onPageStarted and onPageFinished switch the spinner on and off. A tapped link ending in .ics is
 * not loaded; instead, BrowserPresenter gets the url and answers through BrowserView. It sends
 * either a CalendarReader, used to open the system add-event screen, or a string resource, shown
 * as a toast. canGoBack and goBack give the caller access to the WebView's page history.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.model.CalendarReader;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.zalnetra.bulletinplusandroid.web.PageListener;
import com.zalnetra.bulletinplusandroid.web.SimpleWebClient;

/**
 * Shows the url of a button or announcement in a WebView; the refresh spinner follows page loads
 * and a tapped ".ics" link is offered as a new calendar event.
 */
public class BrowserFragment extends BaseButtonFragment implements BrowserView, PageListener {

    /**
     * Null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.browser_webview)
    WebView mWebView;
    @BindView(R.id.browser_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Written directly by BrowserFragment$$PresentersBinder, so it must stay package-visible.
     */
    @InjectPresenter
    BrowserPresenter mPresenter;

    public static BrowserFragment newInstance(Button button) {
        BrowserFragment fragment = new BrowserFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    /**
     * Stores the announcement instead of a button; onViewCreated checks the button first and falls
     * back to the announcement.
     */
    public static BrowserFragment newInstance(Announcement announcement) {
        BrowserFragment fragment = new BrowserFragment();
        UtilsKt.createBundledFragment(fragment, announcement);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of mWebView or mSwipeRefresh below, since both are null until
        // now.
        ButterKnife.bind(this, view);

        // Pages that rely on scripts and DOM storage need both settings to render.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Calendar files are handed to the presenter instead of being loaded as a page.
        mWebView.setWebViewClient(new SimpleWebClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.endsWith(".ics")) {
                    mPresenter.addEventToCalendar(url);
                    // Returning true stops the WebView from navigating to the calendar file
                    // itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever page is current, which may differ from the starting url after
                // navigation. The spinner is turned off by onPageFinished, not here.
                mWebView.reload();
            }
        });

        // The button is set when opened from a button, the announcement when opened from one.
        if (getButton() != null) {
            // If both a button and an announcement are present, the button's url wins. With
            // neither, nothing loads and the WebView stays blank.
            mWebView.loadUrl(getButton().url);
        } else if (getAnnouncement() != null) {
            mWebView.loadUrl(getAnnouncement().url);
        }
    }

    /**
     * Lets the host step back through page history before leaving this screen. It requires the
     * view to exist, because mWebView is bound only in onViewCreated.
     */
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void onPageStarted() {
        // Called by SimpleWebClient through PageListener, so the spinner also shows for loads the
        // user did not start with a pull.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void onPageFinished() {
        // This is the only place the spinner is turned off, whether the load came from the initial
        // url, a link or a pull.
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Opens the system screen for a new calendar event, filled in from the downloaded file.
     */
    @Override
    public void startAddEventScreen(CalendarReader calendarReader) {
        // The calendar app reads the begin and end extras as milliseconds since the epoch, so that
        // is the form CalendarReader's times must take.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, calendarReader.getTitle())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarReader.getStartTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarReader.getEndTime())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarReader.getLocation())
                .putExtra(CalendarContract.Events.DESCRIPTION, calendarReader.getDescription());
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(int stringResId) {
        // The presenter chooses the message by string resource id; the toast shows it briefly.
        Toast.makeText(getContext(), stringResId, Toast.LENGTH_SHORT).show();
    }
}
