/*
 * Bundles many small callbacks into one Function1 class. caseIndex picks a branch, which casts
 * target and the argument _p to the types that branch expects and then acts on them. The branches
 * navigate with a NavController, fill views, update MutableStateFlow states through compareAndSet
 * retry loops, edit preferences, or adjust shared values in place. Most branches return Unit; a
 * few return a computed value (a Boolean, a Float, a packed offset or a use case result), and the
 * preferences branch returns null. Each instance keeps its target for its whole life, so repeated
 * calls act on that same object.
 */
package app.accountsetup

import app.fragment2.SpotArticleAdapter
import agreement2.PageAction
import analytics.EventParams
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import common.AnalyticsTracker
import common.onDestinationReached
import common.showCommonDialogForFragmentWithDefaults
import galdebex.GaldeBexUiState
import app.galdebex.ui.GaldeBexViewModel
import app.galdebex.CPUsage
import app.ticket.nav.GoCPUsingScreen
import da0.a_2
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToCpUsing
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryDetailFragment
import app.ticket.ui.ActionDispatcher
import app.ui.density.j_2
import app.content2.ExceptionUnwrapper
import app.gesture.state.g0_2
import app.gesture.state.h0_2
import app.gesture.state.m_2
import app.content.ImageUtils
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.feature.accountWithdrawalDone.AccountWithdrawalDoneFragment
import zallato.`fun`.myroute.feature.agreementUpdate.ui.ResidenceCountryUpdateFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo.CPCertificateInfoFragment
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveTicketDetailFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.mapimage.MapHelpers
import app.myticket.ui.ActionMyTicketToPriveLixSettingsFragment
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import app.myroute.async.MyStationViewModel
import navresult.setNavResult
import network.HttpClient
import preferences.DailyPreferenceCleaner
import q4.a0_2
import app.query.DbQueryFunction
import app.bicycle.TicketRefundResult
import app.dispatch6.ReserveActionCallback
import reserveticket.MobilityClickListener
import http2.HttpResponse
import app.route.model.MyStationOperation
import runtime.snapshot.e1_2
import runtime.snapshot.f2_2
import runtime.snapshot.h2_2
import runtime.snapshot.p2_2
import runtime.snapshot.r_2
import runtime.snapshot.s2_2
import runtime.snapshot.w2_2
import runtime.snapshot.y0_2
import runtime.snapshot.y1_2
import runtime.snapshot.y2_2
import sj.i0_2
import sj.j0
import app.spotcheck.SpotCheckUiState
import app.input.pointer.o0_2
import app.input.pointer.u1_2
import app.ticket.events.EntryExitScrollState
import ticketevents.MyTicketUiState
import app.ticket.events.MyTicketViewModel
import tracking.ClickTracker
import talterio.q0_2

/**
 * target is the object a branch acts on, and caseIndex selects the branch. The two must match,
 * because each branch casts target without checking it first.
 */
class MultiCaseLambda(
    val target: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    // Completion handler for a client call; the response itself is not kept.
    constructor(client: HttpClient, response: HttpResponse) : this(client, 23)

    @Suppress("LocalVariableName")
    override fun invoke(_p: Any?): Any? {
        // Each branch casts _p and target before doing anything, so a mismatched type throws
        // ClassCastException before any side effect. Case 7 is the one exception: it records the
        // click before it casts _p.
        when(caseIndex) {
            0 -> {
                _p as String
                target as CPCertificateInfoFragment
                // The string is wrapped, together with 23, in a DbQueryFunction and passed with
                // the cpCertificateInfoFragment destination id.
                target.onDestinationReached(R.id.cpCertificateInfoFragment, DbQueryFunction(_p, 23))
                return Unit
            }
            1 -> {
                (_p as Boolean)
                target as CertificateViewModel
                val mutableStateFlow: MutableStateFlow<CertificateState> = target.mutableState
                // When _p is true and a temporary file Uri exists, its string is written into the
                // item at pendingIndex (skipped if the index is negative), and pendingIndex is
                // reset to -1. A false _p leaves the items and pendingIndex unchanged.
                if (_p) {
                    val mobilityCardImgUrl: Uri? = mutableStateFlow.value.tempFileUrl
                    if (mobilityCardImgUrl != null) {
                        val index: Int = target.pendingIndex
                        if (index >= 0) {
                            target.updateItemValue(index, mobilityCardImgUrl.toString())
                        }
                        target.pendingIndex = -1
                    }
                }
                // tempFileUrl is cleared on both outcomes, so the next call starts without a
                // leftover Uri. The loop retries until the copy is written over an unchanged
                // state.
                while (true) {
                    val currentState: CertificateState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            currentState, currentState.copy(tempFileUrl = null)
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            2 -> {
                _p as NavController
                target as ActionMyStationListFragmentToTimeTableFragment
                _p.navigate(target)
                return Unit
            }
            3 -> {
                _p as AlertButton
                target as DocomoBSReserveHistoryDetailFragment
                // Only Positive and Negative are tracked, and Positive also calls
                // viewModel.onComplete with a ReserveActionCallback for target. Any other button
                // value does nothing.
                if (_p == AlertButton.Positive) {
                    val params = EventParams.of("tap_reservation_cancel_yes", "eventName", "value")
                    a_2.a.D()
                    AnalyticsTracker.trackEvent("tap_reservation_cancel_yes", params)
                    target.viewModel.onComplete(ReserveActionCallback(target, 1))
                } else if (_p == AlertButton.Negative) {
                    val params = EventParams.of("tap_reservation_cancel_no", "eventName", "value")
                    a_2.a.D()
                    AnalyticsTracker.trackEvent("tap_reservation_cancel_no", params)
                }
                return Unit
            }
            4 -> {
                _p as TicketRefundResult
                target as TicketPurchaseHistoryDetailFragment
                if (_p.isSuccess) {
                    // The success dialog uses listenerKey "REFUND_SUCCESS_OK_KEY", which lets its
                    // OK press be told apart from the error dialog's.
                    target.showCommonDialogForFragmentWithDefaults(
                        title = target.getString(R.string.dialog_ticket_refund_done_title),
                        message = target.getString(R.string.dialog_ticket_refund_done_message),
                        buttonPositive = target.getString(R.string.dialog_ok_button),
                        listenerKey = "REFUND_SUCCESS_OK_KEY",
                    )
                } else {
                    // Each newline in the error text becomes the two characters backslash and n. A
                    // null errorMsg passes a null message.
                    target.showCommonDialogForFragmentWithDefaults(
                        message = _p.errorMsg?.replace("\n", "\\n"),
                        buttonPositive = target.getString(R.string.dialog_ok_button),
                    )
                }
                return Unit
            }
            5 -> {
                _p as CameraPositionState
                target as SpotCheckUiState
                // Centers the camera on the selected pin at zoom 15, the same zoom that case 16
                // uses for a bare LatLng.
                _p.position = CameraPosition.fromLatLngZoom(target.selectedPin.pos, 15f)
                return Unit
            }
            6 -> {
                _p as MutablePreferences
                val target: DailyPreferenceCleaner = target as DailyPreferenceCleaner
                val countKey = DailyPreferenceCleaner.counterKey
                var removeCount = 0L
                // Only Set-valued entries are touched. Example: with A={today,old}, B={old} and
                // the counter, A becomes {today}, B is removed, and the counter is stored as 1. If
                // no set contains today's key, the counter key is removed rather than stored as 0.
                for ((key, value) in _p.asMap()) {
                    if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val set = value as Set<String>
                        // todayKey is computed again from the current time for each entry.
                        val todayKey = target.todayKey(System.currentTimeMillis())
                        if (set.contains(todayKey)) {
                            @Suppress("UNCHECKED_CAST")
                            _p[key as Preferences.Key<Set<String>>] = setOf(todayKey)
                            removeCount++
                        } else {
                            _p.remove(key)
                        }
                    }
                }
                if (removeCount == 0L) {
                    _p.remove(countKey)
                } else {
                    _p[countKey] = removeCount
                }
                // Returns null rather than Unit; all edits are made in place on _p.
                return null
            }
            7 -> {
                target as AccountWithdrawalDoneFragment
                // The click is recorded before _p is cast. The logout result is set before
                // navigateUp, so it is already stored when the previous destination returns.
                ClickTracker.onClick(arrayOf(target, _p))
                _p as View
                target.setNavResult("logout result", true)
                target.findNavController().navigateUp()
                return Unit
            }
            8 -> {
                _p as Mobility
                target as ReserveTicketDetailFragment
                // Binds the Mobility's image, names, guide text and description list; a null
                // descriptionInfos shows an empty list. The two MobilityClickListeners differ only
                // in their index: 0 for the action button and 1 for the header.
                ImageUtils.displayImageWithDefaults(
                    target.binding.includedBody.roundVerticalImage,
                    _p.thumbnailImgUrl
                )
                target.binding.subtitleText.text = _p.bizName
                target.binding.titleText.text = _p.bizGroupName
                target.binding.listView.adapter =
                    SpotArticleAdapter(1, _p.descriptionInfos ?: emptyList())
                target.binding.captionText.text = _p.mobilityGuideText
                target.binding.actionButton.setOnClickListener(
                    MobilityClickListener(_p, target, 0)
                )
                target.binding.headerLayout.setOnClickListener(
                    MobilityClickListener(_p, target, 1)
                )
                return Unit
            }
            9 -> {
                target as y0_2
                // Returns true when the argument's b equals target, compared with ==.
                return (_p as e1_2).b == target
            }
            10 -> {
                (target as r_2).c(_p)
                return Unit
            }
            11 -> {
                target as h2_2
                val cause = _p as Throwable?
                val cancellationException = CancellationException(
                    "Recomposer effect job completed",
                    cause,
                )
                // cont is captured while the lock on target.d is held, but it is resumed only
                // after the synchronized block ends, so the resumed code never runs under that
                // lock.
                var cont: CancellableContinuation<Unit>? = null
                synchronized(target.d) {
                    val effectJob: Job? = target.e
                    // With a non-null target.e, a false target.t cancels that job with the
                    // exception wrapping cause, and a true target.t takes target.s to be resumed.
                    // Either way target.s is cleared and a completion handler carrying cause is
                    // attached. With a null target.e, the exception is stored in target.f.
                    if (effectJob != null) {
                        target.w.l(f2_2.ShuttingDown)
                        if (!target.t) {
                            effectJob.cancel(cancellationException)
                        } else {
                            cont = target.s
                        }
                        target.s = null
                        effectJob.invokeOnCompletion(ActionDispatcher(14, target, cause))
                    } else {
                        target.f = cancellationException
                        target.w.l(f2_2.ShutDown)
                    }
                }
                cont?.resume(Unit)
                return Unit
            }
            12 -> {
                target as p2_2
                // The !! throws NullPointerException when target.L is null.
                val subscription = target.L!!
                if (target.L != subscription) {
                    y1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // Watched objects are kept in two tiers. The first sits alone in target.v; a
                // second one moves both into a new set in target.H and clears v. Example: adding x
                // and then y leaves v=null and H={x,y}, and later additions go straight into H. v
                // must stay null whenever H is non-null.
                val workingWatchSet = target.H
                val workingSoleWatchedObj = target.v
                if (workingWatchSet == null) {
                    if (workingSoleWatchedObj == null) {
                        target.v = _p
                    } else {
                        val set = q0_2()
                        set.d(workingSoleWatchedObj)
                        set.d(_p)
                        target.H = set
                        target.v = null
                    }
                } else {
                    if (workingSoleWatchedObj != null) {
                        y1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    workingWatchSet.d(_p)
                }
                return Unit
            }
            13 -> {
                (target as s2_2).floatValue = _p as Float
                return Unit
            }
            14 -> {
                (target as w2_2).longValue = _p as Long
                return Unit
            }
            15 -> {
                (target as y2_2).value = _p
                return Unit
            }
            16 -> {
                _p as CameraPositionState
                target as LatLng
                // Here target is itself the LatLng, shown at zoom 15.
                _p.position = CameraPosition.fromLatLngZoom(target, 15.0f)
                return Unit
            }
            17 -> {
                _p as CorruptionException
                target as j0
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", _p)
                // Logs the exception under the FirebaseSessions tag, then returns a new i0_2, with
                // null as its last two arguments, as this branch's result.
                return i0_2(target.a.a(null), null, null)
            }
            18 -> {
                (_p as Boolean)
                target as GaldeBexViewModel
                val mutableStateFlow: MutableStateFlow<GaldeBexUiState> = target.uiState
                // Only isLoading changes. compareAndSet retries if uiState changed between the
                // read and the write.
                while (true) {
                    val currentState: GaldeBexUiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            currentState,
                            currentState.copy(isLoading = _p),
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            19 -> {
                _p as MyStationOperation
                // Returns the use case's result for the operation's time, not Unit.
                return (target as MyStationViewModel).getRemainingTimeUseCase(_p.time)
            }
            20 -> {
                (_p as OnBackPressedCallback)
                target as CPUsingFragment
                // The callback argument is only cast; back handling is passed to the view model.
                target.viewModel.onBackPressed()
                return Unit
            }
            21 -> {
                (_p as a0_2)
                target as m_2
                _p.j(
                    h2.i0_2.c,
                    h0_2(o0_2.Cursor, target.a(), g0_2.Middle, true)
                )
                return Unit
            }
            22 -> {
                target as u1_2
                var dragAmount: Float = _p as Float
                val dragGestureState = target.a
                // Clamps the drag so that target.a stays between 0 and target.b. Example: with a=3
                // and b=10, a drag of 9 gives 12 > 10, so the drag becomes 7, a becomes 10, and 7
                // is returned. A drag of -5 gives -2 < 0, so the drag becomes -3 and a becomes 0.
                // The return value is always the amount actually applied.
                val f2 = dragGestureState.floatValue + dragAmount
                val fingerPositionState = target.b
                if (f2 > fingerPositionState.floatValue) {
                    dragAmount = fingerPositionState.floatValue - dragGestureState.floatValue
                } else if (f2 < 0f) {
                    dragAmount = -dragGestureState.floatValue
                }
                dragGestureState.floatValue += dragAmount
                return dragAmount
            }
            23 -> {
                target as HttpClient
                val cause: Throwable? = _p as Throwable?
                if (cause != null) {
                    target.closeSignal.offer(ExceptionUnwrapper.FAILURE)
                }
                return Unit
            }
            24 -> {
                _p as PageAction
                target as ResidenceCountryUpdateFragment
                // Three PageAction values are handled, and any other value throws
                // NoWhenBranchMatchedException. ClosePage stores the result before navigateUp so
                // that it is ready when the previous destination shows.
                if (_p == PageAction.ClosePage) {
                    target.setNavResult("agreement_update_result_key", true)
                    target.findNavController().navigateUp()
                } else if (_p == PageAction.OpenEmpty) {
                    // The open actions navigate with the NavController of
                    // externalActions.fragment, not target's own.
                    target.externalActions.fragment.findNavController().navigate(
                        MapHelpers.newEmptyState()
                    )
                } else if (_p == PageAction.OpenAgreementRequired) {
                    target.externalActions.fragment.findNavController().navigate(
                        MapHelpers.newTicketModeState(
                            mode = MyTicketMode.AgreementRequiredMode,
                        )
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            25 -> {
                _p as NavController
                target as PurchaseDetail
                // receiptNo and type are read from target and passed into the global action for
                // the purchase history detail.
                val receiptNo = target.receiptNo
                val type = target.type
                _p.navigate(
                    ActionGlobalToTicketPurchaseHistoryDetailFragment(receiptNo, type)
                )
                return Unit
            }
            26 -> {
                _p as NavController
                target as CPUsage
                // The action receives the usage's code and applicationId.
                _p.navigate(
                    ActionMyTicketToPriveLixSettingsFragment(target.code, target.applicationId)
                )
                return Unit
            }
            27 -> {
                _p as NavController
                target as GoCPUsingScreen
                _p.navigate(
                    ActionGlobalToCpUsing(target.myTicketInfo, target.ticketMode)
                )
                return Unit
            }
            28 -> {
                // Example: an offset of 12.7 truncates to 12 and packs as 12. An offset of -3
                // packs as 0xFFFFFFFD, because the mask keeps only the low 32 bits of the
                // sign-extended Long.
                target as EntryExitScrollState
                // Packed offset: x in the low 32 bits, y = 0 in the high 32 bits.
                return j_2(
                    (target.offsetAnimatable.floatValue.toInt().toLong() and 0xffffffffL) or (0L shl 32)
                )
            }
            else -> {
                // Every caseIndex outside 0 to 28, negative ones included, lands here, and _p must
                // be a String for ticketValidityPeriod.
                _p as String
                val target: MyTicketViewModel = target as MyTicketViewModel
                val mutableStateFlow: MutableStateFlow<MyTicketUiState> = target.uiState
                // Only ticketValidityPeriod changes; the loop retries until the write lands on an
                // unchanged uiState.
                while (true) {
                    val currentState: MyTicketUiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            currentState, currentState.copy(
                                ticketValidityPeriod = _p
                            )
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
        }
    }
}
