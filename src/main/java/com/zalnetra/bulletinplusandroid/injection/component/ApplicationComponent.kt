/*
 * Dagger singleton component built from the four modules that BulletinApplication supplies. It
 * hands out DataManager directly and offers member-injection methods for presenters, messaging
 * services and some views. Dagger generates the DaggerApplicationComponent builder used in
 * BulletinApplication.
 */
package com.zalnetra.bulletinplusandroid.injection.component

import com.zalnetra.bulletinplusandroid.injection.module.ApplicationModule
import com.zalnetra.bulletinplusandroid.injection.module.DatabaseModule
import com.zalnetra.bulletinplusandroid.injection.module.NetworkModule
import com.zalnetra.bulletinplusandroid.injection.module.PreferenceModule
import com.zalnetra.bulletinplusandroid.messaging.BulletinMessagingService
import com.zalnetra.bulletinplusandroid.messaging.RegistrationJobIntentService
import com.zalnetra.bulletinplusandroid.messaging.UnregistrationJobIntentService
import com.zalnetra.bulletinplusandroid.mvp.adapter.MediaDetailPresenter
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager
import com.zalnetra.bulletinplusandroid.mvp.presenter.AnnouncementPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.BlogPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChapterListPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchInfoPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchListPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.EmbedVideoPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryListPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupGridPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupListPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.NotificationPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.SplashPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPodcastPresenter
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPresenter
import com.zalnetra.bulletinplusandroid.mvp.view.AboutFragment
import com.zalnetra.bulletinplusandroid.mvp.view.ContactFragment
import com.zalnetra.bulletinplusandroid.mvp.view.InformationFragment
import com.zalnetra.bulletinplusandroid.mvp.view.SettingsActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, PreferenceModule::class, NetworkModule::class, DatabaseModule::class])
interface ApplicationComponent {
    /**
     * A provision method that resolves DataManager from the graph; BulletinApplication caches the
     * result in its dataManager field.
     */
    fun dataManager(): DataManager

    fun inject(presenter: AnnouncementPresenter)
    fun inject(presenter: SplashPresenter)
    fun inject(presenter: ChurchListPresenter)
    fun inject(presenter: MainPresenter)
    fun inject(presenter: GalleryPresenter)
    fun inject(presenter: GalleryDetailPresenter)
    fun inject(presenter: MainFragmentPresenter)
    fun inject(presenter: ChurchInfoPresenter)
    fun inject(presenter: GalleryListPresenter)
    fun inject(presenter: VideoPresenter)
    fun inject(presenter: NotificationPresenter)
    fun inject(presenter: BrowserPresenter)
    fun inject(presenter: BlogPresenter)
    fun inject(presenter: EmbedVideoPresenter)
    fun inject(presenter: BiblePresenter)
    fun inject(presenter: GroupListPresenter)
    fun inject(presenter: GroupGridPresenter)
    fun inject(presenter: ChapterListPresenter)
    fun inject(presenter: ReadPresenter)
    fun inject(presenter: AudioPodcastPresenter)
    fun inject(presenter: VideoPodcastPresenter)
    fun inject(presenter: MediaDetailPresenter)
    fun inject(presenter: BibleReadingPlanPresenter)
    /**
     * These services are created by the system, not by Dagger, so they must call inject on
     * themselves to get their dependencies.
     */
    fun inject(registrationService: RegistrationJobIntentService)
    fun inject(unregistrationIntentService: UnregistrationJobIntentService)
    fun inject(bulletinMessagingService: BulletinMessagingService)

    /**
     * Android creates activities and fragments itself, so these get their dependencies only
     * through field injection via these methods.
     */
    fun inject(activity: SettingsActivity)
    fun inject(fragment: ContactFragment)
    fun inject(fragment: AboutFragment)
    fun inject(fragment: InformationFragment)
}
