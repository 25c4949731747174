/*
 * Fetches reading content for the selected church and passes it to the reading view. loadChapter
 * and loadReadingPlan both call BulletinService with the church id read from DataManager at call
 * time, subscribe on the io scheduler and observe on the main thread. Each then shows the HTML
 * text and shows audio only when a non-empty audio URL is present. They differ in the audio field:
 * a chapter carries a single URL, while a reading-plan day carries a list of which only the first
 * entry is looked at. A failure in either shows a network error and nothing else.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.ReadView;
import com.zalnetra.bulletinplusandroid.network.model.BibleChapter;
import com.zalnetra.bulletinplusandroid.network.model.BibleReadingPlan;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the reading screen: loads a Bible chapter or one day of the reading plan of the
 * selected church and shows its text and, when it has one, its audio.
 */
public class ReadPresenter extends MvpPresenter<ReadView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    public ReadPresenter() {
        // Fills the service and data manager that both load methods read.
        BulletinApplication.sAppComponent.inject(this);
    }

    public void loadChapter(String chapter) {
        // The chapter string is passed through unchanged; the church id is read now, so a church
        // selected earlier is already the one asked for.
        mBulletinService.getChapter(mDataManager.getSelectedChurchId(), chapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BibleChapter>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(BibleChapter bibleChapter) {
                        // Text is shown before audio is checked, so a chapter without audio still
                        // displays its text.
                        getViewState().showText(bibleChapter.getHtmlData());
                        String audioUrl = bibleChapter.getAudioUrl();
                        // Null and empty both mean no audio; for example an audio URL of "" shows
                        // the text only.
                        if (audioUrl != null && !audioUrl.isEmpty()) {
                            getViewState().showAudio(audioUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }

    /**
     * The date reads "yyyy-MM-dd". Only the first audio URL of the day is offered.
     */
    public void loadReadingPlan(String date) {
        mBulletinService.getReadingPlan(mDataManager.getSelectedChurchId(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BibleReadingPlan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(BibleReadingPlan readingPlan) {
                        getViewState().showText(readingPlan.getHtmlData());
                        List<String> audioUrls = readingPlan.getAudioUrl();
                        // The checks are ordered so each guards the next: a null list, an empty
                        // list or a null first entry would otherwise throw at isEmpty or get(0);
                        // with ["", "b"] no audio is shown, because later entries are never
                        // consulted.
                        if (audioUrls != null && !audioUrls.isEmpty()
                                && audioUrls.get(0) != null && !audioUrls.get(0).isEmpty()) {
                            getViewState().showAudio(audioUrls.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }
}
