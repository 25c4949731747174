package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.MainView;

import javax.inject.Inject;

/**
 * Presenter of the main activity: picks the first screen (church list or splash), switches the
 * selected church and logs out of the previous one.
 */
public class MainPresenter extends MvpPresenter<MainView> {

    @Inject
    DataManager mDataManager;

    /**
     * The fields are filled from the application component, so sAppComponent must be set before
     * the first presenter is created.
     */
    public MainPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * Without a selected church the user chooses one first; otherwise its configuration loads.
     */
    public void showFirstScreen() {
        // A null id means no church has been chosen yet, which takes the user to the church list
        // instead of loading a configuration.
        if (mDataManager.getSelectedChurchId() == null) {
            getViewState().openChurchListScreen();
        } else {
            getViewState().openSplashScreen();
        }
    }

    public void setSelectedChurchId(String churchId) {
        mDataManager.setSelectedChurchId(churchId);
    }

    /**
     * An intent without a church id (a notification, or a relaunch to open an announcement) is
     * about the church already selected, so null counts as the same church.
     */
    public boolean isSameChurch(String churchId) {
        return churchId == null || churchId.equals(mDataManager.getSelectedChurchId());
    }

    public void setChurchNotificationIcon(String iconUrl) {
        mDataManager.setChurchNotificationIcon(iconUrl);
    }

    public void openAnnouncement(String announcementId) {
        getViewState().openAnnouncement(announcementId);
    }

    /**
     * The token registered for the previous church is unregistered (when there is one) before
     * the church data is cleared, since the request needs both values.
     */
    public void logoutFromPreviousChurch() {
        if (mDataManager.isTokenRegistered()) {
            // Both arguments are read before clearChurchData runs, so the view gets the old token
            // and church id.
            getViewState().unregisterChurch(mDataManager.getToken(), mDataManager.getSelectedChurchId());
        }
        mDataManager.clearChurchData();
    }

    /**
     * A null value leaves the stored one as it was.
     */
    public void onNewChurchSelected(String churchId, String notificationIcon) {
        if (churchId != null) {
            mDataManager.setSelectedChurchId(churchId);
        }
        if (notificationIcon != null) {
            mDataManager.setChurchNotificationIcon(notificationIcon);
        }
        // The splash screen opens even when both arguments are null, and then reloads the church
        // already stored.
        getViewState().openSplashScreen();
    }
}
