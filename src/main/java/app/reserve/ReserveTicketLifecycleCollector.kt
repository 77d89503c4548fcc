/*
 * Wraps each of the four ReserveTicketStateCollector methods in repeatOnLifecycle on the view
 * lifecycle of fragment, gated by minState. The lifecycle comes from fragment, but each collector
 * is built from detailFragment; these are separate parameters of the same type and may be the same
 * object. Each run of a block builds a fresh collector.
 */
package app.reserve

import androidx.lifecycle.Lifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment

import app.lifecycle.ext.repeatOnLifecycle

class ReserveTicketLifecycleCollector(
    private val fragment: DocomoBSReserveTicketFragment,
    private val minState: Lifecycle.State,
    private val detailFragment: DocomoBSReserveTicketFragment
) {
    /**
     * Each case number here calls the method with the same number on ReserveTicketStateCollector.
     */
    suspend fun collectCaseZero() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            ReserveTicketStateCollector(detailFragment).collectCaseZero()
        }
    }

    suspend fun collectCaseOne() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            ReserveTicketStateCollector(detailFragment).collectCaseOne()
        }
    }

    suspend fun collectCaseTwo() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            ReserveTicketStateCollector(detailFragment).collectCaseTwo()
        }
    }

    suspend fun collectCaseThree() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            ReserveTicketStateCollector(detailFragment).collectCaseThree()
        }
    }
}
