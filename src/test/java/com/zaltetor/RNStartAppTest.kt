/*
 * Drives the StartApp package through Host: it registers three modules and two view managers,
 * rejects a blank app id, and makes the ads wait for SDK init. Full-screen ads report through
 * device events, recorded as [emit, name, data]. Banners report through direct events, recorded as
 * [receiveEvent, react tag, name, data] and addressed by the tag that createView sets as the
 * view's id.
 */
package com.zaltetor

import android.os.Looper
import android.view.View
import com.facebook.react.uimanager.ViewGroupManager
import example.Host
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class RNStartAppTest {
  private val host = Host()

  private fun initSdk() = host.call("RNStartAppSdk", "initWithAppId", "205489527", true)

  @Test
  fun packageRegistersTheModulesAndTheViewManagers() {
    val startApp = RNStartAppSdkPackage()
    assertEquals(listOf("RNStartAppSdk", "RNStartAppInterstitialAd", "RNStartAppRewardedAd"),
      startApp.createNativeModules(host.context).map { it.name })
    assertEquals(listOf("RNStartAppBanner", "RNStartAppMRecBanner"),
      startApp.createViewManagers(host.context).map { it.name })
  }

  @Test
  fun initWithAppIdResolvesNullAndRejectsABlankId() {
    assertEquals("rejected", host.call("RNStartAppSdk", "initWithAppId", " ", true)!!.first)
    assertEquals("resolved" to null, initSdk())
  }

  /**
   * Runs one ad through its life. Before SDK init, a load fails and isReady rejects with notReady
   * as its message. After init, a load succeeds and the first show emits the shown events in
   * order. A second show fails, so each load allows one show.
   */
  private fun fullScreenAdJob(module: String, init: String, load: Array<Any>, notReady: String, shown: List<String>) {
    host.call(module, init)
    host.call(module, "loadAd", *load)
    assertEquals(listOf("emit", "failedLoadAd", null), host.events.last())
    val (outcome, error) = host.call(module, "isReady")!!
    assertEquals("rejected" to notReady, outcome to (error as Throwable).message)

    initSdk()
    host.call(module, "loadAd", *load)
    assertEquals(listOf("emit", "didLoadAd", null), host.events.last())
    assertEquals("resolved" to true, host.call(module, "isReady"))
    // Only events after this point are compared, so the load's events do not count.
    val before = host.events.size
    host.call(module, "show")
    assertEquals(shown, host.events.drop(before).map { it[1] })
    host.call(module, "show")
    assertEquals(listOf("emit", "failedShowAd", null), host.events.last())
  }

  @Test
  fun interstitialLoadsOnceTheSdkIsInitialisedAndShowsOnce() =
    fullScreenAdJob("RNStartAppInterstitialAd", "initInterstitialAd", arrayOf(0),
      "StartApp interstitial ad is not ready", listOf("didShowAd"))

  @Test
  fun rewardedLoadsOnceTheSdkIsInitialisedAndShowsOnceToTheVideosEnd() =
    fullScreenAdJob("RNStartAppRewardedAd", "initRewardedAd", arrayOf(), "StartApp rewarded ad is not ready",
      listOf("didShowAd", "didCompleteVideo"))

  /**
   * Checks that the banner ends visible at its parent's exact size, and that ready, display and
   * click are its only events, each sent to tag 7. Every event name must also be exported as a
   * direct event type.
   */
  private fun bannerJob(manager: String, runFrames: () -> Unit) {
    initSdk()
    val banner = host.attachView(manager, 7, 300, 120)
    runFrames()
    assertEquals(View.VISIBLE, banner.visibility)
    assertEquals(300 to 120, banner.width to banner.height)
    banner.performClick()
    val events = host.events.map { it[2] }
    assertEquals(listOf("onBannerAdIsReadyToDisplay", "onDisplayBannerAd", "onClickBannerAd"), events)
    assertTrue(host.events.all { it[0] == "receiveEvent" && it[1] == 7 })
    val exported = (host.managers.getValue(manager) as ViewGroupManager<*>).exportedCustomDirectEventTypeConstants
    assertTrue(exported.keys.containsAll(events))
  }

  @Test
  fun bannerShowsItsAdAndTakesItsParentsSizeFrameByFrame() {
    // With the choreographer paused, frame callbacks run only as the main looper's clock moves, so
    // each 16 ms idle drives one frame.
    ShadowChoreographer.setPaused(true)
    bannerJob("RNStartAppBanner") { repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } }
  }

  @Test
  fun mrecTakesItsParentsSizeAndShowsWhenItsAdArrives() = bannerJob("RNStartAppMRecBanner") {}

  @Test
  fun bannerBeforeTheSdkIsInitialisedReportsAFailedLoad() {
    // Without initSdk, attaching alone yields exactly one event: a failed load with no data.
    host.attachView("RNStartAppMRecBanner", 9, 300, 120)
    assertEquals(listOf(listOf("receiveEvent", 9, "onFailedLoadBannerAd", null)), host.events)
  }
}
