package app.content

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.prefs.AppPrefs
import app.core2.ListenerRegistry

class LocationUpdateCallback(
    val fusedClient: com.google.android.gms.internal.location.f_2,
    val reduceFlag: Boolean,
    val callback: (Double, Double) -> Unit
): LocationCallback() {
  override fun onLocationResult(locationResult: LocationResult) {
    val loc = locationResult.locations.U() as Location;
    // The same rounding and storing as LocationAction, so both paths report identical values.
    LocationHelper.roundCoordinates(loc, reduceFlag)
    callback(loc.latitude, loc.longitude)
    AppPrefs.setCurrentLocation(Pair(loc.latitude, loc.longitude))
    // Stop receiving updates after the first result
    val listenerKey = ListenerRegistry.createKey(this, LocationCallback::class.java.simpleName)
    fusedClient.d(listenerKey, 2418).continueOn(
        com.google.android.gms.internal.location.d_2.d,
        com.google.android.gms.internal.location.b_2.d)
  }
}
