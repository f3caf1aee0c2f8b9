// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.gms.common.api;

/** A request that the Places service refused. */
public class ApiException extends Exception {
  public ApiException(String message) {
    super(message);
  }
}
