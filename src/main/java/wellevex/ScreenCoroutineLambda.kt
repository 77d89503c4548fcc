/*
 * Bundles many small suspend blocks used by screens and view models into one SuspendLambda, and
 * caseId picks which block runs. Each block is a state machine: label records which suspension
 * point it stopped at, arg1 and arg2 hold the values it captured or needs across a suspension, and
 * a resume re-enters the same method with the resumed value. The coroutine runtime first calls
 * create or invoke to get a fresh instance holding the captured values. Running that instance goes
 * through invokeSuspend, which dispatches on caseId to one private method. A block either finishes
 * with Unit or returns COROUTINE_SUSPENDED and waits for its continuation to be resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package wellevex

import actions.NavigateAction
import analytics.AccountType
import analytics.ScreenName
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import area.Area
import auth.AuthCallback
import auth.LoginProvider
import auth.LoginResult
import cache.MemoryCache
import collectors.HandlerCollector
import com.google.android.gms.maps.model.CameraPosition
import common.SharedSuspendLambda
import coupon.ObleRiaDirection
import events.EventCollectorLambda
import app.spot.FacilityDetail
import format.DistanceFormatter
import handlers.ResultHandler
import java.time.LocalDate
import java.util.Locale
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSortFragment
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.feature.ticket.cyroTix.CyroTixDeviceFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.RentaTixFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.login2.LoginViewModel
import loginui.OpenAuthPageEvent
import map.FacilityDetailViewModel
import map.MapLayerViewModel
import map.MapSearchViewModel
import map.MarkerViewModel
import map.NearbySpotViewModel
import mapui.CloseAction
import marker.MapMarker
import memberregist.MemberRegistEventCollector
import navigation.NavigationHelper
import screens.CatalogTicketDirection
import screens.FragmentCollectLambda
import screens.UsingTicketDirection
import spotdata.FacilitySearchResult
import spotdata.ShopSearchResult
import spotdata.SpotSearchResult
import spotfilter.SpotFilter
import spots.AreaSelectViewModel
import spots.SpotItemUiModel
import spots.SpotListViewModel
import spotui.SpotLayout
import support.ChoiceUiModels
import support.ScreenTracker
import survey.NoEvent
import survey.SurveyErrorEvent
import survey.SurveyViewModel
import surveyapi.QuestionType
import surveyapi.Survey
import surveydata.SurveyAnswer
import surveyui.QuestionUiModel
import ticketapi.UsageHistoryResponse
import ticketusage.ChildTicketUiModel
import ticketusage.OperatorLabel
import ticketusage.TicketUsageHistoryViewModel
import ticketusage.UsageHistoryItem

/**
 * Arity 2 matches Function2: invoke's first parameter is the lambda's own argument, such as a
 * CoroutineScope or an emitted value, and the second is the completion continuation.
 */
class ScreenCoroutineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed for the life of an instance and copied by create. Values 0 to 28 each map to a named
     * block, and every other value ends up in checkSearchResult.
     */
    @JvmField
    val caseId: Int

    /**
     * Its type depends on caseId: a fragment, view model, string, array, list, Uri, View or other
     * value that the block casts before use. Its companion arg1 is either captured at construction
     * or filled by create from invoke's first parameter, and some blocks reuse it to keep a value
     * across a suspension.
     */
    @JvmField
    val arg2: Any?

    @JvmField
    var arg1: Any? = null

    /**
     * 0 means the block has not started. Each block sets it just before a suspending call so that
     * a resume lands in the branch that reads the call's result. Case 13 stores a question index
     * here instead.
     */
    @JvmField
    var label: Int = 0

    /**
     * Used by the event-collecting cases 1, 7, 8, 14 and 15. It leaves arg1 null, and create fills
     * it from invoke's first parameter.
     */
    constructor(caseId: Int, fragment: Fragment, cont: Continuation<Any?>?) : super(2, cont) {
        this.caseId = caseId
        this.arg2 = fragment
    }

    /**
     * General form for cases that capture two values. Cases 0, 3 to 6, 9 to 11, 16, 18 to 25 and
     * 28 go through here, and so does the fallback id 29.
     */
    constructor(arg1: Any?, arg2: Any?, cont: Continuation<Any?>?, caseId: Int) : super(2, cont) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * For cases that capture one value in arg2. Cases 2 and 17 later get arg1 from invoke's value,
     * while 12, 26 and 27 leave it null.
     */
    constructor(arg2: Any?, cont: Continuation<Any?>?, caseId: Int) : super(2, cont) {
        this.caseId = caseId
        this.arg2 = arg2
    }

    // Case 13 keeps its captured index in label; that case never suspends.
    constructor(date: LocalDate, viewModel: SurveyViewModel, index: Int, cont: Continuation<Any?>?) : super(2, cont) {
        this.caseId = 13
        this.arg1 = date
        this.arg2 = viewModel
        this.label = index
    }

    /**
     * Builds the instance that actually runs, so that the original keeps its captured values and
     * can be started again. Example: case 1 invoked with a CoroutineScope copies the fragment into
     * arg2 and puts the scope into arg1, which collectCyroTixEvents then reads. Any caseId outside
     * the listed groups is rebuilt as 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (caseId) {
            // These cases copy both captured values and ignore value, because everything they need
            // was captured at construction.
            0, 3, 4, 5, 6, 9, 10, 11, 16, 18, 19, 20, 21, 22, 23, 24, 25, 28 ->
                ScreenCoroutineLambda(arg1, arg2, continuation, caseId)
            // The lambda's argument becomes arg1 here. For case 1 that argument is the scope
            // handed to the event collector.
            1, 7, 8, 14, 15 -> ScreenCoroutineLambda(caseId, arg2 as Fragment, continuation).also { it.arg1 = value }
            // value becomes arg1: the ObleRia for case 2 and the SpotFilter for case 17.
            2, 17 -> ScreenCoroutineLambda(arg2, continuation, caseId).also { it.arg1 = value }
            // These blocks read only the view model in arg2, so value is dropped.
            12, 26, 27 -> ScreenCoroutineLambda(arg2, continuation, caseId)
            // Passes label through so that the new instance keeps the question index that
            // applyDate later reads.
            13 -> ScreenCoroutineLambda(arg1 as LocalDate, arg2 as SurveyViewModel, label, continuation)
            else -> ScreenCoroutineLambda(arg1, arg2, continuation, 29)
        }
        // The unchecked cast is needed because create is declared to return a Continuation of
        // Unit.
        return created as Continuation<Unit>
    }

    /**
     * Creates a fresh instance, then starts it with a successful Unit result, so the label 0
     * branch's getOrThrow never throws on first entry.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScreenCoroutineLambda).invokeSuspend(Result.success(Unit))

    /**
     * Called once on start and again on each resume, with the resumed value or failure in result.
     * Whatever the chosen block returns, Unit or COROUTINE_SUSPENDED, is passed straight back to
     * the runtime.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> setKeyword(result)
            1 -> collectCyroTixEvents(result)
            2 -> openObleRia(result)
            3 -> runPointerTask(result)
            4 -> loadUsageHistory(result)
            5 -> resetOffsetAndRun(result)
            6 -> collectWithHandler(result)
            7 -> collectMemberRegistEvents(result)
            8 -> collectRentaTixEvents(result)
            9 -> openCatalogTicket(result)
            10 -> openUsingTicket(result)
            11 -> requestBounds(result)
            12 -> loadSurvey(result)
            13 -> applyDate(result)
            14 -> collectLinkDetailEvents(result)
            15 -> collectSortEvents(result)
            16 -> selectArea(result)
            17 -> searchSpots(result)
            18 -> applyFilter(result)
            19 -> loadUri(result)
            20 -> clearSessionAndShowLogin(result)
            21 -> handleAuthCallback(result)
            22 -> startLogin(result)
            23 -> setLoginResult(result)
            24 -> handleBack(result)
            25 -> selectMarker(result)
            26 -> loadFacilityDetail(result)
            27 -> loadNearbySpots(result)
            28 -> moveCamera(result)
            else -> checkSearchResult(result)
        }
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED or the call's result.
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Reached when label holds a value that the current block never sets, meaning the instance was
     * resumed without having been started through invoke.
     */
    private fun illegalResume(): Nothing =
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

    /**
     * Never suspends: it writes arg2 as a String into the keyword state of the KeywordViewModel in
     * arg1 and returns at once. The label 1 branch only rethrows a failure if the instance is
     * resumed again.
     */
    private fun setKeyword(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val keyword = (arg1 as KeywordViewModel).keyword
            label = 1
            keyword.value = arg2 as String
        }
        return Unit
    }

    /**
     * Collects the CyroTix fragment's view-model events with an EventCollectorLambda built around
     * the scope from arg1. The block stays suspended for as long as the collection runs.
     */
    private fun collectCyroTixEvents(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = arg1 as CoroutineScope
            val events = (arg2 as CyroTixDeviceFragment).viewModel.events
            val collector = EventCollectorLambda(scope, null, 20)
            // Clears arg1 after the scope has been handed to the collector, so this frame no
            // longer holds it while suspended.
            arg1 = null
            label = 1
            // collectLatest cancels the collector's work for the previous event whenever a newer
            // event arrives. If the call returns without suspending, the block finishes with Unit
            // right away.
            if (callSuspend { events.collectLatest(collector as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * A null ObleRia makes this a no-op. Otherwise it navigates to the ObleRia destination first
     * and only then clears the view model's selected shop.
     */
    private fun openObleRia(result: Result<Any?>): Any? {
        val obleRia = arg1 as ObleRia?
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            if (obleRia != null) {
                val fragment = arg2 as CouponDetailFragment
                fragment.findNavController().navigate(ObleRiaDirection(obleRia))
                val selectedShop = fragment.viewModel.selectedShop
                arg1 = null
                label = 1
                selectedShop.value = null
            }
        }
        return Unit
    }

    /**
     * Casts arg1 to a PointerInputScope and arg2 to a PagerState, derives a second value from the
     * pager state, and passes both to one suspending call. It resumes at label 1 and ends with
     * Unit.
     */
    private fun runPointerTask(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = arg1 as androidx.compose.ui.input.pointer.PointerInputScope
            val task = b2.c_2(arg2 as androidx.compose.foundation.pager.PagerState, null, 4)
            label = 1
            if (callSuspend { g1.o3_2.d(scope, task) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Fetches usage history for the ticket keys in arg2 and turns the response into UI state. The
     * state is copied with true before the fetch, and every path after the fetch copies it with
     * false.
     */
    private fun loadUsageHistory(result: Result<Any?>): Any? {
        val viewModel = arg1 as TicketUsageHistoryViewModel
        val uiState = viewModel.uiState
        val value: Any?
        if (label != 0) {
            if (label != 1) illegalResume()
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            uiState.value = uiState.value.copy(true)
            val repository = viewModel.ticketRepository
            val ticketKeys = (arg2 as Array<MyTicketInfoTicketKey>).asList()
            label = 1
            // The array is wrapped as a List before the call. The result arrives either directly
            // here or later through result in the label 1 branch.
            value = callSuspend { repository.fetchUsageHistory(ticketKeys) }
            if (value === COROUTINE_SUSPENDED) return value
        }
        // A null response and a response without a ticket take the same route: only the flag is
        // reset, and the rest of the state is left unchanged.
        val response = value as UsageHistoryResponse?
        val ticket = response?.ticket
        if (ticket != null) {
            val operatorGroup = ticket.operatorGroup
            val histories = ticket.usageHistories
            // Top-level histories with an empty name are dropped. The operator label comes from
            // the first operator whose lines contain the history's transport id. Example: for
            // transport id L2 with operators A (lines L1) and B (lines L2, L3), the label pairs
            // the group code with B's code. It is null when there is no group or no line matches.
            val idoneoUsageHistories: List<UsageHistoryItem> = if (!histories.isNullOrEmpty()) {
                histories.mapNotNull { history ->
                    if (history.name.length == 0) {
                        null
                    } else {
                        val operatorLabel = operatorGroup?.let { group ->
                            group.operators
                                .firstOrNull { operator -> operator.lines.any { history.transport.id == it.id } }
                                ?.let { OperatorLabel(group.code, it.code) }
                        }
                        UsageHistoryItem(
                            history.id,
                            history.name,
                            history.usedAt,
                            operatorLabel,
                            TicketUsageHistoryViewModel.toDetailItems(history.details),
                        )
                    }
                }
            } else {
                emptyList()
            }
            val childTickets = ticket.childTickets
            // Each child ticket becomes one ChildTicketUiModel. An empty child list gives an empty
            // result without running the mapping.
            val childUiModelList: List<ChildTicketUiModel> = if (childTickets.isEmpty()) {
                emptyList()
            } else {
                childTickets.map { child ->
                    val groups = child.usageGroups
                    val usages: List<UsageHistoryItem> = if (!groups.isNullOrEmpty()) {
                        // Flattens all usage groups, in order, into one list per child. Unlike the
                        // top-level histories, usages with empty names are kept, and the same
                        // first-match rule picks the operator label.
                        groups.flatMap { group ->
                            group.usages.map { usage ->
                                val operatorLabel = operatorGroup?.let { operators ->
                                    operators.operators
                                        .firstOrNull { operator -> operator.lines.any { usage.transport.id == it.id } }
                                        ?.let { OperatorLabel(operators.code, it.code) }
                                }
                                UsageHistoryItem(
                                    usage.id,
                                    usage.name,
                                    usage.usedAt,
                                    operatorLabel,
                                    TicketUsageHistoryViewModel.toDetailItems(usage.details),
                                )
                            }
                        }
                    } else {
                        emptyList()
                    }
                    // A null category, note or description becomes an empty string, so the UI
                    // model never carries null text for these fields.
                    ChildTicketUiModel(
                        child.ticketId,
                        child.ticketName,
                        child.category?.name ?: "",
                        child.validFrom,
                        child.validTo,
                        child.image,
                        child.note ?: "",
                        child.tags,
                        child.status,
                        child.description ?: "",
                        usages,
                    )
                }
            }
            // Example: 2 histories and 0 children gives hasOnlyIdoneoHistories true and isEmpty
            // false. 0 of both gives isEmpty true and hasOnlyIdoneoHistories false. Any child
            // tickets make both false.
            val hasOnlyIdoneoHistories = idoneoUsageHistories.isNotEmpty() && childUiModelList.isEmpty()
            val state = uiState.value
            val isEmpty = idoneoUsageHistories.isEmpty() && childUiModelList.isEmpty()
            // The arguments are positional, so their order must match the state class's copy
            // parameters. The flag is reset in the same copy that stores the ticket and lists.
            uiState.value = state.copy(
                false,
                ticket,
                isEmpty,
                hasOnlyIdoneoHistories,
                idoneoUsageHistories,
                childUiModelList,
            )
            val title = ticket.title
            // The detail screen is logged only when the ticket has a title and the result is not a
            // histories-only list.
            if (title != null && !hasOnlyIdoneoHistories) {
                ScreenTracker.logScreen(ScreenName.TICKET_USAGE_HISTORY_DETAIL, title)
            }
        } else {
            uiState.value = uiState.value.copy(false)
        }
        return Unit
    }

    /**
     * Runs one suspending call with a value derived from arg1's animation object. After it
     * completes, whether directly or after a resume, it sets a state flag to false and only then
     * runs the Runnable in arg2.
     */
    private fun resetOffsetAndRun(result: Result<Any?>): Any? {
        val animation = arg1 as p4.d_2
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val offset = animation.f
            label = 1
            val moved = callSuspend { offset.b(0.0f - offset.b) }
            if (moved === COROUTINE_SUSPENDED) return moved
        }
        (animation.c.e as s2.q1_2).setValue(false)
        (arg2 as Runnable).run()
        return Unit
    }

    /**
     * Collects the flow in arg1 through a HandlerCollector wrapping the ResultHandler in arg2. The
     * block suspends until that collection completes, and a failure is rethrown on resume.
     */
    private fun collectWithHandler(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val flow = arg1 as Flow<Any?>
            val collector = HandlerCollector(arg2 as ResultHandler, 14)
            label = 1
            if (callSuspend { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * The fragment comes from arg2 on every entry, but it is needed only to build the collector
     * the first time. arg1 is cleared before suspending, as in the other collectors.
     */
    private fun collectMemberRegistEvents(result: Result<Any?>): Any? {
        val fragment = arg2 as MemberRegistFragment
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = fragment.viewModel.events
            val collector = MemberRegistEventCollector(fragment, null)
            arg1 = null
            label = 1
            if (callSuspend { events.collectLatest(collector as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * The collector here is a SharedSuspendLambda that captures nothing from the fragment; only
     * the fragment's event flow is used.
     */
    private fun collectRentaTixEvents(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = (arg2 as RentaTixFragment).viewModel.events
            val collector = SharedSuspendLambda(2, 4, null)
            arg1 = null
            label = 1
            if (callSuspend { events.collectLatest(collector as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Asks the view model whether it may proceed. Only on true with non-null ticket info does it
     * copy that info with the keys from arg2 re-sorted, and navigate in Default mode. A false
     * answer or missing info leaves the screen where it is.
     */
    private fun openCatalogTicket(result: Result<Any?>): Any? {
        val fragment = arg1 as CatalogTicketFragment
        val value: Any?
        if (label != 0) {
            if (label != 1) illegalResume()
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val viewModel = fragment.viewModel
            label = 1
            value = callSuspend { viewModel.canProceed() }
            if (value === COROUTINE_SUSPENDED) return value
        }
        if (value as Boolean) {
            val ticketInfo = fragment.viewModel.ticketInfo
            if (ticketInfo != null) {
                val ticketKeys = arg2 as List<MyTicketInfoTicketKey>
                // The sorted list replaces ticketKeys in a copy, so the view model's own
                // ticketInfo is not reassigned here.
                val info = ticketInfo.copy(
                    ticketKeys = ticketKeys.sortedWith(androidx.coordinatorlayout.widget.h_2(21)),
                )
                val direction = CatalogTicketDirection(info, MyTicketMode.Default)
                fragment.findNavController().navigate(direction)
            }
        }
        return Unit
    }

    /**
     * Navigates only when canOpenTicket returns true. In that case ticketState.ticketInfo must be
     * non-null, since the non-null assertion throws otherwise.
     */
    private fun openUsingTicket(result: Result<Any?>): Any? {
        val fragment = arg1 as UsingTicketFragment
        val value: Any?
        if (label != 0) {
            if (label != 1) illegalResume()
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val viewModel = fragment.viewModel
            label = 1
            value = callSuspend { viewModel.canOpenTicket() }
            if (value === COROUTINE_SUSPENDED) return value
        }
        if (value as Boolean) {
            val viewModel = fragment.viewModel
            val ticketKey = arg2 as List<MyTicketInfoTicketKey>
            val ticketInfo = viewModel.ticketState.ticketInfo!!
            val info = ticketInfo.copy(
                ticketKeys = ticketKey.sortedWith(androidx.coordinatorlayout.widget.h_2(16)),
            )
            val direction = UsingTicketDirection(info, MyTicketMode.Default)
            // Goes through NavigationHelper with the using-ticket destination id rather than
            // calling the nav controller directly as openCatalogTicket does.
            NavigationHelper.navigateFrom(fragment, R.id.usingTicketFragment, NavigateAction(direction, 27))
        }
        return Unit
    }

    /**
     * Casts both captured values to their expected types and passes them to one suspending call,
     * resuming at label 1.
     */
    private fun requestBounds(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val target = arg1 as q1.g_2
            val bounds = arg2 as c3.b_2
            label = 1
            if (callSuspend { ve.ta_2.b(target, bounds) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Has two suspension points in fixed order: answers are loaded first at label 1, and the
     * survey second at label 2. The answers are parked in arg1 before the second call, so a resume
     * at label 2 can still match them to questions.
     */
    private fun loadSurvey(result: Result<Any?>): Any? {
        val viewModel = arg2 as SurveyViewModel
        val args = viewModel.args
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        val answers: List<SurveyAnswer>
        val loaded: Any?
        if (label == 2) {
            answers = arg1 as List<SurveyAnswer>
            loaded = result.getOrThrow()
        } else {
            val answerResult: Any?
            if (label == 0) {
                result.getOrThrow()
                // Sets the state's first field to true before the first fetch. Both the error path
                // and the success path set it back to false.
                uiState.update { it.copy(true) }
                label = 1
                answerResult = callSuspend { repository.getAnswers(args.surveyId) }
                if (answerResult === COROUTINE_SUSPENDED) return answerResult
            } else if (label == 1) {
                answerResult = result.getOrThrow()
            } else {
                illegalResume()
            }
            answers = answerResult as List<SurveyAnswer>
            arg1 = answers
            label = 2
            loaded = callSuspend { repository.getSurvey(args.surveyId) }
            if (loaded === COROUTINE_SUSPENDED) return loaded
        }
        val survey = loaded as Survey?
        if (survey == null) {
            val message = viewModel.stringProvider.getString(R.string.network_error_title)
            val event = SurveyErrorEvent(message)
            uiState.update { it.copy(false, event = event) }
            return Unit
        }
        val questions = survey.questions
        val questionUiModels: List<QuestionUiModel> = if (questions.isEmpty()) {
            emptyList()
        } else {
            // Each question takes the first answer with the same key. A choice counts as selected
            // only for BUTTON or DROP_DOWN answers whose value equals the choice's value. Example:
            // a DROP_DOWN answer with value b marks choice b only. A free-text answer selects
            // nothing, but its value still becomes the question's text, and a missing answer gives
            // an empty string.
            questions.map { question ->
                val answer = answers.firstOrNull { it.key == question.key }
                val choices = question.choices.map { choice ->
                    val selected = if (answer != null) {
                        setOf(QuestionType.BUTTON, QuestionType.DROP_DOWN)
                            .contains(QuestionType.fromValue(answer.type)) && answer.value == choice.value
                    } else {
                        false
                    }
                    ChoiceUiModels.create(choice, selected)
                }
                QuestionUiModel(question.id, question.key, question.type, question.title, choices, answer?.value ?: "")
            }
        }
        // Notes are joined with a fixed prefix character before each one and a newline between
        // them, with none after the last. Example: two notes give prefix, first note, newline,
        // prefix, second note. No notes leaves the text empty.
        var notesText = ""
        val notes = survey.notes
        if (notes.isNotEmpty()) {
            val builder = StringBuilder()
            notes.forEachIndexed { index, note ->
                builder.append("\u30fb")
                builder.append(note)
                if (index != notes.lastIndex) {
                    builder.append("\n")
                }
            }
            notesText = builder.toString()
        }
        // Completion is computed from the freshly built question models, so it matches what is
        // shown.
        uiState.update { it.copy(false, notesText, questionUiModels, SurveyViewModel.isComplete(questionUiModels)) }
        return Unit
    }

    /**
     * Never suspends. It formats the date's year, month and day as plain decimal numbers into a
     * fixed pattern, so month 3 prints as 3, not 03. It then stores the text as the answer at the
     * index held in label and clears the pending event by setting NoEvent.
     */
    private fun applyDate(result: Result<Any?>): Any? {
        result.getOrThrow()
        val date = arg1 as LocalDate
        val text = String.format(
            Locale.getDefault(),
            "%d\u5e74%d\u6708%d\u65e5",
            date.year,
            date.monthValue,
            date.dayOfMonth,
        )
        val viewModel = arg2 as SurveyViewModel
        viewModel.updateAnswer(label, text)
        viewModel.uiState.update { it.copy(event = NoEvent) }
        return Unit
    }

    /**
     * Collects the link-detail fragment's events with a FragmentCollectLambda. The integer passed
     * to the lambda differs from the one used for the sort screen.
     */
    private fun collectLinkDetailEvents(result: Result<Any?>): Any? {
        val fragment = arg2 as MyStationLinkDetailFragment
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = fragment.viewModel.events
            val collector = FragmentCollectLambda(fragment, null, 7)
            arg1 = null
            label = 1
            if (callSuspend { events.collectLatest(collector as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Same pattern as the link-detail collector, using this fragment's own view model and a
     * different lambda id.
     */
    private fun collectSortEvents(result: Result<Any?>): Any? {
        val fragment = arg2 as MyStationSortFragment
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = fragment.viewModel.events
            val collector = FragmentCollectLambda(fragment, null, 9)
            arg1 = null
            label = 1
            if (callSuspend { events.collectLatest(collector as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Caches the whole Area in MemoryCache under a fixed key before publishing its code, so
     * anything reacting to the new code can already read the cached area. The area code must be
     * non-null, since the non-null assertion throws otherwise.
     */
    private fun selectArea(result: Result<Any?>): Any? {
        val area = arg2 as Area
        val viewModel = arg1 as AreaSelectViewModel
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            MemoryCache.items["CURRENT_AREA"] = area
            val selectedAreaCode = viewModel.selectedAreaCode
            val areaCode = area.areaCode!!
            label = 1
            selectedAreaCode.value = areaCode
        }
        return Unit
    }

    /**
     * Turns the SpotFilter from arg1 into a query and searches with the view model's category and
     * area. arg1 is cleared before suspending, and the loading flag is on during the call.
     */
    private fun searchSpots(result: Result<Any?>): Any? {
        val viewModel = arg2 as SpotListViewModel
        val value: Any?
        if (label != 0) {
            if (label != 1) illegalResume()
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            viewModel.setLoading(true)
            val repository = viewModel.spotRepository
            val categoryId = viewModel.categoryId
            val areaCode = viewModel.areaCode
            val query = (arg1 as SpotFilter).queryValue()
            arg1 = null
            label = 1
            value = callSuspend { repository.searchSpots(categoryId, areaCode, query) }
            if (value === COROUTINE_SUSPENDED) return value
        }
        val searchResult = value as SpotSearchResult?
        viewModel.searchResult.value = searchResult
        viewModel.uiState.update { state ->
            val layout = if (searchResult != null && searchResult.isGrid) SpotLayout.GRID else SpotLayout.VERTICAL_LIST
            val items: List<SpotItemUiModel> = when (searchResult) {
                is FacilitySearchResult -> searchResult.facilities.map { facility ->
                    SpotItemUiModel(facility, facility.name, facility.id, facility.address, null)
                }
                is ShopSearchResult -> searchResult.shops.map { shop ->
                    val distance = DistanceFormatter.format(shop.distance?.toDouble())
                    SpotItemUiModel(shop, shop.name, shop.id, shop.category, distance)
                }
                else -> emptyList()
            }
            state.copy(layout, items)
        }
        viewModel.setLoading(false)
        return Unit
    }

    /**
     * Never suspends: it writes the SpotFilter from arg2 into the list view model's filter state
     * and returns.
     */
    private fun applyFilter(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val filterFlow = (arg1 as SpotListViewModel).filter
            label = 1
            filterFlow.value = arg2 as SpotFilter
        }
        return Unit
    }

    /**
     * Reads a member of arg1 and hands it the Uri from arg2 in one suspending call, resuming at
     * label 1.
     */
    private fun loadUri(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val loader = (arg1 as r8.b_2).a
            val uri = arg2 as Uri
            label = 1
            if (callSuspend { loader.i(uri) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * The login screen is shown with the View from arg2 only after clearSession has completed, on
     * both the direct and resumed paths. A failed clear is rethrown, so the screen is not shown.
     */
    private fun clearSessionAndShowLogin(result: Result<Any?>): Any? {
        val viewModel = arg1 as LoginViewModel
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository = viewModel.sessionRepository
            label = 1
            if (callSuspend { repository.clearSession() } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        viewModel.showLogin(arg2 as View)
        return Unit
    }

    /**
     * Forwards the AuthCallback to the view model's suspending handler and finishes when that
     * handler completes.
     */
    private fun handleAuthCallback(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val viewModel = arg1 as LoginViewModel
            val callback = arg2 as AuthCallback
            label = 1
            if (callSuspend { viewModel.handleAuthCallback(callback) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Records that the login page was opened before asking for the auth URL for the provider's
     * code. After the URL arrives, it logs the request with the provider's account type and then
     * emits an event that opens the page.
     */
    private fun startLogin(result: Result<Any?>): Any? {
        val provider = arg2 as LoginProvider
        val viewModel = arg1 as LoginViewModel
        val value: Any?
        if (label != 0) {
            if (label != 1) illegalResume()
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            viewModel.loginFlags.save(true, "isLoginPageOpened")
            val providerCode = provider.code
            label = 1
            value = callSuspend { viewModel.createAuthUrl(providerCode) }
            if (value === COROUTINE_SUSPENDED) return value
        }
        val authUrl = value as String
        // UNKNOWN maps to an empty string, and every other provider maps to its AccountType value.
        val accountType = when (provider) {
            LoginProvider.GOOGLE -> AccountType.GOOGLE.value
            LoginProvider.APPLE -> AccountType.APPLE.value
            LoginProvider.ONE_ID -> AccountType.TOYOTA.value
            LoginProvider.DIGITAL_PASSPORT -> AccountType.DIGITAL_PASSPORT.value
            LoginProvider.UNKNOWN -> ""
        }
        // The logged parameters hold a single provider entry.
        val params = mapOf("provider" to accountType)
        a1.s0_2.y(da0.a_2.a, arrayOf<Any?>(), "login_process_1_auth_req", params)
        viewModel.events.value = OpenAuthPageEvent(authUrl)
        return Unit
    }

    /**
     * Never suspends: it writes the LoginResult from arg2 into the view model's loginResult state.
     */
    private fun setLoginResult(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val loginResult = (arg1 as LoginViewModel).loginResult
            label = 1
            loginResult.value = arg2 as LoginResult
        }
        return Unit
    }

    /**
     * Search takes precedence: if search is open, the layer is collapsed, even when the filter is
     * also open. If only the filter is open, the layer is expanded. With neither open, the
     * CloseAction from arg2 runs. None of these paths suspend.
     */
    private fun handleBack(result: Result<Any?>): Any? {
        val viewModel = arg1 as MapLayerViewModel
        val expanded = viewModel.isExpanded
        if (label != 0) {
            if (label != 1 && label != 2) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            if (viewModel.isSearchOpen.value) {
                label = 1
                expanded.value = false
            } else if (viewModel.isFilterOpen.value) {
                label = 2
                expanded.value = true
            } else {
                (arg2 as CloseAction).invoke()
            }
        }
        return Unit
    }

    /**
     * Never suspends: it sets the selected marker state to the MapMarker in arg2.
     */
    private fun selectMarker(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val selectedMarker = (arg1 as MarkerViewModel).selectedMarker
            label = 1
            selectedMarker.value = arg2 as MapMarker
        }
        return Unit
    }

    /**
     * Loads a facility's detail and publishes it in three state writes: detail, item count, then
     * items. Each write is preceded by the next label, so a resume at label n skips the steps
     * already done. The loading flag brackets the work and is also cleared when an ordinary
     * exception is caught.
     */
    private fun loadFacilityDetail(result: Result<Any?>): Any? {
        val viewModel = arg2 as FacilityDetailViewModel
        val facility = viewModel.facility
        val resumedAt = label
        if (resumedAt !in 0..4) illegalResume()
        if (resumedAt == 0) {
            result.getOrThrow()
            com.google.firebase.perf.metrics.h_2.D(arrayOf<Any?>())
        }
        try {
            val detail: FacilityDetail?
            if (resumedAt <= 1) {
                val loaded: Any?
                if (resumedAt == 0) {
                    viewModel.setLoading(true)
                    val repository = viewModel.facilityRepository
                    val facilityId = facility.value.facilityId
                    val type = facility.value.type
                    val trsType = facility.value.trsType
                    label = 1
                    loaded = callSuspend { repository.getFacilityDetail(facilityId, type, trsType) }
                    if (loaded === COROUTINE_SUSPENDED) return loaded
                } else {
                    loaded = result.getOrThrow()
                }
                detail = loaded as FacilityDetail?
                arg1 = detail
                label = 2
                viewModel.detail.value = detail
            } else {
                detail = arg1 as FacilityDetail?
                result.getOrThrow()
            }
            if (resumedAt <= 2) {
                // A null detail gives a count of 0 and, in the next step, null items.
                val count = if (detail != null) detail.stats.count else 0
                arg1 = detail
                label = 3
                viewModel.itemCount.value = count
            }
            if (resumedAt <= 3) {
                val items = detail?.items
                arg1 = null
                label = 4
                viewModel.items.value = items
            }
            viewModel.setLoading(false)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.setLoading(false)
            com.google.firebase.perf.metrics.h_2.h()
        }
        return Unit
    }

    /**
     * Loads spots near the current location, publishes them, then publishes whether the list is
     * empty. Labels 1 to 3 mark resumes after the fetch, after the spots write and after the
     * empty-flag write. The loading flag is cleared at the end of every path.
     */
    private fun loadNearbySpots(result: Result<Any?>): Any? {
        val viewModel = arg2 as NearbySpotViewModel
        val spots: List<*>
        // A resume at label 3 has already written every value, so it only clears loading.
        if (label == 3) {
            result.getOrThrow()
            viewModel.setLoading(false)
            return Unit
        }
        if (label == 2) {
            spots = arg1 as List<*>
            result.getOrThrow()
        } else {
            val value: Any?
            if (label == 0) {
                result.getOrThrow()
                viewModel.setLoading(true)
                val location = viewModel.currentLocation.value
                val repository = viewModel.spotRepository
                val latitude = location.latitude
                val longitude = location.longitude
                val radius = "1200".toInt()
                label = 1
                // Latitude and longitude are read from the location once, before the call, so a
                // later location change does not affect this request.
                value = callSuspend { repository.getNearbySpots(latitude, longitude, radius) }
                if (value === COROUTINE_SUSPENDED) return value
            } else if (label == 1) {
                value = result.getOrThrow()
            } else {
                illegalResume()
            }
            spots = value as List<*>
            // The spots are kept in arg1 across the write so that a resume at label 2 can compute
            // the empty flag from them.
            arg1 = spots
            label = 2
            viewModel.spots.value = spots as List<Nothing>
        }
        arg1 = null
        label = 3
        viewModel.isEmptyResult.value = spots.isEmpty()
        viewModel.setLoading(false)
        return Unit
    }

    /**
     * Never suspends: it writes the CameraPosition from arg2 into the search view model's camera
     * state.
     */
    private fun moveCamera(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) illegalResume()
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val cameraPosition = (arg1 as MapSearchViewModel).cameraPosition
            label = 1
            cameraPosition.value = arg2 as CameraPosition
        }
        return Unit
    }

    /**
     * Asks the repository for a status of the selected result, sending its coordinates as strings
     * along with its name. The result is published as the search result only when the status is 3
     * and no existing marker sits at exactly the same position. Example: status 3 with no marker
     * at that position publishes it, while a null status or any other value does nothing.
     */
    private fun checkSearchResult(result: Result<Any?>): Any? {
        val viewModel = arg1 as MapSearchViewModel
        val selected = arg2 as SearchResult
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) illegalResume()
                result.getOrThrow()
                // A resume at label 2 comes after the final write, so there is nothing left to do.
                return Unit
            }
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository = viewModel.searchRepository
            val latitude = selected.latLng.latitude.toString()
            val longitude = selected.latLng.longitude.toString()
            val name = selected.name
            label = 1
            value = callSuspend { repository.getLocationStatus(latitude, longitude, name) }
            if (value === COROUTINE_SUSPENDED) return value
        }
        val status = value as Int?
        if (status != null) {
            val markers = viewModel.markers.value as Iterable<MapMarker>
            // Uses equality of marker position and result position, so a marker only near the
            // selected point does not count as already marked.
            val alreadyMarked = markers.any { it.pos == selected.latLng }
            if (!alreadyMarked && status == 3) {
                val searchResult = viewModel.searchResult
                label = 2
                searchResult.value = selected
            }
        }
        return Unit
    }
}
