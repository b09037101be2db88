/*
 * Sends the view options' mute and volume values as a "volume" event through the view's fetcher,
 * then stores the given state on the view. When the options' d0 flag is set, it also adds a zn3
 * view at the top centre of the view.
 */
package unnamed

import ads_mobile_sdk.h41
import ads_mobile_sdk.i2
import ads_mobile_sdk.km
import ads_mobile_sdk.tk0
import ads_mobile_sdk.zn3
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

interface VolumeSyncView {
    fun getViewOptions(): km
    companion object {
        suspend fun syncMuteAndVolume(
            syncView: VolumeSyncView,
            view: h41,
            options: i2,
            state: tk0
        ) {
            val fetcher = view.a
            val params = EventParams().apply {
                // Both values are sent as strings with the "volume" event.
                put("app_muted", syncView.getViewOptions().d.toString())
                // getViewOptions() is called again here, so each value comes from its own call.
                put("app_volume", syncView.getViewOptions().c.toString())
            }
            fetcher.a(params, "volume")
            view.b = state
            if (options.d0) {
                val zn = zn3(view.context)
                // Both sizes are WRAP_CONTENT, so the added view is only as large as its content
                // and sits at the top centre.
                view.addView(zn, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                ))
                // Keeps the added view drawn above existing children.
                view.bringChildToFront(zn)
            }
        }
    }
}
