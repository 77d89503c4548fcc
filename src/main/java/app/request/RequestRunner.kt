/*
 * Runs one of three suspending jobs chosen by kind, which each public constructor fixes: 0 builds
 * an adapter state and executes an action, 1 applies a text classification result to a selection,
 * and 2 sends a GraphQL request through interceptors and streams the responses. The four generic
 * fields hold each kind's inputs in a different order, and invokeSuspend casts them back. Invoking
 * the runner copies it with a receiver in scope, so the original instance is never changed.
 */
package app.request

import animation.MultiStepCoroutine
import app.dispatch4.ActionRunner
import app.events.InterceptorChain
import app.facility.ui.ActionLambda
import app.gesture.state.ClassificationTask
import app.gesture.state.TextClassifierHolder
import app.gesture.state.TextFieldSelectionManager
import collectors.ResponseCollector
import com.apollographql.apollo3.exception.ApolloHttpException
import flows.LambdaFlow
import handlers.ErrorLambda
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RequestRunner private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val startTime: Long,
    var scope: Any?,
) {
    constructor(
        adapter: CampaignsAdapter,
        repository: AccountTypeRepository,
        banner: Banner,
        startTime: Long,
        job: kotlinx.coroutines.Job,
    ) : this(0, adapter, repository, banner, job, startTime, null)

    constructor(
        holder: TextClassifierHolder,
        text: String,
        startTime: Long,
        range: t4.p0_2,
        manager: TextFieldSelectionManager,
        mapping: y4.q_2,
    ) : this(1, text, range, manager, mapping, startTime, holder)

    constructor(
        transport: kc.g_2,
        request: cc.h_2,
        apolloRequest: bc.d_2,
        adapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ) : this(2, transport, request, apolloRequest, adapters, 0L, null)

    /**
     * Kind 1 keeps the holder stored at construction as its receiver. Kinds 0 and 2 take the
     * argument instead, which must be an ActionScope or a FlowCollector, or the later casts fail.
     */
    suspend operator fun invoke(value: Any?) {
        val receiver = if (kind == 1) scope else value
        RequestRunner(kind, first, second, third, fourth, startTime, receiver).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val banner = third as Banner
                val repository = second as AccountTypeRepository
                val adapter = first as CampaignsAdapter
                val actionScope = scope as ActionScope
                adapter.state = AccountTypeRepository.createState(repository,
                    banner,
                    startTime)
                val job = fourth as kotlinx.coroutines.Job
                val runner = ActionLambda(repository,
                    adapter,
                    job,
                    actionScope)
                adapter.execute(runner, ActionRunner(repository, adapter, banner, 3))
            }
            1 -> {
                val mapping = fourth as y4.q_2
                val text = first as String
                val manager = third as TextFieldSelectionManager
                val holder = scope as TextClassifierHolder
                // Classification is skipped, leaving nothing to apply, when the text is empty or
                // t4.p0_2.d returns true for startTime. Otherwise it runs on holder.context.
                val classified = if (text.isEmpty() || t4.p0_2.d(startTime)) {
                    null
                } else {
                    val task = ClassificationTask(startTime, holder, text, null)
                    withContext(holder.context, MultiStepCoroutine(holder, task, null))
                } as t4.p0_2?
                if (classified != null) {
                    // start and end are packed into one long
                    val packed = classified.a
                    // The high 32 bits and the low 32 bits are mapped separately through
                    // mapping.k. For example, a packed value of (3 shl 32) or 7 maps offsets 3 and
                    // 7.
                    val position = t4.g0_2.b(mapping.k((packed shr 32).toInt()),
                        mapping.k((packed and 0xffffffffL).toInt()))
                    // The selection changes only if three things hold: the stored range and the
                    // new position fail t4.p0_2.b, the field still shows the same text, and the
                    // mapping is still the manager's current one by identity. A result computed
                    // for older content is therefore dropped.
                    if (!t4.p0_2.b(second as t4.p0_2, position) &&
                        manager.currentValue().a.e == text &&
                        mapping === manager.offsetMapping
                    ) {
                        manager.onValueChange.invoke(TextFieldSelectionManager.createValue(
                            manager.currentValue().a, position))
                        manager.lastRange = t4.p0_2(position)
                    }
                }
            }
            else -> {
                val adapters = fourth as com.apollographql.apollo3.api.CustomScalarAdapters
                val apolloRequest = third as bc.d_2
                val operation = apolloRequest.a
                val transport = first as kc.g_2
                val collector = scope as FlowCollector<Any?>
                // The start time is taken before the interceptors run, so the time handed to
                // ResponseCollector covers the whole exchange.
                val requestStart = System.currentTimeMillis()
                var failure: Throwable? = null
                val httpResponse: cc.i_2? = try {
                    val interceptors = transport.c + transport.e
                    // An empty interceptor list makes check throw inside the try, so it is
                    // reported through the same error flow as a failed call. The first interceptor
                    // is called directly and gets a chain that starts at index 1.
                    check(interceptors.size > 0)
                    interceptors[0].a(second as cc.h_2, InterceptorChain(1, interceptors))
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so the coroutine stops instead of emitting an error
                    // response.
                    if (throwable is CancellationException) throw throwable
                    failure = throwable
                    null
                }
                val responses: Flow<Any?> = if (httpResponse == null) {
                    LambdaFlow(kc.g_2.c(operation, failure!!), 3)
                } else {
                    val status = httpResponse.a
                    val responseHeaders = httpResponse.b
                    val bodySource = httpResponse.c
                    // A status outside 200 to 299 counts as an HTTP error unless the content type
                    // is application/graphql-response+json, whose body is still parsed. For
                    // example, 404 with text/html fails, while 400 with that GraphQL type
                    // continues.
                    if ((200 > status || status >= 300) &&
                        ve.fd_2.c(responseHeaders)?.startsWith("application/graphql-response+json",
                            ignoreCase = true) != true
                    ) {
                        // Transport.d decides whether the error keeps the body; otherwise the body
                        // is closed here so it is not left open.
                        val body = if (transport.d) {
                            bodySource
                        } else {
                            bodySource?.close()
                            null
                        }
                        LambdaFlow(kc.g_2.c(operation, ApolloHttpException(status, responseHeaders, body,
                            "Http request failed with status code `$status`")), 3)
                    } else {
                        val contentType = ve.fd_2.c(responseHeaders)
                        if (contentType != null && contentType.startsWith("multipart/", ignoreCase = true)) {
                            // Both refs start empty and are shared by the lambdas built below, so
                            // the flow from ic.e_2 and the ic.f_2 step use one reader slot.
                            val eventRef = Ref.ObjectRef<Any?>()
                            val readerRef = Ref.ObjectRef<Any?>()
                            val parts = r70.w_2(LambdaFlow(ic.e_2(readerRef, httpResponse, null)),
                                ic.f_2(readerRef, null))
                            r70.y_2(kc.f_2(parts, operation, adapters, transport, eventRef, 0),
                                ErrorLambda(operation, transport, null, 1))
                        } else {
                            val builder = ve.v1_2.b(fc.c_2(bodySource!!),
                                operation,
                                null,
                                adapters,
                                null).b()
                            builder.d = true
                            LambdaFlow(builder.a(), 3)
                        }
                    }
                }
                if (collector is r70.l2_2) {
                    throw collector.d
                }
                responses.collect(ResponseCollector(collector, transport, apolloRequest, httpResponse, requestStart))
            }
        }
    }
}
