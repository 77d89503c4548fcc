/*
 * Click listener for the my-spot registration dialog, with the behaviour chosen by kind. Kind 0
 * logs a tap event and then branches on login state. A logged-out user is sent to the login
 * dialog. A logged-in user gets the dialog's search result wrapped as a Place and is taken to the
 * add-my-spot screen. Any other kind just pops the back stack.
 */
package app.map.support

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.EventLogs
import app.logging.AppLogger
import app.navigation.args.ActionMainMapToAddMySpot
import app.rank.SpotPlace
import app.prefs.AppPrefs
import app.tracking.TrackedView
import app.compose.search.GeneralUtils
import com.google.android.libraries.places.api.model.Place
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.map.MySpotRegistrationDialog
import zallato.`fun`.myroute.view.fragment.map.SearchResult

class MySpotRegisterClickListener(
    private val dialog: MySpotRegistrationDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        TrackedView.record(dialog, view)
        if (kind == 0) {
            val result = dialog.viewModel.value.searchResult
            val params = EventLogs.eventParams("tap_route_myspot", "eventName", "value")
            EventLogs.logEvent(AppLogger.DEFAULT, emptyArray<Any?>(), "tap_route_myspot", params)
            if (!AppPrefs.isLoggedIn()) {
                dialog.findNavController().run {
                    // The login dialog opens only when it is not already the current destination,
                    // so repeated taps do not stack a second copy.
                    val current = currentDestination?.let { if (it.id == R.id.login_only_dialog) it else null }
                    if (current == null) {
                        // A leftover authResult on the previous entry's saved state is removed
                        // first, so an earlier login result is not read as the answer to this one.
                        previousBackStackEntry?.savedStateHandle?.run {
                            if (contains("authResult")) remove<Any?>("authResult")
                        }
                        GeneralUtils.navigateWithResult(this, "navController", R.id.nav_login_dialog, null)
                    }
                }
            } else {
                val place = Place.builder().run {
                    setDisplayName(result.name)
                    setLocation(result.latLng)
                    setId(result.placeId)
                    build()
                }
                val item = SearchResult.SearchResultItem(SpotPlace(place))
                val navController = dialog.findNavController()
                // A null name becomes an empty string for the navigation argument, while the Place
                // above was built with the raw, possibly null, name.
                val name = result.name ?: ""
                navController.navigate(
                    ActionMainMapToAddMySpot(
                        name,
                        "",
                        false,
                        MySpotCategory.ETC,
                        -1,
                        item,
                    ),
                )
            }
        } else {
            dialog.findNavController().popBackStack()
        }
    }
}
