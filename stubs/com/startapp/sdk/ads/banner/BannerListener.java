// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
  void onReceiveAd(View banner);

  void onFailedToReceiveAd(View banner);

  void onImpression(View banner);

  void onClick(View banner);
}
