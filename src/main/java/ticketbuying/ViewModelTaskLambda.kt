package ticketbuying

import app.rank.SpotDetailGoogleMapInfo
import app.spotcheck.SpotCheckViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The view models' load tasks that DispatchSuspendLambda launches in their scopes, chosen by [kind]; the
 * continuation of the compiled form is not used. Kind 19 loads the spot check's detail for the selected pin
 * (kind 20, the feature summary list's, has no body in any file and is not written).
 */
class ViewModelTaskLambda(
    private val owner: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            19 -> loadSpotDetail(owner as SpotCheckViewModel)
        }
    }

    /**
     * The detail of the selected pin's place, by its position and name. The repository hands its three
     * arguments to the spot detail query as content latitude, content longitude and facility name; a failed
     * request answers null, which keeps the pin's own address.
     */
    private suspend fun loadSpotDetail(viewModel: SpotCheckViewModel) {
        val pin = viewModel.uiStateFlow.value.selectedPin
        val article = viewModel.bffRepository.fetchRouteDetail(
            pin.pos.latitude.toString(), pin.pos.longitude.toString(), pin.name.orEmpty())
        viewModel.updateState(article?.googleMapInfo?.let { info ->
            SpotDetailGoogleMapInfo(info.placeId, info.website, info.formattedPhoneNumber, info.weekdayText, info.rating,
                info.name, info.formattedAddress, info.lat, info.lng, info.distance)
        })
    }
}
