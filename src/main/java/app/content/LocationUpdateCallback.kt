package app.content

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.prefs.AppPrefs
import app.prefs.setCurrentLocation

/**
 * Handles location updates started by LocationAction. It takes the newest fix in the batch, rounds
 * it, reports it and saves it, then unregisters itself after handling the first delivered batch.
 */
class LocationUpdateCallback(
    val fusedClient: FusedLocationProviderClient,
    val reduceFlag: Boolean,
    val callback: (Double, Double) -> Unit
): LocationCallback() {
  override fun onLocationResult(locationResult: LocationResult) {
    val loc = locationResult.locations.last()
    LocationHelper.roundCoordinates(loc, reduceFlag)
    callback(loc.latitude, loc.longitude)
    AppPrefs.setCurrentLocation(Pair(loc.latitude, loc.longitude))
    // Stop receiving updates after the first result
    fusedClient.removeLocationUpdates(this)
  }
}
