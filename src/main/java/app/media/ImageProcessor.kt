package app.media

import app.content.OpenGraph
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches what a memo takes from the web: a page's Open Graph data and its preview image. */
object ImageProcessor {
    private val client = OkHttpClient()

    private val metaTag = Regex("""<meta\s[^>]*property\s*=\s*"og:(\w+)"[^>]*content\s*=\s*"([^"]*)"""", RegexOption.IGNORE_CASE)

    /** Downloads the image at [url] into a new temporary file; null when it can't be had. */
    suspend fun createTempImageFile(url: String): File? = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                File.createTempFile("memo_image_", ".png").apply { writeBytes(response.body!!.bytes()) }
            }
        }.getOrNull()
    }

    /** Reads the Open Graph tags of the page at [url]; a blank URL, a failed load or a page without a title fails. */
    suspend fun fetchOpenGraph(url: String): Result<OpenGraph> = withContext(Dispatchers.IO) {
        runCatching {
            require(url.isNotBlank()) { "no URL" }
            val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                response.body!!.string()
            }
            val tags = metaTag.findAll(html).associate { it.groupValues[1] to it.groupValues[2] }
            OpenGraph(tags["url"] ?: url, checkNotNull(tags["title"]) { "no title" }, tags["image"])
        }
    }
}
