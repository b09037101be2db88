/*
 * The answer from ReadyStateAwaiter decides the path. If the SDK is ready, a component is taken
 * from zz0, a job is launched on its scope, and a counter is raised. Nine provider values are then
 * resolved and passed to the ow2 object, which becomes the bridge attached to the WebView.
 */
package unnamed

import ads_mobile_sdk.a13
import ads_mobile_sdk.ex0
import ads_mobile_sdk.g83
import ads_mobile_sdk.o21
import ads_mobile_sdk.ol0
import ads_mobile_sdk.ow2
import ads_mobile_sdk.rb
import ads_mobile_sdk.vf0
import ads_mobile_sdk.vw3
import ads_mobile_sdk.ws3
import ads_mobile_sdk.xe3
import ads_mobile_sdk.z03
import ads_mobile_sdk.zz0
import android.util.Log
import android.webkit.WebView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Adds the `gmaSdk` JavaScript interface to [webView] once the SDK reports
 * that it is ready within ten seconds; otherwise only a warning is logged.
 */
public class WebViewAdsRegistration(private val webView: WebView) {

  public suspend fun invoke() {
    // A timeout gives null, which the elvis turns into false, so a slow check counts the same as
    // one that is not ready.
    val isGmaReadyAndAdsEnabled = withTimeoutOrNull(10000L) {
      ReadyStateAwaiter().await()
    } ?: false

    if (isGmaReadyAndAdsEnabled) {
      val component = (zz0.a() as vf0).r3.get() as a13
      // Launched in the component's scope without waiting for it.
      tr5.J(component.a, bh2.INSTANCE, null, ws3(z03(component, null), null), 2)
      // Raises the counter at b.f atomically, once for each successful registration.
      component.b.f.incrementAndGet()
      val providers = component.d.a
      // Each provider is cast to ol0 or ex9 before get(), and the value is cast to the type ow2
      // takes, so a mismatch throws ClassCastException here.
      val scope = (providers.a as ol0).get() as CoroutineScope
      val context = (providers.b as ex9).get() as CoroutineContext
      val g83Instance = (providers.c as ex9).get() as g83
      val rbInstance = (providers.d as ex9).get() as rb
      val saaInstance = (providers.e as ol0).get() as saa
      val xe3Instance = (providers.f as ex9).get() as xe3
      val vw3Instance = (providers.g as ex9).get() as vw3
      val o21Instance = (providers.h as ex9).get() as o21
      val ex0Instance = (providers.i as ex9).get() as ex0
      // Page scripts reach the ow2 object under the name gmaSdk.
      webView.addJavascriptInterface(
        ow2(webView, scope, context, g83Instance, rbInstance, saaInstance, xe3Instance, vw3Instance, o21Instance, ex0Instance), "gmaSdk")
    } else {
      // Only logs a warning; the WebView gets no interface on this path.
      oj3.E(null, Log.WARN, "AdsWebViewSetup", "GMA not ready or ads disabled, WebView ads API not registered")
    }
  }

  public class ReadyStateAwaiter() {

    /**
     * Suspends in gc.a.s(); the caller's ten-second timeout cancels it if it takes longer.
     */
    public suspend fun await(): Boolean {
      return gc.a.s()
    }
  }
}
