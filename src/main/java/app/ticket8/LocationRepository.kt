/*
 * Reads the device's current position from the fused location client and publishes it. A
 * successful read goes through LocationHelper.roundCoordinates and is then pushed into
 * locationFlow and written to the shared cache. Permission and API failures become null.
 * getLocationOrDefault builds on updateLocation and turns a null into the fixed default
 * coordinates as strings. ActionRequiredApiException is rethrown instead of becoming null.
 */
package app.ticket8

import android.annotation.SuppressLint
import android.location.Location
import app.content.LocationHelper
import app.logging.PerfLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import app.prefs.CacheHolder
import app.prefs.lazyCache
import app.prefs.setCurrentLocation

class LocationRepository(private val locationProvider: FusedLocationProviderClient) {
    /**
     * Starts at the same point as DEFAULT_LATITUDE and DEFAULT_LONGITUDE, so collectors see that
     * position until the first successful update.
     */
    private val _locationFlow = MutableStateFlow(LatLng(35.6809591, 139.7673068))
    val locationFlow: StateFlow<LatLng> = _locationFlow.asStateFlow()

    companion object {
        private const val DEFAULT_LATITUDE = "35.6809591"
        private const val DEFAULT_LONGITUDE = "139.7673068"
    }

    /**
     * 現在地を更新して返す（失敗時はnull）
     */
    suspend fun updateLocation(): Location? {
        // A failed read returns early, so locationFlow and the cache keep their previous values.
        val location = getCurrentLocation() ?: return null
        // Its return value is ignored; it runs before latitude and longitude are read for the flow
        // and the cache.
        LocationHelper.roundCoordinates(location, false)
        _locationFlow.value = LatLng(location.latitude, location.longitude)
        CacheHolder.lazyCache.setCurrentLocation(
            Pair(location.latitude, location.longitude)
        )
        return location
    }

    /**
     * 現在地を取得（失敗時はnull）
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? {
        // A new source for each call; passing it to await lets cancelling the calling coroutine
        // cancel the pending request.
        val cancellationTokenSource = CancellationTokenSource()
        try {
            val task = locationProvider.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            return task.await(cancellationTokenSource)
        } catch (e: SecurityException) {
            PerfLogger.logger.G("Couldn't get location, did you request location permissions?")
            return null
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PerfLogger.logger.G("Couldn't get location")
            return null
        }
    }

    /**
     * 現在地を取得、失敗時はデフォルト位置を返す
     */
    suspend fun getLocationOrDefault(): Pair<String, String> {
        // Goes through updateLocation, so a success also refreshes locationFlow and the cache; on
        // failure the result is ("35.6809591", "139.7673068").
        val location = updateLocation()
        return location?.let {
            Pair(it.latitude.toString(), it.longitude.toString())
        } ?: Pair(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
    }
}
