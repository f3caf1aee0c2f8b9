/*
 * Exposes StartApp interstitial ads to JavaScript as the native module RNStartAppInterstitialAd.
 * initInterstitialAd must run before loadAd, isReady or show, since they use the lateinit ad.
 * loadAd registers this module as the load listener and show registers it as the display listener.
 * Every resulting callback is emitted as a global device event with no payload.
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

class RNStartAppInterstitialAdModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), AdEventListener, AdDisplayListener {

    /**
     * Accessing this before initInterstitialAd throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd: StartAppAd

    var mContext: ReactApplicationContext = reactContext

    override fun getName() = "RNStartAppInterstitialAd"

    @ReactMethod
    fun initInterstitialAd() {
        // Each call creates a new ad object, replacing any earlier one and its loaded state.
        interstitialAd = StartAppAd(mContext)
    }

    @ReactMethod
    fun loadAd(adType: Int) {
        // 0 selects FULLPAGE, 1 selects VIDEO, and any other value, e.g. 2 or -1, selects
        // AUTOMATIC.
        interstitialAd.loadAd(
            when (adType) {
                0 -> StartAppAd.AdMode.FULLPAGE
                1 -> StartAppAd.AdMode.VIDEO
                else -> StartAppAd.AdMode.AUTOMATIC
            }, this
        )
    }

    @ReactMethod
    fun isReady(promise: Promise) {
        // When ready, the promise resolves with true. Otherwise it is rejected rather than
        // resolved with false, so JavaScript must handle the not-ready case as an error.
        if (interstitialAd.isReady) {
            promise.resolve(interstitialAd.isReady)
        } else {
            promise.reject(
                Throwable("StartApp interstitial ad is not ready")
            )
        }
    }

    @ReactMethod
    fun show() {
        // Passing this as the AdDisplayListener routes adDisplayed, adHidden, adClicked and
        // adNotDisplayed back to this module.
        interstitialAd.showAd(this)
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
     * Emits through RCTDeviceEventEmitter, so events are global and not tied to a view; JavaScript
     * subscribes by event name.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * Names of the device events that JavaScript listens for.
     */
    companion object {
        const val EVENT_DID_LOAD_AD = "didLoadAd"
        const val EVENT_FAILED_LOAD_AD = "failedLoadAd"
        const val EVENT_DID_SHOW_AD = "didShowAd"
        const val EVENT_FAILED_SHOW_AD = "failedShowAd"
        const val EVENT_DID_CLOSE_AD = "didCloseAd"
        const val EVENT_DID_CLICK_AD = "didClickAd"
        const val EVENT_DID_CLOSE_IN_APP_STORE = "didCloseInAppStore"
        const val EVENT_DID_COMPLETE_VIDEO = "didCompleteVideo"
    }
}
