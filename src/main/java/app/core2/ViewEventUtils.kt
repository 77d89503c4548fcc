/*
 * Adds two HttpResponse helpers: one reads the whole body as text, the other returns the call's
 * config.
 */
package app.core2

import app.analytics4.KarteViewData
import app.events.AnalyticsEvent
import app.events.AnalyticsEvent.*
import app.reflect.TypeInfo
import app.ui8.charsetOf
import app.ui8.getRequestContentType
import http2.HttpResponse
import java.nio.charset.Charset
import kotlin.reflect.typeOf
import kotlinx.io.Source

suspend fun HttpResponse.openDecodingSource(defaultCharset: Charset): String {
    val contentType = getRequestContentType(this)
    // Uses the charset declared by the content type, else the given one
    val charset = contentType?.charsetOf() ?: defaultCharset
    val decoder = charset.newDecoder()
    // The body is requested as a kotlinx.io Source; if typeOf fails, the TypeInfo carries a null
    // Kotlin type, and a null body makes the cast throw.
    val source = call.bodyNullable(
        TypeInfo(Source::class, try { typeOf<Source>() } catch (e: Throwable) { null })
    ) as Source
    return decoder.readText(source)
}

fun HttpResponse.getConfig() = call.config()
