package reservation

import android.view.View
import androidx.navigation.findNavController
import app.navigation.args.ActionGlobalToCarShareReserveDateSelectFragment
import zallato.`fun`.myroute.data.entity.common.Mobility

/** Opens a mobility's reservation calendar (the reserve date select) from the route detail; the mobility carries [mobPointCd]'s point. */
object ReservationCalendarNavigator {
    fun placeDirectionCalendar(view: View, mobility: Mobility, mobPointCd: String?) {
        view.findNavController().navigate(ActionGlobalToCarShareReserveDateSelectFragment(mobility))
    }
}
