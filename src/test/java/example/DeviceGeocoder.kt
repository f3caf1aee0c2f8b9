package example

import android.location.Address
import android.location.Geocoder
import kotlin.math.abs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder: Robolectric's own keeps its addresses in each Geocoder, where a device
 * knows them for every Geocoder that the app makes. It finds those within 0.1 degree of the point.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
  @Implementation
  fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
    known.filter { abs(it.latitude - latitude) < 0.1 && abs(it.longitude - longitude) < 0.1 }.take(maxResults)

  companion object {
    var known = listOf<Address>()
  }
}
