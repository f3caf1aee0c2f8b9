/*
 * Exposes Google Places search and Android reverse geocoding to React Native JavaScript.
 * Construction reads the API key from the app manifest and builds one PlacesClient that every call
 * shares. A caller first creates a session token, then runs city-only autocomplete searches under
 * it. It can also fetch one place's details by ID or turn a coordinate into an address. Each
 * result is flattened into a bridge map or array and settled through the promise.
 */
package com.drarezo

import android.content.pm.PackageManager
import android.location.Geocoder
import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import java.io.IOException

class RNGooglePlacesModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /**
   * Session token that groups autocomplete requests. It stays unset until generateNewToken runs,
   * and searchPlace reading it before then throws, so JavaScript must call generateNewToken first.
   */
  lateinit var token: AutocompleteSessionToken

  // Place Autocomplete API client
  var placesClient: PlacesClient

  init {
    val applicationContext = reactApplicationContext.applicationContext
    // The key comes from the manifest meta-data entry. The !! makes module construction throw when
    // the entry is absent.
    val apiKey = applicationContext.packageManager.getApplicationInfo(
      applicationContext.packageName,
      PackageManager.GET_META_DATA
    ).metaData.getString("com.google.android.geo.API_KEY")!!
    // Places must be initialized before createClient on the next line can build a client.
    Places.initialize(reactApplicationContext, apiKey)
    placesClient = Places.createClient(reactApplicationContext)
  }

  @ReactMethod
  fun generateNewToken() {
    // Each call replaces the token, so later searches start a new session.
    token = AutocompleteSessionToken.newInstance()
  }

  @ReactMethod
  fun searchPlace(keyword: String, promise: Promise) {
    // The request carries the current token, so all searches between two generateNewToken calls
    // share one session.
    val request = FindAutocompletePredictionsRequest.builder()
      // Use of CITIES type filter to limit the search to cities.
      .setTypeFilter(TypeFilter.CITIES)
      .setSessionToken(token)
      .setQuery(keyword)
      .build()
    placesClient.findAutocompletePredictions(request)
      .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
        val res = WritableNativeArray()


        Log.w("searchPlace", "Place : $response")
        // Each prediction becomes one map with fullAddress, placeID and primaryAddress. With no
        // predictions, the promise still resolves, with an empty array rather than a rejection.
        if (!response.autocompletePredictions.isEmpty()) {
          for (autocompletePrediction in response.autocompletePredictions) {
            val addrObj = WritableNativeMap()
            // Passing null as the style gives plain text with no highlight spans.
            addrObj.putString("fullAddress", autocompletePrediction.getFullText(null).toString())
            addrObj.putString("placeID", autocompletePrediction.placeId)
            addrObj.putString(
              "primaryAddress", autocompletePrediction.getPrimaryText(null)
                .toString()
            )
            res.pushMap(addrObj)
          }
        }
        promise.resolve(res)

      }.addOnFailureListener { exception: Exception? ->
        promise.reject(exception)
      }
  }

  @ReactMethod
  fun lookUpPlaceByID(placeID: String, promise: Promise) {
    // Many fields are requested, but only the address, ID, name and coordinates reach JavaScript.
    // The rest appear only in the log line below.
    val placeFields = listOf(
      Place.Field.ADDRESS,
      Place.Field.ADDRESS_COMPONENTS,
      Place.Field.BUSINESS_STATUS,
      Place.Field.ID,
      Place.Field.LAT_LNG,
      Place.Field.NAME,
      Place.Field.OPENING_HOURS,
      Place.Field.PHONE_NUMBER,
      Place.Field.PHOTO_METADATAS,
      Place.Field.PLUS_CODE,
      Place.Field.PRICE_LEVEL,
      Place.Field.RATING,
      Place.Field.TYPES,
      Place.Field.USER_RATINGS_TOTAL,
      Place.Field.UTC_OFFSET,
      Place.Field.VIEWPORT,
      Place.Field.WEBSITE_URI
    )
    val request = FetchPlaceRequest.newInstance(placeID, placeFields)


    placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
      val res = WritableNativeMap()

      Log.w("lookUpPlaceByID", "Place : ${response.place}")
      val cord = Arguments.createMap()
      // Coordinates go into a nested coordinate map, the same shape getCurrentPlace returns.
      cord.putDouble("latitude", response.place.latLng!!.latitude)
      cord.putDouble("longitude", response.place.latLng!!.longitude)
      res.putString("fullAddress", response.place.address)
      res.putString("placeID", response.place.id)
      // The place name is reported as primaryAddress, the key that searchPlace fills from the
      // prediction's primary text.
      res.putString("primaryAddress", response.place.name)
      res.putMap("coordinate", cord)


      promise.resolve(res)
    }.addOnFailureListener { exception: Exception ->
      if (exception is ApiException) {
        Log.e("lookUpPlaceByID", "Place not found: ${exception.message}")
      }
      promise.reject(exception)
    }
  }

  @ReactMethod
  fun getCurrentPlace(coordinate: ReadableMap, promise: Promise) {
    val geocoder = Geocoder(reactApplicationContext)
    val lat = coordinate.getDouble("latitude")
    val long = coordinate.getDouble("longitude")

    try {
      // Blocking reverse-geocode lookup capped at one result. An IOException from it lands in the
      // catch and rejects the promise.
      val current = geocoder.getFromLocation(
        lat, long,
        1
      )

      val res = WritableNativeMap()
      // A null or empty result resolves with an empty map instead of rejecting, so callers must
      // handle missing keys.
      if (current != null && !current.isEmpty()) {
        val cord = Arguments.createMap()
        cord.putDouble("latitude", current[0].latitude)
        cord.putDouble("longitude", current[0].longitude)
        res.putString("fullAddress", current[0].getAddressLine(0))
        // primaryAddress here holds the administrative area, such as a state or province, not a
        // street or place name.
        res.putString("primaryAddress", current[0].adminArea)
        res.putString("country", current[0].countryName)
        res.putMap("coordinate", cord)

      }
      promise.resolve(res)

      Log.w("getCurrentPlace", current.toString())

    } catch (exception: IOException) {
      if (exception is ApiException) {
        Log.e("getCurrentPlace", "Place not found: ${exception.message}")
      }
      promise.reject(exception)

    }
  }

  /**
   * JavaScript finds this module under this name.
   */
  override fun getName(): String {
    return "RNGooglePlaces"
  }
}
