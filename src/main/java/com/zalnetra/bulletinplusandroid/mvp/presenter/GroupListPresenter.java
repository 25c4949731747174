/*
 * Presenter for the group list view that only asks for dependency injection when constructed and
 * does nothing else.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupListView;

public class GroupListPresenter extends MvpPresenter<GroupListView> {
    public GroupListPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }


}
