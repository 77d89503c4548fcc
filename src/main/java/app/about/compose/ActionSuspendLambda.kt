@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.about.compose

import accountstate.AuthCodeEvent
import account.email.AuthCodeUiState
import accountstate.EmailChangeAction
import account.email.EmailChangeUiState
import account.email.RegistrationPhoneNumberAction as PhoneNumberAction
import account.email.GoToCountryCodeSelect
import account.email.GoToSMSVerificationScreen
import accountstate.RegistrationInfoEvent
import account.email.RegistrationInfoUiState
import account.email.RegistrationPhoneNumberUiState
import account.email.ResidenceChangeAction
import account.email.ResidenceChangeUiState
import app.dispatch4.MapBuilder2
import app.events.AnalyticsEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.jaltavik.JaltaVikAction
import app.jaltavik.JaltaVikUiState
import benefit.BenefitAction
import benefit.BenefitUiState
import app.benefit.ui.BenefitToMyTicketDirections
import app.benefit.ui.CollectRouteMapStateBlock
import app.rentatix.RentaTixMyCollectionInfo
import app.content.navigateToMyTicket
import app.content.navigateToTicketDetail
import app.coroutine.TicketTermsViewModel
import app.coupon.detail.CouponDetailDialog
import app.coupon.detail.CouponDetailUiState
import app.navigation.args.ActionJaltaVikToWebFragment
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import payment.PaymentAction
import payment.PaymentServiceOpeningUiState
import pushsetting.PushSettingStateCollector
import app.registration.ActionEmailChangeToAuthCode
import app.registration.ActionRegistrationPhoneNumberToCountryCodeSelectFragment
import app.registration.ActionRegistrationPhoneNumberToSMSAuthCodeFragment
import app.registration.ActionRegistrationToEmailChange
import app.registration.ActionRegistrationToResidenceChange
import app.registration.ActionResidenceChangeToAdditionalAgreement
import app.registration.AdditionalAgreementCollector
import app.registration.RegistrationNavLambda
import app.registration.TwoStepStateMarker
import app.registration.TwoStepUiState
import app.startup.LocationState as InitialAction
import app.startup.InitialSetupCoroutine
import app.startup.InitialState
import threeds.Ticket3dsAction
import threeds.Ticket3dsStateCoroutine
import threeds.Ticket3dsUiState
import ticket.detail.MyCollectionViewModel
import app.ticket.usage2.TicketCategory
import app.ticket.usage2.TicketTermsItems
import app.cyrotix.ChangeDeviceAction
import app.cyrotix.CyroTixDeviceUiState
import benefitnav.BenefitNavLambda
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity
import common.Snackbar
import com.google.firebase.perf.metrics.h_2
import animation.CommonHelpers
import coupon.CouponUsedLocation
import ticket.CouponUsing
import obleria.ObleRiaListLambda
import ext.navigateBack
import app.core2.onDestinationReached as navigateTo
import ext.showCommonDialog
import app.core2.AnalyticsTracker.trackEvent
import instrumentation.MethodTrace
import java.util.concurrent.CancellationException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFragment
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import zallato.`fun`.myroute.feature.ticket.cyroTix.CyroTixDeviceFragment
import zallato.`fun`.myroute.feature.ticket.ticketReceive.TicketReceiveChangeDeviceFragment
import app.ixsavan.ConfirmationAction as ReceiveConfirmation
import app.ixsavan.TicketReceiveEvent
import app.ixsavan.TicketReceiveUiState
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikFragment
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import zallato.`56`.AdditionalAgreementFragment
import zallato.`56`.EmailAuthCodeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.EmailChangeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment
import zallato.`fun`.myroute.view.fragment.account.registration.ResidenceChangeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.SMSAuthCodeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.TwoStepVerificationFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import logging.LogHolder
import navgraph.MainNavDirections
import app.fragment3.BusRouteNavigator
import navlambda.NavigateLambda
import paymentnav.PaymentNavLambda
import app.input.pointer.ClickHandler
import shared.AppColorPalettes
import app.ui.compose4.ActionHandler as InitialNavLambda
import shared.PaymentCheckSuspendLambda
import storage.ItemCollection
import tasks.ShowRegistrationDialogCoroutine
import timetable.FilterAction
import timetable.TimetableAction
import timetable.TimetableFilterUiState
import timetable.TimetableUiState
import timetablenav.ActionTimetableToBusLocation
import util.OssLicensesTheme
import util.background
import app.ui8.EventLogger.logExternalService
import app.ui8.ThemeAttrs.logViewWithLocation as logScreenView
import app.ui8.EventLogger.logViewSnackbar as logSnackbarShown
import app.ui8.EventLogger.logEventWithId as logTapEvent
import util.onPrimary
import util.onSurface
import util.primary
import app.ui8.setNavResult
import util.surface

/**
 * Coroutine bodies of several screens merged into one class; `$id` selects the body that runs.
 */
class ActionSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses which branch of create and invokeSuspend runs. The same id is carried into every
     * fresh instance.
     */
    @JvmField
    val `$id`: Int

    /**
     * The screen, view model, state or block that the selected branch acts on. Its type depends on
     * `$id`.
     */
    @JvmField
    val target: Any?

    @JvmField
    var `L$0`: Any? = null

    /**
     * Used for ids 5, 7 and 29, where `L$0` is filled in later with the invocation argument.
     */
    constructor(id: Int, fragment: Fragment, completion: Continuation<Any?>?) : super(2, completion) {
        `$id` = id
        target = fragment
    }

    /**
     * Used for ids whose `L$0` is fixed when the lambda is built and copied unchanged into each
     * fresh instance.
     */
    constructor(state: Any?, target: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        `$id` = id
        `L$0` = state
        this.target = target
    }

    /**
     * Leaves `L$0` unset, so create must assign it before the branch reads it.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        `$id` = id
        this.target = target
    }

    private fun restoreCouponCode(result: Result<Any?>): Any? {
        // `L$0` is the code to restore, and target is the dialog whose input gets it. The binding
        // must still exist when this runs.
        val couponCode = `L$0` as String
        result.getOrThrow()
        val dialog = target as CouponInputCodeDialog
        val binding = dialog._binding!!
        // Only replaces the text when it differs, so identical text is not set again and text
        // watchers are not notified twice.
        if (binding.couponCodeInput.text?.toString() != couponCode) {
            dialog._binding!!.couponCodeInput.setText(couponCode)
        }
        return Unit
    }

    private fun handleCouponUseResult(result: Result<Any?>): Any? {
        val usingResult = `L$0` as CouponUsingResult?
        result.getOrThrow()
        // A null result does nothing, and the shop list is not reloaded.
        if (usingResult != null) {
            val dialog = target as ObleRiaListBottomSheetDialog
            if (usingResult.isSuccess) {
                val couponNo = usingResult.couponCd
                val couponBranchNo = usingResult.couponSetNo
                val usedAt = usingResult.usedAt
                val couponUsedAt = if (usedAt != null) CouponUsedLocation(usedAt.facilityCd, usedAt.shopCd) else null
                // On success, the nav result is set before popping, so the previous screen
                // receives the coupon number, set number and optional location.
                dialog.setNavResult("couponUseApiCommonResult", CouponUsing(couponNo, couponBranchNo, couponUsedAt))
                dialog.findNavController().popBackStack()
            } else {
                val message = usingResult.msg
                dialog.showCommonDialog(
                    title = message?.replace("\n", "\\n"),
                    positiveText = dialog.getString(R.string.dialog_ok_button),
                    style = R.style.Theme_Myroute_Dialog_CommonAlert,
                    tag = "coupon_api_alert_fail"
                )
            }
            // The shop list is reloaded after both success and failure.
            val viewModel = dialog.viewModel
            viewModel.viewModelScope.launch(
                block = ObleRiaListLambda(viewModel, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }
        return Unit
    }

    private fun updateUsageButtonText(result: Result<Any?>): Any? {
        result.getOrThrow()
        // `L$0` is the view model and target is the new label. Only the usage button label
        // changes; the rest of the terms state is kept.
        val uiState = (`L$0` as TicketTermsViewModel).uiState
        val text = target as String
        uiState.update {
            val usageButton = it.termsOfUse.usageButton.copy(label = text)
            it.copy(termsOfUse = it.termsOfUse.copy(usageButton = usageButton))
        }
        return Unit
    }

    private fun updateObleRiaList(result: Result<Any?>): Any? {
        result.getOrThrow()
        val uiState = (`L$0` as TicketTermsViewModel).uiState
        // Replaces the whole item list with target. Its element type is not checked here.
        val items = target as List<*>
        uiState.update { it.copy(items = TicketTermsItems(items)) }
        return Unit
    }

    private fun updateTimetableFilter(result: Result<Any?>): Any? {
        result.getOrThrow()
        val fragment = `L$0` as TimetableFilterFragment
        // Close pops this screen, and None leaves it as it is.
        when ((target as TimetableFilterUiState).action) {
            FilterAction.Close -> fragment.findNavController().popBackStack()
            FilterAction.None -> Unit
        }
        // The filter action is reset even after Close has popped this screen.
        fragment.viewModel.uiState.update { it.copy(action = FilterAction.None) }
        return Unit
    }

    private fun handleTimetableEvent(result: Result<Any?>): Any? {
        result.getOrThrow()
        val fragment = `L$0` as TimetableFragment
        when (val action = (target as TimetableUiState).action) {
            TimetableAction.Back -> {
                val title = fragment.viewModel.header.title.value
                // The back tap is logged only when a header title is known. The pop happens either
                // way.
                if (title != null) {
                    logTapEvent("tap_mystation_timetable_back", title, fragment.args.nodeId)
                }
                fragment.findNavController().popBackStack()
            }
            is TimetableAction.BusLocation -> {
                val directions = ActionTimetableToBusLocation(
                    fragment.args.nodeId,
                    action.nodeName,
                    action.lineName,
                    action.direction
                )
                fragment.findNavController().navigate(directions)
            }
            is TimetableAction.OperationInfo -> {
                val info = action.info
                // The line name is empty when the operation info has no entries. Otherwise it is
                // the first entry's link name.
                val lineName = if (info.information.isNotEmpty()) info.information.first().linkName else ""
                val title = fragment.viewModel.header.title.value ?: ""
                val params = mapOf(
                    "title" to title,
                    "line_name" to lineName,
                    "direction" to fragment.args.direction
                )
                params.toString()
                h_2.D()
                trackEvent("tap_mystation_timetable_trainstatus", params)
                val navigator = fragment.navigator as BusRouteNavigator
                // The operation status sheet is opened through the navigator's own fragment, not
                // through this fragment's controller.
                navigator.fragment.findNavController().navigate(ActionGlobalToOperationStatusBottomSheet(info, null))
            }
            is TimetableAction.Filter -> {
                fragment.viewModel.viewModelScope.launch(
                    block = CollectRouteMapStateBlock(fragment, null, 5) as suspend CoroutineScope.() -> Unit
                )
            }
            is TimetableAction.EventBar -> {
                val title = fragment.viewModel.header.title.value
                // The event bar tap is logged only with a known title. Navigation to push settings
                // happens either way.
                if (title != null) {
                    val params = MapBuilder2.eventParams(
                        "title", title, "tap_mystation_timetable_eventbar", "eventName", "value"
                    )
                    params.toString()
                    CommonHelpers.logEvent(LogHolder.log, arrayOf(), "tap_mystation_timetable_eventbar", params)
                }
                val navigator = fragment.navigator as BusRouteNavigator
                navigator.fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_timetablefragment_to_push_setting))
            }
            is TimetableAction.Ticket -> {
                val item = action.item
                logTapEvent("tap_mystation_timetable_ticket", item.name.toString(), item.cd.toString())
                val navigator = fragment.navigator as BusRouteNavigator
                // The ticket code is used both as the string argument and to identify the ticket
                // detail item.
                val directions = MainNavDirections.actionGlobalToTicketDetail(item.cd.toString(), item)
                navigator.fragment.findNavController().navigate(directions)
            }
            is TimetableAction.DayOfWeek -> {
                val tabName = listOf(
                    fragment.context?.getString(R.string.tab_weekday_title),
                    fragment.context?.getString(R.string.tab_saturday_title),
                    fragment.context?.getString(R.string.tab_sunday_title)
                )[action.index]
                val params = mapOf("tab_name" to tabName)
                params.toString()
                CommonHelpers.logEvent(LogHolder.log, arrayOf(), "tap_mystation_timetable_dayofweek", params)
            }
            is TimetableAction.BusRouteMap -> {
                val navigator = fragment.navigator as BusRouteNavigator
                // The bus route map is opened by the navigator using the operation id, node id and
                // start time.
                navigator.openBusRouteMap(action.operationId, action.nodeId, action.startTime)
            }
            is TimetableAction.None -> Unit
        }
        // Reset after every action, None included, so the same action is not handled twice.
        fragment.viewModel.uiState.update { it.copy(action = TimetableAction.None) }
        return Unit
    }

    private fun handleReceiveChangeDevice(result: Result<Any?>): Any? {
        result.getOrThrow()
        val fragment = `L$0` as TicketReceiveChangeDeviceFragment
        when (val action = (target as TicketReceiveUiState).action) {
            is TicketReceiveEvent.None -> Unit
            is ReceiveConfirmation -> {
                // The received value is passed back before popping. Back pops with no result.
                fragment.setNavResult("RECEIVE_TICKET_CHANGE_DEVICE_RESULT", action.message)
                fragment.findNavController().popBackStack()
            }
            is TicketReceiveEvent.Back -> fragment.findNavController().popBackStack()
        }
        // Reset after handling, so a re-collected state does not pop twice.
        fragment.viewModel.value.resetState()
        return Unit
    }

    /**
     * Each call builds a fresh instance, so the per-run value in `L$0` is never shared between
     * runs. Ids 1, 2, 5, 7, 18, 20, 22, 23 and 29 take the invocation argument as `L$0`. The other
     * ids copy the `L$0` and target already bound to this instance, and ignore the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (`$id`) {
            0 -> ActionSuspendLambda(`L$0`, target, continuation, 0)
            1 -> ActionSuspendLambda(target, continuation, 1).also { it.`L$0` = value }
            2 -> ActionSuspendLambda(target, continuation, 2).also { it.`L$0` = value }
            3 -> ActionSuspendLambda(`L$0`, target, continuation, 3)
            4 -> ActionSuspendLambda(`L$0`, target, continuation, 4)
            5 -> ActionSuspendLambda(5, target as Fragment, continuation).also { it.`L$0` = value }
            6 -> ActionSuspendLambda(`L$0`, target, continuation, 6)
            7 -> ActionSuspendLambda(7, target as Fragment, continuation).also { it.`L$0` = value }
            8 -> ActionSuspendLambda(`L$0`, target, continuation, 8)
            9 -> ActionSuspendLambda(`L$0`, target, continuation, 9)
            10 -> ActionSuspendLambda(`L$0`, target, continuation, 10)
            11 -> ActionSuspendLambda(`L$0`, target, continuation, 11)
            12 -> ActionSuspendLambda(`L$0`, target, continuation, 12)
            13 -> ActionSuspendLambda(`L$0`, target, continuation, 13)
            14 -> ActionSuspendLambda(`L$0`, target, continuation, 14)
            15 -> ActionSuspendLambda(`L$0`, target, continuation, 15)
            16 -> ActionSuspendLambda(`L$0`, target, continuation, 16)
            17 -> ActionSuspendLambda(`L$0`, target, continuation, 17)
            18 -> ActionSuspendLambda(target, continuation, 18).also { it.`L$0` = value }
            19 -> ActionSuspendLambda(`L$0`, target, continuation, 19)
            20 -> ActionSuspendLambda(target, continuation, 20).also { it.`L$0` = value }
            21 -> ActionSuspendLambda(`L$0`, target, continuation, 21)
            22 -> ActionSuspendLambda(target, continuation, 22).also { it.`L$0` = value }
            23 -> ActionSuspendLambda(target, continuation, 23).also { it.`L$0` = value }
            24 -> ActionSuspendLambda(`L$0`, target, continuation, 24)
            25 -> ActionSuspendLambda(`L$0`, target, continuation, 25)
            26 -> ActionSuspendLambda(`L$0`, target, continuation, 26)
            27 -> ActionSuspendLambda(`L$0`, target, continuation, 27)
            28 -> ActionSuspendLambda(`L$0`, target, continuation, 28)
            else -> ActionSuspendLambda(29, target as Fragment, continuation).also { it.`L$0` = value }
        }
        return created as Continuation<Unit>
    }

    /**
     * The work is done on the fresh copy, started with a success result. No branch suspends, so
     * the value it returns is the final result of the call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch calls getOrThrow() before any side effect, so a failed result is rethrown
     * without navigating or updating state. Most screen branches handle a one-shot action and then
     * reset it to its idle value, so collecting the same state again does not repeat the
     * navigation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (`$id`) {
            0 -> {
                result.getOrThrow()
                val fragment = `L$0` as JaltaVikFragment
                val action = (target as JaltaVikUiState).action
                if (action == JaltaVikAction.Help) {
                    val viewModel = fragment.viewModel
                    val supportPath = fragment.getString(R.string.support_help)
                    // appendQueryParameter encodes the inquiry id, so special characters in it
                    // cannot break the URL.
                    val uri = Uri.parse("https://www.app-portal.example/app-contents/" + supportPath).buildUpon()
                        .appendQueryParameter("Inquiry_id", viewModel.inquiryId).build()
                    fragment.findNavController().navigate(ActionJaltaVikToWebFragment(uri.toString(), null))
                } else if (action == JaltaVikAction.Agreement) {
                    val url = "https://www.app-portal.example/app-contents/" +
                        fragment.requireContext().getString(R.string.support_using_agreement)
                    fragment.findNavController().navigate(ActionJaltaVikToWebFragment(url, null))
                } else if (action == JaltaVikAction.SoftwareLicense) {
                    val palette = AppColorPalettes.current()
                    val primary = palette.primary
                    val onPrimary = palette.onPrimary
                    val surface = palette.surface
                    val onSurface = palette.onSurface
                    // The same scheme is used for light and dark, so the license screen looks the
                    // same whatever the system theme. The background's content colour reuses
                    // onSurface, and the surface container reuses surface.
                    val colorScheme = lightColorScheme(
                        primary = primary,
                        onPrimary = onPrimary,
                        background = palette.background,
                        onBackground = palette.onSurface,
                        surface = surface,
                        onSurface = onSurface,
                        surfaceContainer = surface
                    )
                    val typography = Typography()
                    // The theme and title are assigned to shared static fields before the activity
                    // is started, so they are already in place when it opens.
                    OssLicensesTheme.lightColors = colorScheme
                    OssLicensesTheme.darkColors = colorScheme
                    OssLicensesTheme.typography = typography
                    OssLicensesMenuActivity.d_3 = fragment.getString(R.string.my_route_software_license)
                    fragment.startActivity(Intent(fragment.activity, OssLicensesMenuActivity::class.java))
                } else if (action == JaltaVikAction.HowToUseApp) {
                    val url = fragment.requireContext().getString(R.string.url_support_how_to_use_app)
                    val directions = MainNavDirections.actionGlobalCommonWebFragment(
                        url,
                        fragment.getString(R.string.ma_my_route_how_to_use_app)
                    )
                    fragment.findNavController().navigate(directions)
                } else if (action == JaltaVikAction.Guidance) {
                    val url = fragment.requireContext().getString(R.string.twitter)
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    val title = fragment.getString(R.string.ma_help_terms_of_use_instructions)
                    logExternalService(title, url)
                } else if (action == JaltaVikAction.ExternalAccount) {
                    val uri = Uri.parse("https://id.account-portal.example/?utm_source=app&utm_medium=top&utm_campaign=account")
                    fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                } else if (action == JaltaVikAction.Version) {
                    // A clipboard or snackbar failure is caught, so tapping the version entry
                    // cannot crash the screen.
                    try {
                        val clipboard = fragment.requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("versionCode", "17902478"))
                        Snackbar.make(fragment.requireView(), "Version code 17902478 copied.", 0).show()
                    } catch (e: Exception) {
                        h_2.C()
                    }
                }
                fragment.viewModel.uiState.update { it.copy(action = JaltaVikAction.None) }
                Unit
            }
            1 -> {
                val fragment = target as InitialFragment
                val state = `L$0` as InitialState
                result.getOrThrow()
                // Nothing happens until navigation is ready. This branch never resets the action,
                // so it depends on the state changing to avoid repeats.
                if (state.navigationReady) {
                    when (state.initialAction) {
                        InitialAction.IDLE -> Unit
                        // Walk-through and residence-country update also start the initial setup
                        // coroutine after navigating. Top spot only navigates.
                        InitialAction.WALK_THROUGH -> {
                            fragment.navigateTo(R.id.initialFragment, InitialNavLambda(13))
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                block = InitialSetupCoroutine(viewModel, 0) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        InitialAction.TOP_SPOT -> fragment.navigateTo(R.id.initialFragment, InitialNavLambda(14))
                        InitialAction.RESIDENCE_COUNTRY_UPDATE -> {
                            fragment.navigateTo(R.id.initialFragment, InitialNavLambda(15))
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                block = InitialSetupCoroutine(viewModel, 0) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                Unit
            }
            2 -> {
                val pair = `L$0` as Pair<String?, String?>?
                result.getOrThrow()
                // A null pair shows nothing. Either title or message may be null on its own.
                if (pair != null) {
                    val fragment = target as MobileAuthenticationFragment
                    val title = pair.first?.replace("\n", "\\n")
                    val message = pair.second?.replace("\n", "\\n")
                    fragment.showCommonDialog(title, message, fragment.getString(R.string.dialog_ok_button))
                }
                Unit
            }
            3 -> {
                result.getOrThrow()
                val items = `L$0` as ArrayList<*>
                val collection = target as ItemCollection
                val size = items.size
                var index = 0
                while (index < size) {
                    // The element type is never instantiated, so only null survives the cast.
                    if (items[index] != null) {
                        throw ClassCastException()
                    }
                    if (!collection.contains(null)) {
                        collection.add(null)
                    }
                    index++
                }
                Unit
            }
            4 -> {
                result.getOrThrow()
                val fragment = `L$0` as PaymentServiceOpeningFragment
                when (val action = (target as PaymentServiceOpeningUiState).action) {
                    PaymentAction.Nothing -> Unit
                    // Check starts the payment check for this screen's order number and does not
                    // navigate.
                    PaymentAction.Check -> {
                        val viewModel = fragment.viewModel
                        val orderNo = fragment.args.orderNo
                        viewModel.viewModelScope.launch(
                            block = PaymentCheckSuspendLambda(viewModel, orderNo, null, 17)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                    PaymentAction.Success -> {
                        // Each outcome sets its result key before navigating away, so the result
                        // is in place when the next screen reads it.
                        fragment.setNavResult("PAYMENT_SERVICE_SUCCESS_KEY", true)
                        fragment.navigateTo(R.id.paymentServiceOpeningFragment, PaymentNavLambda(21))
                    }
                    is PaymentAction.Failure -> {
                        fragment.setNavResult("PAYMENT_SERVICE_FAILURE_KEY", action.message)
                        fragment.navigateTo(R.id.paymentServiceOpeningFragment, PaymentNavLambda(22))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(action = PaymentAction.Nothing) }
                Unit
            }
            5 -> {
                val scope = `L$0` as CoroutineScope
                result.getOrThrow()
                val fragment = target as PushSettingFragment
                // Starts five collectors, indices 0 to 4, in the given scope. They run
                // concurrently and are all cancelled with that scope.
                scope.launch(block = PushSettingStateCollector(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = PushSettingStateCollector(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = PushSettingStateCollector(fragment, null, 2) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = PushSettingStateCollector(fragment, null, 3) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = PushSettingStateCollector(fragment, null, 4) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            6 -> {
                result.getOrThrow()
                val viewModel = `L$0` as MyCollectionViewModel
                val list = viewModel.uiState.value.rentaTixList.toMutableList()
                val current = viewModel.uiState.value.rentaTixList
                val item = target as RentaTixMyCollectionInfo
                // Toggles membership: an item already present is removed, and an absent one is
                // appended. The change is made on a copy, so the list held in the current state is
                // never modified in place.
                if (current.contains(item)) {
                    list.remove(item)
                } else {
                    list.add(item)
                }
                viewModel.mutableUiState.update { it.copy(rentaTixList = list) }
                Unit
            }
            7 -> {
                val scope = `L$0` as CoroutineScope
                result.getOrThrow()
                val fragment = target as AdditionalAgreementFragment
                // Starts two collectors in the given scope, which are cancelled together with it.
                scope.launch(block = AdditionalAgreementCollector(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = AdditionalAgreementCollector(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            8 -> {
                result.getOrThrow()
                val fragment = `L$0` as EmailAuthCodeFragment
                when (val dialog = (target as AuthCodeUiState).dialog) {
                    is AuthCodeEvent.None -> Unit
                    is AuthCodeEvent.Completed -> {
                        // The auth result is stored under a fixed key before navigating, so the
                        // screen returned to can read it.
                        fragment.setNavResult("update_notification_email", dialog.result)
                        // Navigation is routed through this screen's own destination id.
                        fragment.navigateTo(R.id.emailAuthCodeFragment, RegistrationNavLambda(0))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(dialog = AuthCodeEvent.None) }
                Unit
            }
            9 -> {
                result.getOrThrow()
                val fragment = `L$0` as EmailChangeFragment
                when (val action = (target as EmailChangeUiState).action) {
                    EmailChangeAction.None -> Unit
                    is EmailChangeAction.Send -> {
                        val title = fragment.getString(R.string.change_mail_address)
                        val message = fragment.getString(R.string.enter_auth_code_sent_to_email)
                        val directions = ActionEmailChangeToAuthCode(title, message, action.email)
                        // The title and message come from resources, and the email comes from the
                        // action.
                        fragment.navigateTo(R.id.emailChangeFragment, NavigateLambda(directions, 18))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(action = EmailChangeAction.None) }
                Unit
            }
            10 -> {
                result.getOrThrow()
                val fragment = `L$0` as RegistrationInfoFragment
                when (val event = (target as RegistrationInfoUiState).event) {
                    is RegistrationInfoEvent.None -> Unit
                    is RegistrationInfoEvent.ConfirmAction -> {
                        val viewModel = fragment.viewModel
                        val activity = fragment.requireActivity()
                        // The registration dialog coroutine gets the host activity, so the
                        // fragment must still be attached.
                        viewModel.viewModelScope.launch(
                            block = ShowRegistrationDialogCoroutine(viewModel, activity, null, 25)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                    is RegistrationInfoEvent.UpdateEmailResult -> {
                        val directions = ActionRegistrationToEmailChange(event.address)
                        fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 20))
                    }
                    is RegistrationInfoEvent.PrimarySingleClick -> {
                        val viewModel = fragment.viewModel
                        val view = fragment.requireView()
                        val onSingleClick = ClickHandler(viewModel, view, 0)
                        MethodTrace.record("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                        if (System.currentTimeMillis() > 500L && view != null) {
                            System.currentTimeMillis()
                            onSingleClick.invoke(view)
                        }
                    }
                    is RegistrationInfoEvent.SecondarySingleClick -> {
                        val viewModel = fragment.viewModel
                        val view = fragment.requireView()
                        val onSingleClick = ClickHandler(viewModel, view, 1)
                        MethodTrace.record("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                        if (System.currentTimeMillis() > 500L && view != null) {
                            System.currentTimeMillis()
                            onSingleClick.invoke(view)
                        }
                    }
                    is RegistrationInfoEvent.ResidenceResult -> {
                        val directions = ActionRegistrationToResidenceChange(event.countryOfResidence)
                        fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 21))
                    }
                    is RegistrationInfoEvent.CopyUserId -> {
                        val clipboard = fragment.requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the user id with an empty label. The confirmation is shown only
                        // while the fragment still has a view.
                        clipboard.setPrimaryClip(ClipData.newPlainText("", event.userId))
                        val view = fragment.view
                        if (view != null) {
                            val snackbar = Snackbar.make(
                                view,
                                view.resources.getText(R.string.ma_docomo_bs_reserve_history_detail_copy_done),
                                0
                            )
                            // Anchoring to the bottom navigation places the snackbar above it
                            // instead of behind it.
                            snackbar.setAnchorView(view.rootView.findViewById(R.id.bottomNavigationView))
                            snackbar.show()
                        }
                    }
                    is RegistrationInfoEvent.LogoutResult -> {
                        // The logout result is set before popping, so the previous screen receives
                        // it.
                        fragment.setNavResult("logout result", true)
                        fragment.findNavController().popBackStack()
                    }
                    is RegistrationInfoEvent.ShowLogoutDialog -> {
                        fragment.navigateTo(R.id.myPageRegistrationInfo, RegistrationNavLambda(5))
                    }
                    is RegistrationInfoEvent.NavigateWithdrawal -> {
                        val directions = MainNavDirections.actionGlobalToWithdrawal()
                        fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 22))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(event = RegistrationInfoEvent.None) }
                Unit
            }
            11 -> {
                result.getOrThrow()
                val fragment = `L$0` as RegistrationPhoneNumberFragment
                when (val action = ((target as State<*>).value as RegistrationPhoneNumberUiState).action) {
                    is PhoneNumberAction.Deleted -> {
                        val navController = fragment.findNavController()
                        // The flag is set on the previous entry before the pop, so the screen
                        // being returned to can read it. With no previous entry, the flag is
                        // dropped.
                        navController.previousBackStackEntry?.savedStateHandle?.set("is phone number deleted", true)
                        navController.popBackStack()
                    }
                    is GoToSMSVerificationScreen -> {
                        val title = fragment.getString(R.string.ma_common_phone_number)
                        val directions = ActionRegistrationPhoneNumberToSMSAuthCodeFragment(
                            action.secretNumber,
                            action.personalName,
                            action.pinCodeLength,
                            title,
                            TwoStepAuthKind.Normal
                        )
                        fragment.navigateTo(R.id.registrationPhoneNumber, NavigateLambda(directions, 24))
                    }
                    is GoToCountryCodeSelect -> {
                        val directions = ActionRegistrationPhoneNumberToCountryCodeSelectFragment(
                            action.countries.toTypedArray()
                        )
                        fragment.navigateTo(R.id.registrationPhoneNumber, NavigateLambda(directions, 23))
                    }
                    PhoneNumberAction.None -> Unit
                }
                fragment.viewModel.uiState.update { it.copy(action = PhoneNumberAction.None) }
                Unit
            }
            12 -> {
                result.getOrThrow()
                val fragment = `L$0` as ResidenceChangeFragment
                when (val action = (target as ResidenceChangeUiState).action) {
                    is ResidenceChangeAction.None -> Unit
                    is ResidenceChangeAction.ShowAgreements -> {
                        // A null country list is passed on as null, not as an empty array.
                        val countries = action.countries?.toTypedArray()
                        val directions = ActionResidenceChangeToAdditionalAgreement(countries)
                        fragment.navigateTo(R.id.residenceChangeFragment, NavigateLambda(directions, 26))
                    }
                    is ResidenceChangeAction.Restart -> {
                        // Restart runs only if the context, the launch intent and its component
                        // are all present. If any is missing, nothing happens and the action is
                        // just reset below.
                        val context = fragment.context
                        if (context != null) {
                            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                            if (launchIntent != null) {
                                val component = launchIntent.component
                                if (component != null) {
                                    context.startActivity(Intent.makeRestartActivityTask(component))
                                    // Ends the process right after the new task is started, so the
                                    // reset below is never reached on this path.
                                    exitProcess(0)
                                }
                            }
                        }
                    }
                }
                fragment.viewModel.mutableUiState.update { it.copy(action = ResidenceChangeAction.None) }
                Unit
            }
            13 -> {
                result.getOrThrow()
                val fragment = `L$0` as SMSAuthCodeFragment
                when (val dialog = (target as AuthCodeUiState).dialog) {
                    is AuthCodeEvent.None -> Unit
                    is AuthCodeEvent.Completed -> {
                        // The result key comes from the screen arguments, so the caller chooses
                        // where the code result is delivered.
                        fragment.setNavResult(fragment.viewModel.args.resultKey, dialog.result)
                        fragment.navigateTo(R.id.smsAuthCodeFragment, RegistrationNavLambda(8))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(dialog = AuthCodeEvent.None) }
                Unit
            }
            // Unlike the other screens, this one does not reset the action. Every non-None branch
            // calls finish() on the view model instead.
            14 -> {
                result.getOrThrow()
                val fragment = `L$0` as TwoStepVerificationFragment
                when (val action = ((target as State<*>).value as TwoStepUiState).action) {
                    TwoStepStateMarker.None -> Unit
                    is TwoStepStateMarker.Complete -> {
                        val navController = fragment.findNavController()
                        // The result is written to the previous back stack entry before popping,
                        // because after the pop that entry is no longer the previous one. With no
                        // previous entry, the result is dropped.
                        navController.previousBackStackEntry?.savedStateHandle?.set("registration two step", action.value)
                        navController.popBackStack()
                        fragment.viewModel.finish()
                    }
                    TwoStepStateMarker.Cancel -> {
                        fragment.navigateBack()
                        fragment.viewModel.finish()
                    }
                    is TwoStepStateMarker.Error -> {
                        fragment.showCommonDialog(
                            action.title,
                            action.message,
                            fragment.getString(R.string.dialog_ok_button)
                        )
                        fragment.viewModel.finish()
                    }
                }
                Unit
            }
            15 -> {
                result.getOrThrow()
                val fragment = `L$0` as Ticket3dsWebViewFragment
                when ((target as Ticket3dsUiState).action) {
                    Ticket3dsAction.None -> Unit
                    Ticket3dsAction.Clear -> {
                        val params = MapBuilder2.emptyEventParams(
                            "tap_dialog_confirm_3ds_authentication_stop_execution", "eventName", "value"
                        )
                        MapBuilder2.logEvent(
                            LogHolder.log,
                            arrayOf(),
                            "tap_dialog_confirm_3ds_authentication_stop_execution",
                            params
                        )
                        fragment.setNavResult("3DS_PAYMENT_SERVICE_CANCEL_KEY", true)
                        // The cancel result is set before navigating, after the stop is logged.
                        fragment.navigateTo(R.id.ticket3dsWebViewFragment, RegistrationNavLambda(22))
                    }
                    is Ticket3dsAction.Retry -> {
                        val params = MapBuilder2.emptyEventParams(
                            "tap_dialog_confirm_3ds_authentication_stop_cancel", "eventName", "value"
                        )
                        h_2.D()
                        trackEvent("tap_dialog_confirm_3ds_authentication_stop_cancel", params)
                        // Retry logs the tap and then checks the timeout again without leaving the
                        // screen.
                        fragment.checkTimeout()
                    }
                }
                // Relaunched after every action, None included, so the 3-D Secure state coroutine
                // restarts each time this state is handled.
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    block = Ticket3dsStateCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            16 -> {
                result.getOrThrow()
                val urlToLoad = `L$0` as String
                // A blank URL is ignored. The web view is told to load only non-blank strings.
                if (!urlToLoad.isBlank()) {
                    (target as WebView).loadUrl(urlToLoad)
                }
                Unit
            }
            17 -> {
                result.getOrThrow()
                val fragment = `L$0` as BenefitFragment
                when (val action = (target as BenefitUiState).action) {
                    BenefitAction.None -> Unit
                    BenefitAction.Sales -> {
                        val destination = fragment.findNavController().currentDestination
                        // Navigates only while the current destination is the sales screen.
                        // Otherwise the event is dropped and still reset below.
                        if (destination != null && destination.id == R.id.salesFragment) {
                            val directions = BenefitToMyTicketDirections(MyTicketMode.Default)
                            fragment.findNavController().navigate(directions)
                        }
                    }
                    BenefitAction.SelectRegion -> {
                        val directions = ActionOnlyNavDirections(R.id.actionSelectRegionFragment)
                        fragment.navigateTo(R.id.salesFragment, BenefitNavLambda(6, fragment, directions))
                    }
                    is BenefitAction.Detail -> {
                        // Detail opens the user's ticket screen, while Ticket opens ticket detail
                        // with its QR kind.
                        navigateToMyTicket(fragment.findNavController(), action.ticketInfo)
                    }
                    is BenefitAction.Ticket -> {
                        navigateToTicketDetail(fragment.findNavController(), action.ticketInfo, action.qrKind)
                    }
                    is BenefitAction.Purchase -> {
                        // Purchase hands the whole action to the navigation lambda.
                        fragment.navigateTo(R.id.salesFragment, BenefitNavLambda(7, fragment, action))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(action = BenefitAction.None) }
                Unit
            }
            18 -> {
                result.getOrThrow()
                val context = (`L$0` as CoroutineScope).coroutineContext
                val block = target as () -> Any?
                try {
                    // Links this thread's interrupt status to the job, so cancelling the job
                    // interrupts the blocking call.
                    val threadState = ThreadState()
                    threadState.setup(context.job)
                    try {
                        block()
                    } finally {
                        // Runs on success and on failure, so an interrupt raised by cancellation
                        // is never left set on the thread after the block ends.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // An interrupt caused by parent cancellation surfaces as a
                    // CancellationException with the original cause attached. Unlike the other
                    // branches, this one returns the block's own result rather than Unit.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            19 -> {
                result.getOrThrow()
                val fragment = `L$0` as CyroTixDeviceFragment
                when (val action = (target as CyroTixDeviceUiState).action) {
                    is ChangeDeviceAction.None -> Unit
                    is ChangeDeviceAction.Back -> fragment.findNavController().popBackStack()
                    is ChangeDeviceAction.Completed -> {
                        fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.value)
                        fragment.findNavController().popBackStack()
                    }
                    is ChangeDeviceAction.Failed -> {
                        fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.value)
                        fragment.findNavController().popBackStack()
                    }
                }
                fragment.viewModel.uiState.update { it.copy(action = ChangeDeviceAction.None) }
                Unit
            }
            20 -> {
                // `L$0` is the state delivered to this run, and target is the scope that collects
                // these states.
                val state = `L$0` as CyroTixDeviceUiState
                result.getOrThrow()
                // Logs once, for the first initialized state only. Cancelling the scope in target
                // stops further collection, so later states never log again.
                if (state.isInitialized) {
                    when (state.usage) {
                        TicketCategory.START -> logScreenView(AnalyticsEvent.TICKET_TRANSFER)
                        TicketCategory.PROCESSING_BASE -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_SENDER)
                        TicketCategory.PROCESSING_TARGET -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_RECEIVER)
                    }
                    (target as CoroutineScope).cancel()
                }
                Unit
            }
            21 -> {
                result.getOrThrow()
                val fragment = `L$0` as CouponDetailFragment
                when ((target as CouponDetailUiState).dialog) {
                    CouponDetailDialog.None -> Unit
                    CouponDetailDialog.RemovedUseLater -> {
                        val event = AnalyticsEvent.APP_OTOKU_COUPON_DETAIL
                        val couponName = fragment.viewModel.coupon.value?.name
                        val snackbar = Snackbar.make(
                            fragment.requireActivity().findViewById(android.R.id.content),
                            fragment.getString(R.string.removed_use_later),
                            0
                        )
                        // Anchoring to the bottom navigation keeps the snackbar above it. The
                        // event is logged after the snackbar is shown.
                        snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.bottomNavigationView))
                        snackbar.show()
                        logSnackbarShown(event, couponName, fragment.getString(R.string.removed_use_later))
                    }
                }
                fragment.viewModel.uiState.update { it.copy(dialog = CouponDetailDialog.None) }
                Unit
            }
            22 -> restoreCouponCode(result)
            23 -> handleCouponUseResult(result)
            24 -> updateUsageButtonText(result)
            25 -> updateObleRiaList(result)
            26 -> updateTimetableFilter(result)
            27 -> handleTimetableEvent(result)
            28 -> handleReceiveChangeDevice(result)
            else -> {
                result.getOrThrow()
                logScreenView(AnalyticsEvent.RECEIVE_THE_TICKET)
                Unit
            }
        }
    }
}
