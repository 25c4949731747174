/*
 * Loads the list of churches and logs church choices and shortcut creation to Firebase Analytics.
 * Before any request it checks the network and shows an offline message. Choosing a church stores
 * its id and, if given, its notification icon in DataManager, then asks the view for the splash
 * screen.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnetra.bulletinplusandroid.AnalyticsContractKt;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchListView;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ChurchListPresenter extends MvpPresenter<ChurchListView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    @Inject
    FirebaseAnalytics mAnalytics;

    public ChurchListPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void loadChurches() {
        // The indicator starts before the offline check, so the early return must stop it again.
        getViewState().startRefreshing();
        if (!UtilsKt.isNetworkAvailable(mDataManager.getContext())) {
            getViewState().showNetworkNotAvailable();
            getViewState().stopRefreshing();
            return;
        }
        // Runs on the io scheduler and delivers on the main thread. Success and error both stop
        // the indicator.
        mBulletinService.getChurchesForChurchScribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShortChurchInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(List<ShortChurchInfo> churches) {
                        getViewState().stopRefreshing();
                        getViewState().showChurches(churches);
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

    /**
     * The choice is logged before it is saved, so analytics records it even though the view moves
     * on right after.
     */
    public void onChurchSelected(String selectedChurchId, String notificationIcon) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsContractKt.churchId, selectedChurchId);
        mAnalytics.logEvent(AnalyticsContractKt.churchSelected, bundle);

        mDataManager.setSelectedChurchId(selectedChurchId);
        // A null icon keeps whatever icon DataManager already holds instead of clearing it.
        if (notificationIcon != null) {
            mDataManager.setChurchNotificationIcon(notificationIcon);
        }
        // The splash screen opens only after the id is stored, so it sees the new church.
        getViewState().openSplashScreen();
    }

    /**
     * Logs the church id, then hands the whole church info to the view to build the shortcut.
     * Nothing is stored in DataManager.
     */
    public void onShortcutChurchSelected(ShortChurchInfo churchInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsContractKt.churchId, churchInfo.id);
        mAnalytics.logEvent(AnalyticsContractKt.shortcutCreated, bundle);
        getViewState().createShortcut(churchInfo);
    }
}
