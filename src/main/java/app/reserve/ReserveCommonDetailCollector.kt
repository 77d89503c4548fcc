/*
 * Ties the common detail fragment's view model to its view. collectViewLifecycle calls
 * repeatOnLifecycle on the view lifecycle owner with STARTED, and inside it runs collectViewModel,
 * which hands ticketRepository values to a MultiCaseSuspendLambda built with the fragment and case
 * 13.
 */
package app.reserve

import androidx.lifecycle.Lifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailFragment

import app.ticket.ui.MultiCaseSuspendLambda

import r70.collectLatest

import app.lifecycle.ext.repeatOnLifecycle

class ReserveCommonDetailCollector(private val fragment: ReserveCommonDetailFragment) {
    suspend fun collectViewModel() {
        fragment.viewModel.ticketRepository.collectLatest(MultiCaseSuspendLambda(fragment, null, 13))
    }

    suspend fun collectViewLifecycle() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReserveCommonDetailCollector(fragment).collectViewModel()
        }
    }
}
