// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
  void onVideoCompleted();
}
