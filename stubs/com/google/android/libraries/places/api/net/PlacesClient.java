// Stand-in for the Google Places SDK (not served here, and its server cannot be reached): only what RNGooglePlacesModule calls.
// It answers from a small table of places kept here, in the place of the Places server.
package com.google.android.libraries.places.api.net;

import static com.google.android.libraries.places.api.model.Place.Field;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
  /** Each row: id, name, address, type, latitude, longitude. */
  private static final Object[][] PLACES = {
    {"ChIJ-paris", "Paris", "Paris, France", TypeFilter.CITIES, 48.8566, 2.3522},
    {"ChIJ-parma", "Parma", "Parma, Province of Parma, Italy", TypeFilter.CITIES, 44.8015, 10.3279},
    {"ChIJ-paris-cafe", "Paris Cafe", "12 Main Street, Lyon, France", TypeFilter.ESTABLISHMENT, 45.7640, 4.8357},
    {"ChIJ-berlin", "Berlin", "Berlin, Germany", TypeFilter.CITIES, 52.5200, 13.4050},
    {"ChIJ-lima", "Lima", "Lima, Peru", TypeFilter.CITIES, -12.0464, -77.0428},
  };

  /** Places whose name starts with the query, whatever its case, of the type that is asked for. */
  public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
      FindAutocompletePredictionsRequest request) {
    String query = request.query.toLowerCase(Locale.ROOT);
    List<AutocompletePrediction> predictions = new ArrayList<>();
    for (Object[] row : PLACES) {
      boolean typeMatches = request.typeFilter == null || request.typeFilter == row[3];
      if (typeMatches && ((String) row[1]).toLowerCase(Locale.ROOT).startsWith(query)) {
        predictions.add(new AutocompletePrediction((String) row[0], (String) row[1], (String) row[2]));
      }
    }
    return Task.forResult(new FindAutocompletePredictionsResponse(predictions));
  }

  /** The place with the request's id, with the fields that it asks for; an unknown id fails. */
  public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
    for (Object[] row : PLACES) {
      if (row[0].equals(request.placeId)) {
        List<Field> fields = request.placeFields;
        Place place = new Place(
            fields.contains(Field.ID) ? (String) row[0] : null,
            fields.contains(Field.NAME) ? (String) row[1] : null,
            fields.contains(Field.ADDRESS) ? (String) row[2] : null,
            fields.contains(Field.LAT_LNG) ? new LatLng((Double) row[4], (Double) row[5]) : null);
        return Task.forResult(new FetchPlaceResponse(place));
      }
    }
    return Task.forException(new ApiException("NOT_FOUND: no place has the id " + request.placeId));
  }
}
