/*
 * Bundles many unrelated one-argument callbacks into one function class, where an integer selector
 * fixed at construction picks the branch that invoke runs. Ticket-screen branches map a ticket or
 * a screen state to new content. One branch lists text-processing activities that pass export and
 * permission checks. Others pop navigation, unwrap values or pack a pixel offset. The rest
 * configure an OkHttp engine builder or set up Ktor client plugins through a ClientPluginBuilder,
 * covering call validation, plain-text charsets, redirects, response observing and timeouts.
 * Branches keep no state of their own, and the plugin branches only attach handlers, which the
 * built client calls later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.events

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import app.navigation.popBack
import app.select.ContentsDetail
import app.ui.density.dpToPx
import app.ui.density.PixelOffset
import config.PluginFactory
import app.ticket7.EntryExitStatus
import handler.RequestHandler
import http.AcceptCharsetHandler
import http.CharsetComparator
import io.ktor.client.plugins.HttpRedirectConfig
import http.ErrorHandlerRunner
import http.exceptionHandlers
import http.fallbackCharset
import http.HttpHooks
import io.ktor.client.plugins.HttpPlainTextConfig
import http.PluginRegistry
import http.ResponseObserverHandler
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import interceptor.ResponseInterceptor
import io.ktor.client.plugins.api.ClientPluginBuilder
import item.ItemHolder
import java.nio.charset.Charset
import okhttp3.OkHttpClient
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import kotlin.text.Charsets
import layout.LayoutReceiver
import kotlin.math.roundToInt
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.statement.HttpResponsePipeline
import plugin.ClientHooks
import setup.ExpectSuccessHandler
import state.StateValue
import textfield.TextFieldEvent
import ticket.IdoneoTicketInfo as UsingTicket
import timeout.TimeoutHandler
import transform.CharsetResponseHandler
import transform.TransformHandler
import validation.DefaultValidator

/**
 * Each branch casts p0 to the type it expects, so a mismatched argument throws ClassCastException.
 * A selector outside 0 to 28 falls into the timeout branch and then needs a ClientPluginBuilder.
 */
class TicketActionLambda(
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * Creates the instance with selector 22, the branch that prepares an HttpCallValidatorConfig.
     */
    constructor(factory: PluginFactory) : this(22)

    override fun invoke(p0: Any?): Any? {
        when (selector) {
            // Branches 0 and 3 only check that p0 is a ticket and yield a fresh EmptyContent.
            0 -> {
                p0 as UsingTicket
                return EmptyContent()
            }
            1 -> {
                // Resets the content to EmptyContent while copy keeps every other state field.
                val state = p0 as TicketScreenState
                return state.copy(content = EmptyContent())
            }
            2 -> {
                val ticket = p0 as UsingTicket
                // Only EXIT_NEVER_ENTER maps to NeverEnteredEntry; every other status maps to
                // EnteredEntry.
                return if (ticket.entryExitStatus == EntryExitStatus.EXIT_NEVER_ENTER) {
                    NeverEnteredEntry
                } else {
                    EnteredEntry
                }
            }
            3 -> {
                p0 as UsingTicket
                return EmptyContent()
            }
            4 -> {
                val state = p0 as TicketScreenState
                val content = state.content
                // Pending content is promoted to shown content with the same value; any other
                // content returns the very same state object.
                return if (content is PendingContent) {
                    state.copy(content = ShownContent(content.value))
                } else {
                    state
                }
            }
            5 -> {
                val context = p0 as Context
                // Asks the package manager for every activity handling a PROCESS_TEXT intent of
                // type text/plain, with no query flags.
                val resolveInfos = context.packageManager
                    .queryIntentActivities(
                        Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                        0
                    )
                // Presized to the query result, since the loop can only drop entries, never add
                // them.
                val result = ArrayList<ResolveInfo>(resolveInfos.size)
                val size = resolveInfos.size
                for (i in 0 until size) {
                    val info = resolveInfos[i]
                    // Activities of other apps must be exported and their permission granted
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue
                        }
                    }
                    // Activities from this app's own package skip both checks and are always kept;
                    // for example, three matches where one from another app is not exported yield
                    // a list of two.
                    result.add(info)
                }
                return result
            }
            6 -> {
                // Branches 6, 8 and 10 only check the argument's type and return Unit.
                p0 as LayoutReceiver
                return Unit
            }
            7 -> {
                // Returns the argument itself once the cast confirms it is a StateValue.
                return p0 as StateValue
            }
            8 -> {
                p0 as LayoutReceiver
                return Unit
            }
            9 -> {
                val state = p0 as OkHttpClient.Builder
                // The OkHttp engine's default builder block: redirects are not followed (plain or TLS), and a
                // failed connection is retried.
                state.followRedirects(false)
                state.followSslRedirects(false)
                state.retryOnConnectionFailure(true)
                return Unit
            }
            10 -> {
                p0 as TextFieldEvent
                return Unit
            }
            11 -> {
                // Returns the list's detail entries directly; branch 13 wraps the same entries in
                // a lazy sequence instead.
                val list = p0 as ContentsList
                return list.contentsDetail
            }
            12 -> {
                val detail = p0 as ContentsDetail
                // Reads the selected flag of a single detail entry.
                return detail.selectedFlg
            }
            13 -> {
                val list = p0 as ContentsList
                return list.contentsDetail.asSequence()
            }
            14 -> {
                // Branches 14, 16, 17 and 18 each pop the given controller's back stack and return
                // Unit.
                val navHandle = p0 as NavController
                navHandle.popBack()
                return Unit
            }
            15 -> {
                // Unwraps the holder's value.
                val holder = p0 as ItemHolder
                return holder.value
            }
            16 -> {
                val navHandle = p0 as NavController
                navHandle.popBack()
                return Unit
            }
            17 -> {
                val navHandle = p0 as NavController
                navHandle.popBack()
                return Unit
            }
            18 -> {
                val navHandle = p0 as NavController
                navHandle.popBack()
                return Unit
            }
            19 -> {
                val density = p0 as Density
                // Pixel value in the low 32 bits, zero in the high 32 bits
                val packed = (density.dpToPx(13).toInt().toLong() and 0xffffffffL) or (0L shl 32)
                return PixelOffset(packed)
            }
            20 -> {
                val density = p0 as Density
                // Pixel value in the low 32 bits, zero in the high 32 bits
                val packed = (density.dpToPx(13).toInt().toLong() and 0xffffffffL) or (0L shl 32)
                return PixelOffset(packed)
            }
            21 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // Only registers the two handlers; the builder runs them later on its
                // sendingRequest and receivedResponse hooks.
                builder.on(HttpHooks.sendingRequest, RequestHandler(3, null))
                builder.on(HttpHooks.receivedResponse, ResponseInterceptor(2, 6, null))
                return Unit
            }
            22 -> {
                val config = p0 as HttpCallValidatorConfig
                // These settings matter to branch 25, which reads expectSuccess and
                // responseValidators back from an HttpCallValidatorConfig when installing its
                // handlers.
                config.expectSuccess = false
                val validator = DefaultValidator(2, null)
                config.responseValidators.add(validator)
                return Unit
            }
            23 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // Intercepts the client's own response pipeline at the Transform phase rather than
                // through a plugin hook, so the handler sees every response that passes through
                // that pipeline.
                builder.client.responsePipeline.intercept(
                    HttpResponsePipeline.Transform,
                    TransformHandler(3, null)
                )
                return Unit
            }
            24 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The cast throws ClassCastException unless the plugin config is Unit, and it runs
                // before the registry is initialized.
                builder.pluginConfig as Unit
                PluginRegistry.instance().initialize()
                return Unit
            }
            25 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // reversed makes new lists at install time, so validators or handlers added later
                // are not seen, and a consumer walking them front to back meets the last one added
                // first.
                val validators = (builder.pluginConfig as HttpCallValidatorConfig).responseValidators.reversed()
                val config = builder.pluginConfig as HttpCallValidatorConfig
                val exceptionHandlers = config.exceptionHandlers.reversed()
                // Read once here and passed by value to the request setup handler.
                val expectSuccess = config.expectSuccess
                builder.on(SetupRequest, ExpectSuccessHandler(expectSuccess, null))
                builder.on(Send, TransformHandler(validators, null, 13))
                // Both runners get the same reversed exception handler list; only their last
                // argument, 0 or 1, differs.
                builder.on(HttpHooks.requestError, ErrorHandlerRunner(exceptionHandlers, null, 0))
                builder.on(HttpHooks.responseError, ErrorHandlerRunner(exceptionHandlers, null, 1))
                return Unit
            }
            26 -> {
                val builder = p0 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpPlainTextConfig
                // Charsets with an explicit quality are sorted with CharsetComparator(1); the loop
                // below collects the rest for CharsetComparator(0).
                val withQuality = config.charsetQuality.toList().sortedWith(CharsetComparator(1))
                val fallback = config.fallbackCharset
                val withoutQuality = ArrayList<Charset>()
                // Charsets that have a quality entry are left out here, so no charset is listed
                // twice in the header.
                for (charset in config.charsets) {
                    if (!config.charsetQuality.containsKey(charset)) {
                        withoutQuality.add(charset)
                    }
                }
                val sorted = withoutQuality.sortedWith(CharsetComparator(0))
                // Unweighted charsets come first, then weighted ones with ;q=. For example,
                // charsets UTF-8 and ISO-8859-1 with quality 0.5 on ISO-8859-1 give
                // UTF-8,ISO-8859-1;q=0.5.
                val acceptCharset = StringBuilder()
                for (charset in sorted) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(charset.name())
                }
                for (pair in withQuality) {
                    val charset = pair.first
                    val quality = pair.second
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    val value = quality.toDouble()
                    // check throws IllegalStateException for a quality below 0 or above 1, which
                    // aborts the plugin setup.
                    check(0.0 <= value && value <= 1.0)
                    // Rounds to two decimals: quality 0.456 times 100 is 45.6, which rounds to 46
                    // and prints as 0.46.
                    val rounded = (100 * quality).roundToInt() / 100.0
                    acceptCharset.append(charset.name() + ";q=" + rounded)
                }
                // When no charsets were configured, the header carries only the fallback charset.
                if (acceptCharset.length == 0) {
                    acceptCharset.append(fallback.name())
                }
                val header = acceptCharset.toString()
                // The charset given to the render hook is the first unweighted charset, else the
                // first weighted one, else UTF-8.
                val requestCharset = sorted.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: Charsets.UTF_8
                builder.on(HttpHooks.renderRequest, AcceptCharsetHandler(header, requestCharset, null))
                // The fallback charset also goes to the response body transform.
                val responseHandler = CharsetResponseHandler(fallback, null)
                builder.on(ClientHooks.transformResponseBody, responseHandler)
                return Unit
            }
            27 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // The casts throw unless the config is an HttpRedirectConfig; the Send handler
                // receives the builder itself.
                builder.pluginConfig as HttpRedirectConfig
                builder.pluginConfig as HttpRedirectConfig
                builder.on(Send, TransformHandler(builder, null, 14))
                return Unit
            }
            28 -> {
                val builder = p0 as ClientPluginBuilder<*>
                // Registers an afterResponse observer that is handed the builder itself.
                builder.on(HttpHooks.afterResponse, ResponseObserverHandler(builder, null))
                return Unit
            }
            else -> {
                val builder = p0 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpTimeoutConfig
                // The three timeout values are copied at install time into one Send handler, so
                // later changes to the config do not reach it.
                val requestTimeout = config.requestTimeoutMillis
                val connectTimeout = config.connectTimeoutMillis
                val socketTimeout = config.socketTimeoutMillis
                builder.on(Send, TimeoutHandler(requestTimeout, connectTimeout, socketTimeout, null))
                return Unit
            }
        }
    }
}
