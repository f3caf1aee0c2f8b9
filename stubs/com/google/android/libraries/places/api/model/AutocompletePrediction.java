// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** One place that matches an autocomplete query. */
public final class AutocompletePrediction {
  private final String placeId;
  private final String primaryText;
  private final String fullText;

  public AutocompletePrediction(String placeId, String primaryText, String fullText) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.fullText = fullText;
  }

  public String getPlaceId() {
    return placeId;
  }

  /** The place's name; the module asks for no highlight style, and none is applied. */
  public SpannableString getPrimaryText(CharacterStyle style) {
    return new SpannableString(primaryText);
  }

  /** The name with its address, plain like the primary text. */
  public SpannableString getFullText(CharacterStyle style) {
    return new SpannableString(fullText);
  }
}
