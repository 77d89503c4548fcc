// http: Ktor client plugins' install names under renamed names (TicketActionLambda kinds 21-29, the install bodies of
// BodyProgress, HttpCallValidator, HttpPlainText, HttpRedirect, HttpRequestLifecycle and HttpTimeout): their configs' renamed fields, their
// internal hooks, and their hook handlers, which are the served plugins' own handler lambdas, built by servedLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http

import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

val HttpCallValidatorConfig.exceptionHandlers: List<Any> get() = responseExceptionHandlers
val HttpPlainTextConfig.fallbackCharset: Charset get() = responseCharsetFallback

/** Builds a served plugin's handler lambda (a package-private class of the Ktor client) from its captured values. */
@Suppress("UNCHECKED_CAST")
fun <T> servedLambda(name: String, vararg captured: Any?): T {
    val constructor = Class.forName("io.ktor.client.plugins.$name").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*captured) as T
}

object HttpHooks {
    val sendingRequest: ClientHook<suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?> = AfterRenderHook
    val receivedResponse: ClientHook<suspend (HttpResponse) -> HttpResponse?> = AfterReceiveHook
    val requestError: ClientHook<suspend (HttpRequest, Throwable) -> Throwable?> = RequestError
    val responseError: ClientHook<suspend (HttpRequest, Throwable) -> Throwable?> = ReceiveError
    val renderRequest: ClientHook<suspend (HttpRequestBuilder, Any) -> OutgoingContent?> = RenderRequestHook
    val afterResponse: ClientHook<suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit> = SetupRequestContext
}

/** HttpPlainText's request renderer: sets Accept-Charset to [header] and sends text in [charset]. */
fun AcceptCharsetHandler(header: String, charset: Charset, continuation: Continuation<*>?): suspend (HttpRequestBuilder, Any) -> OutgoingContent? =
    servedLambda("HttpPlainTextKt\$HttpPlainText\$2\$1", header, charset, continuation)

/** HttpCallValidator's exception handlers, run on a request error ([onResponse] 0) or a response error (1). */
fun ErrorHandlerRunner(handlers: List<Any>, continuation: Continuation<*>?, onResponse: Int): suspend (HttpRequest, Throwable) -> Throwable? =
    servedLambda("HttpCallValidatorKt\$HttpCallValidator\$2\$" + (3 + onResponse), handlers, continuation)

/** HttpRequestLifecycle's handler: runs each request in a job of the client's. */
fun ResponseObserverHandler(builder: ClientPluginBuilder<*>, continuation: Continuation<*>?): suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit =
    servedLambda("HttpRequestLifecycleKt\$HttpRequestLifecycle\$1\$1", builder, continuation)

/** HttpPlainText's orders: kind 1, charsets with a quality by falling quality; kind 0, the others by name. */
class CharsetComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = if (kind == 1) {
        compareValues((b as Pair<*, *>).second as Float, (a as Pair<*, *>).second as Float)
    } else {
        compareValues((a as Charset).name(), (b as Charset).name())
    }
}

/** A plugin's one-time set-up call with no configuration; no file says what it sets up, so there is nothing to do. */
object PluginRegistry {
    fun instance(): PluginRegistry = this
    fun initialize() {}
}
