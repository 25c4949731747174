/*
 * Loads the chapter names of one book for the church chosen in DataManager and shows them. The
 * request runs between the view's start and stop of the refresh indicator. Success and failure
 * both stop the indicator, and failure also shows a network error.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.ChapterListView;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ChapterListPresenter extends MvpPresenter<ChapterListView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    public ChapterListPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void loadChapters(String bookId) {
        // The indicator starts before the request, so progress shows even if the call fails at
        // once.
        getViewState().startRefreshing();
        // The church id is read when this runs and sent with bookId. Work runs on the io scheduler
        // and the callbacks run on the main thread.
        mBulletinService.getChapters(mDataManager.getSelectedChurchId(), bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(List<String> chapters) {
                        // The indicator stops before the chapters appear, and onComplete adds
                        // nothing after this.
                        getViewState().stopRefreshing();
                        getViewState().showChapters(chapters);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().stopRefreshing();
                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }
}
