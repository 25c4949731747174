package com.zalnetra.bulletinplusandroid.mvp.presenter;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpPresenter;
import com.squareup.picasso.Picasso;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.SplashView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter of the splash screen. Online it downloads the selected church's configuration, shows
 * its splash image, then caches the configuration with its bottom bar icons before the main screen
 * opens; offline (or when the download fails) it opens the main screen from the cached
 * configuration, or closes the app when none is cached for this church.
 */
public class SplashPresenter extends MvpPresenter<SplashView> {

    /**
     * Sent in place of a missing splash image URL. The view must recognise this exact value, since
     * it is not a loadable address.
     */
    private static final String NO_IMAGE = "error";

    @Inject
    BulletinService mBulletinService;

    @Inject
    DataManager mDataManager;

    /**
     * The downloaded configuration, kept for loadFullConfiguration.
     */
    private ChurchConfiguration mConfiguration;

    /**
     * True when the main screen was opened from the cache, so there is nothing to save.
     */
    private boolean mConfigurationFromCache = false;

    public SplashPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void loadInitialConfiguration() {
        // Started on both paths. The cache path stops it only when it succeeds, and otherwise the
        // app closes.
        getViewState().startLoadAnimation();
        // Offline, no download is tried and no network error is shown, only the cache path.
        if (!UtilsKt.isNetworkAvailable(mDataManager.getContext())) {
            loadCachedConfiguration();
            return;
        }
        mBulletinService.getChurchConfiguration(mDataManager.getSelectedChurchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChurchConfiguration>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onNext(ChurchConfiguration configuration) {
                        mConfiguration = configuration;
                        // Reset so that loadFullConfiguration downloads icons and saves this
                        // configuration instead of taking the cache path.
                        mConfigurationFromCache = false;
                        // The view answers with stopProgress and loadFullConfiguration once the
                        // image has loaded or failed, or at once for "error".
                        String splashScreen = configuration.splashScreen;
                        getViewState().showImage(splashScreen == null || splashScreen.isEmpty()
                                ? NO_IMAGE : splashScreen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Church configuration not loaded");
                        getViewState().showNetworkError();
                        // After a failed download the cache is tried. If it belongs to another
                        // church, the user sees both messages and the app closes.
                        loadCachedConfiguration();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }

    /**
     * Opens the main screen when the cached configuration belongs to the selected church;
     * otherwise (another church, or nothing cached) there is nothing to show, so the app closes.
     */
    private void loadCachedConfiguration() {
        // Captured when loading begins, so the check compares against the church selected at that
        // moment.
        final String churchId = mDataManager.getSelectedChurchId();
        mDataManager.getCachedConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ChurchConfiguration>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //do nothing
                    }

                    @Override
                    public void onSuccess(ChurchConfiguration configuration) {
                        // A null selected id never matches, so it also closes the app.
                        if (churchId != null && churchId.equals(configuration.id)) {
                            mConfiguration = configuration;
                            mConfigurationFromCache = true;
                            getViewState().stopLoadAnimation();
                            getViewState().openMainScreen();
                        } else {
                            getViewState().showNetworkNotAvailable();
                            getViewState().closeApp();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showNetworkNotAvailable();
                        getViewState().closeApp();
                    }
                });
    }

    public void stopProgress() {
        getViewState().stopLoadAnimation();
    }

    /**
     * Downloads one bottom bar icon per button, in button order, and caches them with the
     * configuration; the main screen reads both from the cache.
     */
    public void loadFullConfiguration() {
        // Cache path: nothing was downloaded, so nothing is saved.
        if (mConfigurationFromCache) {
            getViewState().openMainScreen();
            return;
        }
        // mConfiguration is set in onNext before showImage, and showImage is what leads the view
        // to call this method.
        final ChurchConfiguration configuration = mConfiguration;
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                List<Bitmap> icons = new ArrayList<>();
                // This runs on the io scheduler because Picasso's blocking get must not be called
                // on the main thread.
                for (Button button : configuration.buttons) {
                    icons.add(downloadIcon(button.bottomBarIcon));
                }
                // Saved only after every icon is fetched. If saving throws, the error consumer
                // runs and the main screen does not open.
                mDataManager.saveConfiguration(configuration, icons);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        getViewState().openMainScreen();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Church configuration not saved");
                        // The splash screen stays open, and the main screen is not opened.
                        getViewState().showNetworkError();
                    }
                });
    }

    /**
     * Blocking. A missing or failed icon becomes a 1x1 transparent bitmap, so icon i still
     * belongs to button i.
     */
    private Bitmap downloadIcon(String url) {
        Bitmap bitmap = null;
        if (url != null && !url.isEmpty()) {
            try {
                // A failure is logged and replaced below, so one bad icon does not stop the whole
                // save.
                bitmap = Picasso.get().load(url).get();
            } catch (Exception e) {
                Timber.e(e, "Bottom bar icon not loaded [%s]", url);
            }
        }
        if (bitmap == null) {
            // ARGB_8888 has an alpha channel, so the placeholder pixel is transparent.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }
}
