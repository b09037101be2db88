/*
 * Loads and shows one full-screen app-open ad in response to process and activity lifecycle
 * events. Creating the manager registers it for both. The process's ON_CREATE starts a fetch. The
 * process's ON_START shows the ad when the tracked activity is a TVBSActivity or when no activity
 * is tracked. Destroying SplashActivity after at least one launch also triggers a show. The cached
 * ad is held in appOpenAd and counts as stale four hours after loadTime; isFetching stops loads
 * from overlapping. Every load result and every show outcome posts to AppSettings.appOpenAdDone so
 * waiting UI can continue, and a dismissed or failed ad is dropped and a new one fetched.
 */
package com.valdavel.news.core.utilities.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mparticle.MParticle
import com.valdavel.news.R
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.main.SplashActivity
import com.valdavel.news.main.TVBSActivity
import logging.Logger
import identity.UserIdHelper
import java.util.Date
import config.AppSettings

/**
 * notifyFlag is the value posted to appOpenAdDone when a show is requested but no fresh ad is
 * cached.
 */
class AppOpenManager(private val application: TVBSApplication, private val notifyFlag: Boolean) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var isShowingAd: Boolean = false
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until an ad loads.
     */
    private var loadTime: Long = 0
    private var isFetching: Boolean = false
    private val logTag: String = AppOpenManager::class.java.simpleName
    private var isBeginning: Boolean = true
    /**
     * Read at fetch time, so a new value set before fetchAd applies to the next load.
     */
    var adUnitId: String = application.getString(R.string.open_ad_unit_id)

    /**
     * Uses a 6 s HTTP timeout. A publisher-provided ID is added only when mParticle has a current
     * user and UserIdHelper returns a non-null ID for that user.
     */
    private fun buildAdRequest(): AdRequest {
        val requestBuilder = AdManagerAdRequest.Builder().setHttpTimeoutMillis(6000)
        MParticle.getInstance()?.Identity()?.currentUser?.id?.let {
            UserIdHelper.getUserId(it.toString())?.let {
                requestBuilder.setPublisherProvidedId(it)
            }
        }
        return requestBuilder.build()
    }

    private fun isAdAvailable(): Boolean {
        // An ad counts as available only while it is cached and under 4 hours old.
        return appOpenAd != null && isAdFresh(4L)
    }

    private fun isAdFresh(numHours: Long): Boolean {
        // Freshness is a strict comparison against hours × 3,600,000 ms: for 4 hours the limit is
        // 14,400,000 ms, so an ad exactly 4 hours old is stale.
        val adAge = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return adAge < numMilliSecondsPerHour * numHours
    }

    init {
        // From here on, every activity callback and process lifecycle event reaches this instance.
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // Returns early when a load is already in flight or a fresh ad is cached, so at most one
        // ad is held at a time.
        if (isFetching || isAdAvailable()) return
        Logger.debug(logTag, "fetchAd running")
        isFetching = true
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isFetching = false
                // Posted on both success and failure, so anything waiting on the flag is released
                // either way.
                AppSettings.appOpenAdDone.postValue(true)
                loadTime = Date().time
                // The splash trace is stopped only on a successful load.
                TVBSApplication.traces["splash_app_open_ads"]?.stop()
                Logger.debug(logTag, "fatchAd: haveAD==${appOpenAd}")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isFetching = false
                AppSettings.appOpenAdDone.postValue(true)
                Logger.debug(logTag, "onAppOpenAdFailedToLoad: ${loadAdError}")
            }
        }

        Logger.debug(logTag, "openAdUnitId: $adUnitId")
        val request = buildAdRequest()

        // Requests a portrait ad; the result arrives in loadCallback.
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback)
    }

    fun clearAppOpenAd() {
        appOpenAd = null
    }

    fun showAdIfAvailable() {
        Logger.debug(logTag, "showAdIfAvailable: isShowingAd=$isShowingAd,isAdAvailable=${isAdAvailable()}")
        if (isShowingAd) {
            Logger.debug(logTag, "showAdIfAvailable: will show ad")
            return
        }

        if (!isAdAvailable()) {
            // Posts the caller's notifyFlag rather than true, so the owner decides whether "no ad"
            // counts as done, then starts a fetch for the next opportunity.
            AppSettings.appOpenAdDone.postValue(notifyFlag)
            Logger.debug(logTag, "showAdIfAvailable: Can't show ad")
            fetchAd()
            return
        }

        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Logger.debug(logTag, "showAdIfAvailable :onAdDismissedFullScreenContent")
                // Clearing the ad first is needed; otherwise fetchAd would see a still-fresh ad
                // and skip the reload.
                appOpenAd = null
                isShowingAd = false
                AppSettings.appOpenAdDone.postValue(true)
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.debug(logTag, "showAdIfAvailable :onAdFailedToShowFullScreenContent==${adError.message}")
                TVBSApplication.traces["splash_app_open_ads"]?.apply {
                    // Records the failure in the splash trace as a metric named by the error
                    // message.
                    incrementMetric(adError.message, 1)
                }
                appOpenAd = null
                isShowingAd = false
                AppSettings.appOpenAdDone.postValue(true)
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                Logger.debug(logTag, "showAdIfAvailable: onAdShowedFullScreenContent")
                isShowingAd = true
            }
        }

        // The callback is attached before show so the dismiss and failure events reach this
        // manager.
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        // With no tracked activity, nothing is shown and the ad stays cached for a later call.
        currentActivity?.also {
            appOpenAd?.show(it)
            Logger.debug(logTag, "${it.javaClass.simpleName}::show()")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Activities are matched by simple class name. On a first launch, where the launch count is 0,
     * destroying the splash screen does not trigger a show.
     */
    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug(logTag, "onActivityDestroyed: ${activity.javaClass.simpleName}")
        if(SplashActivity::class.java.simpleName == activity.javaClass.simpleName){
            if(AppSettings.settings.getLaunchCount()>=1){
                showAdIfAvailable()
            }
        }
        // Cleared only if it is the same instance, so an activity tracked later by
        // onActivityStarted or onActivityResumed is kept.
        if (currentActivity === activity) currentActivity = null
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Logger.debug(logTag, "onActivityResumed: ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Logger.debug(logTag, "onActivityStarted: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {}
    /**
     * Events are matched by name. ON_CREATE arrives once per process, while ON_START arrives each
     * time the app returns to the foreground.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.debug(logTag, "onStateChanged: ${event.name} isBeginning:$isBeginning")
        when(event.name){
            Lifecycle.Event.ON_CREATE.name->{
                fetchAd()
            }
            Lifecycle.Event.ON_START.name->{
                currentActivity?.also {
                    Logger.debug(logTag, "currentActivity: ${it.javaClass.simpleName}")
                    // This return leaves onStateChanged entirely, because also is inline, so no ad
                    // is shown over any activity other than TVBSActivity.
                    if(TVBSActivity::class.java.simpleName != it.javaClass.simpleName) return
                }
                Logger.debug(logTag, "onStateChanged: ${event.name}.showAdIfAvailable()")
                showAdIfAvailable()
            }
        }
    }

    companion object
}
