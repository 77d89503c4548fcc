/*
 * Resolves the device location for callers and always answers through the callback while also
 * saving the coordinates to AppPrefs. With fine permission and location enabled, it asks the fused
 * client for a high-accuracy fix and hands the result to LocationAction. Failure, cancellation,
 * missing permission or disabled location all fall back to fixed default coordinates. The context
 * comes from AppContextHolder and must be set before the object is first touched.
 */
package app.content

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.ui7.AppContextHolder
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlin.math.floor
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.prefs.lazyCache
import app.prefs.setCurrentLocation

object LocationHelper {
    private val moduleContext: Context
        get() = AppContextHolder.context
            ?: throw NullPointerException("should be initialized in application")

    /**
     * Initialized on first access to the object, so an unset AppContextHolder makes that first
     * access throw.
     */
    val locationManager = moduleContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val debugDefaultLocation = Pair(35.6809591, 139.7673068)

    val areaCodes: List<String> = listOf("40130", "40230", "40100", "40205", "40203")

    /**
     * Truncates to two decimals in place, only when the residence is OTHER and reduceFlag is
     * false. Floor rounds toward negative infinity: 12.3456 becomes 12.34 and -12.3456 becomes
     * -12.35.
     */
    fun roundCoordinates(loc: Location, reduceFlag: Boolean) {
        val lazyHolder = CacheHolder.lazyCache
        if (AppPrefs.getResidenceCountries() == ResidenceCountries.OTHER && !reduceFlag) {
            val precision = 100.0
            loc.latitude = floor(loc.latitude * precision) / precision
            loc.longitude = floor(loc.longitude * precision) / precision
        }
    }

    fun hasLocationPermission(): Boolean {
        // Only fine location is checked, so a coarse-only grant counts as no permission.
        val pm = moduleContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")

        return pm == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocation(forLogEvent: Boolean, callBack: (Double, Double) -> Unit) {
        val context = moduleContext
        val hasLocationPermission = hasLocationPermission()
        if (hasLocationPermission && locationManager.isLocationEnabled) {
            // Ask the fused location client for a location; LocationAction handles the result
            val client = LocationServices.getFusedLocationProviderClient(context)
            // The cancellation token is null. The success, failure and cancel listeners below
            // cover every outcome, and each one calls callBack.
            val task = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            val resolveCallback = LocationAction(callBack, client, forLogEvent)
            task.addOnSuccessListener { resolveCallback(it) }
            task.addOnFailureListener {
                callBack(debugDefaultLocation.first, debugDefaultLocation.second)
                AppPrefs.setCurrentLocation(debugDefaultLocation)
            }
            task.addOnCanceledListener {
                callBack(debugDefaultLocation.first, debugDefaultLocation.second)
                AppPrefs.setCurrentLocation(debugDefaultLocation)
            }
            return
        }
        // This fallback runs synchronously, so callBack fires before requestLocation returns.
        callBack(debugDefaultLocation.first, debugDefaultLocation.second)

        val lazyHolder = CacheHolder.lazyCache
        AppPrefs.setCurrentLocation(debugDefaultLocation)
    }
}
