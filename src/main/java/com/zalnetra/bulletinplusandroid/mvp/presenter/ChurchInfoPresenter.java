/*
 * Holds a button and gives its map coordinates to the view, which is asked to show a map.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.ChurchInfoView;
import com.zalnetra.bulletinplusandroid.network.model.Button;

import javax.inject.Inject;

public class ChurchInfoPresenter extends MvpPresenter<ChurchInfoView> {
    private Button mButton;

    @Inject
    DataManager mDataManager;

    public ChurchInfoPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void loadMap() {
        getViewState().showMap();
    }
    /**
     * Passes the button's latitude and longitude strings as they are, with no parsing. Needs
     * setButton to have stored a button.
     */
    public Pair<String, String> getMapCoordinate() { return new Pair<>(mButton.latitude, mButton.longitude); }
}
