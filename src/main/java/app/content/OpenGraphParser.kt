/*
 * Fetches web pages off the main thread and extracts their Open Graph meta tags into an ordered
 * map. The two suspend entry points run their coroutine objects on Dispatchers.IO.
 * parseOpenGraphTags buffers a whole response body and decodes it with the charset from the
 * Content-Type header. Without one, it uses a charset declared in the page's own meta tags, then
 * collects the og: properties.
 */
package app.content

import com.google.firebase.perf.metrics.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException

object OpenGraphParser {

    val userAgents: Array<String> = arrayOf(
        "facebookexternalhit/1.1 (+http://www.facebook.com/externalhit_uatext.php)",
        "Mozilla",
        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36",
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.181 Safari/537.36",
        "WhatsApp/2.19.81 A",
        "facebookexternalhit/1.1",
        "facebookcatalog/1.0"
    )

    /**
     * One client for the whole object, so its connection pool and threads are shared by every
     * request made through it.
     */
    val client = OkHttpClient()

    suspend fun fetchPreview(url: String, userAgent: String) =
        withContext(Dispatchers.IO, FetchOpenGraphCoroutine(url, userAgent))

    suspend fun fetchPageMeta(url: String) =
        withContext(Dispatchers.IO, ParseUrlsCoroutine(url))

    @JvmStatic
    @Throws(IOException::class)
    fun parseOpenGraphTags(body: ResponseBody?): LinkedHashMap<String, String> {
        val peekBody = if (body != null) {
            val contentLength = body.contentLength()
            // The body is read into a single byte array, which cannot hold more than Int.MAX_VALUE
            // bytes; an unknown length of -1 passes this check.
            if (contentLength > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }

            val bytes = body.source().use { it.readByteArray() }
            val peekLen = bytes.size
            // Only a declared length is compared with the bytes actually read; -1 means the server
            // gave no length.
            if (contentLength != -1L && contentLength != peekLen.toLong()) {
                throw IOException("Content-Length ($contentLength) and stream length ($peekLen) disagree")
            }

            bytes
        } else {
            // A null body parses as an empty document, which yields an empty map.
            byteArrayOf()
        }

        // charset(null) returns null when Content-Type carries no charset, in which case the page
        // is first parsed as UTF-8.
        var charset = body?.contentType()?.charset(null)
        var doc = Jsoup.parse(String(peekBody, charset ?: Charsets.UTF_8))

        if (charset == null) {
            // Charset declared by the first meta tag that has one
            val content = doc.select("meta[http-equiv=content-type], meta[charset]").firstNotNullOfOrNull {
                if (it.hasAttr("charset")) {
                    it.attr("charset")
                } else {
                    val content = it.attr("content")!!
                    if (content.contains("charset=")) {
                        // For content "text/html; charset=Shift_JIS; x" this yields "Shift_JIS".
                        content.substringAfter("charset=").split(";")[0].trim()
                    } else null
                }
            }

            if (content != null) {
                // IllegalCharsetNameException and UnsupportedCharsetException both extend
                // IllegalArgumentException, so this one catch covers either.
                val localCharset = try {
                    Charset.forName(content)
                } catch (e: IllegalArgumentException) {
                    // An unparseable or unsupported charset name keeps the UTF-8 parse.
                    h_2.E()

                    return parseMetaTags(doc)
                }

                // A second parse is needed only when the declared charset differs from the UTF-8
                // already used.
                if (localCharset != Charsets.UTF_8) {
                    doc = Jsoup.parse(String(peekBody, localCharset))
                }
            }
        }

        return parseMetaTags(doc)
    }

    private fun parseMetaTags(doc: Document): LinkedHashMap<String, String> {
        val tags = LinkedHashMap<String, String>()

        doc.select("meta[property^=og:]").forEach {
            val key = it.attr("property")
            val value = it.attr("content")

            // "og:image:width" yields the key "image:width"; blank values are skipped, and a
            // repeated key overwrites its value but keeps its first position in the LinkedHashMap.
            val key2 = Regex("og:(.*)").find(key!!)?.groupValues?.getOrNull(1)
            if (key2 != null && !value.isNullOrBlank()) tags[key2] = value
        }

        return tags
    }
}
