/*
 * Presenter for the group grid view with no state, no injection and no behavior.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.mvp.view.GroupGridView;

public class GroupGridPresenter extends MvpPresenter<GroupGridView> {

}
