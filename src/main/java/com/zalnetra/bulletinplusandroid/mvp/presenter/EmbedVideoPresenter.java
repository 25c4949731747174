/*
 * Plays a video taken from an iframe embed code by first pulling out a video id. YouTube codes go
 * straight to the view. Other codes are looked up through VimeoService, and the last progressive
 * file URL and its thumbnail base are played. An empty code, a failed parse or a failed request
 * all show the view's error.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.EmbedVideoView;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.Progressive;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.VimeoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class EmbedVideoPresenter extends MvpPresenter<EmbedVideoView> {
    /**
     * Starts empty, so startVideo shows an error if no code was ever set.
     */
    private String embedCode = "";

    @Inject
    VimeoService vimeoService;

    public EmbedVideoPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * A null argument is ignored and keeps the previous code.
     */
    public void setEmbedCode(final String embedCode) {
        if (embedCode != null) {
            this.embedCode = embedCode;
        }
    }

    public void startVideo() {
        if (!embedCode.isEmpty()) {
            String videoId = null;
            // A code with fewer than two double quotes makes substring throw, which is caught here
            // and shown as an error.
            try {
                videoId = parseVideoId(embedCode);
            } catch (Exception ex) {
                getViewState().showError();
                return;
            }

            // Matches "youtube" anywhere in the code, in lowercase only. Every other code is
            // treated as Vimeo.
            if (embedCode.contains("youtube")) {
                getViewState().playYoutubeVideo(videoId);
            } else {
                vimeoService.getVideoConfiguration(videoId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<VimeoConfiguration>() {
                            @Override
                            public void accept(VimeoConfiguration config) throws Exception {
                                if (config.getRequest() != null) {
                                    List<Progressive> progressives = config.getRequest().getFiles().getProgressive();
                                    if (!progressives.isEmpty()) {
                                        // Takes the last entry of the progressive list. An empty
                                        // list or a null request shows nothing and no error.
                                        String urlToPlay = progressives.get(progressives.size() - 1).getUrl();
                                        String thumb = config.getVideo().getThumbs().getBase();
                                        getViewState().playVimeoVideo(urlToPlay, thumb);
                                    }
                                }
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().showError();
                            }
                        })
                        .subscribe(configuration -> { }, throwable -> { });
            }
        } else {
            getViewState().showError();
        }
    }

    /**
     * Takes the text between the first two double quotes, then the part after its last slash, up
     * to any question mark. Example: a code with src="a/b/123?x=1" gives "123". A question mark
     * placed before the last slash makes substring throw.
     */
    private String parseVideoId(String embedCode) {
        String videoId;
        String afterFirstQuote;
        afterFirstQuote = embedCode.substring(embedCode.indexOf("\"") + 1);
        videoId = afterFirstQuote.substring(0, afterFirstQuote.indexOf("\""));
        int subFrom = videoId.lastIndexOf("/") + 1;
        if (videoId.contains("?")) {
            int subTo = videoId.indexOf('?');
            videoId = videoId.substring(subFrom, subTo);
        } else {
            videoId = videoId.substring(subFrom);
        }
        return videoId;
    }
}
