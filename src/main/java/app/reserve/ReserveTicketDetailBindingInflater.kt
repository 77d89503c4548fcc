/*
 * Function object that inflates the ticket detail layout's binding, passing the inflater, optional
 * parent and attach flag unchanged, so it fits wherever a three-argument inflate function is
 * expected.
 */
package app.reserve

import android.view.LayoutInflater
import android.view.ViewGroup

import ui.binding.FragmentReserveTicketDetailBinding

object ReserveTicketDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReserveTicketDetailBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentReserveTicketDetailBinding {
        return FragmentReserveTicketDetailBinding.inflate(p1, p2, p3)
    }
}
