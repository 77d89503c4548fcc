/*
 * Keeps many unrelated suspending bodies in one SuspendLambda subclass. latValue picks the body,
 * create copies the captures into a fresh instance, and invoke runs that instance from label 0
 * through invokeSuspend. Each body is a resumable state machine. Before any call that may return
 * COROUTINE_SUSPENDED, it stores its resume point in label and moves the locals it still needs
 * into lngValue or thirdCapture. On resume it branches on label to the step after that call and
 * reads the call's outcome through result.getOrThrow(). The bodies cover view-model work (session,
 * tickets, history, coupons, withdrawal, two-step auth, bicycle unlock, web page loading) and thin
 * glue that hands captured blocks, flows and channels to other calls.
 */
package app.webview

import animation.c2_2
import animation.f1_2
import animation.m2_2
import accountsetting.PhoneTwoStepAuthViewModel
import accountsetting.TwoStepAuthSettingViewModel
import accountsetting.WithdrawalViewModel
import android.content.Context
import android.net.Uri
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.fragment.app.Fragment
import bicycle.BicycleUnlockViewModel
import bicycleresult.UnlockResult
import cache.CacheEntry
import common.DatabaseTransactions
import common.ErrorReporter
import common.NavigationResults
import app.ui7.AppContextHolder
import core.ChannelCancellation
import coupondetail.CouponDetailViewModel
import app.coupon.detail.CouponDetailUiState
import coupondialog.CouponUseConfirmDialog
import app.coupon.detail.NoOpAction as CouponUsedDialog
import couponusage.CouponUsage
import flowobserve.FlowObserveJob
import fragmentjob.FragmentCollectJob
import history.HistoryType
import historyrange.HistoryRangeOption
import app.ui.compose4.d3_2
import app.ui.compose4.u3_2
import indexed.IndexedLoader
import io.ktor.utils.io.q0_2
import io.ktor.utils.io.t0_2
import app.callbacks3.r1_2
import java.util.concurrent.atomic.AtomicReference
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveTwoStepAuthResponse
import zallato.`fun`.myroute.data.client.rest.response.UnlockDocomoBSBicycleResponse
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import zallato.`fun`.myroute.view.fragment.account.registration.AdditionalAgreementFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import localstore.LocalStore
import mapper.SessionMapper
import member.MemberSession
import model.CouponSet
import model.CouponUseFailure
import model.CouponUseResult
import model.CouponUseSuccess
import model.ExpandItem
import model.ExpandType
import model.HistoryPage
import model.ShopInfo
import model.TicketLabel
import app.myroute.coroutine.d1_2
import app.myroute.coroutine.z1_2
import kotlinx.coroutines.Job
import o70.q1_2
import reference.ViewModelMethodReference
import repository.LogoutReason
import repository.UserProfile
import runtime.snapshot.e3_2
import session.SessionState
import token.TokenStore
import transaction.TransactionBlock
import twostepauth.PhoneAuthErrorDialog
import twostepauth.PhoneAuthGenericErrorDialog
import twostepauth.PhoneAuthUiState
import twostepauth.PhoneVerificationRequest
import twostepauth.TwoStepAuthSettingUiState
import verification.VerificationResult
import viewmodel.AccountViewModel
import viewmodel.HistoryRange
import viewmodel.HistoryViewModel
import viewmodel.ScopedTask
import ticket.detail.TicketDetailUiState
import viewmodel.TicketDetailViewModel

/**
 * Runs one of several coroutine bodies, chosen by [latValue]; each body is a hand-written
 * state machine whose resume point is kept in [label].
 */
@Suppress("UNCHECKED_CAST")
class ViewTaskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 in a fresh instance. A body writes the next value
     * just before a call whose outcome may be COROUTINE_SUSPENDED, and on resume it branches on
     * the value to skip the steps already done. A value the current body does not expect ends in
     * IllegalStateException with the "call to 'resume' before 'invoke'" message.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body. Both invokeSuspend and create switch on it, and it is set once per
     * constructor, either from an index argument or as a fixed 0, 20, 24, 27 or 28. Values 0 to 28
     * have their own branches; 29 and any other value take the last branch.
     */
    @JvmField
    val latValue: Int

    /**
     * Mutable slot with two roles. It first carries a capture or the value handed to create.
     * During a body it keeps locals that must outlive a suspension, such as the fetched session in
     * branch 16, the iterator in branch 26 or the phone number in branch 4. Bodies set it back to
     * null once that local is no longer needed.
     */
    @JvmField
    var lngValue: Any? = null

    /**
     * Second mutable slot, used like lngValue: a capture at the start, then room for spilled
     * locals. Examples are the profile in branch 16, the loaded page in branch 20 and the channel
     * iterator in branch 11.
     */
    @JvmField
    var thirdCapture: Any? = null

    /**
     * The only immutable capture. It usually holds the view model or owner object the body works
     * on, so a body can read it again after any resume without having spilled it.
     */
    @JvmField
    val fourthCapture: Any?

    constructor(
        fragment: Fragment?,
        state: androidx.lifecycle.Lifecycle.State?,
        continuation: Continuation<Any?>?,
        fragment1: Fragment?,
        index: Int
    ) : super(2, continuation) {
        // Fragment form used by create for branches 15, 22 and 23. The fragment whose
        // viewLifecycleOwner is read goes into lngValue, and the fragment given to the job goes
        // into fourthCapture. The lifecycle state is passed on with that job.
        latValue = index
        lngValue = fragment
        thirdCapture = state
        fourthCapture = fragment1
    }

    /**
     * Branch 0 form. The path kept in thirdCapture is later combined with the auth token. lngValue
     * starts null because the body only uses it to keep the URL across the fetch.
     */
    constructor(viewModel: WebPageViewModel?, path: String?, continuation: Continuation<Any?>?) : super(2, continuation) {
        latValue = 0
        fourthCapture = viewModel
        thirdCapture = path
    }

    /**
     * Three-capture form for branches 2, 6, 12, 14, 19 and 21. The arguments land in lngValue,
     * thirdCapture and fourthCapture in that order, and each branch casts them back in the same
     * order.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>?, index: Int) : super(2, continuation) {
        latValue = index
        lngValue = first
        thirdCapture = second
        fourthCapture = third
    }

    /**
     * Two-capture form for branches 1, 5, 7, 8, 9, 10, 17, 18, 25 and 29. The first value goes to
     * thirdCapture and the second to fourthCapture, which leaves lngValue free for the value
     * create receives.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, index: Int) : super(2, continuation) {
        latValue = index
        thirdCapture = first
        fourthCapture = second
    }

    /**
     * Single-capture form for branches 3, 4, 11, 13, 16 and 26. The capture lands in
     * fourthCapture; for branches 3, 4 and 26, create then stores its incoming value in
     * thirdCapture.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, index: Int) : super(2, continuation) {
        latValue = index
        fourthCapture = captured
    }

    /**
     * Branch 20 form. nextPage may be null, and then the body keeps the page already stored in the
     * view model. loadHistoryDetail builds it that way right after resetting the page to "1".
     */
    constructor(nextPage: String?, viewModel: HistoryViewModel?, continuation: Continuation<Any?>?) : super(2, continuation) {
        latValue = 20
        lngValue = nextPage
        fourthCapture = viewModel
    }

    /**
     * Branch 28 form. The block is cast to SuspendLambda, so a Function3 that is not one fails
     * here with ClassCastException rather than when the body runs.
     */
    constructor(block: Function3<*, *, *, *>?, collector: b30.e_2?, continuation: Continuation<Any?>?) : super(2, continuation) {
        latValue = 28
        thirdCapture = block as SuspendLambda?
        fourthCapture = collector
    }

    /**
     * Branch 24 form. The port id waits in lngValue and the bike id in thirdCapture until the
     * unlock call reads them; the body never overwrites either slot.
     */
    constructor(
        viewModel: BicycleUnlockViewModel?,
        portId: String?,
        bikeId: String?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        latValue = 24
        fourthCapture = viewModel
        lngValue = portId
        thirdCapture = bikeId
    }

    /**
     * Branch 27 form. The handler must also be a SuspendLambda or the cast fails, and lngValue is
     * filled later by create with the value passed to both steps.
     */
    constructor(job: q1_2?, block: Function2<*, *, *>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        latValue = 27
        thirdCapture = job
        fourthCapture = block as SuspendLambda?
    }

    /**
     * Branch 16 body: loads the member session and spreads it over the account view model. The
     * nested run blocks act as jump targets. The when on label returns from the block that ends
     * just before the step following the call that set that label, so label 3 resumes at
     * SessionState.update and label 8 at clearing the user name. The order is fixed: loading on,
     * fetch, publish the session, update SessionState, then either the signed-in path or the
     * signed-out path, and loading off last in both.
     */
    private fun loadSessionState(result: Result<Any?>): Any? {
        val viewModel = fourthCapture as AccountViewModel
        val displayName = viewModel.displayName
        val userName = viewModel.userName
        val isSignedIn = viewModel.isSignedIn
        val isLoading = viewModel.isLoading
        val suspended = COROUTINE_SUSPENDED
        var response: Any? = null
        run finished@{
            run nameCleared@{
                run signedOut@{
                    var session: MemberSession? = null
                    run profileSet@{
                        var profile: UserProfile? = null
                        run nameSet@{
                            run signedInSet@{
                                run sessionSet@{
                                    run fetched@{
                                        // Labels 3 to 6 restore the session from lngValue, and
                                        // label 5 also restores the profile from thirdCapture,
                                        // because locals do not survive a suspension.
                                        when (label) {
                                            0 -> {
                                                result.getOrThrow()
                                                label = 1
                                                isLoading.m(null, true)
                                            }
                                            1 -> result.getOrThrow()
                                            2 -> {
                                                response = result.getOrThrow()
                                                return@fetched
                                            }
                                            3 -> {
                                                session = lngValue as MemberSession?
                                                result.getOrThrow()
                                                return@sessionSet
                                            }
                                            4 -> {
                                                session = lngValue as MemberSession?
                                                result.getOrThrow()
                                                return@signedInSet
                                            }
                                            5 -> {
                                                profile = thirdCapture as UserProfile?
                                                session = lngValue as MemberSession?
                                                result.getOrThrow()
                                                return@nameSet
                                            }
                                            6 -> {
                                                session = lngValue as MemberSession?
                                                result.getOrThrow()
                                                return@profileSet
                                            }
                                            // Labels 7 and 10 mark the last step of the signed-in
                                            // and signed-out paths. Both continue at the final
                                            // step that turns loading off. Label 11 means that
                                            // last call has already run, so the body just returns
                                            // Unit.
                                            7, 10 -> {
                                                result.getOrThrow()
                                                return@finished
                                            }
                                            8 -> {
                                                result.getOrThrow()
                                                return@signedOut
                                            }
                                            9 -> {
                                                result.getOrThrow()
                                                return@nameCleared
                                            }
                                            11 -> {
                                                result.getOrThrow()
                                                return Unit
                                            }
                                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        // Reached on a fresh run after label 0 and on a resume
                                        // with label 1. Label 2 is set first, so a fetch that
                                        // suspends resumes by taking the response from result.
                                        val repository = viewModel.sessionRepository
                                        label = 2
                                        response = repository.fetchSession("", this)
                                        if (response === suspended) {
                                            return suspended
                                        }
                                    }
                                    // The fetched value may be null. A null session is still
                                    // published and passed to SessionState.update, and it then
                                    // takes the signed-out path because its memberId is null.
                                    session = response as MemberSession?
                                    lngValue = session
                                    label = 3
                                    viewModel.session.l(session)
                                }
                                SessionState.update(session)
                                val memberId = session?.memberId
                                // A memberId of length 0 counts as missing. The signed-out path
                                // sets isSignedIn to false and then clears the user name and the
                                // display name, each step with its own label (8, 9, 10).
                                if (memberId == null || memberId.length == 0) {
                                    lngValue = null
                                    label = 8
                                    isSignedIn.m(null, false)
                                    return@signedOut
                                }
                                lngValue = session
                                label = 4
                                isSignedIn.m(null, true)
                            }
                            // The session is non-null here, since a null one fails the memberId
                            // check above. The profile and nickname are null only when
                            // SessionMapper or the profile yields null.
                            profile = session?.let { SessionMapper.toProfile(it) }
                            val nickname = profile?.nickname()
                            lngValue = session
                            thirdCapture = profile
                            label = 5
                            userName.l(nickname)
                        }
                        // Without a profile, the profile state is left as it was and the run goes
                        // straight to the display name. thirdCapture is cleared before the call so
                        // the profile is not held past it.
                        if (profile != null) {
                            val profileState = viewModel.profile
                            lngValue = session
                            thirdCapture = null
                            label = 6
                            profileState.m(null, profile)
                        }
                    }
                    // Both spill slots are cleared before the last calls, so once the run ends the
                    // instance no longer references the session or the profile.
                    val name = session?.let { SessionMapper.toDisplayName(it) }
                    lngValue = null
                    thirdCapture = null
                    label = 7
                    displayName.l(name)
                    return@finished
                }
                lngValue = null
                label = 9
                userName.l(null)
            }
            lngValue = null
            label = 10
            displayName.l(null)
        }
        lngValue = null
        thirdCapture = null
        label = 11
        isLoading.m(null, false)
        return Unit
    }

    /**
     * Branch 17 body: turns one Ticket into the rows of an expandable list. A ticket row is added
     * only for the two WITH_COUPON patterns, then one row per catalog and one per coupon, in list
     * order; null names become empty text. For example, TICKET_WITH_COUPON with two catalogs and
     * one coupon gives four rows. The list goes to expandItems. isExpandable is then set to true
     * only when there are rows and the pattern is not TICKET_ANOTHER_FACILITY, and this body never
     * sets it to false.
     */
    private fun buildExpandedTicketList(result: Result<Any?>): Any? {
        val parent = thirdCapture as TicketDetailViewModel
        val patternState = parent.ticketTypePattern
        val ticket = fourthCapture as Ticket
        val suspended = COROUTINE_SUSPENDED
        val list: Collection<*>
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                return Unit
            }
            // On a resume after publishing the rows, the list comes back from lngValue because the
            // emptiness check below still needs it.
            list = lngValue as ArrayList<*>
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val items = ArrayList<Any?>()
            // patternState must hold a non-null TicketTypePattern; a null value fails this cast
            // before any row is built.
            val pattern = patternState.value as TicketTypePattern
            when (pattern) {
                TicketTypePattern.TICKET_WITH_COUPON,
                TicketTypePattern.TICKET_FACILITY_WITH_COUPON -> {
                    val ticketName = ticket.name ?: ""
                    // The ticket row carries a TicketCatalogInfo filled from the ticket's own
                    // fields. The positions the ticket has no value for are null, and the label is
                    // a TicketLabel with empty text and false.
                    val info = TicketCatalogInfo(
                        ticket.cd, null, null, null, null, ticket.imageUrl, ticket.name,
                        ticket.serviceDetail, null, null, TicketLabel("", false), ticket.useType, ticket.amount,
                        ticket.overview, ticket.notice, ticket.privacyPolicies, ticket.availableArea
                    )
                    items.addAll(listOf(ExpandItem(ticketName, ExpandType.EXPAND_TICKET, false, info)))
                }
                else -> {}
            }
            if (!ticket.catalogList.isEmpty()) {
                items.addAll(ticket.catalogList.map { catalog ->
                    val catalogName = catalog?.name ?: ""
                    ExpandItem(catalogName, ExpandType.EXPAND_CATALOG, false, catalog)
                })
            }
            if (!ticket.couponList.isEmpty()) {
                items.addAll(ticket.couponList.map { coupon ->
                    val couponName = coupon?.name ?: ""
                    // Coupon rows pass null as the catalog info and put the coupon in the
                    // following argument, while catalog rows pass the catalog itself as the info.
                    ExpandItem(couponName, ExpandType.EXPAND_COUPON, false, null, coupon)
                })
            }
            val expandItems = parent.expandItems
            lngValue = items
            label = 1
            expandItems.m(null, items)
            list = items
        }
        // The pattern is read again here instead of reusing the one from above, so after a resume
        // the check uses the state's current value.
        if (!list.isEmpty() && patternState.value != TicketTypePattern.TICKET_ANOTHER_FACILITY) {
            val isExpandable = parent.isExpandable
            lngValue = null
            label = 2
            isExpandable.m(null, true)
        }
        return Unit
    }

    /**
     * Branch 19 body: applies a chosen HistoryRangeOption to the given HistoryType. For payment
     * history it sets the payment title, resets the page to "1", stores the option id as the
     * selected range id and hands a branch-20 coroutine with a null page to o70.j0.q. For
     * ticket-usage history it sets that title, then looks up the HistoryRange whose range equals
     * the option id, stores it and hands a ScopedTask with the derived period to the same call.
     * Any other type throws NoWhenBranchMatchedException.
     */
    private fun loadHistoryDetail(result: Result<Any?>): Any? {
        val option = fourthCapture as HistoryRangeOption
        val viewModel = thirdCapture as HistoryViewModel
        run paymentHistory@{
            if (label == 0) {
                result.getOrThrow()
                when (lngValue as HistoryType) {
                    HistoryType.PAYMENT_HISTORY -> {
                        val paymentTitle = viewModel.paymentHistoryTitle
                        label = 1
                        paymentTitle.l(option.text)
                        // The label only records which path resumes: label 1 continues with the
                        // payment reload below the run block, and label 2 continues with the range
                        // lookup.
                        return@paymentHistory
                    }
                    HistoryType.TICKET_USAGE_HISTORY -> {
                        val ticketUsageTitle = viewModel.ticketUsageTitle
                        label = 2
                        ticketUsageTitle.l(option.text)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                if (label == 1) {
                    result.getOrThrow()
                    return@paymentHistory
                }
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            }
            val rangeId = option.id
            // first throws NoSuchElementException when no HistoryRange has a range equal to the
            // option id, so every option id offered for ticket usage must match an entry.
            val range = HistoryRange.entries.first { it.range == rangeId }
            viewModel.selectedRange = range
            val period = HistoryRange.toPeriod(range)
            o70.j0.q(u7.b1_2.l(viewModel), null, null, ScopedTask(viewModel, period, null, 3), 3)
            return Unit
        }
        val page = viewModel.page
        // The page is reset before the new coroutine is built. Because that coroutine gets a null
        // page, it keeps "1" and replaces historyItems instead of appending.
        page.m(null, "1")
        viewModel.selectedRangeId.l(option.id)
        o70.j0.q(u7.b1_2.l(viewModel), null, null, ViewTaskCoroutine(null, viewModel, null), 3)
        return Unit
    }

    /**
     * Branch 20 body: loads one page of history and merges it into historyItems. A non-null
     * nextPage first replaces the stored page. The fetch then uses the selected range id, that
     * page and the constant "30". When the stored page is "1" the new items replace the list;
     * otherwise they are appended, so page "2" with 30 items shown and 30 fetched gives 60. The
     * page then takes the response's nextPage, and loading is switched off. Exceptions from the
     * fetch are not caught here.
     */
    private fun fetchCouponList(result: Result<Any?>): Any? {
        val viewModel = fourthCapture as HistoryViewModel
        val historyItems = viewModel.historyItems
        val page = viewModel.page
        val suspended = COROUTINE_SUSPENDED
        var historyPage: HistoryPage? = null
        run loaded@{
            val response: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On a resume after the list update, the loaded page comes back from
                    // thirdCapture because the next cursor below is read from it.
                    historyPage = thirdCapture as HistoryPage?
                    result.getOrThrow()
                    return@loaded
                }
                response = result.getOrThrow()
            } else {
                result.getOrThrow()
                val nextPage = lngValue as String?
                if (nextPage != null) {
                    page.m(null, nextPage)
                }
                viewModel.setLoading(true)
                val repository = viewModel.benefitRepository
                val rangeId = viewModel.selectedRangeId.value as String?
                val currentPage = page.value as String?
                label = 1
                response = repository.fetchHistory(rangeId, currentPage, "30", this)
                if (response === suspended) {
                    return suspended
                }
            }
            val loadedPage = response as HistoryPage?
            historyPage = loadedPage
            // A null response counts as an empty page. On page "1" that empties the list; on later
            // pages it leaves the list as it was.
            val newItems = if (loadedPage != null) loadedPage.items else emptyList()
            // The replace-or-append choice reads the stored page, which is the value that was sent
            // as currentPage.
            val items = if (page.value == "1") {
                newItems
            } else {
                (historyItems.value as Collection<Any?>) + newItems
            }
            thirdCapture = loadedPage
            label = 2
            historyItems.l(items)
        }
        val loadedPage = historyPage
        // With a null response the stored page becomes an empty string rather than null.
        val nextCursor = if (loadedPage != null) loadedPage.nextPage else ""
        page.m(null, nextCursor)
        viewModel.setLoading(false)
        return Unit
    }

    /**
     * Branch 22 body. It reads the fragment's viewLifecycleOwner, which Android only allows while
     * the fragment has a view. It then waits on u7.b1_2.n with that lifecycle, the captured state
     * and a FragmentCollectJob built with 7 and the fragment, and ends when that call completes.
     */
    private fun collectAgreementState(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val lifecycle = (lngValue as AdditionalAgreementFragment).viewLifecycleOwner.lifecycle
            val state = thirdCapture as androidx.lifecycle.Lifecycle.State?
            val collectJob = FragmentCollectJob(7, fourthCapture as AdditionalAgreementFragment?, null)
            label = 1
            if (u7.b1_2.n(lifecycle, state, collectJob, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Branch 23 body, shaped like branch 22 but for BenefitFragment. A ScopedTask built from the
     * fragment takes the place of the collect job, and viewLifecycleOwner must again be available
     * when the body starts.
     */
    private fun collectBenefitState(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val lifecycle = (lngValue as BenefitFragment).viewLifecycleOwner.lifecycle
            val state = thirdCapture as androidx.lifecycle.Lifecycle.State?
            val task = ScopedTask(null, fourthCapture as BenefitFragment?)
            label = 1
            if (u7.b1_2.n(lifecycle, state, task, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Branch 24 body. It turns loading on and calls api.Z with the port id, the bike id and the
     * account id read at call time. The response goes to unlockResponse even when it is null. A
     * result code is mapped through UnlockResult.fromCode only when both the response and its code
     * are non-null, so a missing code leaves unlockResult unchanged. Loading is turned off
     * afterwards, and exceptions from the call are not caught here.
     */
    private fun unlockBicycle(result: Result<Any?>): Any? {
        val parent = fourthCapture as BicycleUnlockViewModel
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            response = result.getOrThrow()
        } else {
            result.getOrThrow()
            parent.setLoading(true)
            val api = parent.api
            val portId = lngValue as String?
            val bikeId = thirdCapture as String?
            val accountId = parent.account.id
            label = 1
            response = api.Z(portId, bikeId, accountId, this)
            if (response === suspended) {
                return suspended
            }
        }
        val unlockResponse = response as UnlockDocomoBSBicycleResponse?
        parent.unlockResponse.k(unlockResponse)
        if (unlockResponse != null) {
            val resultCode = unlockResponse.getResultCode()
            if (resultCode != null) {
                parent.unlockResult.l(UnlockResult.fromCode(resultCode))
            }
        }
        parent.setLoading(false)
        return Unit
    }

    /**
     * Branch 25 body. It creates an empty AtomicReference and hands it, together with the captured
     * block, the n7.v_2 capture and the scope given to create, to a new f1_2. It then waits on
     * o70.g0_2.e with that f1_2. The holder is spilled to lngValue, so a resumed run reads the
     * same instance. The value of e becomes the body's result instead of Unit.
     */
    private fun launchAndCancelPrevious(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val activeHolder: AtomicReference<Any?>
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            activeHolder = lngValue as AtomicReference<Any?>
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = lngValue as kotlinx.coroutines.CoroutineScope?
            activeHolder = AtomicReference<Any?>(null)
            val block = f1_2(thirdCapture as Function2<*, *, *>?, fourthCapture as n7.v_2?, scope, activeHolder, null, 10)
            lngValue = activeHolder
            label = 1
            outcome = o70.g0_2.e(block, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The holder is read only after e completes, so the Job it holds at that moment is the one
        // that receives n(null). An empty holder is skipped, and a non-Job value fails the cast.
        val previous = activeHolder.get() as Job?
        previous?.n(null)
        return outcome
    }

    /**
     * Branch 26 body. It loads a list through the source's j call, starts parent.job, and then
     * passes each IndexedValue in order to the body's h, waiting on each before taking the next.
     * Label 1 resumes with the loaded list, and label 2 resumes with the spilled iterator and
     * body. The job is started once per run, after loading and before the first element, even when
     * the list is empty.
     */
    private fun processIndexedItems(result: Result<Any?>): Any? {
        val parent = fourthCapture as IndexedLoader
        val suspended = COROUTINE_SUSPENDED
        val iterator: Iterator<*>
        val body: r70.j_2?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                iterator = lngValue as Iterator<*>
                body = thirdCapture as r70.j_2?
                result.getOrThrow()
            } else {
                body = thirdCapture as r70.j_2?
                val items = result.getOrThrow() as List<*>
                (parent.job as Job).start()
                iterator = items.iterator()
            }
        } else {
            result.getOrThrow()
            body = thirdCapture as r70.j_2?
            val source = parent.source as androidx.appcompat.widget.a0_2
            thirdCapture = body
            label = 1
            val loaded = source.j(this)
            if (loaded === suspended) {
                return suspended
            }
            val items = loaded as List<*>
            (parent.job as Job).start()
            iterator = items.iterator()
        }
        while (iterator.hasNext()) {
            val indexed = iterator.next() as IndexedValue<*>
            thirdCapture = body
            lngValue = iterator
            label = 2
            // The body must be non-null once there is at least one element: the !! throws
            // NullPointerException on the first element if create was given null. An empty list
            // never reaches this point.
            if (body!!.h(indexed, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Branch 27 body. It first passes androidx.fragment.app.k built from the create value and 21
     * to v0 of the captured q1_2. It then runs the captured handler with that same value and waits
     * for it, so the v0 call has always happened before the handler starts.
     */
    private fun observeFragmentResult(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val navController = lngValue as z1_2?
            (thirdCapture as q1_2).v0(androidx.fragment.app.k(navController, 21))
            val handler = fourthCapture as SuspendLambda?
            label = 1
            if ((handler as Function2<Any?, Any?, Any?>).invoke(navController, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Branch 28 body. It calls the captured three-argument suspend block with the collector first,
     * the create value second and this instance as the continuation, and returns Unit once the
     * block is done.
     */
    private fun invokeWithContinuation(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val value = lngValue
            val callback = thirdCapture as SuspendLambda?
            val collector = fourthCapture as b30.e_2?
            label = 1
            if ((callback as Function3<Any?, Any?, Any?, Any?>).invoke(collector, value, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Builds a fresh instance for a new run. Each case passes the captures, cast back to the types
     * its body expects, to the matching constructor, so the copy starts at label 0. Each case
     * reads only slots its body never overwrites, which gives the same captures before or after a
     * run. Branches 1, 5, 7, 8, 9, 10, 25, 27, 28 and the default keep the incoming value in
     * lngValue, branches 3, 4 and 26 in thirdCapture, and the rest ignore it.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (latValue) {
            0 -> return ViewTaskCoroutine(fourthCapture as WebPageViewModel?, thirdCapture as String?, continuation)
            1 -> {
                val task = ViewTaskCoroutine(thirdCapture as e3_2?, fourthCapture as a1.d_2?, continuation, 1)
                task.lngValue = value
                return task
            }
            2 -> return ViewTaskCoroutine(
                lngValue as WithdrawalViewModel?, thirdCapture as androidx.navigation.NavController?, fourthCapture as Context?, continuation, 2
            )
            3 -> {
                val task = ViewTaskCoroutine(fourthCapture as TwoStepAuthSettingViewModel?, continuation, 3)
                task.thirdCapture = value
                return task
            }
            4 -> {
                val task = ViewTaskCoroutine(fourthCapture as PhoneTwoStepAuthViewModel?, continuation, 4)
                task.thirdCapture = value
                return task
            }
            5 -> {
                val task = ViewTaskCoroutine(thirdCapture as b80.a_2?, fourthCapture as q0_2?, continuation, 5)
                task.lngValue = value
                return task
            }
            6 -> return ViewTaskCoroutine(
                lngValue as Function2<*, *, *>?, thirdCapture, fourthCapture as kotlinx.coroutines.CoroutineScope?, continuation, 6
            )
            7 -> {
                val task = ViewTaskCoroutine(thirdCapture as Function3<*, *, *, *>?, fourthCapture as i2.v_2?, continuation, 7)
                task.lngValue = value
                return task
            }
            8 -> {
                val task = ViewTaskCoroutine(thirdCapture as Function4<*, *, *, *, *>?, fourthCapture as i2.v_2?, continuation, 8)
                task.lngValue = value
                return task
            }
            9 -> {
                val task = ViewTaskCoroutine(thirdCapture as androidx.compose.foundation.interaction.MutableInteractionSource?, fourthCapture as d3_2?, continuation, 9)
                task.lngValue = value
                return task
            }
            10 -> {
                val task = ViewTaskCoroutine(thirdCapture as i30.g0_2?, fourthCapture as b30.c0_2?, continuation, 10)
                task.lngValue = value
                return task
            }
            11 -> return ViewTaskCoroutine(fourthCapture as kotlinx.coroutines.channels.Channel?, continuation, 11)
            12 -> return ViewTaskCoroutine(
                lngValue as LocalStore?, thirdCapture as CacheEntry?, fourthCapture as Long?, continuation, 12
            )
            13 -> return ViewTaskCoroutine(fourthCapture as CouponDetailViewModel?, continuation, 13)
            14 -> return ViewTaskCoroutine(
                lngValue as m2_2?, thirdCapture as h3.x_2?, fourthCapture as x0.i0_2?, continuation, 14
            )
            15 -> return ViewTaskCoroutine(
                lngValue as PushSettingFragment?, thirdCapture as androidx.lifecycle.Lifecycle.State?, continuation, fourthCapture as PushSettingFragment?, 15
            )
            16 -> return ViewTaskCoroutine(fourthCapture as AccountViewModel?, continuation, 16)
            17 -> return ViewTaskCoroutine(thirdCapture as TicketDetailViewModel?, fourthCapture as Ticket?, continuation, 17)
            18 -> return ViewTaskCoroutine(thirdCapture as Ticket?, fourthCapture as TicketDetailViewModel?, continuation, 18)
            19 -> return ViewTaskCoroutine(
                lngValue as HistoryType?, thirdCapture as HistoryViewModel?, fourthCapture as HistoryRangeOption?, continuation, 19
            )
            20 -> return ViewTaskCoroutine(lngValue as String?, fourthCapture as HistoryViewModel?, continuation)
            21 -> return ViewTaskCoroutine(
                lngValue as androidx.lifecycle.LifecycleOwner?, thirdCapture as r70.i_2?, fourthCapture as Function1<*, *>?, continuation, 21
            )
            22 -> return ViewTaskCoroutine(
                lngValue as AdditionalAgreementFragment?, thirdCapture as androidx.lifecycle.Lifecycle.State?, continuation,
                fourthCapture as AdditionalAgreementFragment?, 22
            )
            23 -> return ViewTaskCoroutine(
                lngValue as BenefitFragment?, thirdCapture as androidx.lifecycle.Lifecycle.State?, continuation, fourthCapture as BenefitFragment?, 23
            )
            24 -> return ViewTaskCoroutine(
                fourthCapture as BicycleUnlockViewModel?, lngValue as String?, thirdCapture as String?, continuation
            )
            25 -> {
                val task = ViewTaskCoroutine(thirdCapture as Function2<*, *, *>?, fourthCapture as n7.v_2?, continuation, 25)
                task.lngValue = value
                return task
            }
            26 -> {
                val task = ViewTaskCoroutine(fourthCapture as IndexedLoader?, continuation, 26)
                task.thirdCapture = value
                return task
            }
            27 -> {
                // fourthCapture was stored as a SuspendLambda, so the second cast only retypes it
                // to the Function2 the constructor takes.
                val task = ViewTaskCoroutine(
                    thirdCapture as q1_2?, fourthCapture as SuspendLambda? as Function2<*, *, *>?, continuation
                )
                task.lngValue = value
                return task
            }
            28 -> {
                val task = ViewTaskCoroutine(
                    thirdCapture as SuspendLambda? as Function3<*, *, *, *>?, fourthCapture as b30.e_2?, continuation
                )
                task.lngValue = value
                return task
            }
            else -> {
                val task = ViewTaskCoroutine(thirdCapture as kotlinx.coroutines.channels.Channel?, fourthCapture as d1_2?, continuation, 29)
                task.lngValue = value
                return task
            }
        }
    }

    /**
     * Entry point when the lambda is called. p2 must be a Continuation, and p1 is the value some
     * branches keep. The new instance's body runs from label 0 with a successful Unit result, so
     * its first getOrThrow never throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ViewTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on latValue. Short bodies are inline and longer ones live in the private methods
     * above. Each body returns COROUTINE_SUSPENDED straight up when a callee does. Otherwise it
     * returns its result, which is Unit except in branches 12 and 25.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (latValue) {
            // Branch 0: loads the web page, with an auth token when one is available. A restricted
            // session loads about:blank at once and leaves uiState alone. Otherwise the URL
            // defaults to about:blank, uiState is copied with true as the third argument, and the
            // user attribute is fetched. A non-empty token turns the captured path into an
            // authorized URL; a null or empty token, or any Exception, clears authorization
            // instead. loadUrl then runs, and uiState is copied back with false.
            0 -> {
                val viewModel = fourthCapture as WebPageViewModel
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val resumed = label != 0
                var url: String
                if (resumed) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    url = lngValue as String
                } else {
                    result.getOrThrow()
                    url = "about:blank"
                    if (SessionState.isRestricted()) {
                        viewModel.loadUrl("about:blank")
                        return Unit
                    }
                    // The loop reads uiState.value and builds a fresh copy on each pass. It ends
                    // only when k returns true for that pair, and the same pattern is used for
                    // every uiState update in this class.
                    while (true) {
                        val state = uiState.value
                        if (uiState.k(state, WebPageUiState.copyDefault(state as WebPageUiState, null, null, true, false, false, null, null, 8187))) {
                            break
                        }
                    }
                }
                // The resumed getOrThrow sits inside the try, so a fetch that fails after
                // suspending is handled by the same catch as one that throws immediately.
                try {
                    val response: Any?
                    if (resumed) {
                        response = result.getOrThrow()
                    } else {
                        val repository = viewModel.userAttributeRepository
                        // The default URL is spilled before the call because on resume url is
                        // restored from lngValue, not recomputed.
                        lngValue = "about:blank"
                        label = 1
                        response = repository.fetchUserAttribute(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    val token = (response as GetUserAttributeResponse).getAuthToken()
                    if (token != null && token.length != 0) {
                        url = WebPageViewModel.buildAuthorizedUrl(viewModel, thirdCapture as String?, token)
                    } else {
                        WebPageViewModel.clearAuthorization(viewModel)
                    }
                } catch (e: Exception) {
                    // An Exception keeps the URL at about:blank after clearing authorization and
                    // reporting it to ErrorReporter. If clearing or reporting throws in turn, the
                    // current URL is still loaded before that error propagates, and the closing
                    // uiState copy is skipped.
                    try {
                        WebPageViewModel.clearAuthorization(viewModel)
                        ErrorReporter.getInstance().recordException(e)
                    } catch (t: Throwable) {
                        viewModel.loadUrl(url)
                        throw t
                    }
                } catch (t: Throwable) {
                    // Throwables that are not Exceptions also load the current URL before
                    // propagating, and they skip the closing uiState copy as well.
                    viewModel.loadUrl(url)
                    throw t
                }
                viewModel.loadUrl(url)
                while (true) {
                    val state = uiState.value
                    if (uiState.k(state, WebPageUiState.copyDefault(state as WebPageUiState, null, null, false, false, false, null, null, 8187))) {
                        break
                    }
                }
                return Unit
            }
            // Branch 1: builds a flow from the e3_2 capture through s2.h_2.N. It hands the flow's
            // b a c30.g_2 over the a1.d_2 capture and the scope given to create, and returns Unit
            // once b finishes.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = lngValue as kotlinx.coroutines.CoroutineScope?
                    val state = thirdCapture as e3_2?
                    val flow = s2.h_2.N(eu.q0_2(state, 2))
                    val collector = c30.g_2(2, fourthCapture as a1.d_2?, scope)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Branch 2: withdraws the account. It calls withdraw, and only after that succeeds
            // calls logout with reason WITHDRAWAL. It then saves the returned token, stores true
            // under the "logout result" navigation result and navigates with the withdrawal-done
            // action. An ApiException shows a common dialog through a deeplink instead. Loading is
            // turned off after the success path and after the dialog path.
            2 -> {
                val navController = thirdCapture as androidx.navigation.NavController
                val viewModel = lngValue as WithdrawalViewModel
                val isLoading = viewModel.isLoading
                val suspended = COROUTINE_SUSPENDED
                try {
                    var logoutResult: Any? = null
                    run loggedOut@{
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                logoutResult = result.getOrThrow()
                                return@loggedOut
                            }
                            result.getOrThrow()
                        } else {
                            result.getOrThrow()
                            isLoading.m(null, true)
                            val withdrawalRepository = viewModel.withdrawalRepository
                            label = 1
                            if (withdrawalRepository.withdraw(this) === suspended) {
                                return suspended
                            }
                        }
                        com.google.firebase.perf.metrics.h_2.F(arrayOfNulls<Any>(0))
                        val accountRepository = viewModel.accountRepository
                        label = 2
                        logoutResult = accountRepository.logout(LogoutReason.WITHDRAWAL, this)
                        if (logoutResult === suspended) {
                            return suspended
                        }
                    }
                    // The token is cast to String?, so a null token returned by logout is passed
                    // on to TokenStore as is.
                    TokenStore.saveToken(logoutResult as String?)
                    NavigationResults.setResult(navController, "logout result", true)
                    navController.j(androidx.navigation.ActionOnlyNavDirections(R.id.actionMyPageAccountWithdrawalDone))
                } catch (e: ActionRequiredApiException) {
                    // Caught ahead of ApiException so it is rethrown unchanged rather than turned
                    // into a dialog. Loading is not turned off on this path.
                    throw e
                } catch (e: ApiException) {
                    e.toString()
                    com.google.firebase.perf.metrics.h_2.m(arrayOfNulls<Any>(0))
                    // A null or empty message falls back to the default API error string. That
                    // fallback needs AppContextHolder.context, and a null context throws
                    // NullPointerException from inside this catch.
                    val message = e.message
                    val dialogMessage: String?
                    if (message != null && message.length != 0) {
                        dialogMessage = e.message
                    } else {
                        val context = AppContextHolder.context
                            ?: throw NullPointerException("should be initialized in application")
                        dialogMessage = context.getString(R.string.dialog_default_api_error_message)
                    }
                    navController.n()
                    val okLabel = (fourthCapture as Context).getString(R.string.dialog_ok_button)
                    val themeResId = 0
                    navController.toString()
                    com.google.firebase.perf.metrics.h_2.D()
                    val title = Uri.encode("")
                    val encodedMessage = Uri.encode(dialogMessage)
                    val positive = Uri.encode(okLabel)
                    val negative = Uri.encode("")
                    val resultKey = Uri.encode("")
                    // Every query value is passed through Uri.encode, so a message such as "Server
                    // busy" is sent as Server%20busy. Title, negative button and result key are
                    // encoded empty strings, and the theme id is passed as 0.
                    val link = "deeplink-dialog://commonDialog?title=$title&message=$encodedMessage" +
                        "&positiveButton=$positive&negativeButton=$negative" +
                        "&overrideThemeResId=$themeResId&resultKey=$resultKey"
                    com.google.firebase.perf.metrics.h_2.D()
                    val uri = Uri.parse(link)
                    navController.l(pe.e_2(9, uri, null, null, false))
                }
                isLoading.m(null, false)
                return Unit
            }
            // Branch 3: saves the two-step auth setting. uiState is copied with true as the third
            // argument, saveTwoStepAuth runs, and any Throwable becomes a failed Result. A failure
            // copies false back and ends. A non-null response applies a copy with a different last
            // argument, then waits on closeEvent.h with false. A null response skips both steps.
            // Each of the three outcomes ends with the same false copy.
            3 -> {
                var viewModel = fourthCapture as TwoStepAuthSettingViewModel
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                run saved@{
                    val resumed: Boolean
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Resume after closeEvent.h: the view model comes back from lngValue,
                            // and the run goes straight to the final copy.
                            viewModel = lngValue as TwoStepAuthSettingViewModel
                            result.getOrThrow()
                            return@saved
                        }
                        resumed = true
                    } else {
                        result.getOrThrow()
                        while (true) {
                            val state = uiState.value
                            if (uiState.k(
                                    state,
                                    TwoStepAuthSettingUiState.copyDefault(
                                        state as TwoStepAuthSettingUiState, null, null, true, null, null, null, null,
                                        false, false, null, 2097147
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        resumed = false
                    }
                    // The Result wraps both the resumed and the direct call, so a failure
                    // delivered on resume takes the same failure path as one thrown at once.
                    val outcome: Result<SaveTwoStepAuthResponse?> = try {
                        val response: Any?
                        if (resumed) {
                            response = result.getOrThrow()
                        } else {
                            val repository = viewModel.twoStepAuthRepository
                            thirdCapture = null
                            lngValue = null
                            label = 1
                            response = repository.saveTwoStepAuth(this)
                            if (response === suspended) {
                                return suspended
                            }
                        }
                        Result.success(response as SaveTwoStepAuthResponse?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    if (outcome.exceptionOrNull() != null) {
                        while (true) {
                            val state = uiState.value
                            if (uiState.k(
                                    state,
                                    TwoStepAuthSettingUiState.copyDefault(
                                        state as TwoStepAuthSettingUiState, null, null, false, null, null, null, null,
                                        false, false, null, 2097147
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        return Unit
                    }
                    if (outcome.getOrNull() != null) {
                        while (true) {
                            val state = uiState.value
                            if (uiState.k(
                                    state,
                                    TwoStepAuthSettingUiState.copyDefault(
                                        state as TwoStepAuthSettingUiState, null, null, false, null, null, null, null,
                                        false, false, null, 2096127
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        val closeEvent = viewModel.closeEvent
                        thirdCapture = null
                        lngValue = viewModel
                        label = 2
                        if (closeEvent.h(false, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The final copy reads uiState from viewModel again; on the label 2 resume that is
                // the instance restored from lngValue.
                val finalState = viewModel.uiState
                while (true) {
                    val state = finalState.value
                    if (finalState.k(
                            state,
                            TwoStepAuthSettingUiState.copyDefault(
                                state as TwoStepAuthSettingUiState, null, null, false, null, null, null, null,
                                false, false, null, 2097147
                            )
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            // Branch 4: sends a phone verification code. The number is built from the country's
            // isdCode and the typed phone number. If RealPhoneNumber rejects them with
            // IllegalArgumentException, the body returns without touching uiState. Otherwise
            // uiState is copied with true as the first argument, and the code is requested with
            // the args' purpose and kind Phone. Success stores a PhoneVerificationRequest with the
            // returned request id; failure stores an error dialog. Both copies set that first
            // argument back to false.
            4 -> {
                val viewModel = fourthCapture as PhoneTwoStepAuthViewModel
                val suspended = COROUTINE_SUSPENDED
                val phoneNumber: RealPhoneNumber
                val resumed: Boolean
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    phoneNumber = lngValue as RealPhoneNumber
                    resumed = true
                } else {
                    result.getOrThrow()
                    // countryState and uiState are the same viewModel.uiState; the country and the
                    // number are read from it in two separate reads.
                    val countryState = viewModel.uiState
                    val uiState = viewModel.uiState
                    phoneNumber = try {
                        RealPhoneNumber(
                            (countryState.value as PhoneAuthUiState).country.isdCode,
                            (uiState.value as PhoneAuthUiState).phoneNumber
                        )
                    } catch (e: IllegalArgumentException) {
                        return Unit
                    }
                    while (true) {
                        val state = uiState.value
                        if (uiState.k(state, PhoneAuthUiState.copyDefault(state as PhoneAuthUiState, true, null, null, false, null, null, 1022))) {
                            break
                        }
                    }
                    resumed = false
                }
                val outcome: Result<VerificationResult?> = try {
                    val response: Any?
                    if (resumed) {
                        response = result.getOrThrow()
                    } else {
                        val repository = viewModel.twoStepAuthRepository
                        val purpose = viewModel.args.purpose
                        val kind = TwoStepAuthKind.Phone
                        thirdCapture = null
                        // The number is spilled because the request built after the resume needs
                        // it.
                        lngValue = phoneNumber
                        label = 1
                        response = repository.sendVerificationCode(phoneNumber, purpose, kind, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    Result.success(response as VerificationResult?)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // target is the same view model, read again from fourthCapture so the code after a
                // possible resume does not depend on locals.
                val target = fourthCapture as PhoneTwoStepAuthViewModel
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    // A successful but null VerificationResult fails this cast, because the
                    // success path needs its requestId.
                    val verification = outcome.getOrNull() as VerificationResult
                    val request = PhoneVerificationRequest(phoneNumber, target.args.purpose, verification.requestId())
                    val uiState = target.uiState
                    while (true) {
                        val state = uiState.value
                        if (uiState.k(state, PhoneAuthUiState.copyDefault(state as PhoneAuthUiState, false, null, null, false, null, request, 990))) {
                            break
                        }
                    }
                } else {
                    // A TwoStepAuthException gets a dialog with its own title and message and a
                    // dismiss action bound to the view model's dismissDialog. Every other error
                    // gets the shared PhoneAuthGenericErrorDialog.
                    val dialog = if (error is TwoStepAuthException) {
                        val authError = error.authError
                        val title = authError.title
                        val message = authError.message
                        val dismiss = ViewModelMethodReference(
                            0, target, PhoneTwoStepAuthViewModel::class.java, "dismissDialog", "dismissDialog()V", 0, 24
                        )
                        PhoneAuthErrorDialog(dismiss, title, message)
                    } else {
                        PhoneAuthGenericErrorDialog
                    }
                    val uiState = target.uiState
                    while (true) {
                        val state = uiState.value
                        if (uiState.k(state, PhoneAuthUiState.copyDefault(state as PhoneAuthUiState, false, null, null, false, dialog, null, 1006))) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Branch 5: passes the q0_2 capture, the b80.a_2 capture, the channel d of the writer
            // given to create, and the constant 8193L to io.ktor.utils.io.q_2. It waits on d(true)
            // of that result, then waits on i of the writer's channel. The writer is spilled
            // across the first wait because both steps read its channel, and it is cleared before
            // the second.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val writer: t0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    writer = lngValue as t0_2
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    writer = lngValue as t0_2
                    val source = thirdCapture as b80.a_2?
                    val input = fourthCapture as q0_2?
                    val channel = writer.d
                    lngValue = writer
                    label = 1
                    if (io.ktor.utils.io.q_2(input, source, channel, 8193L).d(true, this) === suspended) {
                        return suspended
                    }
                }
                val channel = writer.d
                lngValue = null
                label = 2
                if ((channel as io.ktor.utils.io.m_2).i(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Branch 6: runs the captured two-argument block with the captured argument. Once the
            // block returns, it calls o70.g0_2.c with the captured scope and a new
            // AnchoredDragFinishedSignal. If the block throws, that call does not happen.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = lngValue as Function2<Any?, Any?, Any?>
                    val argument = thirdCapture
                    label = 1
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                o70.g0_2.c(fourthCapture as kotlinx.coroutines.CoroutineScope?, AnchoredDragFinishedSignal())
                return Unit
            }
            // Branch 7: calls the captured three-argument block with the n field of the i2.v_2
            // capture and the u3_2 value given to create, then returns Unit.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val change = lngValue as u3_2?
                    val block = thirdCapture as Function3<Any?, Any?, Any?, Any?>
                    val target = (fourthCapture as i2.v_2).n
                    label = 1
                    if (block.invoke(target, change, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Branch 8: like branch 7, but the create value must be a Pair. Its first element is
            // the u3_2 and its second is passed as the extra argument; any other value fails the
            // cast.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pair = lngValue as Pair<*, *>
                    val change = pair.first as u3_2?
                    val extra = pair.second
                    val block = thirdCapture as Function4<Any?, Any?, Any?, Any?, Any?>
                    val target = (fourthCapture as i2.v_2).n
                    label = 1
                    if (block.invoke(target, change, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Branch 9: builds an i2.f2_2 from a new, empty ArrayList for this run, the scope from
            // create and the d3_2 capture. It passes that with the interaction source's a to
            // r70.s1_2.m and waits until m returns.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = lngValue as kotlinx.coroutines.CoroutineScope?
                    val list = ArrayList<Any?>()
                    val flow = (thirdCapture as androidx.compose.foundation.interaction.MutableInteractionSource).a
                    val collector = i2.f2_2(list, scope, fourthCapture as d3_2?, 0)
                    label = 1
                    if (r70.s1_2.m(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Branch 10: wraps the collector from create and the b30.c0_2 capture in an ic.d_2
            // owner, then runs the upstream's b with a b30.e_2 built from that owner. An ic.a_2
            // thrown during the run is swallowed only when its d field is this very owner,
            // compared by identity. One carrying any other owner is rethrown.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val owner: ic.d_2
                var abort: ic.a_2? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    owner = lngValue as ic.d_2
                    try {
                        result.getOrThrow()
                    } catch (e: ic.a_2) {
                        abort = e
                    }
                } else {
                    result.getOrThrow()
                    val collector = lngValue as r70.j_2?
                    val upstream = thirdCapture as i30.g0_2
                    owner = ic.d_2(fourthCapture as b30.c0_2?, collector)
                    try {
                        val block = b30.e_2(owner, 7)
                        // The owner is spilled so that the identity check after a resume compares
                        // against the same instance the upstream received.
                        lngValue = owner
                        label = 1
                        if (upstream.b(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: ic.a_2) {
                        abort = e
                    }
                }
                val caught = abort
                // Identity, not equality: a distinct owner that merely equals this one does not
                // count, and its exception is rethrown.
                if (caught != null && caught.d !== owner) {
                    throw caught
                }
                return Unit
            }
            // Branch 11: drains the captured channel. Each turn waits on the iterator's b for a
            // Boolean. On true it calls c, sets r1_2.b to false and runs the pending check below.
            // On false the loop ends and the channel gets n(null). Any Throwable is first passed
            // with the channel to ChannelCancellation.cancelConsumed and then rethrown.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val channel: q70.w_2
                val iterator: q70.c_2
                var hasNext: Any? = null
                var awaiting: Boolean
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = thirdCapture as q70.c_2
                    channel = lngValue as q70.w_2
                    // awaiting true means the hasNext answer must be taken from result rather than
                    // from a direct call; a resumed run always starts in that state.
                    awaiting = true
                } else {
                    result.getOrThrow()
                    val source = fourthCapture as kotlinx.coroutines.channels.Channel
                    channel = source
                    iterator = q70.c_2(source)
                    awaiting = false
                }
                try {
                    if (awaiting) {
                        hasNext = result.getOrThrow()
                    }
                    while (true) {
                        if (awaiting) {
                            if (hasNext as Boolean) {
                                iterator.c()
                                r1_2.b.set(false)
                                // Apply pending snapshot changes if any were recorded
                                val pending = synchronized(h3.m_2.c) {
                                    val applied = h3.m_2.j.h
                                    applied != null && applied.c()
                                }
                                if (pending) {
                                    h3.m_2.a()
                                }
                                awaiting = false
                                continue
                            }
                            break
                        }
                        // The channel and the iterator are spilled before each wait because the
                        // resumed run rebuilds neither of them.
                        lngValue = channel
                        thirdCapture = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                        awaiting = true
                    }
                } catch (e: Throwable) {
                    ChannelCancellation.cancelConsumed(channel, e)
                    throw e
                }
                channel.n(null)
                return Unit
            }
            // Branch 12: runs a TransactionBlock built from the CacheEntry and Long captures
            // through DatabaseTransactions.withTransaction on the store's database. Whatever
            // withTransaction returns, including COROUTINE_SUSPENDED, goes straight back. A later
            // resume returns the transaction's value, so this branch's result is that value rather
            // than Unit.
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val database = (lngValue as LocalStore).database
                    val block = TransactionBlock(thirdCapture as CacheEntry?, fourthCapture as Long?, null, 6)
                    label = 1
                    return DatabaseTransactions.withTransaction(database, block, this)
                }
            }
            // Branch 13: uses the coupons of the current set at the shop in the confirm dialog.
            // uiState is copied with true as the sixth argument. The run then needs a non-empty
            // setNoList, a CouponUseConfirmDialog in uiState, shop info and a facility code, and
            // it returns as soon as one is missing. After useCoupons that argument is copied back
            // to false. A CouponUseFailure goes to showError; a CouponUseSuccess is published as a
            // MultipleCouponUsageSuccess, and then the dialog becomes CouponUsedDialog.
            13 -> {
                val viewModel = fourthCapture as CouponDetailViewModel
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                run used@{
                    val shopInfo: ShopInfo
                    val usage: CouponUsage
                    val useResult: Any?
                    if (label == 0) {
                        result.getOrThrow()
                        while (true) {
                            val state = uiState.value
                            if (uiState.k(state, CouponDetailUiState.copyDefault(state as CouponDetailUiState, null, null, false, null, null, true, false, false, 447))) {
                                break
                            }
                        }
                        val couponSet = viewModel.couponSet.value as CouponSet?
                        val setNoList: List<Int>? = couponSet?.setNoList
                        if (setNoList == null || setNoList.isEmpty()) {
                            return Unit
                        }
                        // The usage to submit comes from the CouponUseConfirmDialog held in
                        // uiState; any other dialog, or none, ends the run here.
                        if ((uiState.value as CouponDetailUiState).dialog !is CouponUseConfirmDialog) {
                            return Unit
                        }
                        val dialog = (uiState.value as CouponDetailUiState).dialog
                        usage = (dialog as CouponUseConfirmDialog).usage
                        shopInfo = usage.shopInfo ?: return Unit
                        val facilityCd = shopInfo.facilityCd ?: return Unit
                        val shopCd = shopInfo.shop.shopCd
                        val repository = viewModel.benefitRepository
                        val benefitId = viewModel.benefitId
                        val usageCount = usage.usageCount
                        // usage and shopInfo are spilled because the success record built after
                        // the resume reads both.
                        lngValue = usage
                        thirdCapture = shopInfo
                        label = 1
                        useResult = repository.useCoupons(benefitId, setNoList, facilityCd, shopCd, usageCount, this)
                        if (useResult === suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            result.getOrThrow()
                            return@used
                        }
                        shopInfo = thirdCapture as ShopInfo
                        usage = lngValue as CouponUsage
                        useResult = result.getOrThrow()
                    }
                    val couponResult = useResult as CouponUseResult
                    while (true) {
                        val state = uiState.value
                        if (uiState.k(state, CouponDetailUiState.copyDefault(state as CouponDetailUiState, null, null, false, null, null, false, false, false, 447))) {
                            break
                        }
                    }
                    // A result that is neither CouponUseSuccess nor CouponUseFailure throws
                    // NoWhenBranchMatchedException.
                    if (couponResult !is CouponUseSuccess) {
                        if (couponResult !is CouponUseFailure) {
                            throw NoWhenBranchMatchedException()
                        }
                        CouponDetailViewModel.showError(viewModel, couponResult.error)
                        return Unit
                    }
                    val usageSuccess = viewModel.usageSuccess
                    // The set's name and benefit text come from couponSetData, while the guard at
                    // the start read setNoList from couponSet.
                    val couponSet = viewModel.couponSetData.d() as CouponSet?
                    val description = usage.description
                    val couponName = couponSet?.name
                    val shopName = shopInfo.shop.shopName
                    val usageCode = couponResult.usageCode
                    val usedCount = couponResult.usedCount
                    val facilityName = shopInfo.facilityName
                    // benefitText is the text of the first benefitsText entry, or null when the
                    // set, its list or that first entry is missing.
                    val benefitText = couponSet?.benefitsText?.firstOrNull()?.text
                    val success = MultipleCouponUsageSuccess(
                        description, couponName, shopName, facilityName, usedCount, usageCode, benefitText
                    )
                    lngValue = null
                    thirdCapture = null
                    label = 2
                    usageSuccess.m(null, success)
                }
                while (true) {
                    val state = uiState.value
                    // Only the success path reaches this copy, because the failure path already
                    // returned. CouponUsedDialog therefore appears only after usageSuccess was
                    // updated.
                    if (uiState.k(state, CouponDetailUiState.copyDefault(state as CouponDetailUiState, null, null, false, null, CouponUsedDialog, false, false, false, 495))) {
                        break
                    }
                }
                return Unit
            }
            // Branch 14: builds a flow from the m2_2 capture through s2.h_2.N. It hands the flow's
            // b an i2.f2_2 over the m2_2, h3.x_2 and x0.i0_2 captures, wrapped in b10.e_2 with 27,
            // and waits until b returns.
            14 -> {
                val state = lngValue as m2_2?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = s2.h_2.N(c2_2(state, 2))
                    val collector = i2.f2_2(state, thirdCapture as h3.x_2?, fourthCapture as x0.i0_2?, 2)
                    label = 1
                    if (flow.b(b10.e_2(collector, 27), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Branch 15: same shape as branch 22, for PushSettingFragment with a
            // FragmentCollectJob built with 5. The view lifecycle owner must exist when the body
            // starts.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val lifecycle = (lngValue as PushSettingFragment).viewLifecycleOwner.lifecycle
                    val state = thirdCapture as androidx.lifecycle.Lifecycle.State?
                    val collectJob = FragmentCollectJob(5, fourthCapture as PushSettingFragment?, null)
                    label = 1
                    if (u7.b1_2.n(lifecycle, state, collectJob, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            16 -> return loadSessionState(result)
            17 -> return buildExpandedTicketList(result)
            // Branch 18: sets the purchase button from the ticket. With sales info that has a url,
            // the button is made visible and uiState is copied with true as the third argument.
            // Without sales info, the button is visible only for non-empty text outside preview,
            // and the copy uses the button's enable flag. Sales info without a url skips both
            // steps. Every path ends by copying in the button text with false. For example, text
            // "Buy", no sales info and isPreview false makes it visible.
            18 -> {
                var viewModel = fourthCapture as TicketDetailViewModel
                val uiState = viewModel.uiState
                val purchaseVisible = viewModel.isPurchaseButtonVisible
                val ticket = thirdCapture as Ticket
                run textOnly@{
                    run externalSite@{
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                viewModel = lngValue as TicketDetailViewModel
                                result.getOrThrow()
                                return@externalSite
                            }
                            result.getOrThrow()
                        } else {
                            result.getOrThrow()
                            if (ticket.externalSiteSalesInfo != null) {
                                val salesInfo = ticket.externalSiteSalesInfo
                                if (salesInfo != null && salesInfo.url != null) {
                                    lngValue = viewModel
                                    label = 2
                                    purchaseVisible.m(null, true)
                                    return@externalSite
                                }
                                // Sales info that is present but lacks a url jumps straight to the
                                // final copy and leaves isPurchaseButtonVisible unchanged.
                                return@textOnly
                            }
                            val visible = ticket.purchaseButton.text.length > 0 && !viewModel.args.isPreview
                            label = 1
                            purchaseVisible.m(null, visible)
                        }
                        while (true) {
                            val state = uiState.value
                            if (uiState.k(
                                    state,
                                    TicketDetailUiState.copyDefault(
                                        state as TicketDetailUiState, false, null, ticket.purchaseButton.enable, null, null, 247
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        return@textOnly
                    }
                    val state = viewModel.uiState
                    do {
                        val current = state.value
                    } while (!state.k(
                            current,
                            TicketDetailUiState.copyDefault(viewModel.uiState.value as TicketDetailUiState, false, null, true, null, null, 247)
                        )
                    )
                }
                while (true) {
                    val state = uiState.value
                    if (uiState.k(
                            state,
                            TicketDetailUiState.copyDefault(
                                state as TicketDetailUiState, false, null, false, ticket.purchaseButton.text, null, 239
                            )
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            19 -> return loadHistoryDetail(result)
            20 -> return fetchCouponList(result)
            // Branch 21: passes the lifecycle owner capture, the fixed state STARTED and a
            // FlowObserveJob over the r70.i_2 and Function1 captures to u7.b1_2.o, and waits for
            // it.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = lngValue as androidx.lifecycle.LifecycleOwner?
                    val state = androidx.lifecycle.Lifecycle.State.STARTED
                    val observeJob = FlowObserveJob(thirdCapture as r70.i_2?, fourthCapture as Function1<*, *>?, null, 1)
                    label = 1
                    if (u7.b1_2.o(owner, state, observeJob, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            22 -> return collectAgreementState(result)
            23 -> return collectBenefitState(result)
            24 -> return unlockBicycle(result)
            25 -> return launchAndCancelPrevious(result)
            26 -> return processIndexedItems(result)
            27 -> return observeFragmentResult(result)
            28 -> return invokeWithContinuation(result)
            else -> {
                // Default branch, taken for index 29 and any index above 28: turns the captured
                // channel into a flow through r70.t_2.m. It hands the flow's b a c30.g_2 built
                // with 13, the d1_2 capture and the scope given to create, and waits until b
                // returns.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = lngValue as kotlinx.coroutines.CoroutineScope?
                    val flow = r70.t_2.m(thirdCapture as kotlinx.coroutines.channels.Channel?)
                    val collector = c30.g_2(13, fourthCapture as d1_2?, scope)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
