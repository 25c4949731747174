/*
 * Shows one button's announcements with an image or video header, and fetches Vimeo configuration
 * for video playback. The list leaves out ids in a stored ignore set and clears the red dot on ids
 * in a stored read set. setButton must run first, because the header and adapter setup do nothing
 * without a button. Hiding or reading an announcement filters the same button's list again and
 * sends the result to the view.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.AnnouncementView;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.VimeoService;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AnnouncementPresenter extends MvpPresenter<AnnouncementView> {
    private Button mButton;

    @Inject
    DataManager mDataManager;

    @Inject
    SharedPreferences mPreferences;

    @Inject
    VimeoService mVimeoService;

    /**
     * headerType value that selects the image header. A null headerType also selects it, so only
     * other values pick video.
     */
    private final String HEADER_IMAGE = "image";

    public AnnouncementPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * A null argument is ignored, so any button set earlier is kept rather than cleared.
     */
    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void initHeaderView() {
        if (mButton != null) {
            if (mButton.headerType == null || HEADER_IMAGE.equals(mButton.headerType)) {
                getViewState().showHeaderImage(mButton.headerImg);
            } else {
                getViewState().showHeaderVideo(mButton.headerVideo);
            }
        }
    }

    public void initListAdapter() {
        if (mButton != null) {
            // The adapter gets the filtered list, so ignored announcements never reach it.
            getViewState().setAdapter(getFilteredAnnouncements(),
                    ColorUtils.addSharpToColorCode(mButton.iconBg));
        }
    }

    public void loadVideo(String vimeoUrl) {
        // doOnNext and doOnError update the view on the main thread. The empty handlers in
        // subscribe only stop an error from reaching RxJava's global handler as unhandled.
        mVimeoService.getVideoConfiguration(vimeoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<VimeoConfiguration>() {
                    @Override
                    public void accept(VimeoConfiguration config) throws Exception {
                        getViewState().showVideo(config);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().showNetworkError();
                    }
                })
                .subscribe(configuration -> { }, throwable -> { });
    }

    /**
     * Builds a new list on each call, in the button's order, and needs mButton to be non-null. It
     * sets isRedDot to false on the shared objects for read ids and never sets it to true.
     * Example: ignored {"2"}, read {"3"} and ids 1,2,3 give [1,3], with 3's dot cleared.
     */
    private List<Announcement> getFilteredAnnouncements() {
        List<Announcement> result = new ArrayList<>();
        Set<String> announceIgnores = mPreferences.getStringSet(UtilsKt.ignoreAnnouncementIdsKey, new HashSet<>());
        Set<String> readAnnounces = mPreferences.getStringSet(UtilsKt.readAnnouncementIdsKey, new HashSet<>());
        // A null announcements field gives an empty list.
        if (mButton.announcements != null) {
            for (Announcement a : mButton.announcements) {
                if (!announceIgnores.contains(a.announcementId)) {
                    if (readAnnounces.contains(a.announcementId)) {
                        a.isRedDot = false;
                    }
                    result.add(a);
                }
            }
        }
        return result;
    }

    private void updateAnnouncements() {
        List<Announcement> announcements = getFilteredAnnouncements();
        getViewState().notifyAnnouncementsChanged(announcements);
    }

    public void addAnnounceIgnored(Announcement announcement) {
        Set<String> announceIgnores = mPreferences.getStringSet(UtilsKt.ignoreAnnouncementIdsKey, new HashSet<>());
        // The set returned by SharedPreferences must not be changed, so a copy is edited and
        // stored instead. Adding an id that is already present changes nothing.
        Set<String> mutable = new LinkedHashSet<>(announceIgnores);
        mutable.add(announcement.announcementId);
        // apply() updates the in-memory preferences at once, so the refilter below already leaves
        // out this id.
        mPreferences.edit()
                .remove(UtilsKt.ignoreAnnouncementIdsKey)
                .putStringSet(UtilsKt.ignoreAnnouncementIdsKey, mutable)
                .apply();
        updateAnnouncements();
    }

    /**
     * DataManager records the read state, then the list is rebuilt and sent to the view.
     */
    public void addReadAnnouncement(Announcement announcement) {
        mDataManager.addReadAnnouncement(announcement);
        updateAnnouncements();
    }
}
