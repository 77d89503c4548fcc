/*
 * Turns one-argument callbacks from BrivoZoFragment's dialogs, permission request, adapters,
 * paging and click listeners into actions on that fragment, with the action picked by the kind
 * fixed at construction. Each branch casts the argument to the one type it expects, so an instance
 * must only be registered where that type arrives; any other value throws. The fragment is the
 * shared state. Branches read its flags, binding and view model, navigate through its
 * NavController, or start activities from it. Kinds 0 through 12 each have a branch, and every
 * other kind falls through to the notification-settings handler.
 */
package app.fragment2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.NearMissAndShelterInfo
import app.content.MobilityNavigator
import app.core2.EventSender
import app.core2.showCommonDialogForFragment
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import app.editor.WalkThroughAdapter
import app.identity.LoginInfo
import app.mapimage.MapHelpers
import app.mycollection.CollectSuspendLambda
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger
import app.ui7.AppContextHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlinx.coroutines.launch
import n8.a
import u7.j
import app.prefs.DefaultPrefs

class BrivoZoCallback(
    val fragment: BrivoZoFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (this.kind) {
            // A positive press opens the app's settings screen and then shows the location
            // induction; any other button does nothing.
            0 -> {
                val result = o as AlertButton
                if (result == AlertButton.Positive) {
                    val companies = MobilityNavigator.SHARE_COMPANIES
                    val activity = fragment.requireActivity()
                    MobilityNavigator.openAppSettings(activity)
                    fragment.showLocationInduction()
                }
            }
            1 -> {
                val booleanValue = o as Boolean

                // The popup flag is written first, whatever the answer is, and apply() saves it
                // without blocking this thread.
                val editor = DefaultPrefs.preferences.edit()
                editor.putBoolean("IS_DISPLAY_ODEKAKE_TOP_LOCATION_POPUP", true)
                editor.apply()

                // False with no rationale required asks for the fine location permission. False
                // with a rationale shows an explanation dialog whose answer comes back under
                // WALK_THROUGH_LOCATION_RESULT. True skips both and goes straight to the location
                // induction.
                if (!booleanValue) {
                    if (!fragment.showLocationRationale) {
                        fragment.activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    } else {
                        showCommonDialogForFragmentWithDefaults(
                            fragment, fragment.requireContext().getString(R.string.dialog_walk_through_location_title), null, fragment.requireContext().getString(R.string.dialog_ok_button), fragment.requireContext().getString(R.string.dialog_walk_through_negative_button_msg), R.style.Theme_Myroute_Dialog_CommonAlert, "WALK_THROUGH_LOCATION_RESULT", 2
                        )
                    }
                } else {
                    fragment.showLocationInduction()
                }
            }
            2 -> {
                // Only false shows the push dialog, which is answered under
                // WALK_THROUGH_PUSH_RESULT; true leaves the screen as it is.
                if (!(o as Boolean)) {
                    val host: Fragment = fragment
                    host.showCommonDialogForFragment(host.requireContext().getString(R.string.dialog_walk_through_push_title), host.requireContext().getString(R.string.dialog_walk_through_push_contents), host.requireContext().getString(R.string.dialog_ok_button), host.requireContext().getString(R.string.dialog_walk_through_negative_button_msg), R.style.Theme_Myroute_Dialog_CommonAlert, "WALK_THROUGH_PUSH_RESULT")
                }
            }
            3 -> {
                if (o as Boolean) {
                    val directions = ActionOnlyNavDirections(R.id.action_global_to_nav_benefit_graph)
                    val navController = EventSender.navController(fragment)
                    navController.navigate(directions)
                }
            }
            4 -> {
                val map = o as HashMap<*, *>
                // The map is handed on as received; this branch does not look inside it.
                fragment.viewModel.getPopupEvent().j(map)
            }
            5 -> {
                val adapter = o as WalkThroughAdapter
                // The first adapter delivered is kept; later ones are dropped while the field is
                // non-null.
                if (fragment.walkThroughAdapter == null) {
                    fragment.walkThroughAdapter = adapter
                }
            }
            6 -> {
                val type = (o as NearMissAndShelterInfo).type
                // The type is matched as an exact string, so any type other than shelter or
                // nearMiss, null included, navigates nowhere.
                if (type == "shelter") {
                    val directions = ActionOnlyNavDirections(R.id.actionGlobalToShelterFragment)
                    val navController = EventSender.navController(fragment)
                    navController.navigate(directions)
                } else if (type == "nearMiss") {
                    val directions = ActionOnlyNavDirections(R.id.actionGlobalToNearMissFragment)
                    val navController = EventSender.navController(fragment)
                    navController.navigate(directions)
                }
            }
            7 -> {
                val integer = (o as Int).toInt()
                fragment.viewModel.getVisitCountEvent().j(Integer.valueOf(integer))
            }
            8 -> {
                val loadStates = o as androidx.paging.CombinedLoadStates
                // binding!! throws if the fragment's binding is null, so this branch must not run
                // once it has been cleared.
                val databinding = fragment.binding!!
                // Only update the spinner while a pull-to-refresh is in progress
                if ((databinding.refreshLayout as SwipeRefreshLayout).isRefreshing) {
                    // The spinner stays on only while loadStates.a is LoadState.Loading. Because
                    // this runs only when the spinner is already spinning, the branch can stop it
                    // but never start it.
                    val databinding1 = fragment.binding!!
                    (databinding1.refreshLayout as SwipeRefreshLayout).isRefreshing = loadStates.a is androidx.paging.LoadState.Loading
                }
                val viewModel = fragment.viewModel
                val isLoading = loadStates.a is androidx.paging.LoadState.Loading
                // The loading flag goes to the view model on every load-state change, refreshing
                // or not, and is launched in viewModelScope rather than a view-bound scope.
                viewModel.viewModelScope.launch(block = CollectSuspendLambda(viewModel, isLoading, null, 10))
            }
            9 -> {
                val view = o as View
                AppContextHolder.trackClick(arrayOf(fragment, view))
                AnalyticsLogger.logMemoFab(AnalyticsEvent.APP_ODEKAKE_TOP)
                val directions = MapHelpers.newMemoState(MemoCreationSelectInput.CREATE_MEMO)
                val navController = EventSender.navController(fragment)
                navController.navigate(directions)
            }
            10 -> {
                // Only false triggers the reload; the three view model calls run in this order:
                // home, enquete visibility, tickets.
                if (!(o as Boolean)) {
                    fragment.viewModel.reloadHome()
                    fragment.viewModel.setEnqueteVisibility(true)
                    fragment.viewModel.refreshTickets()
                }
            }
            11 -> {
                // The cast only checks that a LoginInfo arrived; its contents are not read, and
                // any login runs the same reload as kind 10 does with false.
                o as LoginInfo
                fragment.viewModel.reloadHome()
                fragment.viewModel.setEnqueteVisibility(true)
                fragment.viewModel.refreshTickets()
            }
            12 -> {
                if (o as Boolean) {
                    fragment.refreshSections()
                }
            }
            else -> {
                val result = o as AlertButton
                if (result == AlertButton.Positive) {
                    // A positive press opens the system notification settings for this app; other
                    // buttons do nothing.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    val activity: Context? = fragment.activity
                    // The package name is read through the nullable activity and is null when the
                    // fragment is detached, while requireActivity on the next line throws in that
                    // case.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName ?: null)
                    fragment.requireActivity().startActivity(intent)
                }
            }
        }
    }
}
