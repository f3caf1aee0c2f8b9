// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.adsbase;

import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
  public enum AdMode { AUTOMATIC, FULLPAGE, VIDEO, REWARDED_VIDEO }

  private AdMode adMode;
  private VideoListener videoListener;

  public StartAppAd(Context context) {
    super(context);
  }

  /** This stand-in shows no splash screen. */
  public static void disableSplash() {}

  /** Loads an ad of the mode; it fails while the SDK has not been initialised. */
  public void loadAd(AdMode adMode, AdEventListener listener) {
    this.adMode = adMode;
    ready = StartAppSDK.isInitialised(context);
    if (ready) {
      listener.onReceiveAd(this);
    } else {
      listener.onFailedToReceiveAd(this);
    }
  }

  public void setVideoListener(VideoListener videoListener) {
    this.videoListener = videoListener;
  }

  /**
   * Shows the ready ad, which is then used up; a rewarded video is watched to its end. With none
   * ready, nothing is displayed.
   */
  public boolean showAd(AdDisplayListener listener) {
    boolean shown = ready;
    ready = false;
    if (shown) {
      listener.adDisplayed(this);
      if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
    } else {
      listener.adNotDisplayed(this);
    }
    return shown;
  }
}
