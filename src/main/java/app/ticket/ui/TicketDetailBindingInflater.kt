/*
 * Adapts FragmentTicketDetailBinding.inflate to a three-argument function type, so callers can
 * share one stateless instance as the binding factory.
 */
package app.ticket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentTicketDetailBinding

class TicketDetailBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTicketDetailBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTicketDetailBinding = FragmentTicketDetailBinding.inflate(
        inflater,
        parent,
        attachToParent
    )

    companion object {
        // @JvmField publishes INFLATER as a static field, so Java code reads it without a getter.
        @JvmField
        val INFLATER: TicketDetailBindingInflater = TicketDetailBindingInflater()
    }
}
