/*
 * Acts as the success handler for a one-off location request. A non-null location is rounded,
 * reported to the callback and saved in AppPrefs. A null result starts high-accuracy updates at a
 * 500 ms interval (300 ms fastest), which LocationUpdateCallback handles once and then removes.
 */
package app.content

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import app.prefs.AppPrefs
import app.prefs.setCurrentLocation

class LocationAction(
    val callback: (Double, Double) -> Unit,
    val fusedClient: FusedLocationProviderClient,
    val reduceFlag: Boolean,
): (Location?) -> Unit {
  override fun invoke(location: Location?) {
    if (location != null) {
      LocationHelper.roundCoordinates(location, reduceFlag)
      callback(location.latitude, location.longitude)
      AppPrefs.setCurrentLocation(Pair(location.latitude, location.longitude))
    } else {
      // Without a location, request updates through LocationUpdateCallback
      val req = LocationRequest.create()
          .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
          .setInterval(500)
          .setFastestInterval(300)
      val cb = LocationUpdateCallback(fusedClient, reduceFlag, callback)
      // Task success listeners run on the main thread by default, which has a looper. Calling
      // invoke from a thread without one makes the !! throw.
      val looper = Looper.myLooper()
      fusedClient.requestLocationUpdates(req, cb, looper!!)
    }
  }
}
