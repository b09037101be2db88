/*
 * Presents a screen where a range seek bar picks one of four font size steps and shows the result
 * on sample news and live items. onCreate inflates the layout, logs a screen view, registers the
 * listeners and then moves the bar to the saved step. Each range change writes a scale and key
 * into the shared AppSettings.settings and posts that key to AppSettings.fontSizeLive. It then
 * rebuilds the preview with sizes read from a new SettingsStore. onDestroy compares the last
 * chosen step with the step restored at opening and sends a tracking event only when they differ.
 */
package com.valdavel.news.feature.fontsize

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.valdavel.news.R
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.core.utilities.tools.FirebaseTracker
import com.valdavel.news.model.LiveItem
import com.valdavel.news.model.NewsItem
import items.LiveItemView
import items.NewsItemView
import databinding.ActivitySettingsBinding
import data.SettingsStore
import config.AppSettings

class FontSizeActivity : AppCompatActivity() {

    /**
     * Set only by restoreFontSizeSelection, so it records the step the screen opened on, and
     * onDestroy compares against it.
     */
    private var openingKey: String? = null
    private var openingTitle: String? = null

    lateinit var binding: ActivitySettingsBinding
    /**
     * These defaults match the middle step, so opening on middle and never moving the bar leaves
     * chosenKey equal to openingKey.
     */
    var chosenKey: String ="setting_fontsize_middle"
    var chosenTitle: String = "字級_標準_字級頁"

    private fun onBackClick(v: View) {
        finish()
    }


    fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener {
            onBackClick(it)
        }

        this.binding.fontSizeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // Only left is read. The ranges share their edges and the first matching branch wins,
            // so 0.5 gives small, 1.5 gives middle and 2.5 gives big. A value outside 0 to 3
            // matches no branch and leaves the settings and chosen values as they were, but the
            // key is still posted and the preview still rebuilt.
            override fun onRangeChanged(view: RangeSeekBar, left: kotlin.Float, right: kotlin.Float, isFromUser: kotlin.Boolean) {

                // Map the seek bar position to one of the four font size steps
                if (left >= 0f && left <= 0.5f) {
                    AppSettings.settings?.scale = 0.94f
                    AppSettings.settings?.fontSizeKey = "FONT_SIZE_SMALL"
                    chosenKey = "setting_fontsize_small"
                    chosenTitle = "字級_小字_字級頁"
                } else if (left >= 0.5f && left <= 1.5f) {
                    AppSettings.settings?.scale = 0.97f
                    AppSettings.settings?.fontSizeKey = "FONT_SIZE_MIDDLE"
                    chosenKey = "setting_fontsize_middle"
                    chosenTitle = "字級_標準_字級頁"
                } else if (left >= 1.5f && left <= 2.5f) {
                    AppSettings.settings?.scale = 1.02f
                    AppSettings.settings?.fontSizeKey = "FONT_SIZE_BIG"
                    chosenKey = "setting_fontsize_big"
                    chosenTitle = "字級_大字_字級頁"
                } else if (left >= 2.5f && left <= 3.0f) {
                    AppSettings.settings?.scale = 1.10f
                    AppSettings.settings?.fontSizeKey = "FONT_SIZE_MAX"
                    chosenKey = "setting_fontsize_max"
                    chosenTitle = "字級_特大_字級頁"
                }

                // If settings is null, the scale and key writes above are skipped and null is
                // posted.
                AppSettings.fontSizeLive.value = AppSettings.settings?.fontSizeKey

                // The preview is rebuilt from fixed sample text on every range change, not only
                // when the step changes.
                val newsItem = NewsItem()
                newsItem.newsTitle = "Acme新聞APP讓你輕鬆掌握新聞脈動及各類熱門話題！"
                newsItem.newsPublishedDate = "1小時前"
                newsItem.parser(newsItem)

                // The item is built fresh with no per-item state, so each bind shows the same
                // sample under the new sizes.
                binding.newsSection.bind(NewsItemView(newsItem, baseContext, null))

                // These sizes are raw pixels. A new SettingsStore is read after the scale and key
                // writes above.
                binding.newsSection.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsStore(this@FontSizeActivity).bodyTextSize)
                binding.dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsStore(this@FontSizeActivity).titleTextSize)
                binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsStore(this@FontSizeActivity).subtitleTextSize)
                binding.headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsStore(this@FontSizeActivity).headerTextSize)


                val liveItem = LiveItem()
                liveItem.liveId = ""
                liveItem.liveTitle = "Acme新聞APP讓你輕鬆掌握新聞脈動及各類熱門話題！"
                liveItem.liveReleaseDate = ""
                liveItem.parser(liveItem)
                // The live sample is bound the same way as the news sample, and only its title is
                // resized.
                binding.liveSection.bind(LiveItemView(liveItem, baseContext, null))
                binding.liveSection.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingsStore(this@FontSizeActivity).bodyTextSize)

                // This is set again after every bind, so the live preview shows no header
                // whichever step is chosen.
                binding.liveSection.headerView.visibility = View.GONE
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isFromUser: kotlin.Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar, isFromUser: kotlin.Boolean) {}
        })
    }

    /**
     * Positions 0, 1, 2 and 3 fall inside the listener's small, middle, big and max ranges, so the
     * bar and the stored key agree on the step.
     */
    fun restoreFontSizeSelection() {
        // This throws if settings is null. A null or unknown key falls through to the middle
        // step.
        when (AppSettings.settings!!.fontSizeKey) {
            "FONT_SIZE_SMALL" -> {
                binding.fontSizeSeekBar.setProgress(0f)
                openingKey = "setting_fontsize_small"
                openingTitle = "字級_小字_字級頁"
            }
            "FONT_SIZE_BIG" -> {
                binding.fontSizeSeekBar.setProgress(2f)
                openingKey = "setting_fontsize_big"
                openingTitle = "字級_大字_字級頁"
            }
            "FONT_SIZE_MAX" -> {
                binding.fontSizeSeekBar.setProgress(3f)
                openingKey = "setting_fontsize_max"
                openingTitle = "字級_特大_字級頁"
            }
            else -> {
            binding.fontSizeSeekBar.setProgress(1f)
            openingKey = "setting_fontsize_middle"
            openingTitle = "字級_標準_字級頁"
        }}
    }

    /**
     * setupListeners runs before restoreFontSizeSelection, so the range listener is already
     * registered when the saved step is applied to the bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)
        binding.toolbar.setTitle(getString(R.string.menu_setting_font_size))
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.rightButton.visibility = View.INVISIBLE

        // This event and the screen view below are each sent once for every time the screen is
        // created.
        TVBSApplication.getInstance().trackFirebaseAction(
                FontSizeActivity::class.java.simpleName,
                "show_screen",
                "Setting fontsize",
                "開啟_字級頁")

        //firebase
        FirebaseTracker.logScreenView(
                "開啟_字級頁",
                "Setting fontsize")

        // These strings fill the preview's section labels through the data binding layout.
        binding.listTitle = "新聞列表"
        binding.contentTitle = "內文"
        binding.headlineTitle = "頭條"
        binding.videoTitle = "影音頁"

        setupListeners()
        restoreFontSizeSelection()
    }

    override fun onDestroy() {
        super.onDestroy()

        // openingKey is fixed when the screen opens, while chosenKey follows every range change.
        // The event fires only when the last chosen step differs from the opening one: opened at
        // "setting_fontsize_big", left at small, so it sends "setting_fontsize_small".
        if (this.chosenKey != openingKey){
            // The event carries the last chosen key and title, not the opening ones.
            TVBSApplication.getInstance().trackFirebaseAction(
                    FontSizeActivity::class.java.simpleName,
                    "click_fontsize",
                    chosenKey,
                    chosenTitle)
        }
    }
}
