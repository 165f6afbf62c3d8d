/*
 * Sets up process-wide state when the app starts: onCreate builds one preference helper, scheduler
 * provider, data manager and view-model factory, and requestInject gives those same objects to
 * every activity that asks. It also fills the companion's static handles, registers a silent
 * notification channel, supplies settings to the ads base class through overridden hooks, and
 * observes the whole process lifecycle. onCreate must run before requestInject or any companion
 * member is read, because the lateinit fields throw until it assigns them.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.nlbn.ads.util.Adjust
import com.nlbn.ads.util.AdsApplication
import com.nlbn.ads.util.AppOpenManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.AppDataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.IPreferenceHelper
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.PreferencesHelper
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.AppSchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.ViewModelFactory
import com.gallanex.soundeffects.controller.magiccall.voice.ui.splash.SplashActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AdsInter
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants

import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class App : AdsApplication(), LifecycleObserver {
    companion object {

        lateinit var ctx: Context
        lateinit var instance: App
        /**
         * One percent of the screen width in pixels, set in onCreate; for example, 1080 px gives
         * 10.8.
         */
        var w: Float = 0f
        private lateinit var mSelf: WeakReference<Context>

        /**
         * Throws if called before initSelf has run, and the !! throws a NullPointerException if
         * the weak reference has been cleared.
         */
        fun self(): Context {
            return mSelf.get()!!
        }
    }

    @Synchronized
    private fun initSelf() {
        mSelf = WeakReference(this)
    }


    private lateinit var dataManager: DataManager
    private lateinit var preferencesHelper: IPreferenceHelper
    private lateinit var scheduler: ISchedulerProvider
    private lateinit var factory: ViewModelFactory
    /**
     * Order matters: dataManager wraps preferencesHelper, and factory needs dataManager and
     * scheduler, so each one must exist before the next is built.
     */
    override fun onCreate() {
        super.onCreate()
        initSelf()
        ctx = applicationContext
        w = resources.displayMetrics.widthPixels / 100f
        instance = this
        preferencesHelper = PreferencesHelper(this, "VoiceChanger")
        scheduler = AppSchedulerProvider()
        dataManager = AppDataManager(preferencesHelper)
        factory = ViewModelFactory(applicationContext, dataManager, scheduler)
        createChannelNotification()
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        // After this, onPause runs whenever the process as a whole moves to the background, not
        // when a single activity pauses.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AdsInter.isCheckShowAds = false
    }

    /**
     * Logs the revenue twice: the full amount, then 80 percent of it. For example, 1.0 is logged
     * as 1.0 and as 0.8.
     */
    override fun logRevenueAdjustWithCustomEvent(revenue: Double, currency: String?) {
        Adjust.getInstance().logRevenueWithCustomEvent(
            "ADJUST_EVENT_TOKEN_1",
            revenue,
            currency
        )
        Adjust.getInstance().logRevenueWithCustomEvent(
            "ADJUST_EVENT_TOKEN_2",
            revenue * 0.8,
            currency
        )
    }

    override fun enableAdsResume(): Boolean {
        return true
    }

    override fun enableAdjustTracking(): Boolean {
        return true
    }

    override fun getListTestDeviceId(): List<String>? {
        return null
    }

    override fun getResumeAdId(): String {
        return getString(R.string.openapp_resume)
    }

    override fun getKeyRemoteIntervalShowInterstitial(): String? {
        return null
    }

    override fun buildDebug(): Boolean {
        return false
    }

    override fun getAdjustToken(): String {
        return getString(R.string.adjust_token)
    }

    /**
     * Every activity gets the same factory, dataManager and scheduler instances. Calling this
     * before onCreate fails on the uninitialized fields.
     */
    fun requestInject(activity: BaseActivity<*, *>) {
        activity.inject(factory, dataManager, scheduler)


    }

    /**
     * Channels exist only from API 26. Creating an existing id again only updates its name. Posted
     * notifications must use this id, Constants.CHANNEL_ID.
     */
    private fun createChannelNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            // Clearing the sound makes this channel's notifications silent.
            channel.setSound(null, null)
            val mNotificationManager = getSystemService(NotificationManager::class.java)
            // If the service is null, no channel is created.
            mNotificationManager?.createNotificationChannel(channel)
        }
    }


}
