/*
 * Collects four view model values of the ticket fragment and applies them to its view. Case zero
 * passes reserveTicketState to a MultiCaseSuspendLambda built with case 12. The other three cases
 * pass a boolean to a new ReserveButtonVisibilityUpdater, which sets the reserve button's enabled
 * flag or the visibility of the bike return image or of the title.
 */
package app.reserve

import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment

import app.ticket.ui.MultiCaseSuspendLambda

import r70.collectLatest

class ReserveTicketStateCollector(private val fragment: DocomoBSReserveTicketFragment) {
    suspend fun collectCaseZero() {
        fragment.viewModel.reserveTicketState.collectLatest(MultiCaseSuspendLambda(fragment, null, 12))
    }

    suspend fun collectCaseOne() {
        fragment.viewModel.isReserveButtonEnabled.collectLatest {
            ReserveButtonVisibilityUpdater(fragment, it).updateEnabled()
        }
    }

    suspend fun collectCaseTwo() {
        fragment.viewModel.isBikeReturnImageVisible.collectLatest {
            ReserveButtonVisibilityUpdater(fragment, it).updateBikeReturnImage()
        }
    }

    suspend fun collectCaseThree() {
        fragment.viewModel.isTitleVisible.collectLatest {
            ReserveButtonVisibilityUpdater(fragment, it).updateTitleTextView()
        }
    }
}
