// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place; a field that its request did not ask for is null. */
public final class Place {
  public enum Field {
    ADDRESS, ADDRESS_COMPONENTS, BUSINESS_STATUS, ID, LAT_LNG, NAME, OPENING_HOURS, PHONE_NUMBER,
    PHOTO_METADATAS, PLUS_CODE, PRICE_LEVEL, RATING, TYPES, USER_RATINGS_TOTAL, UTC_OFFSET,
    VIEWPORT, WEBSITE_URI
  }

  private final String id;
  private final String name;
  private final String address;
  private final LatLng latLng;

  public Place(String id, String name, String address, LatLng latLng) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public LatLng getLatLng() {
    return latLng;
  }
}
