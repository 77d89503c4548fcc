/*
 * Runs one of several short bodies, picked by an integer kind, and casts creationContext to the
 * type that body needs. invoke builds a fresh instance through create and runs invokeSuspend once
 * with a successful Unit result. create keeps kinds 0..28 and turns any other kind into 29. Many
 * bodies update a view model's MutableStateFlow with a read, copy and compareAndSet loop, or
 * launch follow-up work in that view model's scope. Others log analytics events or start app
 * services, and kind 28 trims an on-disk collector under its lock. A kind with no branch throws
 * IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package animation

import com.google.android.gms.maps.MapsInitializer
import text.StringBuilderHelper as AnalyticsParams
import android.app.Application
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import app.ui8.AppStartup
import app.nearmiss.usecase.GetNearMissAreaUseCase
import com.google.android.gms.maps.model.LatLng
import common.AnalyticsTracker
import coroutines.CoroutineLauncher
import diskcache.IndexedCollector
import app.network.BufferFactory
import app.network.BufferSink
import java.io.IOException
import java.util.Objects
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.stampRally.StampRallyCompletedFragment
import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.ext.ViewModelScopes
import logging.PerfLogger
import app.map2.MapPinItem
import app.map2.toDalvoNia
import maps.MapsPlayServices
import app.coroutines.MemoDetailViewModel
import memo.detail.MemoDetailUiState
import app.account.model.MultiModalSearchViewModel
import app.callbacks4.MultiModalSettingsUiState
import app.callbacks4.PageUiStateDefaults
import app.navigation5.NearMissUiState
import app.navigation5.NearMissViewModel
import app.banner.PersonalizeWebViewInfo
import player.PlayerController
import app.prefs.CacheHolder
import account.email.UiResult.None as EmailChangeDefaultState
import account.email.EmailChangeUiState
import account.email.SendAuthCodeViewModel as LoginViewModelState
import account.email.JoinLabelFunction as ResidenceChangeDefaultState
import account.email.ResidenceChangeUiState
import account.email.ResidenceChangeViewModel
import app.route.RouteSearchResponse
import license.ui.SessionHolder
import license.ui.SessionSuccessState
import app.spotcheck.SpotCheckUiState
import app.spotcheck.SpotCheckViewModel
import app.di2.StampRallyCompletedFragmentArgs
import app.gesture.state.TextClassifierHolder
import app.gesture.state.TextClassifierType
import ticket.detail.CampaignListLambda as TicketBuyingLambda
import ticketbuying.ViewModelTaskLambda

// Runs one of several small coroutine bodies, selected by [kind], on [creationContext].
class DispatchSuspendLambda(
    @JvmField val creationContext: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Any kind outside 0..28 is clamped to 29, so an unknown kind runs the else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DispatchSuspendLambda(creationContext, completion as Continuation<Any?>, if (kind in 0..28) kind else 29)

    /**
     * The coroutine machinery starts the lambda through this Function2 entry: create makes a new
     * instance with the clamped kind, and that copy runs at once. p1 reaches create but create
     * does not use it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Result.success<Any?>(Unit))

    /**
     * This is a plain function, so it cannot call suspend functions. Each branch's value is
     * therefore the lambda's final result, and the body finishes in one step.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // If the lambda is resumed with a failed Result, this rethrows that exception before any
        // branch runs.
        result.getOrThrow()
        return when (kind) {
            // The Function0 result is thrown away, and kind 0 returns Unit in its place.
            0 -> {
                (creationContext as Function0<*>).invoke()
                Unit
            }
            2 -> {
                val memoDetailViewModel = creationContext as MemoDetailViewModel
                val memoRepository = memoDetailViewModel.memoRepository
                val memoId = memoDetailViewModel.memoId
                // If no current memo has memoId, firstOrNull gives null, and null is written into
                // the state's memo field. The lookup runs once, before the retry loop.
                val memo = memoRepository.currentMemos().firstOrNull { (it as Memo).id == memoId } as Memo?
                val stateFlow = memoDetailViewModel.memoState
                // Retry until the compare-and-set wins.
                while (true) {
                    val value = stateFlow.value
                    // The copy is built from the value read on this attempt, so a concurrent
                    // change to other fields is kept when the compareAndSet succeeds.
                    if (stateFlow.compareAndSet(value, (value as MemoDetailUiState).copy(memo = memo))) break
                }
                Unit
            }
            4 -> {
                // This is the same retry pattern: only saveState is replaced, and every other
                // field comes from the value read on that attempt.
                val uiState = (creationContext as MultiModalSearchViewModel)._uiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, (value as MultiModalSettingsUiState).copy(saveState = PageUiStateDefaults))) break
                }
                Unit
            }
            5 -> {
                // Kinds 5 and 6 reset only the dialog field of their screen's state, each to its
                // own imported default value.
                val uiState = (creationContext as LoginViewModelState).mutableUiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, (value as EmailChangeUiState).copy(dialog = EmailChangeDefaultState))) break
                }
                Unit
            }
            6 -> {
                val uiState = (creationContext as ResidenceChangeViewModel).mutableUiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, (value as ResidenceChangeUiState).copy(dialog = ResidenceChangeDefaultState))) break
                }
                Unit
            }
            7 -> {
                val playerController = creationContext as PlayerController
                // Coil's own member for this body: it disposes the current request (its job cancelled, its
                // observers removed from the lifecycle) and clears it.
                playerController.setRequest(null)
                Unit
            }
            8 -> {
                val args = (creationContext as StampRallyCompletedFragment).args
                // The encrypted user id from the fragment's navigation args goes into the
                // parameters, together with the event name that is also passed to reportMetric
                // below.
                val params = AnalyticsParams.buildFive("encrypted_user_id", args.encryptedUserId,
                    "view_apply_stamprally_complete_application_information", "eventName", "value")
                val log = PerfLogger.metrics
                Objects.toString(params)
                CommonHelpers.reportMetric(log, arrayOf(), "view_apply_stamprally_complete_application_information", params)
                Unit
            }
            11 -> {
                val textClassifierHolder = creationContext as TextClassifierHolder
                val context = textClassifierHolder.context
                val textClassifierType = textClassifierHolder.type
                // getSystemService can return null, and then the !! below throws
                // NullPointerException before any session is created.
                val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)
                // The when has no else, so these two cases cover every TextClassifierType.
                val widgetType = when (textClassifierType) {
                    TextClassifierType.EditableText -> "edittext"
                    TextClassifierType.StaticText -> "textview"
                }
                val session = textClassificationManager!!.createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build())
                // The new session is stored on the holder and is also returned as this kind's
                // result.
                textClassifierHolder.session = session
                session
            }
            12 -> {
                val sessionHolder = creationContext as SessionHolder
                // The load is launched only while the state is not already SessionSuccessState, so
                // a holder that has loaded successfully does not start it again.
                if (sessionHolder.uiState.value !is SessionSuccessState) {
                    // The load task: SuspendTask's kind 21, moved out as loadLicenses.
                    val scopedTaskLambda: suspend CoroutineScope.() -> Unit = { loadLicenses(sessionHolder) }
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(sessionHolder), null, null, scopedTaskLambda, 3)
                }
                Unit
            }
            // This kind's result is whatever AppStartup.initialize returns.
            13 -> AppStartup.initialize(creationContext as Application)
            15 -> {
                (creationContext as Ticket3dsWebViewFragment).cancelTimers()
                Unit
            }
            // Kind 16 does nothing and completes with Unit.
            16 -> Unit
            17 -> {
                val ticketBuyingViewModel = (creationContext as TicketBuyingFragment).ticketBuyingViewModel
                // A new CampaignListLambda of kind 2 for the view model runs in the view model's
                // own scope, so it is not bound to this coroutine.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(ticketBuyingViewModel), null, null,
                    TicketBuyingLambda(ticketBuyingViewModel, null, 2), 3)
                Unit
            }
            19 -> {
                val spotCheckViewModel = creationContext as SpotCheckViewModel
                // The flag is set before any other work, so a second run on the same view model
                // skips the whole block.
                if (!spotCheckViewModel.initialized) {
                    spotCheckViewModel.initialized = true
                    val dalvoNiaItems = spotCheckViewModel.dalvoNiaItems
                    val dalvoNiaItem = dalvoNiaItems.firstOrNull()
                    // The first item decides the selected pin. With no items, the pin already held
                    // in the state is kept.
                    val selectedPin = if (dalvoNiaItem != null) {
                        dalvoNiaItem.toDalvoNia()
                    } else {
                        (spotCheckViewModel.uiStateFlow.value as SpotCheckUiState).selectedPin
                    }
                    val markerPositions = ArrayList<MapPinItem>()
                    for (item in dalvoNiaItems) {
                        val location = item.location
                        // Items without a location are dropped, so the list can be shorter than
                        // dalvoNiaItems. For example, 3 items with one missing a location give 2
                        // positions.
                        val position = if (location != null) MapPinItem(item, LatLng(location.latitude.toDouble(), location.longitude.toDouble())) else null
                        if (position != null) {
                            markerPositions.add(position)
                        }
                    }
                    val uiState = spotCheckViewModel.uiState
                    while (true) {
                        val value = uiState.value
                        val name = selectedPin.name
                        val address = selectedPin.address
                        // A null name or address becomes an empty string in the sheet. For
                        // example, name null and address "a" give name "" and address "a".
                        val sheetUiState = (value as SpotCheckUiState).sheetUiState.copy(name = name ?: "", address = address ?: "")
                        // The whole state is replaced: only sheetUiState comes from the current
                        // value, while markers and the selected pin come from the values computed
                        // above the loop.
                        if (uiState.compareAndSet(value, SpotCheckUiState(sheetUiState, markerPositions, selectedPin))) break
                    }
                    // Follow-up work, ViewModelTaskLambda kind 19, is launched only after the new
                    // state has been published.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(spotCheckViewModel), null, null,
                        ViewModelTaskLambda(spotCheckViewModel, null, 19), 3)
                }
                Unit
            }
            20 -> {
                val routeSearchResponse = creationContext as RouteSearchResponse
                val routeList = routeSearchResponse.routeList
                val linkedHashMap = LinkedHashMap<String, Any>()
                // Routes are sorted first, and then those with a null routeNo are dropped. For
                // example, 3 routes with one null routeNo give 2 entries here.
                val orderRouteNos = routeList.sortedWith(androidx.coordinatorlayout.widget.h_2(25)).mapNotNull { it.routeNo }
                // result_list keeps every route in the original order, so with the example above
                // it has 3 entries.
                val resultList = routeList.map { it.toString() }
                // LinkedHashMap keeps insertion order, so the logged map lists order_route_no
                // before result_list.
                linkedHashMap.putAll(mapOf("order_route_no" to orderRouteNos))
                linkedHashMap.putAll(mapOf("result_list" to resultList))
                linkedHashMap.toString()
                com.google.firebase.perf.metrics.h_2.D(arrayOf<Any>())
                AnalyticsTracker.logEvent("view_search_result", linkedHashMap)
                Unit
            }
            24 -> {
                val nearMissViewModel = creationContext as NearMissViewModel
                // The use case is built and invoked once, outside the loop, so a failed
                // compareAndSet does not query the areas again.
                val areas = GetNearMissAreaUseCase()()
                val uiState = nearMissViewModel._uiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, (value as NearMissUiState).copy(areaList = areas))) break
                }
                Unit
            }
            25 -> {
                // Null entries and entries without hashMyrouteId are skipped. Every id is written
                // to the same key, so the last one wins: for ids "x", null and "y", the stored
                // value is "y".
                for (info in creationContext as List<PersonalizeWebViewInfo?>) {
                    if (info != null) {
                        val hashMyrouteId = info.hashMyrouteId
                        if (hashMyrouteId != null) {
                            val sharedPreferences = CacheHolder.sharedPreferences
                            val editor = sharedPreferences.edit()
                            editor.putString("HASH_MY_ROUTE_ID", hashMyrouteId)
                            // apply updates the in-memory preferences at once and writes them to
                            // disk asynchronously.
                            editor.apply()
                        }
                    }
                }
                Unit
            }
            // Kind 26 returns the context object itself as its result.
            26 -> creationContext
            27 -> MapsPlayServices.initialize((creationContext as MyrouteApplication).applicationContext, MapsInitializer.Renderer.LATEST)
            28 -> {
                val indexedCollector = creationContext as IndexedCollector
                // The whole trim and rebuild runs under the collector's monitor. An early return
                // releases the lock and does no work when the collector is not initialized or is
                // already closed.
                synchronized(indexedCollector) {
                    if (!indexedCollector.initialized || indexedCollector.closed) {
                        return Unit
                    }
                    try {
                        // If trimming fails, trimFailed is set and the journal check below still
                        // runs.
                        indexedCollector.trimToSize()
                    } catch (e: IOException) {
                        indexedCollector.trimFailed = true
                    }
                    try {
                        // The rebuild happens only once the operation count reaches the threshold:
                        // at 1999 it is skipped, and at 2000 it runs.
                        if (indexedCollector.operationCount >= 2000) {
                            indexedCollector.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        indexedCollector.rebuildFailed = true
                        // When the rebuild fails, rebuildFailed is set and journalWriter is
                        // replaced by a new buffered writer over a fresh BufferSink.
                        indexedCollector.journalWriter = BufferFactory.buffer(BufferSink())
                    }
                }
                Unit
            }
            // Kind 29, which create clamps every other kind to, is FeatureSummaryLoadTask, moved out with the kinds
            // that can't compile yet (1, 3, 9, 10, 14, 18, 21, 22, 23): none of them runs here.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
