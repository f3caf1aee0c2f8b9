// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;

/** A medium rectangle: a banner shown as a block of its own colour. */
public class Mrec extends Banner {
  public Mrec(Activity activity) {
    super(activity, Color.rgb(46, 125, 50));
  }
}
