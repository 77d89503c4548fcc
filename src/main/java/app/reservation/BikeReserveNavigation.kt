package app.reservation

import androidx.navigation.fragment.findNavController
import directions.ToShareReserve
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment

/**
 * The station's company details fetched for the chosen bike (app.editor.ActionFunction's kind 8, moved as it stood):
 * the bike's reservation confirmation opens with the company, the port and the bike.
 */
class BikeReserveNavigation(
    private val fragment: ShareReserveMapFragment,
    private val portInfo: BicyclePortInfo,
    private val bicycleInfo: BicycleInfo,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val mobility = p1 as Mobility
        // selectable is cleared before navigating to the share reservation.
        fragment.selectable = false
        val directions = ToShareReserve(mobility, portInfo, bicycleInfo)
        fragment.findNavController()
            .navigate(directions)
        return Unit
    }
}
