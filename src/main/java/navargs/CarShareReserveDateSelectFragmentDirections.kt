package navargs

import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToShareReserveMapFragment
import zallato.`fun`.myroute.data.entity.common.Mobility

/** Where the car share date select leads: the share map's station choice for the chosen period. */
object CarShareReserveDateSelectFragmentDirections {
    /** The map's type for a car share's stations in a reserved period, as the date select's other form sends it. */
    private const val CAR_SHARE_PERIOD = "104"

    fun actionToShareReserveMapFragment(lendingDateTime: String, returnDateTime: String, mobility: Mobility): ActionGlobalToShareReserveMapFragment =
        MapHelpers.newMobilityState(CAR_SHARE_PERIOD, mobility, lendingDateTime, returnDateTime)
}
