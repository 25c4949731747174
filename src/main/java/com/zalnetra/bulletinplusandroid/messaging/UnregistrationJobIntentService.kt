/*
 * Tells the bulletin server to drop a messaging token for a church, as queued background work.
 * start packs the token and church id into the intent, and onHandleWork reads them back and sends
 * the request. Only a successful reply clears the registered flag in DataManager.
 */
package com.zalnetra.bulletinplusandroid.messaging

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.zalnetra.bulletinplusandroid.BulletinApplication
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService
import com.zalnetra.bulletinplusandroid.util.DeviceUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

class UnregistrationJobIntentService : JobIntentService() {

    companion object {
        private val JOB_ID = 1992

        /**
         * Null arguments to start are replaced with this placeholder, so the extras read back in
         * onHandleWork are never null.
         */
        private var defaultValue: String = "empty"

        fun start(context: Context, token: String?, churchId: String?) {
            val intent = Intent().apply {
                putExtra("fcm_token", token ?: defaultValue)
                putExtra("churchId", churchId ?: defaultValue)
            }
            enqueueWork(context, UnregistrationJobIntentService::class.java, JOB_ID, intent)
        }
    }

    @Inject
    lateinit var bulletinService: BulletinService
    @Inject
    lateinit var dataManager: DataManager

    override fun onHandleWork(intent: Intent) {
        BulletinApplication.sAppComponent.inject(this)

        val fcmToken = intent.getStringExtra("fcm_token")
        val churchId = intent.getStringExtra("churchId")
        Timber.d("UNREGISTER [%s] [%s]", churchId, fcmToken)
        // The work waits for the answer, so the job does not end while the request is running.
        bulletinService.sendUnregistrationToken(fcmToken, DeviceUtils.getDeviceModel(), churchId)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe(object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    // A failure is only logged, leaving the registered flag as it was.
                    override fun onError(t: Throwable) = Timber.d("Unregistration failed!")
                    override fun onNext(t: ResponseBody) {
                        // blockingSubscribe delivers this on the job's worker thread that called
                        // it, not on the io scheduler.
                        dataManager.setTokenRegistered(false)
                        Timber.d("Unregistration successful!")
                    }
                })
    }
}
