// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
// A banner loads when it is attached to a window, shows as a plain solid block, and reports
// an impression when shown and a click when clicked.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
  private final int color;
  private BannerListener listener;

  public Banner(Activity activity) {
    this(activity, Color.rgb(21, 101, 192));
  }

  protected Banner(Activity activity, int color) {
    super(activity);
    this.color = color;
    setVisibility(INVISIBLE);
    setOnClickListener(view -> {
      if (listener != null) listener.onClick(this);
    });
  }

  public void setBannerListener(BannerListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (listener == null) return;
    if (StartAppSDK.isInitialised(getContext())) {
      listener.onReceiveAd(this);
    } else {
      listener.onFailedToReceiveAd(this);
    }
  }

  public void showBanner() {
    setBackgroundColor(color);
    setVisibility(VISIBLE);
    if (listener != null) listener.onImpression(this);
  }
}
