package com.zalnetra.bulletinplusandroid.mvp.presenter;

import android.graphics.Bitmap;

import androidx.core.util.Pair;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.messaging.RegistrationJobIntentService;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.mvp.view.MainFragmentView;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter of the main screen: shows the cached church configuration as tabs, keeps the push
 * token registered, reloads the church when the server has a newer configuration, and answers
 * the fragment's questions about the announcement and bulletin tabs.
 */
public class MainFragmentPresenter extends MvpPresenter<MainFragmentView> {

    /**
     * Filled by the inject call in the constructor, not by constructor parameters.
     */
    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    /**
     * Null until initMainPage has read the cache; the tab positions are -1 and the counter 0
     * until then.
     */
    private ChurchConfiguration mConfiguration;

    public MainFragmentPresenter() {
        // Must run before anything reads mBulletinService or mDataManager.
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * The configuration and its bottom bar icons both come from the cache written by the splash
     * screen.
     */
    public void initMainPage() {
        // zip waits for both reads and fails if either fails, for example when nothing is cached;
        // the failure is only logged and no content is shown. The reads run on io, the view calls
        // on the main thread.
        Single.zip(mDataManager.getCachedConfiguration(), mDataManager.getCachedBottomBarIcons(),
                new BiFunction<ChurchConfiguration, List<Bitmap>, Pair<ChurchConfiguration, List<Bitmap>>>() {
                    @Override
                    public Pair<ChurchConfiguration, List<Bitmap>> apply(ChurchConfiguration configuration,
                                                                         List<Bitmap> icons) throws Exception {
                        return new Pair<>(configuration, icons);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<ChurchConfiguration, List<Bitmap>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onSuccess(Pair<ChurchConfiguration, List<Bitmap>> cached) {
                        // Set before the view calls, so tab positions and the counter work once
                        // the content is shown.
                        mConfiguration = cached.first;
                        getViewState().setTitle(mConfiguration.name);
                        getViewState().setToolbarColor(mConfiguration.topBarBg);
                        getViewState().showMainContent(mConfiguration, cached.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Cached configuration not read");
                    }
                });
    }

    public boolean isTokenRegistered() {
        return mDataManager.isTokenRegistered();
    }

    public void sendToken() {
        RegistrationJobIntentService.Companion.start(mDataManager.getContext());
    }

    public void sendStatistic() {
        mDataManager.sendStatistic();
    }

    /**
     * A server timestamp newer than the cached configuration's means the church changed its
     * configuration, so the church is loaded again.
     */
    public void verifyTimestamp() {
        // Read once, so the reload targets the same church whose timestamp was checked.
        final String churchId = mDataManager.getSelectedChurchId();
        // Both sources emit a single value, so onNext runs at most once.
        Observable.zip(mBulletinService.getTimestamp(churchId),
                mDataManager.getCachedConfiguration().toObservable(),
                new BiFunction<Long, ChurchConfiguration, Boolean>() {
                    @Override
                    public Boolean apply(Long timestamp, ChurchConfiguration configuration) throws Exception {
                        // Strictly greater: an equal timestamp means the cache is current and no
                        // reload happens.
                        return timestamp > configuration.timestamp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(Boolean isNewer) {
                        // An older or equal server timestamp does nothing.
                        if (isNewer) {
                            getViewState().reloadChurch(churchId, mDataManager.getChurchNotificationIcon());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Timestamp not verified");
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }

    /**
     * Index of the first announcements tab, or -1 when there is none.
     */
    public int getAnnouncementTabPosition() {
        return getTabPosition(FragmentFactory.TYPE_ANNOUNCEMENTS);
    }

    /**
     * Index of the first document (bulletin) tab, or -1 when there is none.
     */
    public int getBulletinTabPosition() {
        return getTabPosition(FragmentFactory.TYPE_PDF);
    }

    private int getTabPosition(String type) {
        // Before initMainPage has succeeded there are no tabs to search.
        if (mConfiguration == null) {
            return -1;
        }
        List<Button> buttons = mConfiguration.buttons;
        for (int i = 0; i < buttons.size(); i++) {
            // type.equals is called on the argument, so a button with a null type simply does not
            // match.
            if (type.equals(buttons.get(i).type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Announcements of the announcements tab that are neither read nor hidden.
     */
    public int getAnnounceCounter() {
        // Both sets are read once per call, not once per announcement.
        Set<String> readIds = mDataManager.getReadAnnouncementIds();
        Set<String> ignoredIds = mDataManager.getIgnoredAnnouncementIds();
        int counter = 0;
        for (Announcement announcement : getTabAnnouncements()) {
            // Example: ids a to e, read {a, b}, ignored {b, c}; only d and e count, giving 2.
            if (!readIds.contains(announcement.announcementId)
                    && !ignoredIds.contains(announcement.announcementId)) {
                counter++;
            }
        }
        return counter;
    }

    public boolean isHintShouldDisplayed() {
        return mDataManager.isHintShouldDisplayed();
    }

    public void showHint() {
        getViewState().showHint();
    }

    public void setHintDisplayOption(boolean display) {
        mDataManager.setHintDisplayOption(display);
    }

    /**
     * Looks in the announcements tab; null when the announcement is not there.
     */
    public Announcement findAnnouncementById(String announcementId) {
        for (Announcement announcement : getTabAnnouncements()) {
            // announcementId must not be null; equals is called on it.
            if (announcementId.equals(announcement.announcementId)) {
                return announcement;
            }
        }
        return null;
    }

    /**
     * The announcements of the announcements tab; empty when there is no such tab or it has none.
     */
    private List<Announcement> getTabAnnouncements() {
        int position = getAnnouncementTabPosition();
        // The order matters: a position other than -1 implies mConfiguration is set, so the second
        // check can dereference it.
        if (position == -1 || mConfiguration.buttons.get(position).announcements == null) {
            return Collections.emptyList();
        }
        return mConfiguration.buttons.get(position).announcements;
    }

    public Set<String> getIgnoredAnnouncementIds() {
        return mDataManager.getIgnoredAnnouncementIds();
    }

    public void markReadAnnouncement(Announcement announcement) {
        mDataManager.addReadAnnouncement(announcement);
    }
}
