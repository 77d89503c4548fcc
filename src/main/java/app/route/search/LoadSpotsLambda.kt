/*
 * A coroutine block for the my-spot map that has two modes. Without clearsSelection, it syncs my
 * spots from the repository and emits them as marker pins. With clearsSelection, it only resets
 * the selected pin, the address and the pin info to null.
 */
package app.route.search

import app.map2.toMarkerPin
import kotlinx.coroutines.CoroutineScope

class LoadSpotsLambda(
    private val mapViewModel: MySpotMapViewModel,
    private val clearsSelection: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!clearsSelection) {
            val mySpots = mapViewModel.mySpotRepository.syncMySpots()
            mapViewModel.mySpotPins.emit(mySpots.map { toMarkerPin(it) })
            return
        }
        mapViewModel.selectedPin.emit(null)
        mapViewModel.selectedAddress.emit(null)
        mapViewModel.selectedPinInfo.emit(null)
    }
}
