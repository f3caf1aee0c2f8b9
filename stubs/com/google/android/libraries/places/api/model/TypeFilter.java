// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api.model;

/** The kind of place that an autocomplete request asks for. */
public enum TypeFilter {
  CITIES,
  ESTABLISHMENT
}
