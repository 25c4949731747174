/*
 * Shows one media item, from either a bulletin button or an announcement, as a header image or
 * video player with a title, web-view content and an action button. Inputs and clicks go to
 * MediaDetailPresenter, which calls back the view methods below to fill the screen, open an
 * embedded video or push another media screen onto the fragment back stack. Video playback is
 * released whenever the fragment pauses.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.MediaDetailPresenter;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.Progressive;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.zalnetra.bulletinplusandroid.util.WebViewUtils;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class MediaDetailFragment extends BaseButtonFragment implements MediaDetailView, View.OnClickListener {

    @BindView(R.id.media_header_imageview)
    ImageView mHeaderImageView;
    @BindView(R.id.header_videoplayer)
    JCVideoPlayerStandard mPlayer;
    @BindView(R.id.media_title_textview)
    TextView mTitleTextView;
    @BindView(R.id.media_content_webview)
    WebView mContentWebView;
    @BindView(R.id.media_action_button)
    Button mActionButton;

    /**
     * Assigned by MediaDetailFragment$$PresentersBinder rather than by ButterKnife, so it must
     * keep package access.
     */
    @InjectPresenter
    MediaDetailPresenter mPresenter;

    public static MediaDetailFragment newInstance(com.zalnetra.bulletinplusandroid.network.model.Button button) {
        MediaDetailFragment fragment = new MediaDetailFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    public static MediaDetailFragment newInstance(Announcement announcement) {
        MediaDetailFragment fragment = new MediaDetailFragment();
        UtilsKt.createBundledFragment(fragment, announcement);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is called, because the presenter's showContent may
        // call back into this view, and those methods use the bound fields.
        ButterKnife.bind(this, view);
        // The button and the announcement are both handed over before showContent, so they are
        // already set when the content is built.
        mPresenter.setButton(getButton());
        mPresenter.setAnnouncement(getAnnouncement());
        mPresenter.showContent();
        mActionButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The release is a static call on JCVideoPlayer, not a call on mPlayer, so playback stops
        // whenever the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        // The action button is the only view registered with this listener, so v is not checked;
        // the presenter decides which screen opens.
        mPresenter.openScreen();
    }

    @Override
    public void showContent(String title, String content, String actionButtonText) {
        mTitleTextView.setText(title);
        WebViewUtils.loadWithCustomFont(mContentWebView, content);
        mActionButton.setText(actionButtonText);
    }

    @Override
    public void showImageHeader(String url) {
        // Picasso loads the image asynchronously and sets it on the header view when it arrives.
        Picasso.get().load(url).into(mHeaderImageView);
    }

    @Override
    public void showVideoHeader(VimeoConfiguration configuration) {
        // The header switches from image to player before the configuration is checked. If there
        // is no request or the progressive list is empty, the player is visible but never set up.
        mHeaderImageView.setVisibility(View.GONE);
        mPlayer.setVisibility(View.VISIBLE);
        if (configuration.getRequest() != null) {
            List<Progressive> progressiveList = configuration.getRequest().getFiles().getProgressive();
            if (!progressiveList.isEmpty()) {
                if (configuration.getVideo() != null) {
                    // The thumbnail is optional; without video metadata the player has no preview
                    // image.
                    Picasso.get().load(configuration.getVideo().getThumbs().getBase()).into(mPlayer.thumbImageView);
                }
                // Uses the last progressive entry; with three entries, for example, it takes index
                // 2. Which file that is depends on the order the configuration gives.
                Progressive progressive = progressiveList.get(progressiveList.size() - 1);
                mPlayer.setUp(progressive.getUrl(), 0, "");
            }
        }
    }

    @Override
    public void hideActionButton() {
        mActionButton.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmbedVideoScreen(com.zalnetra.bulletinplusandroid.network.model.Button button) {
        // Does nothing when the embed code is null or empty. Otherwise the code goes to
        // EmbedVideoActivity as the "embed_code" extra, and any reader of this intent must use the
        // same key.
        if (button.embedCode != null && !button.embedCode.isEmpty()) {
            Intent intent = new Intent(getActivity(), EmbedVideoActivity.class);
            intent.putExtra("embed_code", button.embedCode);
            startActivity(intent);
        }
    }

    @Override
    public void showEmbedVideoScreen(Announcement announcement) {
        // Same rule as the button variant, but the code comes from the announcement.
        if (announcement.embedCode != null && !announcement.embedCode.isEmpty()) {
            Intent intent = new Intent(getActivity(), EmbedVideoActivity.class);
            intent.putExtra("embed_code", announcement.embedCode);
            startActivity(intent);
        }
    }

    @Override
    public void showMediaScreen(com.zalnetra.bulletinplusandroid.network.model.Button button) {
        // Replaces content_frame and records the transaction under the new fragment's simple class
        // name, so Back returns to this screen. The fragment must be attached, because the result
        // of getActivity() is dereferenced.
        BaseButtonFragment fragment = FragmentFactory.createMediaFragment(button);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void showMediaScreen(Announcement announcement) {
        // Same navigation as the button variant, with the new fragment built from the
        // announcement.
        BaseButtonFragment fragment = FragmentFactory.createMediaFragment(announcement);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void setActionBarButtonBackground(String backgroundColor) {
        // A null colour leaves the button's background as it is. A non-null value must be a string
        // Color.parseColor accepts, such as #RRGGBB, or IllegalArgumentException is thrown.
        if (backgroundColor != null) {
            mActionButton.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }
}
