// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
  final TypeFilter typeFilter;
  final String query;

  private FindAutocompletePredictionsRequest(TypeFilter typeFilter, String query) {
    this.typeFilter = typeFilter;
    this.query = query;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TypeFilter typeFilter;
    private String query = "";

    public Builder setTypeFilter(TypeFilter typeFilter) {
      this.typeFilter = typeFilter;
      return this;
    }

    /** The token groups the session's requests; this replacement bills none, so keeps none. */
    public Builder setSessionToken(AutocompleteSessionToken token) {
      return this;
    }

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(typeFilter, query);
    }
  }
}
