// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static void initialize(Context context, String key) {
    if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
    apiKey = key;
  }

  /** Gives a client; Places must have been initialised with an API key first. */
  public static PlacesClient createClient(Context context) {
    if (apiKey == null) throw new IllegalStateException("Places must be initialized first");
    return new PlacesClient();
  }
}
