// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
  private static Context initialisedApp;

  private StartAppSDK() {}

  /** Initialises the SDK for the context's application; a blank app id throws. */
  public static void init(Context context, String appId) {
    if (appId == null || appId.trim().isEmpty()) {
      throw new IllegalArgumentException("StartApp app id must not be blank");
    }
    initialisedApp = context.getApplicationContext();
  }

  /** Every ad here is a test ad already. */
  public static void setTestAdsEnabled(boolean enabled) {}

  /** True once init ran for the context's application: only then do ads load. */
  public static boolean isInitialised(Context context) {
    return initialisedApp != null && initialisedApp == context.getApplicationContext();
  }
}
