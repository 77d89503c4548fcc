// flows.FlowCollectors: kotlinx.coroutines' Flow.collect under R8's name (h: collects the flow into a suspending collector).
package flows

import kotlinx.coroutines.flow.Flow

object FlowCollectors {
    suspend fun <T> h(flow: Flow<T>, collector: suspend (T) -> Unit) = flow.collect { collector(it) }
}
