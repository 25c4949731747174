/*
 * Fetches the device's Firebase messaging token in the background and registers it with the
 * bulletin server for the currently selected church. The registered flag in DataManager is cleared
 * first and set to true only after the server accepts the token, at which point the token is
 * stored and statistics are sent. Callers queue the work through start.
 */
package com.zalnetra.bulletinplusandroid.messaging

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.zalnetra.bulletinplusandroid.BulletinApplication
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService
import com.zalnetra.bulletinplusandroid.util.DeviceUtils
import com.zalnetra.bulletinplusandroid.util.defaultTokenValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

class RegistrationJobIntentService : JobIntentService() {

    companion object {
        /**
         * JobIntentService requires every enqueue for one service class to use the same job id;
         * this one differs from the unregistration service's id.
         */
        private val JOB_ID = 1991
        fun start(context: Context) {
            enqueueWork(context, RegistrationJobIntentService::class.java, JOB_ID, Intent())
        }
    }

    @Inject
    lateinit var bulletinService: BulletinService
    @Inject
    lateinit var dataManager: DataManager

    override fun onHandleWork(intent: Intent) {
        // Injection must run before any field is used, or the lateinit fields throw on first
        // access.
        BulletinApplication.sAppComponent.inject(this)
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    dataManager.setTokenRegistered(false)
                    return
                }
                // A missing result token falls back to defaultTokenValue, which
                // sendRegistrationToServer treats as nothing to register.
                val token = task.result?.token ?: defaultTokenValue
                Timber.d("Token received! [%s]", token)
                sendRegistrationToServer(token)
            }
        })
    }

    private fun sendRegistrationToServer(token: String) {
        // Clearing the flag up front means a skipped or failed attempt leaves the token marked as
        // unregistered.
        dataManager.setTokenRegistered(false)
        if (token == defaultTokenValue) {
            Timber.d("Registration do not send because of default token")
            return
        }

        val deviceModel = DeviceUtils.getDeviceModel()
        val churchId = dataManager.getSelectedChurchId()
        // Tells the server which app flavour registered the token
        val brandParams = HashMap<String, String>()
        // Each check compares two fixed literals ignoring case, so only the churchscribe line
        // matches; the map always ends up sending churchscribe=true and fcm=true.
        if ("vendorBrand".equals("churchScribe", true)) brandParams["cas"] = "true"
        if ("churchScribe".equals("churchScribe", true)) brandParams["churchscribe"] = "true"
        if ("teamScribe".equals("churchScribe", true)) brandParams["teamscribe"] = "true"
        if ("radioScribe".equals("churchScribe", true)) brandParams["radioscribe"] = "true"
        brandParams["fcm"] = "true"

        bulletinService.sendRegistrationToken(token, deviceModel, churchId, brandParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _: ResponseBody ->
                    Timber.d("Registration successful! [%s] [%s]", dataManager.getSelectedChurchId(), token)
                    // Runs on the main thread because of observeOn; the token is saved only after
                    // the server has accepted it.
                    dataManager.setToken(token)
                    dataManager.setTokenRegistered(true)
                    dataManager.sendStatistic()
                }, { error ->
                    Timber.d(error, "Registration failed!")
                    dataManager.setTokenRegistered(false)
                })
    }
}
