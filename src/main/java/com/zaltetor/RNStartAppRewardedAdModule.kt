/*
 * Bridges a StartApp rewarded video ad to JavaScript. initRewardedAd must run first: loadAd,
 * isReady and show all read the lateinit ad, and Kotlin throws on access before it is set. loadAd
 * passes the module as the load listener and show passes it as the display listener. Each callback
 * then becomes a device event with no payload, sent through sendEvent.
 */
package com.zaltetor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class RNStartAppRewardedAdModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), AdEventListener, AdDisplayListener {
  /**
   * Replaced on each initRewardedAd call, so a second call drops the earlier ad and its video
   * listener.
   */
  lateinit var rewardedVideoAd: StartAppAd
  var mContext = reactContext

  @ReactMethod
  fun initRewardedAd() {
    rewardedVideoAd = StartAppAd(mContext)
    rewardedVideoAd.setVideoListener { sendEvent(EVENT_DID_COMPLETE_VIDEO, null) }
  }

  @ReactMethod
  fun loadAd() {
    rewardedVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, this)
  }

  @ReactMethod
  fun isReady(promise: Promise) {
    // Only the ready case resolves, always with true; not being ready rejects instead of resolving
    // false, so JS sees it as an error.
    if (rewardedVideoAd.isReady) {
      promise.resolve(rewardedVideoAd.isReady)
    } else {
      promise.reject(Throwable("StartApp rewarded ad is not ready"))
    }
  }

  @ReactMethod
  fun show() {
    // Display, failure to display, click and close are reported through the listener callbacks
    // below, a video watched to its end through the video listener set in initRewardedAd.
    rewardedVideoAd.showAd(this)
  }

  override fun onFailedToReceiveAd(ad: Ad?) {
    sendEvent(EVENT_FAILED_LOAD_AD, null)
  }

  override fun onReceiveAd(ad: Ad?) {
    sendEvent(EVENT_DID_LOAD_AD, null)
  }

  override fun adHidden(ad: Ad?) {
    sendEvent(EVENT_DID_CLOSE_AD, null)
  }

  override fun adDisplayed(ad: Ad?) {
    sendEvent(EVENT_DID_SHOW_AD, null)
  }

  override fun adNotDisplayed(ad: Ad?) {
    sendEvent(EVENT_FAILED_SHOW_AD, null)
  }

  override fun adClicked(ad: Ad?) {
    sendEvent(EVENT_DID_CLICK_AD, null)
  }

  /**
   * Every caller passes null params, so JS listeners get only the event name and no data.
   */
  private fun sendEvent(eventName: String, params: WritableMap?) {
    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }

  /**
   * JS listeners must subscribe with these exact strings.
   */
  companion object {
    const val EVENT_FAILED_LOAD_AD = "failedLoadAd"
    const val EVENT_FAILED_SHOW_AD = "failedShowAd"
    const val EVENT_DID_LOAD_AD = "didLoadAd"
    const val EVENT_DID_SHOW_AD = "didShowAd"
    const val EVENT_DID_COMPLETE_VIDEO = "didCompleteVideo"
    const val EVENT_DID_CLICK_AD = "didClickAd"
    const val EVENT_DID_CLOSE_AD = "didCloseAd"
    const val EVENT_DID_CLOSE_IN_APP_STORE = "didCloseInAppStore"
  }

  /**
   * JS finds this module in NativeModules under this name.
   */
  override fun getName(): String {
    return "RNStartAppRewardedAd"
  }
}
