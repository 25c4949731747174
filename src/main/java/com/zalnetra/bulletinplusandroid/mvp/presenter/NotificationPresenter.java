/*
 * Loads the selected church's notifications and hands them to the notification list view.
 * loadNotifications shows the refresh indicator and asks BulletinService for the notifications of
 * the church id stored in DataManager. The request runs on the io scheduler and its result is
 * delivered on the Android main thread, where the view state is updated. A received list is shown
 * and any error shows a network error. The presenter keeps nothing between calls beyond its two
 * injected dependencies.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.model.Notification;
import com.zalnetra.bulletinplusandroid.mvp.view.NotificationView;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the notification list: loads the selected church's notifications.
 */
public class NotificationPresenter extends MvpPresenter<NotificationView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    public NotificationPresenter() {
        // The injected fields stay null until this runs, so injection has to happen here, before
        // any load is requested.
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * Refreshing stops on both success and error.
     */
    public void loadNotifications() {
        // Started before subscribing, so the indicator is already up even when the response
        // arrives quickly.
        getViewState().startRefreshing();
        mBulletinService.getNotifications(mDataManager.getSelectedChurchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Notification>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(List<Notification> notifications) {
                        getViewState().stopRefreshing();
                        // An empty list is passed on like any other.
                        getViewState().showNotifications(notifications);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().stopRefreshing();
                        // Every error from the request chain ends here and is reported the same
                        // way, whatever its cause.
                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }
}
