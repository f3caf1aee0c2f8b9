// Stand-in for the StartApp ads SDK (an ad service, not served here): a plain ad that loads once the SDK has an app id.
package com.startapp.sdk.adsbase;

import android.content.Context;

/** An ad; it is ready from its load until it is shown. */
public class Ad {
  protected final Context context;
  protected boolean ready;

  public Ad(Context context) {
    this.context = context;
  }

  public boolean isReady() {
    return ready;
  }
}
