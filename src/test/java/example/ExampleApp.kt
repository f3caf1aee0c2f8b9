/*
 * Prints a full run of both packages through Host, in the order a JavaScript app would call them:
 * each call, its promise's outcome and the events it caused. Places calls come first, then
 * current-place look-ups against one geocoder address. The StartApp ads follow, before and after
 * SDK init, and the two banners come last.
 */
package example

import android.location.Address
import android.os.Looper
import com.facebook.react.bridge.WritableNativeMap
import java.time.Duration
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The example: React Native's part under Robolectric, calling every job of both packages as
 * JavaScript would and printing each call, each promise's outcome and each event that JavaScript
 * receives. Run it with `mvn -B test -Dtest=ExampleApp`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ExampleApp {
  private val host = Host()
  private var printed = 0

  /**
   * Prints the call, then its outcome only where a promise settled, since Host.call gives null
   * otherwise, then the events it added.
   */
  private fun call(module: String, method: String, vararg args: Any?) {
    println("$module.$method(${args.joinToString()})")
    host.call(module, method, *args)?.let { (outcome, value) -> println("  $outcome: $value") }
    printEvents()
  }

  /**
   * printed counts the events already shown, so each event is printed once however many calls
   * follow.
   */
  private fun printEvents() {
    host.events.drop(printed).forEach { println("  event: $it") }
    printed = host.events.size
  }

  private fun coordinate(latitude: Double, longitude: Double) =
    WritableNativeMap().apply { putDouble("latitude", latitude); putDouble("longitude", longitude) }

  @Test
  fun run() {
    println("modules: ${host.modules.keys}, view managers: ${host.managers.keys}")

    call("RNGooglePlaces", "generateNewToken")
    call("RNGooglePlaces", "searchPlace", "par")
    call("RNGooglePlaces", "searchPlace", "xyz")
    call("RNGooglePlaces", "lookUpPlaceByID", "ChIJ-paris")
    call("RNGooglePlaces", "lookUpPlaceByID", "no-such-place")
    // What the device's geocoder knows
    DeviceGeocoder.known = listOf(Address(Locale.FRANCE).apply {
      setAddressLine(0, "1 Rue de Rivoli, 75001 Paris, France")
      adminArea = "Île-de-France"
      countryName = "France"
      latitude = 48.8606
      longitude = 2.3376
    })
    // The point 48.86, 2.34 is within 0.1 degree of the address (off by 0.0006 and 0.0024), so it
    // is found. The point -40, -120 finds nothing.
    call("RNGooglePlaces", "getCurrentPlace", coordinate(48.86, 2.34))
    call("RNGooglePlaces", "getCurrentPlace", coordinate(-40.0, -120.0))

    call("RNStartAppInterstitialAd", "initInterstitialAd")
    // The load comes before the SDK is initialised, and the empty app id is tried before the real
    // one.
    call("RNStartAppInterstitialAd", "loadAd", 0)
    call("RNStartAppSdk", "initWithAppId", "", true)
    call("RNStartAppSdk", "initWithAppId", "205489527", true)
    for ((module, init, load) in listOf(
      Triple("RNStartAppInterstitialAd", "initInterstitialAd", arrayOf<Any>(1)),
      Triple("RNStartAppRewardedAd", "initRewardedAd", arrayOf<Any>()))) {
      call(module, init)
      call(module, "isReady")
      call(module, "loadAd", *load)
      call(module, "isReady")
      call(module, "show")
      call(module, "show")
    }

    // Paused once for both banners, so their frames run only in the three 16 ms idles below.
    ShadowChoreographer.setPaused(true)
    for ((manager, tag) in listOf("RNStartAppBanner" to 11, "RNStartAppMRecBanner" to 12)) {
      println("$manager: created with react tag $tag and attached inside a 320x50 parent")
      val banner = host.attachView(manager, tag, 320, 50)
      printEvents()
      repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
      println("  after 3 frames: ${banner.width}x${banner.height}, visible: ${banner.isShown}")
      banner.performClick()
      printEvents()
    }
  }
}
