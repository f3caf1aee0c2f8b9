// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
  void adHidden(Ad ad);

  void adDisplayed(Ad ad);

  void adClicked(Ad ad);

  void adNotDisplayed(Ad ad);
}
