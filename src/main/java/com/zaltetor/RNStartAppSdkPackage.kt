/*
 * Registers the SDK, interstitial and rewarded modules and both banner view managers with React
 * Native, building new instances for each context passed in.
 */
package com.zaltetor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.Arrays

class RNStartAppSdkPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    // Arrays.asList gives a fixed-size list, so adding or removing entries throws despite the
    // MutableList type.
    return Arrays.asList<NativeModule>(
      RNStartAppSdkModule(reactContext),
      RNStartAppInterstitialAdModule(reactContext),
      RNStartAppRewardedAdModule(reactContext)
    )
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
    return mutableListOf(
        RNStartAppBannerManager(),
        RNStartAppMRecBannerManager()
    )
  }
}
