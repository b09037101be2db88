/*
 * Runs the launch screen that decides when, and with which news item, to open TVBSActivity. Inputs
 * arrive from several places: push extras in the launch intent, an optional deep-link URI, state
 * events from SplashViewModel, and the shared app-open-ad completion flag. Every normal exit path
 * waits for canProceed and for the ad to be finished. The Handler, the lifecycle coroutine and the
 * ten-second timeout can each call jumpToMain, and jumpCount lets only the first call start
 * TVBSActivity. Error and update dialogs can instead end the screen, retry the ad, or continue.
 */
package com.valdavel.news.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookSdk
import com.google.firebase.perf.FirebasePerformance
import com.valdavel.news.R
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.core.network.client.NetworkClient
import com.valdavel.news.core.utilities.tools.FirebaseTracker
import com.valdavel.news.core.utilities.tools.ValidationUtils
import com.valdavel.news.feature.member.notify.MemberNotifier
import com.valdavel.news.feature.shared.ExitActivity
import com.valdavel.news.main.repository.NewsRepository
import com.valdavel.news.model.BaseNewsItem
import event.NewsTypes
import helpers.DataChecker
import logging.Logger
import util.AppVersionReader
import databinding.ActivitySplashBinding
import dialogs.DialogUtils
import dialogs.VerificationFeatureController
import config.AppSettings
import results.Resource
import com.bumptech.glide.Glide
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private val tag = SplashActivity::class.java.simpleName

    /**
     * Built with no arguments while the activity is constructed, so posted work runs on the main
     * looper; onDestroy removes every pending post.
     */
    private val handler = Handler()
    private var binding: ActivitySplashBinding? = null
    private var newsItem: BaseNewsItem? = null
    private var gaCategory: String? = null
    private var startTimeMillis: Long = 0
    /**
     * Set only by handleIntent when push extras are present; it makes the jump happen immediately
     * instead of after delayMillis.
     */
    private var fromDeepLink = false
    /**
     * Gates tryJump and the "showSplash" and "openActivity" events. It is true at once when the
     * intent has no data URI; otherwise it becomes true only after the deep link has been resolved
     * or has failed. The timeout ignores it.
     */
    private var canProceed = false
    /**
     * Read by dismissListener after a button listener has set it, so it decides whether closing
     * the error dialog retries or exits.
     */
    private var dialogAccepted = false
    /**
     * Acts as a once-only latch. Delayed posts, state events, the ad observer and the timeout can
     * all call jumpToMain, but only the first call gets past the check.
     */
    private var jumpCount = 0
    private var timeoutJob: Job? = null
    /**
     * Defaults to 1.5 s for tryJump; a "showSplash" event overwrites it with the server-provided
     * value.
     */
    private var delayMillis = 1500L

    private lateinit var viewModel: SplashViewModel

    /**
     * Retry sets the flag before dismissing, so dismissListener sees true and keeps the activity
     * open while the open ad is requested again.
     */
    private val positiveListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialogAccepted = true
            showAd()
            dialog.dismiss()
        }

    private val negativeListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialogAccepted = false
            dialog.dismiss()
        }

    /**
     * Fires on every dismissal, including quit, back and touch-outside; any dismissal not preceded
     * by retry launches ExitActivity and closes the splash.
     */
    private val dismissListener =
        DialogInterface.OnDismissListener {
            if (!dialogAccepted) {
                ExitActivity.launch(this@SplashActivity)
                finish()
            }
        }

    /**
     * Picks the error text: DataChecker reporting empty data gives the empty-data message, and
     * anything else gives the connection-failure message.
     */
    private fun checkData() {
        runOnUiThread {
            val isDataEmpty = DataChecker(this@SplashActivity).check()
            if (isDataEmpty) {
                showEmptyDataError()
            } else {
                showConnectError()
            }
        }
    }

    /**
     * Type "1" is a forced update: it cancels the timeout so the screen cannot leave behind the
     * dialog, and dismissal finishes the activity without opening main. Type "2" shows at most
     * once per app version, because the current version is stored before the dialog appears. Any
     * other type does nothing.
     */
    private fun showUpdateDialog(
        message: String?,
        type: String
    ) {
        handler.post {
            when (type) {
                "1" -> {
                    timeoutJob?.cancel()
                    DialogUtils.showDialog(
                        this@SplashActivity,
                        getString(R.string.error_msg_new_version),
                        DialogInterface.OnClickListener { dialog, _ ->
                            VerificationFeatureController.openAppStore(this@SplashActivity, packageName)
                            dialog.dismiss()
                        },
                        DialogInterface.OnDismissListener { dialog ->
                            dialog.dismiss()
                            finish()
                        }
                    )
                }

                "2" -> {
                    val version = AppSettings.settings.getStoredValue()
                    if (version != ValidationUtils.currentVersion()) {
                        AppSettings.settings.setStoredValue(ValidationUtils.currentVersion())
                        DialogUtils.showDialog(
                            this@SplashActivity,
                            message,
                            DialogInterface.OnClickListener { dialog, _ ->
                                VerificationFeatureController.openAppStore(this@SplashActivity, packageName)
                                dialog.dismiss()
                            },
                            DialogInterface.OnDismissListener { dialog ->
                                jumpToMain()
                                dialog.dismiss()
                            }
                        )
                    } else {
                        jumpToMain()
                    }
                }
            }
        }
    }

    /**
     * Both viewModel readiness and canProceed must hold. A normal launch waits delayMillis, while
     * a push launch cancels the timeout and jumps immediately. Repeated calls may queue several
     * delayed jumps, and jumpCount makes the later ones return.
     */
    private fun tryJump() {
        if (!viewModel.isReadyToShow() || !canProceed)return
        if (!fromDeepLink) {
            handler.postDelayed({ jumpToMain() }, delayMillis)
        } else {
            timeoutJob?.cancel()
            jumpToMain()
        }
    }

    /**
     * Handles push launches, where the news item arrives as a parcelable under the shared key.
     * Tracking runs only if the item and category are read without throwing; a failure is logged
     * and newsItem may stay null.
     */
    private fun handleIntent(launchIntent: Intent) {
        val extras = launchIntent.extras
        if (extras != null && extras.containsKey("KEY_NEWS_INTENT_PARAMS_KEY")) {
            fromDeepLink = true
            AppSettings.newsIntentPending = true
            try {
                newsItem = extras.getParcelable("KEY_NEWS_INTENT_PARAMS_KEY")
                gaCategory = extras.getString("ga_category")
                trackPushOpen()
            } catch (e: Exception) {
                Logger.log(tag, e.message)
            }
        }
    }

    /**
     * The observer is bound to this activity's lifecycle. False values and updates that arrive
     * while the ad is still showing are ignored; a true value triggers tryJump.
     */
    private fun observeOpenAd() {
        AppSettings.appOpenAdDone.observe(this) {
            Logger.log(tag, "observeOpenAd:$it ${viewModel.isAdShowing()}")
            if (viewModel.isAdShowing())return@observe
            if (!it) return@observe
            tryJump()
        }
    }

    /**
     * Passes newsItem and gaCategory on under the same keys they arrived with, so TVBSActivity
     * receives push or deep-link content. Without an item, main opens plainly. The end time is
     * recorded after finish(), which does not stop the method.
     */
    private fun jumpToMain() {
        if (jumpCount > 0)return
        jumpCount++
        TVBSApplication.getInstance().trackScreenView("Splash")
        TVBSApplication.getInstance().trackGaEvent("Splash_jumppage", getString(R.string.ga_action_view_page), "開機畫面")
        val intent = Intent(this@SplashActivity, TVBSActivity::class.java)
        if (newsItem != null) {
            val extras = Bundle()
            extras.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", newsItem)
            extras.putString("ga_category", gaCategory)
            intent.putExtras(extras)
        }
        startActivity(intent)
        finish()
        TVBSApplication.checkLog.splashView.setEndTime(System.currentTimeMillis().toString())
    }

    /**
     * UTM query parameters are copied to FirebaseTracker first. Pack paths are resolved locally
     * without any network call. Every other path is looked up through NewsRepository against
     * news_domain. Both branches set canProceed before calling tryJump.
     */
    private fun handleDeepLink(data: Uri) {
        try {
            val path = data.path
            if (data.getQueryParameter("utm_source") != null) FirebaseTracker.setUtmSource(data.getQueryParameter("utm_source")!!)
            if (data.getQueryParameter("utm_medium") != null) FirebaseTracker.setUtmMedium(data.getQueryParameter("utm_medium")!!)
            if (data.getQueryParameter("utm_campaign") != null) FirebaseTracker.setUtmCampaign(data.getQueryParameter("utm_campaign")!!)

            // Special handling for pack detail
            if (path != null && path.contains("pack")) {
                // The greedy group takes everything after the marker. For example,
                // "/a/packdetail/12/x" gives id "12/x". A path containing "pack" but not
                // "packdetail/" leaves id empty.
                val pattern = Pattern.compile("packdetail/(.*)")
                val matcher = pattern.matcher(path)
                var id = ""
                while (matcher.find()) {
                    id = matcher.group(1)
                }
                newsItem = BaseNewsItem()
                newsItem!!.id = id
                newsItem!!.newsType = NewsTypes.NewsType.IssueTalkList.ordinal
                canProceed = true
                tryJump()
                return
            }

            val client = NetworkClient.createClient(getString(R.string.news_domain))
            val repository = NewsRepository(client, baseContext)
            // The lookup runs in lifecycleScope on the IO dispatcher, so the activity waits on the
            // splash until a result arrives, the timeout fires, or the activity is destroyed.
            lifecycleScope.launch {
                repository.getDeepLink(path).flowOn(Dispatchers.IO).collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            newsItem = it.data
                            val gaAction = "detail_" + newsItem!!.categoryLabel + "_deeplink"
                            // For category "sports" and id "7", the label is
                            // "文章內頁_sports_deeplink_7".
                            val gaLabels = String.format("文章內頁_%s_deeplink_%s", newsItem!!.category, newsItem!!.id)
                            TVBSApplication.getInstance().trackFirebaseAction(tag, "click_article", gaAction, gaLabels)
                            canProceed = true
                            tryJump()
                        }
                        is Resource.Error,
                        is Resource.Failure -> {
                            Logger.log(tag, it.toString())
                            canProceed = true
                            tryJump()
                        }
                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log(tag, e.message)
        }
    }

    /**
     * Sends the push-open event twice: once as a GA event and once as a Firebase action. In both,
     * the label depends on newsType (weather, web view, member-only or default). For the Firebase
     * action, videoType "3" overrides the type with the multi-angle label.
     */
    private fun trackPushOpen() {
        if (newsItem == null) return

        val gaLabels: String
        if (NewsTypes.NewsType.Weather.ordinal == newsItem!!.newsType) {
            gaLabels = String.format("推播_天氣_%s_%s", newsItem!!.time, newsItem!!.id)
        } else if (NewsTypes.NewsType.web_view.ordinal == newsItem!!.newsType) {
            gaLabels = String.format("推播_%s_%s_%s", newsItem!!.getmFaName(), newsItem!!.title, newsItem!!.shareUrl)
        } else if (NewsTypes.NewsType.ContentMember.ordinal == newsItem!!.newsType) {
            gaLabels = String.format("推播標題_會員專屬_%s_%s", newsItem!!.title, newsItem!!.id)
        } else {
            gaLabels = String.format("推播標題_%s_%s", newsItem!!.title, newsItem!!.id)
        }

        val app = TVBSApplication.getInstance()
        app.trackGaEvent(gaCategory, getString(R.string.ga_action_push), gaLabels)

        if (TextUtils.equals("3", newsItem!!.videoType)) {
            val multiAngleLabel = String.format("推播標題_多視角_%s_%s", newsItem!!.title, newsItem!!.id)
            app.trackFirebaseAction(tag, "detail_push", gaCategory, multiAngleLabel)
        } else {
            if (NewsTypes.NewsType.Weather.ordinal == newsItem!!.newsType) {
                val weatherLabel = String.format("推播天氣_%s_%s", newsItem!!.time, newsItem!!.id)
                app.trackFirebaseAction(tag, "detail_push_weather", gaCategory, weatherLabel)
            } else if (NewsTypes.NewsType.web_view.ordinal == newsItem!!.newsType) {
                val webViewLabel = String.format("推播標題_%s_%s_%s", newsItem!!.getmFaName(), newsItem!!.title, newsItem!!.shareUrl)
                app.trackFirebaseAction(tag, "detail_push", gaCategory, webViewLabel)
            } else if (NewsTypes.NewsType.ContentMember.ordinal == newsItem!!.newsType) {
                val memberLabel = String.format("推播標題_會員專屬_%s_%s", newsItem!!.title, newsItem!!.id)
                app.trackFirebaseAction(tag, "detail_push", gaCategory, memberLabel)
            } else {
                val defaultLabel = String.format("推播標題_%s_%s", newsItem!!.title, newsItem!!.id)
                app.trackFirebaseAction(tag, "detail_push", gaCategory, defaultLabel)
                // Only default-type items outside category "webview" are also reported through
                // trackNewsItem.
                if (newsItem?.category != "webview") {
                    FirebaseTracker.trackNewsItem(newsItem)
                }
            }
        }
    }

    private fun showConnectError() {
        showErrorDialog(getString(R.string.error_msg_connect_fail))
    }

    private fun showEmptyDataError() {
        showErrorDialog(getString(R.string.error_msg_empty_date))
    }

    /**
     * Returns early if the activity is already finishing. If creating or showing the dialog
     * throws, only a toast appears, and neither the retry nor the exit path runs.
     */
    private fun showErrorDialog(errorMsg: String) {
        if (isFinishing) return
        runOnUiThread {
            try {
                val dialog = DialogUtils.createDialog(
                    this,
                    errorMsg,
                    getString(R.string.btn_retry),
                    positiveListener,
                    getString(R.string.btn_quit),
                    negativeListener
                )
                dialog.setOnDismissListener(dismissListener)
                dialog.show()
            } catch (e: Exception) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showAd() {
        viewModel.showOpenAd(this)
    }

    /**
     * The traces are stored in the application's map so later code can reach them: the ad trace is
     * started on "updateOpenAdsUnitId", and the start trace is stopped in onStop. observeForever
     * is not tied to the lifecycle. The ad observer and the state observer are registered before
     * the intent is parsed and before showAd, so no early event is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startTrace = FirebasePerformance.getInstance().newTrace("splash_start_trace")
        startTrace.start()
        val appOpenAdsTrace = FirebasePerformance.getInstance().newTrace("splash_app_open_ads")
        TVBSApplication.traces.put("splash_start_trace", startTrace)
        TVBSApplication.traces.put("splash_app_open_ads", appOpenAdsTrace)

        val repo = NewsRepository(NetworkClient.createClient(getString(R.string.api_domain)), baseContext)
        viewModel = SplashViewModel(repo)
        viewModel.stateData().observeForever {
            Logger.log(tag, it.type)
            when (it.type) {
                "updateOpenAdsUnitId" -> {
                    val trace = TVBSApplication.traces.get("splash_app_open_ads")
                    if (trace != null) {
                        trace.start()
                    }
                    TVBSApplication.getInstance().updateOpenAdsUnitId(it.msg)
                }

                "非強更" -> {
                    showUpdateDialog(it.msg, "2")
                }
                // 版本檢查有更新
                "強更" -> {
                    showUpdateDialog(getString(R.string.error_msg_new_version), "1")
                }
                // 檢查連線
                "showErrorInfo" -> checkData()
                // 進入MainActivity判斷或MainView載入圖檔
                "downloadSplash" -> handler.post {
                    try {
                        binding?.splashImage?.let { image ->
                            Glide.with(this)
                                .load(it.msg)
                                .centerCrop()
                                .into(image)
                        }
                    } catch (e: Exception) {
                        Logger.log(tag, e.message)
                    }
                }
                "showSplash" -> {
                    // Ignored until the deep link is resolved and the open ad has finished. The
                    // message is parsed as milliseconds, so "2000" waits 2 s; a push launch skips
                    // the wait.
                    if (!canProceed) return@observeForever
                    if (AppSettings.appOpenAdDone.value != true) return@observeForever
                    if (!fromDeepLink) {
                        delayMillis = it.msg!!.toLong()
                        handler.postDelayed({ jumpToMain() }, delayMillis)
                    } else {
                        jumpToMain()
                    }
                }

                "openActivity" -> {
                    if (!canProceed) return@observeForever
                    if (AppSettings.appOpenAdDone.value != true) return@observeForever
                    jumpToMain()
                }

                else -> {}
            }
        }
        observeOpenAd()
        handleIntent(intent)
        val data = intent.data
        if (data != null) {
            handleDeepLink(data)
        } else {
            // Without a deep link there is nothing to wait for, so jumping is allowed at once.
            canProceed = true
        }

        startTimeMillis = System.currentTimeMillis()
        Logger.log(tag, "Start:$startTimeMillis")
        TVBSApplication.checkLog.splashView.setStartTime(startTimeMillis.toString())
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(applicationContext)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding?.versionText?.text = AppVersionReader(this).versionName
        // Requests the open ad after the layout is set. Its completion reaches the flow through
        // appOpenAdDone and observeOpenAd.
        showAd()
        // Member sync runs on its own IO scope, which is not cancelled with the activity.
        CoroutineScope(Dispatchers.IO).launch {
            MemberNotifier(baseContext, "").sync()
        }

        // Leave the splash screen after 10 seconds at the latest
        timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(10000L)
            jumpToMain()
        }
    }

    /**
     * Cancelling both here stops the timeout and any delayed jumpToMain from firing after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutJob?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        // Ends the launch trace whenever the splash leaves the foreground; the trace object stays
        // in the map.
        val trace = TVBSApplication.traces.get("splash_start_trace")
        if (trace != null) {
            trace.stop()
        }
        super.onStop()
    }
}
