/*
 * Feeds positions into map state. One overload passes the repository's location, or its default,
 * to a consumer as a LatLng. The other emits a device Location into the view model's location
 * state.
 */
package app.route.search

import android.location.Location
import app.lifecycle.ext.LatLngConsumer
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.h_2
import zallato.myroute.shared.api.exception.ActionRequiredApiException

class LocationLatLngLambda(
  private val repository: SpotMapViewModel,
) {
  suspend operator fun invoke(latLngConsumer: LatLngConsumer) {
    try {
      val (latitude, longitude) = repository.locationRepository.getLocationOrDefault()
      latLngConsumer.accept(LatLng(latitude.toDouble(), longitude.toDouble()))
    } catch (ex: ActionRequiredApiException) {
      throw ex
    } catch (ex: Exception) {
      h_2.k()
    }
  }

  suspend fun invoke(location: Location) {
    repository.locationState.emit(LatLng(location.latitude, location.longitude))
  }
}
