/*
 * Wraps an upstream Collector and, on each collect, routes its values into the given sink through
 * an intermediate collector chosen by kind. Most kinds pass a fixed sub-kind to
 * ForwardingCollector, StepCollector or RelayCollector. Kind 5 instead collects through a
 * CollectorGuard and ends quietly when that guard aborts with its own token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragment.handler

import flow.Collector
import flow.CollectorGuard
import flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import relay.RelayCollector
import transform.StepCollector

/**
 * kind is fixed at construction, so one instance always applies the same wrapper.
 */
class SafeCollectFlow(
    @JvmField val upstream: Collector,
    @JvmField val kind: Int
) : Collector {
    override suspend fun collect(sink: FlowCollector) {
        when (kind) {
            0 -> {
                upstream.collect(ForwardingCollector(sink, 0))
            }
            1 -> {
                upstream.collect(ForwardingCollector(sink, 3))
            }
            2 -> {
                upstream.collect(ForwardingCollector(sink, 5))
            }
            3 -> {
                upstream.collect(StepCollector(sink, 8))
            }
            4 -> {
                upstream.collect(StepCollector(sink, 9))
            }
            5 -> {
                // collects until the guard aborts with this token; other aborts are rethrown
                val token = Any()
                // A fresh IntRef is created for each collect, so the counter given to the guard
                // starts anew every time.
                val cancelled = Ref.IntRef()
                try {
                    upstream.collect(CollectorGuard(cancelled, sink, token))
                } catch (e: AbortFlowException) {
                    // Comparing identity with this call's token separates an abort raised by this
                    // guard from one raised by another guard, which must keep propagating.
                    if (e.owner !== token) throw e
                }
            }
            6 -> {
                upstream.collect(StepCollector(sink, 12))
            }
            7 -> {
                upstream.collect(StepCollector(sink, 13))
            }

            8 -> {
                upstream.collect(StepCollector(sink, 15))
            }
            9 -> {
                upstream.collect(StepCollector(sink, 16))
            }
            10 -> {
                upstream.collect(StepCollector(sink, 21))
            }
            11 -> {
                upstream.collect(StepCollector(sink, 29))
            }
            12 -> {
                upstream.collect(RelayCollector(sink, 0))
            }
            13 -> {
                upstream.collect(RelayCollector(sink, 2))
            }
            else -> {
                // Any kind outside 0 through 13, negative values included, uses RelayCollector
                // with sub-kind 10.
                upstream.collect(RelayCollector(sink, 10))
            }
        }
    }


}
