/*
 * Runs five suspendable steps in one SuspendLambda, chosen by [kind]. Kind 0 is a place search
 * that emits its result to a collector. Kind 1 turns a flow error into a GraphQL error response.
 * Kind 2 is an engine send that validates request data, runs the engine and wraps the reply in a
 * call. Kind 3 chains interceptors around a default sender, and any other kind adapts one
 * interceptor to that chain. invoke copies the captured [outer] and [extra] into a fresh instance,
 * stores its two call arguments in fields and runs invokeSuspend directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException

import io.ktor.http.UnsafeHeaderException
import io.ktor.utils.io.t_2

import java.util.Collections
import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf

import call.ClientCall
import content.EmptyBody
import content.OutgoingBody
import contenttypes.ContentTypes
import engine.ClientEngine
import engine.EngineCalls
import engine.EngineCapability
import engine.EngineKeys
import events.ClientEvents
import flows.ValueCollector
import graphql.EmptyExecution
import graphql.GraphOperation
import graphql.GraphResponse
import handlers.ResponseCleanup
import http.WebClient
import interception.SenderScope
import jobs.CoroutineLaunchers
import jobs.ScopeBuilders
import pipeline.PipelineStage
import protocol.MessageBuilder
import protocol.UnsafeHeaders
import querying.QueryBlock
import request.DefaultRequest
import request.RequestBuilder
import request.RequestData
import request.ResponseData
import response.DefaultResponse
import search.SearchResult
import sending.DefaultSender
import sending.InterceptedSender
import sending.SendPlugin
import sending.Sender
import typeinfo.BodyType

// Suspend lambda shared by five request and flow steps; [kind] picks the step.
class RequestSendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chosen once per instance and read by both invoke and invokeSuspend: 0 search, 1 GraphQL
     * error fallback, 2 engine send, 3 interceptor-chain send, any other value the interceptor
     * adapter.
     */
    val kind: Int
    /**
     * Captured owner: the view model for kind 0, the engine for kind 2 and the client for kinds 3
     * and 4. Kind 1 never reads it.
     */
    val outer: Any?
    var extra: Any? = null
    /**
     * First invoke argument for kinds 1 to 4: the collector, the pipeline stage or the sender.
     */
    var first: Any? = null
    /**
     * Second invoke argument: the collector for kind 0, otherwise the thrown error, the request
     * body or the request builder.
     */
    var second: Any? = null

    /**
     * Kind 0 captures only the view model; the query reaches [extra] later, through invoke.
     */
    constructor(outer: PlaceSearchViewModel, continuation: Continuation<Any?>?) : super(3, continuation) {
        kind = 0
        this.outer = outer
    }

    /**
     * Used for kinds 1 to 4, where [extra] carries the captured operation, client, plugin or next
     * interceptor.
     */
    constructor(extra: Any?, outer: Any?, continuation: Continuation<Any?>?, kind: Int) : super(3, continuation) {
        this.kind = kind
        this.extra = extra
        this.outer = outer
    }

    /**
     * Every call builds a new instance, so overlapping calls never share argument fields; p3 is
     * the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 stores the collector in second and the query in extra, an order unlike the other
        // kinds.
        0 -> RequestSendLambda(outer as PlaceSearchViewModel, p3 as Continuation<Any?>?).apply {
            second = p1
            extra = p2
        }.invokeSuspend(Result.success(Unit))
        1 -> RequestSendLambda(extra as Any?, outer, p3 as Continuation<Any?>?, 1).apply {
            first = p1
            second = p2
        }.invokeSuspend(Result.success(Unit))
        2 -> RequestSendLambda(extra as Any?, outer, p3 as Continuation<Any?>?, 2).apply {
            first = p1
            second = p2
        }.invokeSuspend(Result.success(Unit))
        3 -> RequestSendLambda(extra, outer, p3 as Continuation<Any?>?, 3).apply {
            first = p1
            second = p2
        }.invokeSuspend(Result.success(Unit))
        else -> RequestSendLambda(extra as Any?, outer, p3 as Continuation<Any?>?, 4).apply {
            first = p1
            second = p2
        }.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            val holder = outer as PlaceSearchViewModel
            val isLoading = holder.isLoading
            val collector = second as ValueCollector
            // A null or empty query skips the search and emits a result of two empty lists,
            // leaving both loading flags untouched.
            val query = extra as String?
            if (query == null || query.isEmpty()) {
                val empty = emptyList<Nothing>()
                collector.emit(SearchResult(empty, empty), this)
            } else {
                // Loading is set in two places here, and both are cleared when the search ends,
                // after any result is emitted.
                holder.setLoading(true)
                isLoading.update(null, true)
                try {
                    // If the query block or emit throws, the finally block still clears both flags
                    // before the exception propagates.
                    val found = ScopeBuilders.runScoped(QueryBlock(holder, query, null), this)
                    collector.emit(found, this)
                } finally {
                    holder.setLoading(false)
                    isLoading.update(null, false)
                }
            }
            Unit
        }
        1 -> {
            val collector = first as ValueCollector
            val error = second as Throwable
            // Emits one error response instead of rethrowing. An ApolloException is passed on as
            // is, and any other throwable is wrapped in an ApolloNetworkException with the
            // original attached. The two fields after the operation stay null and the map is
            // empty.
            val request = extra as GraphOperation
            collector.emit(GraphResponse(
                UUID.randomUUID(),
                request,
                null,
                null,
                if (error is ApolloException) error
                else ApolloNetworkException("Error while reading response", error),
                emptyMap<String, Any?>(),
                EmptyExecution.INSTANCE,
                false,
            ), this)
            Unit
        }
        2 -> {
            val engine = outer as ClientEngine
            val client = extra as WebClient
            val monitor = client.monitor
            val context = first as PipelineStage
            val body = second
            val builder = RequestBuilder()
            // A new builder is filled from the stage's subject, and the body changes below are
            // made on that builder.
            builder.takeFrom(context.subject as RequestBuilder)
            // A null body becomes the empty body, typed as Any. An OutgoingBody clears the body
            // type. Any other object is stored raw, and then fails the OutgoingBody cast below
            // with "No request transformation found".
            if (body == null) {
                builder.body = EmptyBody.INSTANCE
                // runCatching keeps a failing typeOf from failing the request; the Kotlin type is
                // then null.
                builder.setBodyType(BodyType(Any::class, runCatching { typeOf<Any>() }.getOrNull()))
            } else if (body is OutgoingBody) {
                builder.body = body
                builder.setBodyType(null)
            } else {
                builder.body = body
                builder.setBodyType(BodyType(Any::class, runCatching { typeOf<Any>() }.getOrNull()))
            }
            // REQUEST_READY is raised before the checks below, so it fires even when one of them
            // throws.
            monitor.raise(ClientEvents.REQUEST_READY)
            val url = builder.url.build()
            val method = builder.method
            val headers = builder.headers.build()
            val outgoing = builder.body as? OutgoingBody
                ?: throw IllegalStateException("No request transformation found: ${builder.body}")
            val attributes = builder.attributes
            val requestData = RequestData(url, method, headers, outgoing, builder.executionContext, attributes)
            attributes.put(EngineKeys.CLIENT_CONFIG, client.config)
            // Any header name listed in UnsafeHeaders.NAMES aborts the send, and the message names
            // every such header found.
            val unsafe = Collections.unmodifiableSet(headers.values.keys).filter { it in UnsafeHeaders.NAMES }
            if (unsafe.isNotEmpty()) {
                throw UnsafeHeaderException("Header(s) $unsafe are controlled by the engine and cannot be set explicitly")
            }
            // The first required capability the engine lacks throws before the engine is ever
            // called.
            for (capability in requestData.requiredCapabilities as Set<EngineCapability>) {
                if (!engine.supportedCapabilities().contains(capability)) {
                    throw IllegalArgumentException("Engine doesn't support $capability")
                }
            }
            val responseData = EngineCalls.execute(engine, requestData, this) as ResponseData
            val clientCall = ClientCall(client)
            clientCall.request = DefaultRequest(clientCall, requestData)
            clientCall.response = DefaultResponse(clientCall, responseData)
            val callAttributes = clientCall.attributes
            val bodyKey = ClientCall.RESPONSE_BODY_KEY
            // Any earlier body entry is removed, and a new one is stored only when the body is not
            // a t_2, so a t_2 body leaves the key absent.
            callAttributes.backingMap().remove(bodyKey)
            val responseBody = responseData.body
            if (responseBody !is t_2) {
                clientCall.attributes.put(bodyKey, responseBody)
            }
            val response = clientCall.currentResponse()
            monitor.raise(ClientEvents.RESPONSE_READY)
            // Once the job of the response's call context completes, ResponseCleanup runs for this
            // client and response.
            CoroutineLaunchers.jobOf(response.callContext()).onCompletion(ResponseCleanup(client, response))
            // Hands the finished call, instead of the builder, to the next pipeline stage.
            context.proceedWith(clientCall, this)
            Unit
        }
        3 -> {
            val plugin = extra as SendPlugin
            val context = first as PipelineStage
            val body = second
            // Only an OutgoingBody can be sent. Any other non-null body ends in an
            // IllegalStateException naming its class and the builder's Content-Type.
            if (body is OutgoingBody) {
                (context.subject as RequestBuilder).also {
                    it.body = body
                    it.setBodyType(null)
                }
                val client = outer as WebClient
                var sender: Sender = DefaultSender(client)
                // Wraps from the last interceptor to the first, so the first registered
                // interceptor ends up outermost. For example, [a, b] gives InterceptedSender(a,
                // InterceptedSender(b, DefaultSender)).
                for (interceptor in (plugin.interceptors as List<Function3<Any?, Any?, Any?, Any?>>).reversed()) {
                    sender = InterceptedSender(interceptor, sender)
                }
                val clientCall = sender.execute(context.subject as RequestBuilder, this) as ClientCall
                context.proceedWith(clientCall, this)
                Unit
            } else {
                error(
                    ("\n|Fail to prepare request body for sending. \n|The body type is: " + body!!::class +
                        ", with Content-Type: " + ContentTypes.of(context.subject as MessageBuilder) +
                        ".\n|\n|If you expect serialized body, please check that you have installed the corresponding plugin(like `ContentNegotiation`) and set `Content-Type` header.")
                        .trimMargin(),
                )
            }
        }
        else -> {
            // Adapts one interceptor to the sender chain. It is called with a scope made from the
            // next sender and the client's context, plus the builder, and its result becomes this
            // step's result, whereas kinds 0 to 3 return Unit.
            val stage = first as Sender
            val builderData = second as RequestBuilder
            val next_ = extra as Function3<Any?, Any?, Any?, Any?>
            val client = outer as WebClient
            val caller_ = SenderScope(stage, client.context)
            next_.invoke(caller_, builderData, this)
        }
    }
}
