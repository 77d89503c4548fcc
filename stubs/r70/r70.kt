// r70: kotlinx.coroutines.flow under renamed names: state flow and SharingStarted helpers, FlowCollector (emit named h) and the
// operators the view models import from here.
package r70

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow as flowAsStateFlow
import kotlinx.coroutines.flow.collectLatest as flowCollectLatest
import kotlinx.coroutines.flow.combine as flowCombine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map as flowMap
import kotlinx.coroutines.flow.receiveAsFlow as flowReceiveAsFlow
import kotlinx.coroutines.flow.stateIn as flowStateIn
import kotlinx.coroutines.flow.update as flowUpdate

/** A read-only view of a mutable state flow. */
fun <T> n1_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.flowAsStateFlow()

fun <T> ReadOnlyState(flow: MutableStateFlow<T>): StateFlow<T> = flow.flowAsStateFlow()

fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = flowAsStateFlow()

inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) = flowUpdate(function)

fun <T, R> Flow<T>.map(transform: suspend (T) -> R): Flow<R> = flowMap(transform)

fun <T1, T2, R> combine(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
    flowCombine(flow, flow2, transform)

fun <T> ReceiveChannel<T>.receiveAsFlow(): Flow<T> = flowReceiveAsFlow()

fun <T> Flow<T>.stateIn(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
    flowStateIn(scope, started, initialValue)

suspend fun <T> Flow<T>.collectLatest(action: suspend (T) -> Unit) = flowCollectLatest(action)

/** collectLatest under its renamed name. */
suspend fun <T> Flow<T>.h(action: suspend (T) -> Unit) = flowCollectLatest(action)

/** FlowCollector whose emit is named h. */
interface j_2<T> : FlowCollector<T> {
    suspend fun h(value: T)
    override suspend fun emit(value: T) = h(value)
}

/** SharingStarted's companion: b lazily; a(defaults) while subscribed, a stop timeout of 5 s unless bit 0 leaves it out. */
object v1_2 {
    @JvmField val b: SharingStarted = kotlinx.coroutines.flow.SharingStarted.Lazily
    @JvmStatic fun a(defaults: Int): SharingStarted =
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(if (j3.omitted(defaults, 0)) 0L else 5_000L)
}

/** Flow helpers: c a new state flow, o distinct values, h collectLatest, A stateIn. */
object t_2 {
    @JvmStatic fun <T> c(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
    @JvmStatic fun <T> o(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    @JvmStatic suspend fun <T> h(flow: Flow<T>, action: suspend (T) -> Unit) = flow.flowCollectLatest(action)
    @JvmStatic fun <T> A(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.flowStateIn(scope, started, initialValue)
}

/** The flow factories RouteSearchViewModel uses. */
object Flows {
    @JvmStatic fun <T> mutableState(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T1, T2> combine(flow: Flow<T1>, flow2: Flow<T2>, transform: Any): Flow<Any?> =
        flowCombine(flow, flow2, transform as suspend (T1, T2) -> Any?)

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}

/** The sharing start the view models' state flows use: kept while subscribed, for 5 s after the last one leaves. */
object SharingModes {
    @JvmField val started: SharingStarted = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5_000L)
}

/** Collects [flow], handing each value to [action]. */
object FlowCollectors {
    @JvmStatic
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
