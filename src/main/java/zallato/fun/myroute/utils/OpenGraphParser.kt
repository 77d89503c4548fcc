/*
 * Fetches a web page over HTTP, collects its Open Graph meta tags into an ordered key/value map
 * and returns them as a MemoDraft result. It can also download an image and save it to a per-URL
 * file. fetchPageWithAgents repeatedly calls fetchPage, which sends the request and maps HTTP
 * failure codes to the nested exception types. On success, fetchPage passes the body to
 * parseOpenGraphTags, which relies on decodeBody and findCharsetInHtml to pick a text encoding.
 * All requests share one OkHttpClient and run on the IO dispatcher.
 */
package zallato.`fun`.myroute.utils

import android.content.Context
import android.graphics.BitmapFactory
import common.MemoDraft
import common.ImageSaver
import common.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import logging.Logger
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException
import java.nio.charset.UnsupportedCharsetException

object OpenGraphParser {
    /**
     * User-Agent strings that fetchPageWithAgents tries in array order after its first attempt
     * fails.
     */
    private val userAgents = arrayOf(
        "facebookexternalhit/1.1 (+http://www.facebook.com/externalhit_uatext.php)",
        "Mozilla",
        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36",
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.181 Safari/537.36",
        "WhatsApp/2.19.81 A",
        "facebookexternalhit/1.1",
        "facebookcatalog/1.0",
    )

    /**
     * Returned as a failure when the page parses but yields no og tag with non-blank content.
     */
    object EmptyErrorException : Exception()
    class NetworkErrorException(
        message: String = "network error",
        cause: Throwable? = null,
    ) : RuntimeException(message, cause)

    class InvalidURLErrorException(
        message: String = "invalid url error",
        cause: Throwable? = null,
    ) : RuntimeException(message, cause)

    private val client = OkHttpClient.Builder()
        .build()

    private fun buildCacheFile(context: Context, url: String): File =
        File(File(context.filesDir, "memo_images"), "${hashUrl(url)}.jpg")

    /**
     * The file name is the decimal Int hash of the URL, which can be negative, such as
     * "-12345.jpg". The same URL always maps to the same file, so a repeat download overwrites it.
     */
    private fun hashUrl(url: String): String = url.hashCode().toString()
    private fun parseOpenGraphTags(body: ResponseBody?): Map<String, String> {
        val doc: Document = decodeBody(body)
        return LinkedHashMap<String, String>().apply {
            // Select all <meta property="og:*"> tags
            doc
                .select("meta[property^=og:]")
                .forEach { e ->
                    val prop = e.attr("property")
                    val content = e.attr("content")

                    // Extract the key after "og:" in the property attribute
                    val key = Regex("og:(.*)").find(prop)?.groupValues?.getOrNull(1)

                    // Blank contents are skipped. For a duplicate key, the later tag's value
                    // replaces the earlier one, but the key keeps its first insertion position in
                    // the LinkedHashMap.
                    if (key != null && !content.isNullOrBlank()) {
                        this[key] = content
                    }
                }
        }
    }

    private fun decodeBody(body: ResponseBody?): Document {
        // A null body becomes an empty byte array, so the document has no tags and fetchPage
        // reports EmptyErrorException.
        val bytes = body?.bytes() ?: ByteArray(0)
        val charsetHeader = body?.contentType()?.charset()
        val charset = charsetHeader ?: Charsets.UTF_8

        // Decode using the header charset (or UTF-8 if absent)
        var html = String(bytes, charset)
        var doc = Jsoup.parse(html)

        // If we didn't have a charset header then we might find one in the HTML
        if (charsetHeader == null) {
            findCharsetInHtml(html)?.let { foundCharset ->
                // If we did find a charset then we check it out
                val htmlCharset = try {
                    Charset.forName(foundCharset)
                } catch (e: IllegalCharsetNameException) {
                    Logger.warn(e)
                    null
                } catch (e: UnsupportedCharsetException) {
                    Logger.warn(e)
                    null
                }

                if (htmlCharset != null && htmlCharset != Charsets.UTF_8) {
                    html = String(bytes, htmlCharset)
                    doc = Jsoup.parse(html)
                }
            }
        }

        return doc
    }

    private fun findCharsetInHtml(html: String): String? {
        val doc = Jsoup.parse(html)

        // <meta charset="..."> or <meta http-equiv="content-type" content="...; charset=...">
        doc.select("meta[http-equiv=content-type], meta[charset]").forEach { el ->
            if (el.hasAttr("charset")) {
                return el.attr("charset")
            }
            val content = el.attr("content")
            if (content.contains("charset=")) {
                // For example, "text/html; charset=ISO-8859-1" gives "ISO-8859-1".
                return content.substringAfter("charset=").split(";")[0].trim()
            }
        }

        return null
    }

    suspend fun downloadImage(url: String): File? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).await()
            try {
                val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())

                // Any exception in this block, including one from the !! when no application
                // context exists, is caught below and turns the result into null.
                val targetImageFile = buildCacheFile(ApplicationContextProvider.getContext()!!, url)
                ImageSaver.save(bitmap, targetImageFile)

                return@withContext targetImageFile
            } finally {
                // The finally block closes the body even when decoding or saving throws.
                response.body?.close()
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchPage(
        url: String,
        userAgent: String
    ): Result<MemoDraft> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(url)
                .addHeader(
                    "User-Agent",
                    userAgent
                )
                .build()

            val response = client.newCall(request).await()

            // A non-2xx response is closed before the failure is returned. For example, 429 gives
            // NetworkErrorException, 404 gives InvalidURLErrorException, and 500 falls to the else
            // branch as NetworkErrorException.
            if (!response.isSuccessful) {
                response.close()
                return@withContext Result.failure(
                    when (response.code) {
                        400, 402, 407, 408, 409, 413, 417, 429 -> {
                            NetworkErrorException()
                        }

                        401, 403, 404, 405, 406, 410, 411, 412, 414, 415, 416, 422, 423, 425, 426, 431 -> {
                            InvalidURLErrorException()
                        }

                        else -> {
                            NetworkErrorException()
                        }
                    }
                )
            }

            val params = parseOpenGraphTags(response.body)

            if (params.isEmpty()) {
                Result.failure(
                    EmptyErrorException
                )
            } else {
                Result.success(
                    MemoDraft(
                        params = params,
                    )
                )
            }
        } catch (
            e: Exception
        ) {
            Logger.error(e)
            Result.failure(
                NetworkErrorException(cause = e)
            )
        }
    }

    suspend fun fetchPageWithAgents(
        url: String
    ): Result<MemoDraft> =
        withContext(Dispatchers.IO) {
            // The first attempt uses this fixed agent string, and the seven userAgents follow, so
            // up to eight requests are made. If all of them fail, the failure from the last agent,
            // "facebookcatalog/1.0", is returned.
            var result = fetchPage(url, "MyRoute bot")

            // Fall back to each known user agent until one succeeds
            if (result.isSuccess)
                return@withContext result

            var lastResult = result
            userAgents.forEach { userAgent ->
                result = fetchPage(url, userAgent)
                if (result.isSuccess)
                    return@withContext result
                lastResult = result
            }

            return@withContext lastResult
        }
}
