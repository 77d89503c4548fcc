/*
 * One FlowCollector that runs one of four unrelated emit behaviours, chosen by mode, and gives its
 * four Any? fields a different meaning in each. Mode 0 forwards a picked list value. Mode 1 merges
 * incremental payloads and emits parsed responses. Mode 2 turns subscription events into responses
 * or error responses. Any other mode reacts to a Boolean on a t1.a1_2 wrapper. Every branch casts
 * the fields to the types it needs, so a wrongly typed field fails with ClassCastException on the
 * first emit.
 */
package app.ui3

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.SubscriptionOperationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.ui7.v1_2
import app.core2.b9_2

class SubscriptionFlowCollector(
    val source: Any?,
    val handler: Any?,
    val selection: Any?,
    val errorCallback: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a mode 1 collector: downstream goes to source, operation to handler, the adapters to
     * selection and the merger reference to errorCallback.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        operation: bc.a0_2,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        transport: kc.g_2,
        mergerRef: Ref.ObjectRef<ic.b_2?>,
    ) : this(downstream, operation, customScalarAdapters, mergerRef, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Passes the picked list entry to the change callback and plays haptic feedback
            0 -> {
                // value indexes into source, and out-of-range or negative indexes are ignored. For
                // example, with source [10, 20] and value 1, the entry 20 is forwarded only if the
                // current selection is not already 20, so a repeated pick does nothing.
                val index = (value as Number).toInt()
                val state = source as List<*>
                if (index >= 0 && index < state.size) {
                    val clamped = (state[index] as Number).toInt()
                    if (clamped != ((selection as s2.d1_2).value as Number).toInt()) {
                        ((errorCallback as s2.d1_2).value as (Int) -> Unit)(clamped)
                        (handler as x3.c_2).a(9)
                    }
                }
            }
            // Merges the incoming payload and emits the parsed response downstream
            1 -> {
                val cache = errorCallback as Ref.ObjectRef<ic.b_2?>
                val data = value as a90.m_2
                // The merger is created on the first payload and kept in the shared reference, so
                // later payloads merge into the same state.
                if (cache.element == null) {
                    cache.element = ic.b_2()
                }
                val user = cache.element!!.b(b9_2.b(fc.c_2(data)) as Map<String, Any?>)
                val merger = cache.element!!
                val localUser = merger.d
                val isConnected = !merger.e
                val isActive = merger.f
                var result: bc.f_2? = null
                // A response is built and emitted only while merger.f is false; otherwise the
                // payload is merged and nothing goes downstream.
                if (!isActive) {
                    val builder = v1_2.b(
                        fc.i_2(user, emptyList()),
                        handler as bc.a0_2,
                        null,
                        selection as com.apollographql.apollo3.api.CustomScalarAdapters,
                        localUser,
                    ).b()
                    builder.d = isConnected
                    result = builder.a()
                }
                if (result != null) {
                    (source as FlowCollector<Any?>).emit(result)
                }
            }
            // Turns a subscription event into a response or an error response
            2 -> {
                val transport = errorCallback as lc.m_2
                val merger = selection as ic.b_2
                val request = handler as bc.d_2
                val operation = request.a
                val data = value as mc.d_2
                // Error events become responses through lc.m_2.c, with an exception that names the
                // operation. The three listed unexpected event types throw IllegalStateException.
                val response = when (data) {
                    is mc.j_2 -> {
                        val payload = data.b
                        val adapters = request.c.c(com.apollographql.apollo3.api.CustomScalarAdapters.c)!! as com.apollographql.apollo3.api.CustomScalarAdapters
                        // Only payloads with a hasNext key pass through the merger and carry its
                        // fragment ids; any other payload is parsed as-is, with no ids.
                        val (merged, fragmentIds) = if (payload.keys.contains("hasNext")) {
                            Pair(merger.b(payload), merger.d)
                        } else {
                            Pair(payload, null)
                        }
                        val parsed = v1_2.b(
                            fc.i_2(merged, emptyList()),
                            operation,
                            request.b,
                            adapters,
                            fragmentIds,
                        )
                        // The first parsed payload seen while merger.e is false clears both merger
                        // collections and sets e true and f false. Later payloads skip this reset
                        // while e stays true.
                        if (!merger.e) {
                            merger.a.clear()
                            merger.c.clear()
                            merger.e = true
                            merger.f = false
                        }
                        parsed
                    }
                    is mc.i_2 -> lc.m_2.c(
                        transport,
                        request,
                        SubscriptionOperationException("Operation error " + operation.name(), null),
                    )
                    is mc.g_2 -> lc.m_2.c(
                        transport,
                        request,
                        ApolloNetworkException("Network error while executing " + operation.name(), data.a),
                    )
                    is mc.b_2, is mc.h_2, is mc.e_2 -> error("Unexpected event $data")
                }
                (source as FlowCollector<Any?>).emit(response)
            }
            else -> {
                val enabled = value as Boolean
                val state = selection as h2.y0_2
                val wrapper = source as t1.a1_2
                // t1.w0_2.x runs only when value is true and wrapper.b() is true. Every other
                // case, including true with b() false, goes to t1.w0_2.q.
                if (enabled && wrapper.b()) {
                    t1.w0_2.x(
                        handler as y4.x_2,
                        wrapper,
                        state.n(),
                        errorCallback as y4.k,
                        state.b,
                    )
                } else {
                    t1.w0_2.q(wrapper)
                }
            }
        }
    }
}
