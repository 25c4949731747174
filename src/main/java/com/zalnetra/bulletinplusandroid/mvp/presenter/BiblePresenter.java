/*
 * Loads the list of book names for the church chosen in DataManager and shows them. The request
 * runs between the view's start and stop of the refresh indicator. Success and failure both stop
 * the indicator, and failure also shows a network error.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleView;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BiblePresenter extends MvpPresenter<BibleView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    public BiblePresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * Loads the selected church's list of books; refreshing stops on both success and error.
     */
    public void loadBooks() {
        // The indicator starts before the request, so the view shows progress even if the call
        // fails at once.
        getViewState().startRefreshing();
        // The church id is read when this runs, so a church chosen later only affects the next
        // load. Work runs on the io scheduler and the callbacks run on the main thread, where
        // touching the view is allowed.
        mBulletinService.getBooks(mDataManager.getSelectedChurchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(List<String> books) {
                        // The indicator stops before the books appear, and onComplete adds nothing
                        // after this.
                        getViewState().stopRefreshing();
                        getViewState().showBooks(books);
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
