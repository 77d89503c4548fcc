package app.content3

import app.ui8.PageComponents
import encoding.AvailableArea2
import http.Company3
import http.ContentType

/**
 * A text body. Its bytes are encoded once, with the charset of the content type or UTF-8 when it
 * names none, so the content length matches the body.
 */
class TextContent(
    private val text: String,
    override val contentType: ContentType,
) : Banner() {
    /**
     * Encoded once at construction, so contentLength and body always describe the same array.
     */
    private val bytes: ByteArray =
        AvailableArea2.encode(text, PageComponents.charsetOf(contentType) ?: Charsets.UTF_8)
    override val status: Company3? get() = null
    override val contentLength: Long? get() = bytes.size.toLong()
    override val body: ByteArray get() = bytes
    /**
     * Only the first 30 characters appear, keeping log output short.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
