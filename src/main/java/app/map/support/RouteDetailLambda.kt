/*
 * One callback type for the route detail screen's UI results. switchId picks the handler, and the
 * argument is cast to the type that handler expects. Cases 0 and 1 take a Boolean, 2 an
 * AlertButton, 3 a BottomSheetItem, and any other value a View, so an argument of another type
 * makes the cast throw. The handlers read the fragment's view model and then navigate, open
 * external screens through MobilityNavigator, or hand off to the fragment.
 */
package app.map.support

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapters.CategoryAdapter
import app.content.MobilityNavigator
import app.dialogs.AlertButton
import app.ui7.AppContextHolder
import app.ui7.ReserveDisplayMapper
import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import kotlinx.coroutines.launch

class RouteDetailLambda(
    private val routeFragment: RouteDetailFragment,
    private val switchId: Int
) : (Any?) -> Unit {
    private fun handleEndDialogEvent(view: View) {
        AppContextHolder.trackArgs(this.routeFragment, view)
        val vm = this.routeFragment.viewModel
        // The LiveData value is cast to Boolean, so a null value throws. When true, the end
        // notification dialog is shown; otherwise the screen is left.
        val showDialog = vm.canShowEndDialog.value as Boolean
        if (showDialog) {
            this.routeFragment.showEndNotificationDialog()
        } else {
            this.routeFragment.findNavController().navigateUp()
        }
    }

    private fun handleNotificationDialogResult(button: AlertButton) {
        Objects.toString(button)
        h_2.D(arrayOf<Any>())

        // Only the positive button does anything, and only when a point is selected.
        if (button == AlertButton.Positive) {
            val matchedIntent =
                this.routeFragment.viewModel.selectedPoint
            matchedIntent?.let {
                val place = ReserveDisplayMapper.toMobility(it)
                val result = place.reserveDisplayMethod
                // A null display method gives -1, which is not 1, so it takes the in-app
                // reservation branch. Otherwise switchMap is indexed by the method's ordinal.
                val result2 = if (result == null) {
                    -1
                } else {
                    CategoryAdapter.switchMap[result.ordinal]
                }
                if (result2 == 1) {
                    // If the first reservation detail has no URL, or there is none, the handler
                    // returns without opening anything.
                    val resrvUrl = matchedIntent.resrvDetailInfoList
                        ?.firstOrNull()
                        ?.resrvUrl
                        ?: return
                    val bizId = matchedIntent.mobBizId ?: ""
                    MobilityNavigator.openUrl(
                        this.routeFragment.requireContext(),
                        resrvUrl,
                        bizId
                    )
                } else {
                    // If the fragment has no view at this moment, no reservation screen is opened.
                    this.routeFragment.view?.let { view ->
                        MobilityNavigator.openReservation(
                            view,
                            ReserveDisplayMapper.toMobility(
                                matchedIntent
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleNotificationDisable(enabled: Boolean) {
        if (!enabled) {
            // Only false opens the system notification settings; true does nothing.
            MobilityNavigator.openNotificationSettings(this.routeFragment.requireActivity())
        }
    }

    private fun handleNotificationEnable(enabled: Boolean) {
        if (!enabled) {
            // Turns notifications on in the view model only when the flag is false; true does
            // nothing.
            this.routeFragment.viewModel.setNotificationEnabled(true)
        }
    }

    private fun handleNotificationSettingsResult(item: BottomSheetItem) {
        // viewLifecycleOwnerLiveData gives null when there is no view, so the selection is dropped
        // instead of the call throwing.
        val lifecycleOwner = this.routeFragment.viewLifecycleOwnerLiveData.value
        lifecycleOwner?.let {
            it.lifecycleScope.launch {
                this@RouteDetailLambda.routeFragment.onBottomSheetItemSelected(item)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> handleNotificationDisable(p1 as Boolean)
            1 -> handleNotificationEnable(p1 as Boolean)
            2 -> handleNotificationDialogResult(p1 as AlertButton)
            3 -> handleNotificationSettingsResult(p1 as BottomSheetItem)
            else -> handleEndDialogEvent(p1 as View)
        }
    }
}
