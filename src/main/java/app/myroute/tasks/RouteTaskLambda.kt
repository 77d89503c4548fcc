/*
 * Runs one of many unrelated suspend tasks, chosen by kind, so a single class can serve as the
 * coroutine body for screens, flows, HTTP handling, preferences and GraphQL calls. The constructor
 * values value, first and second are stored untyped and cast only inside the chosen branch, while
 * argument is whatever the caller passes at invocation: a CoroutineScope, FlowCollector,
 * WriterScope or String, depending on kind. A wrong combination fails with ClassCastException only
 * when invoked. Kind 4 builds new instances with kind 3 to fan out station requests, and most
 * branches return Unit, while kinds 3, 4, 5, 12, 16 and the GraphQL branches return a value.
 */
package app.myroute.tasks

import app.myroute.async.MyStationCardsTask
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.GraphqlRepository
import binding.RouteEditBinding
import input.AccountInput
import input.BenefitInput
import input.CouponInput
import input.DeliveryInput
import input.EventInput
import input.FareInput
import input.FavoriteInput
import input.HistoryInput
import input.InfoInput
import input.JourneyInput
import input.TicketInput
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.map.RouteSearchFragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import myticket.MyTicketStateImpl
import preference.PreferenceTaskLambda
import query.AccountQuery
import query.BenefitQuery
import query.CouponQuery
import query.DeliveryQuery
import query.EventQuery
import query.FareQuery
import query.FavoriteQuery
import query.HistoryQuery
import query.InfoQuery
import query.JourneyQuery
import query.TicketQuery
import repository.PreferenceRepository
import routeedit.RouteEditViewModel
import screen.ScreenTaskLambda
import search.RouteSearchTaskLambda
import source.DataSource
import station.StationDetail
import stationstate.StationStateUpdates
import ticket.OpenTicketEvent
import ticket.TicketViewModel
import ticketdata.TicketProduct
import traininfo.TrainInfoLoader
import ui.RouteEditCollector

/**
 * 複数の画面・Flow 処理で共有される suspend 処理。[kind] で実行する処理を選ぶ。
 */
class RouteTaskLambda(
    private val kind: Int,
    private val value: Any?,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Selects the branch by kind and returns its result. Kinds 19 to 28 and the else branch follow
     * the same pattern and differ only in the query and input types they build.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // The channel from produceImpl is produced inside the caller's scope, and emitAll
                // forwards every element to the collector held in first until that channel closes.
                val scope = argument as CoroutineScope
                (first as FlowCollector<Any?>).emitAll((second as ChannelFlow<Any?>).produceImpl(scope))
                Unit
            }
            1 -> {
                // The argument is ignored here. The stored function is called with first and then
                // value.
                val transform = (second as s70.k).w as suspend (Any?, Any?) -> Any?
                transform(first, value)
                Unit
            }
            2 -> {
                (second as r70.s_2).e(argument as CoroutineScope, first as FlowCollector<Any?>)
                Unit
            }
            3 -> {
                // The link id is read once, and the same id is used both as the key and for the
                // fetch, so kind 4 can map results by link.
                val linkId = (first as StationDetail).link.id
                Pair(linkId, (second as TrainInfoLoader).repository.fetchTrainOperation(linkId))
            }
            4 -> {
                val scope = argument as CoroutineScope
                val loader = second as TrainInfoLoader
                // Each station gets its own async child of the given scope, so all fetches run
                // concurrently, and awaitAll fails if any of them fails. In toMap a repeated link
                // id keeps the last pair: two details with link id 7 give one entry holding the
                // second result.
                val requests = (first as ArrayList<StationDetail>).map { detail ->
                    scope.async(block = RouteTaskLambda(3, null, detail, loader))
                }
                (requests.awaitAll() as List<Pair<Any?, Any?>>).toMap()
            }
            5 -> {
                val request = first as eb.k
                // The deferred is started on Main.immediate before the next call and is awaited
                // only afterwards. Its result becomes this branch's return value.
                val job = (argument as CoroutineScope).async(
                    Dispatchers.Main.immediate,
                    block = ta.f_2(second as coil.ImageLoader, request, null, 1),
                )
                jb.g_2.c((request.c as gb.a_2).e).a()
                job.await()
            }
            6 -> {
                // repeatOnLifecycle suspends until the view lifecycle is destroyed and restarts
                // the block each time the lifecycle reaches the state held in first.
                val lifecycle = (value as AgreementUpdateFragment).viewLifecycleOwner.lifecycle
                lifecycle.repeatOnLifecycle(
                    first as Lifecycle.State,
                    ScreenTaskLambda(null, second as AgreementUpdateFragment),
                )
                Unit
            }
            7 -> {
                val state = first as MyTicketStateImpl
                val ticket = state.ticket
                // Nothing is polled without a ticket or while polling is off. The ticket is
                // captured once, so every later refresh uses this same ticket.
                if (ticket == null || !state.isPolling) {
                    return Unit
                }
                // The first refresh waits one second. Refreshes are launched in the view model's
                // scope, so they are not cancelled together with this loop.
                delay(1000L)
                while (true) {
                    val viewModel = (second as MyTicketFragment).viewModel
                    viewModel.viewModelScope.launch(block = ScreenTaskLambda(viewModel, ticket, null, 25))
                    // The flag is checked only after a launch, so if polling stops during the
                    // delay, one more refresh still starts before the loop ends.
                    if (!state.isPolling) {
                        break
                    }
                    delay(1000L)
                }
                Unit
            }
            8 -> {
                val viewModel = value as TicketViewModel
                val info = second as TicketCatalogInfo
                // The selected plan is cleared in UI state before the event is sent, so observers
                // see the reset before the ticket screen opens. send may suspend until the event
                // is received.
                viewModel.mutableUiState.update { it.copy(catalogInfo = info.copy(selectedPlan = null)) }
                viewModel.events.send(OpenTicketEvent(first as TicketProduct))
                Unit
            }
            9 -> {
                val viewModel = value as TicketViewModel
                val state = viewModel.mutableUiState
                state.update { it.copy(isLoading = true) }
                // The loading flag is set before the fetch, and the finally block clears it even
                // when the fetch throws or the coroutine is cancelled.
                try {
                    val result = viewModel.catalogRepository.fetchCatalog(
                        first as String,
                        second as ArrayList<*>,
                        viewModel.settings.flag.isEnabled(),
                    )
                    viewModel.handleResult(result, null)
                } finally {
                    state.update { it.copy(isLoading = false) }
                }
                Unit
            }
            10 -> {
                val collector = argument as FlowCollector<Any?>
                // Emits exactly one value, the loaded data, into the collector passed as argument.
                collector.emit(DataSource.load(second as DataSource))
                Unit
            }
            11 -> {
                val viewModel = first as MyStationViewModel
                // A null list leaves the UI state untouched, but the banner visibility below is
                // still updated.
                val stations = value as List<*>?
                if (stations != null) {
                    val state = viewModel.mutableUiState
                    // With hideStations set, the station items are replaced with null instead of
                    // being built from the list.
                    if (!viewModel.uiState.value.options.hideStations) {
                        state.update {
                            StationStateUpdates.update(it, MyStationViewModel.buildItems(viewModel, stations), 1)
                        }
                    } else {
                        state.update { StationStateUpdates.update(it, null, 1) }
                    }
                }
                // A null or false value in second hides the banner. Only true shows it.
                viewModel.bannerSettings.setVisible(second as Boolean? == true)
                Unit
            }
            12 -> MyStationCardsTask(value, first, second)()
            13 -> {
                val context = value as CoroutineContext
                val flow = first as Flow<Any?>
                val producer = second as ProduceStateScope<Any?>
                // An empty context collects directly in the caller's context and skips the
                // withContext switch. Any other context runs the whole collection inside it.
                if (context == EmptyCoroutineContext) {
                    flow.collect { producer.value = it }
                } else {
                    withContext(context) { flow.collect { producer.value = it } }
                }
                Unit
            }
            14 -> {
                val writer = argument as WriterScope
                val scope = second as CoroutineScope
                // Long.MAX_VALUE as the limit means bytes are copied until the source channel
                // closes.
                try {
                    (first as ByteReadChannel).copyTo(writer.channel, Long.MAX_VALUE)
                } catch (cause: CancellationException) {
                    // On cancellation the same cause is given to the scope in second before
                    // rethrowing. Any other failure is wrapped, because scope.cancel accepts only
                    // a CancellationException.
                    scope.cancel(cause)
                    throw cause
                } catch (cause: Throwable) {
                    scope.cancel(CancellationException("Receive failed", cause))
                    throw cause
                }
                Unit
            }
            15 -> {
                val request = first as HttpRequestBuilder
                // Waits value milliseconds. If this coroutine is cancelled during the delay, delay
                // throws and the request job is never cancelled by this branch.
                delay(value as Long)
                val url = request.url.buildString()
                // The timeout is null when the request has no HttpTimeoutCapability configured.
                val timeout = request.getCapabilityOrNull(HttpTimeoutCapability)?.requestTimeoutMillis
                val cause = HttpRequestTimeoutException(url, timeout, null)
                val logger = vo.q0_2.a
                if (logger.g()) {
                    logger.j("Request timeout: " + request.url)
                }
                (second as Job).cancel(CancellationException(cause.message!!, cause))
                Unit
            }
            16 -> {
                val key = second as androidx.datastore.preferences.core.Preferences.Key
                val data = (first as PreferenceRepository).store.data
                // The result of this chain, built over the store's data with the given key and
                // value, is returned as this branch's result.
                r70.t_2.s(r70.g1_2(r70.y_2(data, PreferenceTaskLambda(key, null, 15)), key, value, 1))
            }
            17 -> {
                val fragment = value as RouteEditFragment
                // Collects with the route edit collector only while the view lifecycle is at least
                // STARTED, and restarts it on each return to that state.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCollector(first as RouteEditViewModel, fragment, second as RouteEditBinding, null),
                )
                Unit
            }
            18 -> {
                val lifecycle = (value as RouteSearchFragment).viewLifecycleOwner.lifecycle
                lifecycle.repeatOnLifecycle(
                    first as Lifecycle.State,
                    RouteSearchTaskLambda(10, second as RouteSearchFragment, null),
                )
                Unit
            }
            19 -> {
                // Each GraphQL branch builds its query from the input in second and passes the
                // String argument to the call. The result of the last call is returned.
                val call = (first as GraphqlRepository).client.i(AccountQuery(second as AccountInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            20 -> {
                val call = (first as GraphqlRepository).client.i(FavoriteQuery(second as FavoriteInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            21 -> {
                val call = (first as GraphqlRepository).client.i(TicketQuery(second as TicketInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            22 -> {
                val call = (first as GraphqlRepository).client.i(HistoryQuery(second as HistoryInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            23 -> {
                val call = (first as GraphqlRepository).client.i(EventQuery(second as EventInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            24 -> {
                val call = (first as GraphqlRepository).client.i(FareQuery(second as FareInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            25 -> {
                val call = (first as GraphqlRepository).client.i(JourneyQuery(second as JourneyInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            26 -> {
                val call = (first as GraphqlRepository).client.i(InfoQuery(second as InfoInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            27 -> {
                val call = (first as GraphqlRepository).client.i(BenefitQuery(second as BenefitInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            28 -> {
                val call = (first as GraphqlRepository).client.i(CouponQuery(second as CouponInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
            else -> {
                // Handles every kind outside 0 to 28, including negative values.
                val call = (first as GraphqlRepository).client.i(DeliveryQuery(second as DeliveryInput))
                gp.s_2.a
                call.a(argument as String)
                call.b()
            }
        }
    }
}
