/*
 * Turns a finished spot load into the screen state of the view model's UI state flow. No cards and
 * no error yields a loaded state with the invitation count and banner visibility, and an error
 * yields the error state. Otherwise each card gets filtered stops and a formatted next-operation
 * time inside a success state. The accordion flag carries over from any earlier success state, and
 * the title tap flips it atomically, then logs the tap.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Fe.SpotScreenState
import Fg.update
import Mc.AppStateHelper
import de.MyStationCard

class LoadSpotsAction(
    private val spots: List<MyStationCard>,
    private val error: Exception?,
    private val viewModel: BrivoZoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The empty check needs a null error as well, so an empty list that comes with an error
        // falls through to the error branch.
        if (spots.isEmpty() && error == null) {
            val invitationCount = viewModel.getMyStationInvitationUseCase().countSpots()
            viewModel.getUiState().update {
                it.copy(
                    screenState = SpotScreenState.LoadedCallbackState(
                        onBannerHideClick = BannerHideClickReference(viewModel),
                        isInvitationVisible = !AppStateHelper.MobilitySettings.isBannerHidden(),
                        loadSpotCount = invitationCount
                    )
                )
            }
            return
        }

        if (error != null) {
            viewModel.getUiState().update {
                it.copy(screenState = SpotScreenState.ErrorState)
            }
            return
        }

        val processedList = spots.map { card ->
            val filteredStops = viewModel.callFilterUpcomingOperations(card.details.stops)
            val formattedTime = viewModel.callFormatNextOperationTime(filteredStops)
            card.copy(
                formattedTime = formattedTime,
                noStops = card.details.stops.isEmpty(),
                details = card.details.copy(
                    stops = filteredStops
                )
            )
        }
        val existingState = viewModel.getUiState().value.screenState as? SpotScreenState.SuccessState
        val newState = SpotScreenState.SuccessState(
            scrollPosition = viewModel.getPositionFlow().value,
            loadSpots = processedList,
            isAccordionOpen = existingState?.isAccordionOpen ?: false,
            onAccordionTitleTap = { toggleAccordion(viewModel, processedList) },
            showDelayBadge = false
        )
        viewModel.getUiState().update {
            it.copy(screenState = newState)
        }
    }

    private fun toggleAccordion(viewModel: BrivoZoViewModel, spots: List<MyStationCard>) {
        var screenState = viewModel.getUiState().value.screenState as SpotScreenState.SuccessState

        while (true) {
            val oldState = viewModel.getUiState().value
            screenState = oldState.screenState as? SpotScreenState.SuccessState ?: return
            val newState = oldState.copy(
                screenState = screenState.copy(isAccordionOpen = !screenState.isAccordionOpen)
            )
            // Retries when another update changed the state between the read and the write, so no
            // toggle is lost; if the screen has left the success state, the method returns without
            // logging.
            if (viewModel.getUiState().compareAndSet(oldState, newState)) break
        }

        // The position flow value indexes the card list captured when this success state was
        // built.
        val index = viewModel.getPositionFlow().value
        val spot = spots[index]
        val nextStop = spot.details.stops.firstOrNull()
        viewModel.callLogAccordionTap(
            firstStop = spot.details.firstStop,
            nextStop = nextStop,
            isOpen = screenState.isAccordionOpen
        )
    }
}
