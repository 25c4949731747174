package com.zalnetra.bulletinplusandroid.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnetra.bulletinplusandroid.db.BottomBarIcon;
import com.zalnetra.bulletinplusandroid.db.BulletinDatabase;
import com.zalnetra.bulletinplusandroid.db.ChurchConfig;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;
import com.zalnetra.bulletinplusandroid.util.DeviceUtils;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Single access point to the app's stored state: the selected church and FCM token in the shared
 * preferences, the cached church configuration and bottom bar icons in the Room database. One
 * instance is provided by ApplicationModule.
 */
public class DataManager {

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final BulletinService mBulletinService;
    private final BulletinDatabase mDatabase;

    public DataManager(Context context, SharedPreferences preferences,
                       BulletinService bulletinService, BulletinDatabase database) {
        mContext = context;
        mPreferences = preferences;
        mBulletinService = bulletinService;
        mDatabase = database;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Null while no church is selected.
     */
    public String getSelectedChurchId() {
        // getString returns the null default when the key is absent.
        return mPreferences.getString(UtilsKt.selectedChurchId, null);
    }

    public void setSelectedChurchId(String churchId) {
        // Passing null is the same as removing the key.
        mPreferences.edit().putString(UtilsKt.selectedChurchId, churchId).apply();
    }

    public String getSelectedChurchName() {
        return mPreferences.getString(UtilsKt.selectedChurchNameKey, null);
    }

    public void setSelectedChurchName(String name) {
        mPreferences.edit().putString(UtilsKt.selectedChurchNameKey, name).apply();
    }

    /**
     * Null when the church has no notification icon.
     */
    public String getChurchNotificationIcon() {
        return mPreferences.getString(UtilsKt.notificationIcon, null);
    }

    public void setChurchNotificationIcon(String iconUrl) {
        mPreferences.edit().putString(UtilsKt.notificationIcon, iconUrl).apply();
    }

    /**
     * "none" (defaultTokenValue) until a token has been registered.
     */
    public String getToken() {
        return mPreferences.getString(UtilsKt.fcmTokenKey, UtilsKt.defaultTokenValue);
    }

    public void setToken(String token) {
        mPreferences.edit().putString(UtilsKt.fcmTokenKey, token).apply();
    }

    public boolean isTokenRegistered() {
        return mPreferences.getBoolean(UtilsKt.fcmTokenRegisteredKey, false);
    }

    public void setTokenRegistered(boolean registered) {
        mPreferences.edit().putBoolean(UtilsKt.fcmTokenRegisteredKey, registered).apply();
    }

    public boolean isHintShouldDisplayed() {
        // The hint shows by default until turned off.
        return mPreferences.getBoolean(UtilsKt.SHOW_HINT, true);
    }

    public void setHintDisplayOption(boolean display) {
        mPreferences.edit().putBoolean(UtilsKt.SHOW_HINT, display).apply();
    }

    /**
     * A copy of the stored set, safe to modify.
     */
    public Set<String> getReadAnnouncementIds() {
        // The set from getStringSet must not be modified, and storing back the same instance may
        // not be saved, so callers get a new set.
        return new HashSet<>(mPreferences.getStringSet(UtilsKt.readAnnouncementIdsKey, new HashSet<>()));
    }

    /**
     * A copy of the stored set, safe to modify.
     */
    public Set<String> getIgnoredAnnouncementIds() {
        return new HashSet<>(mPreferences.getStringSet(UtilsKt.ignoreAnnouncementIdsKey, new HashSet<>()));
    }

    /**
     * apply() updates the in-memory preferences at once, so a read right after sees the id.
     */
    public void addReadAnnouncement(Announcement announcement) {
        // A set, so marking the same announcement twice stores it once. The new instance from the
        // copy is what gets saved.
        Set<String> readIds = getReadAnnouncementIds();
        readIds.add(announcement.announcementId);
        mPreferences.edit().putStringSet(UtilsKt.readAnnouncementIdsKey, readIds).apply();
    }

    /**
     * Fire and forget: the request runs on the io scheduler and a failure is only logged.
     */
    public void sendStatistic() {
        // The disposable is dropped, so the request cannot be cancelled and runs on after the
        // caller has gone.
        mBulletinService.sendStatistic(getSelectedChurchId(), DeviceUtils.getDeviceModel(), getToken())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> Timber.d("Statistic sent [%s]", getSelectedChurchId()), Timber::e);
    }

    /**
     * Forgets the selected church and the token registered for it (logout).
     */
    public void clearChurchData() {
        // One editor, so the five removals are applied together. getToken reverts to "none"; read
        // and ignored announcement ids and the hint option are kept.
        mPreferences.edit()
                .remove(UtilsKt.selectedChurchId)
                .remove(UtilsKt.selectedChurchNameKey)
                .remove(UtilsKt.notificationIcon)
                .remove(UtilsKt.fcmTokenRegisteredKey)
                .remove(UtilsKt.fcmTokenKey)
                .apply();
    }

    /**
     * Fails with Room's EmptyResultSetException when no configuration is cached.
     */
    public Single<ChurchConfiguration> getCachedConfiguration() {
        return mDatabase.churchConfigDao().getChurchConfig().map(config -> {
            Gson gson = new Gson();
            ChurchConfiguration configuration = new ChurchConfiguration();
            configuration.id = config.getChurchId();
            configuration.name = config.getName();
            configuration.topBarBg = config.getTopBarBg();
            configuration.bottomBarBg = config.getBottomBarBg();
            // The splash URL is stored as a JSON string, quotes included, so it is read back
            // through Gson, not used raw.
            configuration.splashScreen = gson.fromJson(config.getSplashScreenUrlAsJSon(), String.class);
            configuration.timestamp = config.getTimestamp();
            // The TypeToken keeps the element type; with a bare List, Gson would fill the list
            // with maps, not Buttons.
            configuration.buttons = gson.fromJson(config.getButtonsAsJSonString(),
                    new TypeToken<List<Button>>() {}.getType());
            return configuration;
        });
    }

    /**
     * The icons in stored order (by position).
     */
    public Single<List<Bitmap>> getCachedBottomBarIcons() {
        return mDatabase.bottomBarIconDao().getAll().map(icons -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (BottomBarIcon icon : icons) {
                // decodeByteArray returns null for bytes it cannot decode, so the list can hold
                // nulls.
                bitmaps.add(BitmapFactory.decodeByteArray(icon.getIcon(), 0, icon.getIcon().length));
            }
            return bitmaps;
        });
    }

    /**
     * Replaces the cached configuration and bottom bar icons (icon i gets position i), and stores
     * the church name. Blocking: call it off the main thread.
     */
    public void saveConfiguration(ChurchConfiguration configuration, List<Bitmap> icons) {
        Gson gson = new Gson();
        ChurchConfig config = new ChurchConfig();
        config.setChurchId(configuration.id);
        config.setName(configuration.name);
        config.setTopBarBg(configuration.topBarBg);
        config.setBottomBarBg(configuration.bottomBarBg);
        config.setSplashScreenUrlAsJSon(gson.toJson(configuration.splashScreen));
        config.setTimestamp(configuration.timestamp);
        config.setButtonsAsJSonString(gson.toJson(configuration.buttons));

        BottomBarIcon[] rows = new BottomBarIcon[icons.size()];
        for (int i = 0; i < icons.size(); i++) {
            // Position i matches the icon's index, which keeps the order the icons are read back
            // in.
            rows[i] = UtilsKt.createDatabaseObject(icons.get(i), i);
        }

        // Old rows are deleted before the inserts, so only this configuration and its icons
        // remain.
        mDatabase.churchConfigDao().deleteAll();
        mDatabase.bottomBarIconDao().deleteAll();
        mDatabase.churchConfigDao().insertAll(config);
        mDatabase.bottomBarIconDao().insertAll(rows);

        // The name is also kept in the preferences, where it can be read without the database.
        setSelectedChurchName(configuration.name);
    }
}
