/*
 * Suspend block run on a MapViewModel. Variant 0 fetches area info for the current location and
 * posts it as route info, variant 1 syncs saved spots into spotsState, and any other variant emits
 * null to queryState.
 */
package app.route.search

import app.map2.toMySpot
import com.google.android.gms.maps.model.LatLng
import app.mapper.toRouteInfo
import app.ticket2.BffMapSearchTop
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LocationSearchLambda(
    val viewModel: MapViewModel,
    completion: Continuation<*>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> try {
                // A null or non-LatLng location fails this cast before loading is set. The generic
                // catch swallows that failure, and finally still clears loading.
                val location = viewModel.locationState.value as LatLng
                viewModel.setLoading(true)
                val areaInfo = viewModel.facilitySearchRepository.fetchAreaInfo(
                    location.latitude,
                    location.longitude,
                ) as BffMapSearchTop?
                if (areaInfo != null) {
                    MapViewModel.postSearchResult(viewModel, areaInfo.toRouteInfo())
                }
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                // Other failures are ignored
            } finally {
                viewModel.setLoading(false)
            }

            1 -> {
                viewModel.setLoading(true)
                // Sync failures propagate to the caller, but loading is reset first.
                try {
                    val spots = viewModel.mySpotRepository.syncMySpots()
                    viewModel.spotsState.emit(spots.map { it.toMySpot() })
                } finally {
                    viewModel.setLoading(false)
                }
            }

            else -> viewModel.queryState.emit(null)
        }
    }
}
