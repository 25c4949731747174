package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.BibleView;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import javax.inject.Inject;

/**
 * Presenter for a Bible screen. It only gets its injected dependencies here.
 */
public class BiblePresenter extends MvpPresenter<BibleView> {

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    public BiblePresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }
}
