/*
 * A function object that inflates the route reservation list fragment binding. It can be used
 * wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.FragmentRouteReservationListBinding

object RouteReservationListInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteReservationListBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentRouteReservationListBinding {
        val binding = FragmentRouteReservationListBinding.inflate(layoutInflater, container, attachToRoot)
        return binding
    }
}
