// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one autocomplete session. */
public final class AutocompleteSessionToken {
  private final String id = UUID.randomUUID().toString();

  private AutocompleteSessionToken() {}

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken();
  }

  @Override
  public String toString() {
    return id;
  }
}
