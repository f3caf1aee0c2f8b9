/*
 * Exercises the Places module through Host: package registration, keyword search, look-up by place
 * id, rejection when requests fail, and the current place from the device geocoder. JUnit makes a
 * new instance per test, so each test gets a fresh Host and event list. DeviceGeocoder.known is
 * companion state, so each geocoder test sets it first. Every Task calls its listeners as they are
 * added, so each promise has settled by the time host.call returns.
 */
package com.drarezo

import android.location.Address
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import example.DeviceGeocoder
import example.Host
import java.io.IOException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class RNGooglePlacesTest {
  private val host = Host()

  /**
   * Makes a new session token before every search. The cast fails on a rejection, whose value is a
   * Throwable, not a list.
   */
  private fun search(keyword: String): List<*> {
    host.call("RNGooglePlaces", "generateNewToken")
    return host.call("RNGooglePlaces", "searchPlace", keyword)!!.second as List<*>
  }

  @Test
  fun packageRegistersOnlyThePlacesModule() {
    val places = RNGooglePlacesPackage()
    assertEquals(listOf("RNGooglePlaces"), places.createNativeModules(host.context).map { it.name })
    assertTrue(places.createViewManagers(host.context).isEmpty())
  }

  @Test
  fun searchResolvesTheCitiesThatStartWithTheKeyword() {
    // The expected lists show that matching ignores case and keeps order: "PAR" yields Paris then
    // Parma, while "paris" gives only Paris.
    val names = search("PAR").map { (it as Map<*, *>)["primaryAddress"] }
    assertEquals(listOf("Paris", "Parma"), names)
    assertEquals(
      mapOf("fullAddress" to "Paris, France", "placeID" to "ChIJ-paris", "primaryAddress" to "Paris"),
      search("paris").single())
    assertTrue(search("xyz").isEmpty())
  }

  @Test
  fun lookUpResolvesThePlaceOfASearchResult() {
    val id = (search("Parma").single() as Map<*, *>)["placeID"]
    // The id comes from a search result, so search and look-up must agree on ids.
    val (outcome, place) = host.call("RNGooglePlaces", "lookUpPlaceByID", id)!!
    assertEquals("resolved", outcome)
    place as Map<*, *>
    assertEquals(listOf(id, "Parma", "Parma, Province of Parma, Italy"),
      listOf(place["placeID"], place["primaryAddress"], place["fullAddress"]))
    // WritableNativeMap is a HashMap, so the nested coordinate equals mapOf by content.
    assertEquals(mapOf("latitude" to 44.8015, "longitude" to 10.3279), place["coordinate"])
  }

  @Test
  fun lookUpOfAnUnknownIdRejects() {
    val (outcome, error) = host.call("RNGooglePlaces", "lookUpPlaceByID", "no-such-place")!!
    assertEquals("rejected", outcome)
    assertTrue(error is ApiException)
  }

  @Test
  fun searchAndLookUpRejectWhenTheServiceCannotBeReached() {
    val unreachable = IOException("network is unreachable")
    (host.modules.getValue("RNGooglePlaces") as RNGooglePlacesModule).placesClient = object : PlacesClient() {
      override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest) =
        Task.forException<FindAutocompletePredictionsResponse>(unreachable)
      override fun fetchPlace(request: FetchPlaceRequest) = Task.forException<FetchPlaceResponse>(unreachable)
    }
    host.call("RNGooglePlaces", "generateNewToken")
    // IOException keeps Object's equals, so this holds only if the module rejects with the very
    // exception its task failed with.
    assertEquals("rejected" to unreachable, host.call("RNGooglePlaces", "searchPlace", "Paris"))
    assertEquals("rejected" to unreachable, host.call("RNGooglePlaces", "lookUpPlaceByID", "ChIJ-paris"))
  }

  @Test
  fun currentPlaceResolvesTheAddressThatTheGeocoderKnows() {
    val address = Address(Locale.FRANCE).apply {
      setAddressLine(0, "1 Rue de Rivoli, 75001 Paris, France")
      adminArea = "Île-de-France"
      countryName = "France"
      latitude = 48.8606
      longitude = 2.3376
    }
    DeviceGeocoder.known = listOf(address)
    // The point 48.85, 2.35 lies within 0.1 degree of the address (off by 0.0106 and 0.0124), so
    // the geocoder finds it. The expected coordinate is the address's own, and primaryAddress is
    // its admin area.
    val coordinate = WritableNativeMap().apply { putDouble("latitude", 48.85); putDouble("longitude", 2.35) }
    val (_, place) = host.call("RNGooglePlaces", "getCurrentPlace", coordinate)!!
    assertEquals(
      mapOf(
        "fullAddress" to "1 Rue de Rivoli, 75001 Paris, France",
        "primaryAddress" to "Île-de-France",
        "country" to "France",
        "coordinate" to mapOf("latitude" to 48.8606, "longitude" to 2.3376)),
      place)
  }

  @Test
  fun currentPlaceWhereTheGeocoderKnowsNoneResolvesAnEmptyMap() {
    DeviceGeocoder.known = emptyList()
    // No address is known, yet the promise resolves with an empty map rather than rejecting.
    val ocean = WritableNativeMap().apply { putDouble("latitude", -40.0); putDouble("longitude", -120.0) }
    assertEquals("resolved" to emptyMap<String, Any>(), host.call("RNGooglePlaces", "getCurrentPlace", ocean))
  }
}
