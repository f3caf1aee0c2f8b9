// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.gms.maps.model;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
