// transform: Ktor client plugins' handlers under renamed names: HttpPlainText's response reader (CharsetResponseHandler),
// HttpCallValidator's (form 13) and HttpRedirect's (form 14) send handlers, the served plugins' own, and a response transform.
package transform

import http.servedLambda
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

fun CharsetResponseHandler(fallback: Charset, continuation: Continuation<*>?):
    suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any? =
    servedLambda("HttpPlainTextKt\$HttpPlainText\$2\$2", fallback, continuation)

/** Validates each response with [validators] after it is sent. */
fun TransformHandler(validators: List<suspend (HttpResponse) -> Unit>, continuation: Continuation<*>?, form: Int):
    suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall =
    servedLambda("HttpCallValidatorKt\$HttpCallValidator\$2\$2", validators, continuation)

/** Follows redirects as [builder]'s HttpRedirectConfig allows. */
fun TransformHandler(builder: ClientPluginBuilder<*>, continuation: Continuation<*>?, form: Int):
    suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall {
    val config = builder.pluginConfig as HttpRedirectConfig
    return servedLambda("HttpRedirectKt\$HttpRedirect\$2\$1", config.checkHttpMethod, config.allowHttpsDowngrade, builder, continuation)
}

/** The response transform of kind 3: no file says what it changes, so the response goes on as it came. */
fun TransformHandler(kind: Int, continuation: Continuation<*>?):
    suspend PipelineContext<HttpResponseContainer, HttpClientCall>.(HttpResponseContainer) -> Unit = { proceedWith(it) }
