/*
 * Dispatches clicks for many unrelated screens through one listener: the mode fixed at
 * construction picks the branch, and each branch casts target to the screen type it expects, so a
 * mode paired with a target of another type throws ClassCastException on the first tap. Most
 * branches first report the click through AppContextHolder.trackClick with the clicked view, then
 * either pop the screen's navigation controller, navigate to a new destination, or act on the
 * screen directly. Modes 5 to 8 act on their targets without that tracking. Any mode that is not
 * listed, including 1 to 4, reaches the else branch, which expects a ReserveCommonDetailFragment.
 */
package app.fragment.handler

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView

import app.core2.AnalyticsTracker
import app.core2.EventSender
import app.core2.FragmentExtensions
import coroutines.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalCommonWebFragment
import app.navigation.args.ActionGlobalToVelraTiaListFragment
import app.navigation.args.ActionGlobalToSpotCheckFragment
import app.navigation.args.ActionGlobalToTicketBuying
import app.navigation.args.ActionGlobalToTicketDetailFragment
import animation.SuspendTask
import app.ui7.AppContextHolder
import app.ui7.NoticeScreenUtils
import app.ui8.setNavResult

import com.google.android.material.datepicker.q_2
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.k
import com.google.android.material.textfield.u_2
import com.google.firebase.perf.metrics.h_2

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.feature.base.view.fragment.common.CustomLayoutDialog
import zallato.`fun`.myroute.view.activity.CustomQRScannerActivity
import zallato.`52`.InviteFriendCampaignFragment
import zallato.`fun`.myroute.view.fragment.account.WebInfoDialog
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitNoticeDialog
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponUsingSuccessPopupDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.DocomoBikeGuidDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailFragment
import zallato.`fun`.myroute.view.fragment.mystation.MyStationLinkDetailBusOperationFragment

import ticket.catalog.adapter.TicketListAdapter

/**
 * ClickHandler's modes 0 and 5 to 22 and its old else branch, moved out as they stand: they act on screens outside
 * the build (ClickHandler keeps the navigation modes 1 to 4).
 */
class ScreenClickHandler(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The mode is fixed per listener instance, so one instance always runs the same branch;
        // supporting a new screen means adding a branch here and constructing the listener with
        // that mode.
        when (mode) {
            0 -> {
                AppContextHolder.trackClick(target as MyStationLinkDetailBusOperationFragment, v)
                // An empty map, so the tracked event carries only its name.
                val params = emptyMap<String, Any>()
                h_2.D()
                AnalyticsTracker.track("tap_mystation_select_back", params)
                // Leaves the bus operation screen by popping its navigation controller once
                // tracking is done.
                EventSender.findNavController(target as MyStationLinkDetailBusOperationFragment).n()
            }

            5 -> (target as q_2).u()
            6 -> {
                val d = target as d_2
                // Nothing happens when i is null; otherwise its text is cleared before p runs.
                d.i?.let {
                    it.text?.clear()
                    d.p()
                }
            }

            7 -> (target as k).t()
            8 -> {
                val u = target as u_2
                u.f?.let {
                    // The selection end is read before the transformation method changes, so the
                    // caret can be put back afterwards; it is -1 when the field has no selection,
                    // which the check below skips.
                    val cursor: Int = it.getSelectionEnd()
                    // Toggles masking: a field showing password dots becomes plain text, and any
                    // other field gets the password transformation.
                    if (u.f?.getTransformationMethod() is PasswordTransformationMethod) {
                        u.f.setTransformationMethod(null)
                    } else {
                        u.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (cursor >= 0) {
                        u.f.setSelection(cursor)
                    }
                    // p runs on every toggle, whether the field ended up masked or plain.
                    u.p()
                }
            }

            // Moved as it stands to ticket/catalog/adapter/TicketRowClickListener.kt.
            9 -> ticket.catalog.adapter.TicketRowClickListener(target as TicketListAdapter).onClick(v)

            10 -> {
                // Tracked before finish so the click is recorded while the scanner activity is
                // still alive.
                AppContextHolder.trackClick(target as CustomQRScannerActivity, v)
                (target as CustomQRScannerActivity).finish()
            }

            11 -> {
                AppContextHolder.trackClick(target as InviteFriendCampaignFragment, v)
                val viewModel = (target as InviteFriendCampaignFragment).viewModel
                // The task runs in the view model's scope rather than the fragment's, with the
                // view model handed to SuspendTask as kind 5.
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel),
                    null,
                    null,
                    SuspendTask(viewModel, null, 5),
                    3,
                )
            }

            12 -> {
                AppContextHolder.trackClick(target as WebInfoDialog, v)
                EventSender.findNavController(target as WebInfoDialog).n()
            }

            13 -> {
                AppContextHolder.trackClick(target as CustomLayoutDialog, v)
                EventSender.findNavController(target as CustomLayoutDialog).n()
            }

            14 -> {
                // The reload runs only when both the binding and its contentView exist; the cast
                // makes it throw if contentView is some other view type.
                AppContextHolder.trackClick(target as JaltaVikWebViewFragment, v)
                (target as JaltaVikWebViewFragment).binding?.contentView?.let {
                    (it as WebView).reload()
                }
            }

            15 -> {
                AppContextHolder.trackClick(target as MobileAuthenticationFragment, v)
                // The result false is set under this key before the screen is popped, so the
                // screen below can read it when it resumes.
                setNavResult(
                    target as MobileAuthenticationFragment,
                    "mobile_authentication_back_result",
                    false
                )
                EventSender.findNavController(target as MobileAuthenticationFragment).n()
            }

            16 -> {
                AppContextHolder.trackClick(target as BenefitNoticeDialog, v)
                EventSender.findNavController(target as BenefitNoticeDialog).n()
            }

            17 -> {
                AppContextHolder.trackClick(target as PaymentCompletedFragment, v)
                (target as PaymentCompletedFragment).navigateBack()
            }

            18 -> {
                AppContextHolder.trackClick(target as CouponUsingSuccessPopupDialog, v)
                EventSender.findNavController(target as CouponUsingSuccessPopupDialog).n()
            }

            19 -> {
                AppContextHolder.trackClick(target as CatalogTicketFragment, v)
                // Hands the catalog ticket destination id and an empty block to
                // onDestinationReached; nothing else happens on this click.
                FragmentExtensions.onDestinationReached(target as CatalogTicketFragment,
                    R.id.catalogTicketFragment
                ) { }
            }

            20 -> {
                // Both flags passed to n are false.
                AppContextHolder.trackClick(target as DocomoBikeGuidDialog, v)
                (target as DocomoBikeGuidDialog).n(false, false)
            }

            21 -> {
                AppContextHolder.trackClick(target as InsuranceContractFragment, v)
                // The ticket comes from the view model's current state, while the ticket type and
                // the map flag come from the screen's navigation arguments, so the buying screen
                // opens for the same ticket and origin.
                val ticket = (target as InsuranceContractFragment).viewModel.value.ticket.value
                val ticketType = (target as InsuranceContractFragment).navArgs.value.ticketType
                val isFromMainMap =
                    (target as InsuranceContractFragment).navArgs.value.isFromMainMap
                EventSender.findNavController(target as InsuranceContractFragment).j(
                    ActionGlobalToTicketBuying(
                        ticket,
                        ticketType,
                        true,
                        isFromMainMap
                    )
                )
            }

            22 -> {
                // Opens the system settings page for this app's own package, built from the
                // hosting activity's package name, as a new task.
                AppContextHolder.trackClick(target as DocomoBSReserveTicketFragment, v)
                (target as DocomoBSReserveTicketFragment).startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${(target as DocomoBSReserveTicketFragment).activity?.packageName}")
                    )
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            else -> {
                AppContextHolder.trackClick(target as ReserveCommonDetailFragment, v)
                // The double-bang throws NullPointerException when errorState holds null, so this
                // branch expects an error to be set before the button can be tapped.
                val mobility =
                    (target as ReserveCommonDetailFragment).viewModel.value.errorState.value!!
                mobility.toString()
                h_2.D()
                // Navigates with an action item built from the error's notes and business name,
                // with null as its last argument.
                EventSender.findNavController(target as ReserveCommonDetailFragment)
                    .j(
                        MapHelpers.newActionItem(
                            124,
                            mobility.notes,
                            mobility.bizName,
                            null
                        )
                    )
            }
        }
    }
}
