/*
 * Presents the detail screen for a Button or an Announcement. showContent() fills the header,
 * action button and text, and openScreen() decides which screen the action opens. setButton and
 * setAnnouncement must be called before these; null arguments are ignored, so an earlier value
 * stays. When both are set, each method handles the button first and then the announcement, and
 * the view receives both sets of calls. Video headers are fetched through the injected
 * VimeoService on an I/O thread and delivered on the main thread. The subscriptions are held in
 * mDisposables and disposed in onDestroy.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.MediaDetailView;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.VimeoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

@InjectViewState
public class MediaDetailPresenter extends MvpPresenter<MediaDetailView> {

    private Button mButton;
    private Announcement mAnnouncement;

    /**
     * The header type value that selects an image header. Any other value is treated as a video
     * header.
     */
    private static String IMAGE = "image";

    @Inject
    VimeoService mVimeoService;

    // Requests still running when the presenter is destroyed are disposed
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public MediaDetailPresenter() {
        // Field injection happens here, so mVimeoService is available only once the constructor
        // has returned.
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void setAnnouncement(Announcement announcement) {
        if (announcement != null) {
            this.mAnnouncement = announcement;
        }
    }

    public void showContent() {
        if (mButton != null) {
            if (mButton.headerType.equals(IMAGE)) {
                getViewState().showImageHeader(mButton.headerImg);
            } else {
                // doOnNext and doOnError carry the handling here; subscribe() takes an empty error
                // consumer so that the error, once shown, is not reported again as unhandled.
                mDisposables.add(mVimeoService.getVideoConfiguration(mButton.headerVideo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<VimeoConfiguration>() {
                            @Override
                            public void accept(VimeoConfiguration configuration) throws Exception {
                                getViewState().showVideoHeader(configuration);
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().showNetworkError();
                            }
                        }).subscribe(configuration -> { }, throwable -> { }));
            }

            // An empty linkText hides the action button, and showContent is still called with that
            // empty text. Nothing in this presenter shows the button again.
            if (mButton.linkText.equals("")) {
                getViewState().hideActionButton();
            }
            if (mButton.linkBarColor != null) {
                getViewState().setActionBarButtonBackground(mButton.linkBarColor);
            }
            // The title, body text and link text go to the view last, after the header and action
            // button state.
            getViewState().showContent(mButton.name, mButton.text, mButton.linkText);
        }
        if (mAnnouncement != null) {
            if (mAnnouncement.headerType.equals(IMAGE)) {
                getViewState().showImageHeader(mAnnouncement.headerImg);
            } else {
                mDisposables.add(mVimeoService.getVideoConfiguration(mAnnouncement.headerVideo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(configuration -> getViewState().showVideoHeader(configuration), throwable -> {
                        // This path logs the error with Timber before showing the network error,
                        // unlike the button path.
                        Timber.e(throwable);
                        getViewState().showNetworkError();
                    }));
            }

            if (mAnnouncement.linkText.equals("")) {
                getViewState().hideActionButton();
            }
            if (mAnnouncement.linkBarColor != null) {
                getViewState().setActionBarButtonBackground(mAnnouncement.linkBarColor);
            }
            getViewState().showContent(mAnnouncement.name, mAnnouncement.text, mAnnouncement.linkText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, a CompositeDisposable disposes anything added to it at once. A
        // showContent call after onDestroy therefore delivers no video header.
        mDisposables.dispose();
    }

    public void openScreen() {
        if (mButton != null) {
            // A non-empty embedCode opens the embedded video screen. A null or empty one opens the
            // media screen.
            if (mButton.embedCode != null && !mButton.embedCode.equals("")) {
                getViewState().showEmbedVideoScreen(mButton);
            } else {
                getViewState().showMediaScreen(mButton);
            }
        }
        if (mAnnouncement != null) {
            if (mAnnouncement.embedCode != null && !mAnnouncement.embedCode.equals("")) {
                getViewState().showEmbedVideoScreen(mAnnouncement);
            } else {
                getViewState().showMediaScreen(mAnnouncement);
            }
        }
    }
}
