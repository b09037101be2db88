package com.valdavel.news.main

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdavel.news.core.utilities.tools.ValidationUtils
import com.valdavel.news.main.repository.NewsRepository
import config.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import results.Resource

/**
 * The splash's start work. showOpenAd begins a new app-open ad step (AppSettings.appOpenAdDone goes false until the
 * app reports it done) and reads the version info: a version below limitversion gives "強更", else the ad unit goes
 * out as "updateOpenAdsUnitId", a version below version gives "非強更" with the release note, else the splash picture
 * ("downloadSplash"), ready to show, and "showSplash" with its time in ms ("openActivity" without one). A failed
 * version call gives "showErrorInfo".
 */
class SplashViewModel(private val repository: NewsRepository) : ViewModel() {

    /** One state for the splash: what happened (type) and its value (msg). */
    data class State(val type: String, val msg: String?)

    private val state = MutableLiveData<State>()
    private var readyToShow = false
    private var adShowing = false
    private val adDone = Observer<Boolean?> { if (it == true) adShowing = false }

    init {
        AppSettings.appOpenAdDone.observeForever(adDone)
    }

    fun stateData(): LiveData<State> = state

    fun isReadyToShow(): Boolean = readyToShow

    /** True from showOpenAd until the app reports the ad step done (the ad closed, or none to show). */
    fun isAdShowing(): Boolean = adShowing

    /** The ad shows over the current activity, which the app's AppOpenManager follows. */
    fun showOpenAd(activity: Activity) {
        adShowing = true
        readyToShow = false
        AppSettings.appOpenAdDone.value = false
        viewModelScope.launch {
            val version = repository.getVersionInfo().first()
            if (version !is Resource.Success) {
                state.value = State("showErrorInfo", version.toString())
                return@launch
            }
            val current = ValidationUtils.currentVersion()
            if (isOlder(current, version.data.limitversion)) {
                state.value = State("強更", version.data.releasenote)
                return@launch
            }
            state.value = State("updateOpenAdsUnitId", version.data.admobPopupsAndroid)
            if (isOlder(current, version.data.version)) {
                state.value = State("非強更", version.data.releasenote)
                return@launch
            }
            val splash = (repository.getSplash().first() as? Resource.Success)?.data
            splash?.splashImgAndroid?.let { state.value = State("downloadSplash", it) }
            readyToShow = true
            val seconds = splash?.splashSecondAndroid?.toLongOrNull()
            state.value = if (seconds != null) State("showSplash", (seconds * 1000).toString()) else State("openActivity", null)
        }
    }

    override fun onCleared() {
        AppSettings.appOpenAdDone.removeObserver(adDone)
    }

    /** Whether dotted version a is below b ("5.2" < "5.10"); a missing b is never above. */
    private fun isOlder(a: String?, b: String?): Boolean {
        if (b.isNullOrBlank()) return false
        val x = a.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }
}
