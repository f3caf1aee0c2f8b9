/*
 * Initializes the StartApp SDK from JS with an app id and a test-ads flag, and disables the splash
 * ad. The promise resolves with null once all three calls return, or rejects with the exception
 * any of them throws.
 */
package com.zaltetor

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

class RNStartAppSdkModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  @ReactMethod
  fun initWithAppId(appId: String, testAdsEnabled: Boolean = false, promise: Promise) {
    try {
      StartAppSDK.init(reactApplicationContext, appId)
      StartAppSDK.setTestAdsEnabled(testAdsEnabled)
      StartAppAd.disableSplash()
      promise.resolve(null)
      Log.d(TAG, "StartApp SDK Initialized")
    } catch (e: Exception) {
      promise.reject(e)
    }
  }

  /**
   * JS finds this module in NativeModules under this name.
   */
  override fun getName(): String {
    return "RNStartAppSdk"
  }

  companion object {
    const val TAG = "RNStartAppSdk"
  }
}
