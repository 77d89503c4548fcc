/*
 * Reacts to navigation destination changes in one of three ways, chosen by mode. Mode 0 restyles
 * the status bar, the navigation bar and the bottom navigation for the new screen. Mode 1 checks
 * the bottom-nav tab that matches the back stack. Any other mode logs a screen_view analytics
 * event. Modes 0 and 1 cast target to MainActivity and the others cast it to FirebaseAnalytics, so
 * a mismatched pair fails with ClassCastException on the first destination change.
 */
package app.callbacks

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import app.dispatch3.SystemBars
import app.dispatch3.ToggleValue
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.compose.MultiActionFunction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.activity.MainActivity

class DestinationChangedListener(target: Any, mode: Int) : OnDestinationChangedListener {
    /**
     * Selects the branch in onDestinationChanged: 0 styles the bars, 1 syncs the tab selection,
     * and any other value logs analytics.
     */
    @JvmField
    val mode: Int = mode

    /**
     * Cast on every callback to the type that mode requires, so it must match mode.
     */
    @JvmField
    val target: Any = target

    public override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                activity.pendingBundle = arguments
                val rawId: Int = destination.id
                // The terms-of-use bottom sheet sits over the screen below it, so styling uses the
                // previous entry's destination. With no previous entry resolvedId is null, falls
                // to the else arms below and gives white bars.
                val resolvedId: Int? = if (rawId == R.id.ticketTermsOfUseBottomSheet) {
                    controller.previousBackStackEntry?.destination?.id
                } else {
                    rawId
                }
                // A colour of 0 is fully transparent, so screens such as the map draw under the
                // status bar.
                val statusBarColor: Int = when (resolvedId) {
                    R.id.spotFragmentRenewal,
                    R.id.memberRegistFragment,
                    R.id.walkThrough,
                    R.id.agreementUpdateFragment,
                    R.id.residenceCountryUpdateFragment,
                    R.id.toyotaTermsAgreementWebViewFragment,
                    R.id.additionalAgreementFragment,
                    R.id.multipleCouponUsageSuccessFragment -> activity.getColor(R.color.light_primary_050)
                    R.id.usingTicketFragment,
                    R.id.cpUsingFragment -> activity.getColor(R.color.light_primary_100)
                    R.id.imagePreviewFragment -> activity.getColor(R.color.light_gray_700)
                    R.id.docomoBSReserveTicketFragment -> activity.getColor(R.color.light_sub_light_green_bg)
                    R.id.mypageInviteFriend -> activity.getColor(R.color.light_sub_light_green)
                    R.id.initialFragment,
                    R.id.mapFragment,
                    R.id.routeDetailFragment,
                    R.id.entryExitUsingTicketFragment,
                    R.id.operationStatusBottomSheet,
                    R.id.myPageFragment -> 0
                    R.id.catalogTicketFragment -> activity.getColor(R.color.light_gray_900)
                    R.id.coupon_qr_code_dialog,
                    R.id.qrScanFragment -> activity.getColor(R.color.light_on_surface_high_emphasis)
                    else -> activity.getColor(R.color.white)
                }
                // Navigation bar colour, chosen separately from the status bar. For example,
                // mapFragment gets a transparent status bar but a white navigation bar, while
                // walkThrough gets light_primary_050 for both.
                val otherColor = if (resolvedId == R.id.initialFragment) 0 else if (resolvedId == R.id.walkThrough) activity.getColor(R.color.light_primary_050) else if (resolvedId == R.id.usingTicketFragment || resolvedId == R.id.catalogTicketFragment || resolvedId == R.id.entryExitUsingTicketFragment || resolvedId == R.id.cpUsingFragment) 0 else activity.getColor(R.color.white)
                // On SDK 35 and later the status bar colour is painted as the container's
                // background, and only the navigation bar colour is set on the window.
                if (MainActivity.isSdk35OrLater) {
                    val constraintLayout = activity.binding.container as ConstraintLayout
                    constraintLayout.setBackgroundColor(statusBarColor)
                    activity.getWindow().setNavigationBarColor(otherColor)
                } else {
                    SystemBars.setBarColors(activity, ToggleValue(statusBarColor, statusBarColor, 1, MultiActionFunction(17)), ToggleValue(otherColor, otherColor, 1, MultiActionFunction(17)))
                }
                // Only the catalog and QR scan screens, whose colours are dark, turn off light
                // navigation bar appearance so that their icons stay visible. Status bars always
                // keep light appearance.
                val showNavigationBottomBar = !listOf<Int?>(R.id.catalogTicketFragment, R.id.qrScanFragment).contains(resolvedId)
                val controllerCompat = WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().decorView)
                controllerCompat.isAppearanceLightStatusBars = true
                controllerCompat.isAppearanceLightNavigationBars = showNavigationBottomBar
                // Stores the raw destination id, not resolvedId, so over the terms bottom sheet
                // this holds the sheet's id.
                activity.lastTabId = destination.id
                // True only when the arguments carry a boolean true under this key; null arguments
                // or a missing key give false.
                activity.hasPendingCheck = arguments?.get("isNavigationBottomBar") == true
                activity.updateBottomNavVisibility(resolvedId, activity.hasPendingCheck, activity.hasPendingRedirect)
                val flowVal = activity.userRepository.loginStateFlow.value
                // The login state value is cast to Boolean?, so a flow holding any other type
                // throws here.
                activity.updateSecureFlag(resolvedId, flowVal as Boolean?)
            }
            1 -> {
                val activity = target as MainActivity
                // Collects the ids of every bottom-nav menu item so they can be matched against
                // back stack destinations.
                val menu = (activity.binding.bottomNavigationView as BottomNavigationView).menu
                val menuItemIds = (0 until menu.size()).map { menu.getItem(it) }.map { it.itemId }
                // Newest back stack entry first, so the closest tab destination wins
                val backStackIds = (controller.currentBackStack.value as List<NavBackStackEntry>)
                    .asReversed()
                    .map { it.destination.id }
                // For example, with a back stack of map, then routeDetail, then spot, where only
                // map is a menu item, map is selected. If no entry matches, the id is null and no
                // item is touched.
                val selectedId: Int? = backStackIds.firstOrNull { menuItemIds.contains(it) }
                val currentMenu = (activity.binding.bottomNavigationView as BottomNavigationView).menu
                for (i in 0 until currentMenu.size()) {
                    val item = currentMenu.getItem(i)
                    val itemId = item.itemId
                    if (selectedId != null && selectedId == itemId) {
                        item.isChecked = true
                    }
                }
            }
            else -> {
                // This branch logs only fragment destinations; dialogs and other destination types
                // produce no event.
                val analytics = target as FirebaseAnalytics
                if (destination is FragmentNavigator.Destination) {
                    // Keeps the simple class name, so a class named a.b.MapFragment is logged as
                    // MapFragment for both the screen name and the screen class.
                    val screenName = destination.className.split(".").last()
                    val params = Bundle()
                    params.putString("screen_name", screenName)
                    params.putString("screen_class", screenName)
                    analytics.logEvent("screen_view", params)
                }
            }
        }
    }
}
