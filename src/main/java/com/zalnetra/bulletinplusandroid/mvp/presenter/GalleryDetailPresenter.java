/*
 * Presenter for the gallery detail view that holds no state and only asks for dependency injection
 * when constructed.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.GalleryDetailView;

public class GalleryDetailPresenter extends MvpPresenter<GalleryDetailView> {

    public GalleryDetailPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }
}
