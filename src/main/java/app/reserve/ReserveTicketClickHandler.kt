/*
 * Routes the reserve-ticket fragment's UI events through one function object, where caseId picks
 * both the action and the type value is cast to. Most cases take a clicked View, record it with
 * the fragment, and navigate: to the bike guide, to ticket history, to a map item, back, or to the
 * map tab after a destination listener is registered. The other cases fill the native ad template,
 * toggle the progress bar, or show a dialog for an unlock response. The default case starts the QR
 * scan once camera permission is settled. If value has the wrong type for a caseId, the cast
 * throws ClassCastException.
 */
package app.reserve

import ads.NativeAdStyles
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import common.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.UnlockDocomoBSBicycleResponse
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import payment.history.DestinationChangeListener
import logging.PerformanceData
import app.mapimage.MapHelpers
import app.settlement.ReserveStatus
import app.ui7.AppContextHolder

class ReserveTicketClickHandler(
    private val fragment: DocomoBSReserveTicketFragment,
    private val caseId: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))

                // Cases 0 and 6 do the same logging and navigation to the bike guide.
                PerformanceData.localAnalytics.D()

                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_docomo_bs_reserve_ticket_to_docomo_bike_guide))
            }

            1 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))

                val directions = ActionOnlyNavDirections(R.id.action_global_to_ticket_history)
                fragment.findNavController().apply {
                    // Popping first removes this screen, so pressing Back from ticket history does
                    // not return to the reserve ticket.
                    popBackStack()
                    navigate(directions)
                }
            }

            2 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))

                // Nothing happens while the error flow has no value; a null guide URL is still
                // passed on to MapHelpers.newActionItem.
                fragment.viewModel.errorFlow.value
                    ?.let { usageInfo ->
                        val url = usageInfo.cycleServiceInfo?.mobilityGuideUrl
                        val bizName = usageInfo.bikeBizName

                        val directions = MapHelpers.newActionItem(url, bizName)
                        fragment.findNavController().navigate(directions)
                    }
            }

            3 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))

                // The tap is ignored unless there is both a current value and a start port.
                fragment.viewModel.errorFlow.value?.startPortInfo?.let { portInfo ->
                    val listener = DestinationChangeListener(portInfo, fragment, 1)

                    // The listener is stored on the fragment and then read back with !!, which is
                    // non-null right after this assignment.
                    fragment.adCallbacks = listener
                    fragment.findNavController().let {
                        it.addOnDestinationChangedListener(fragment.adCallbacks!!)
                    }

                    // The listener is registered before the map tab is selected in the activity's
                    // bottom navigation, so it is already in place when the tab changes.
                    fragment.requireActivity()
                        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                        .selectedItemId = R.id.mapFragment
                }
            }

            4 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))
                fragment.findNavController().popBackStack()
            }

            5 -> {
                // This case comes from a dialog button rather than a View, so nothing is recorded
                // before popping.
                val button = value as AlertButton
                fragment.findNavController().popBackStack()
            }

            6 -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))

                PerformanceData.localAnalytics.D()

                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_docomo_bs_reserve_ticket_to_docomo_bike_guide))
            }

            7 -> {
                // A map of loaded ads keyed by ad unit id is expected; a missing entry is cast to
                // null and passed to setNativeAd as null.
                val loadedAdMap = value as Map<*, *>
                (fragment.binding.adOverlay.admob as TemplateView).apply {
                    setStyles(NativeAdStyles())
                    setNativeAd(loadedAdMap[DocomoBSReserveTicketFragment.adUnitId] as NativeAd?)
                }
            }

            8 -> {
                val isVisible = value as Boolean
                // true shows the progress bar; false hides it with GONE, so it also takes no
                // layout space.
                fragment.binding.progress.visibility =
                    if (!isVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            9 -> {
                // Only the ABLE_RECOVERY and OVER_TIME statuses produce a message, and each
                // prefers the response's procMsg over its local string. Any other status result
                // shows no dialog.
                val response = value as UnlockDocomoBSBicycleResponse?
                val message =
                    when (ReserveStatus.findByValue(response?.status)) {
                        ReserveStatus.ABLE_RECOVERY ->
                            response?.procMsg ?: fragment.getString(R.string.scan_qrcode_done)
                        ReserveStatus.OVER_TIME ->
                            response?.procMsg ?: fragment.getString(R.string.bike_return_completed)
                        else -> null
                    }

                message?.let {
                    fragment.showCommonDialogForFragmentWithDefaults(
                        message = it,
                        positiveTitle = fragment.getString(R.string.dialog_ok_button),
                    )
                }
            }

            else -> {
                val v = value as View
                AppContextHolder.record(arrayOf<Any?>(fragment, v))
                // Returns quietly when the fragment is not attached to an activity.
                val context = fragment.activity ?: return

                val permission = Manifest.permission.CAMERA
                val permissionState = ContextCompat.checkSelfPermission(context, permission)

                // If the permission is granted, the scanner opens directly. If a rationale is due,
                // the permission is requested again. Otherwise the user is sent toward app
                // settings.
                when {
                    permissionState == PackageManager.PERMISSION_GRANTED -> {
                        fragment.qrScanLauncher.launch(fragment.scanOptions)
                    }

                    context.shouldShowRequestPermissionRationale(permission) -> {
                        fragment.permissionLauncher.launch(permission)
                    }

                    else -> {
                        // The Snackbar action opens this app's details page in system settings,
                        // built from the package name.
                        Snackbar.make(
                            fragment.binding.containerSnackbar,
                            R.string.permission_alert_message_camera,
                            Snackbar.LENGTH_LONG,
                        )
                            .setAction(R.string.ma_setting_registration_setting) {
                                // アプリの設定画面を開く
                                fragment.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", fragment.requireContext().packageName, null),
                                    ),
                                )
                            }.show()
                    }
                }
            }
        }
    }
}
