/*
 * Reads the cached value from api.source after calling sessionManager.throttle(), returning null
 * for blank text, and writes new text back through saveToken.
 */
package app.di5

import api.request.RouteSectionApi

class TextFetcher(
    val api: TextLongReader,
    val sessionManager: RouteSectionApi
) {
    suspend fun fetchNonBlank(): CharSequence? {
        sessionManager.throttle()
        val text = api.source.getCachedValue().orEmpty()
        // Empty or whitespace-only text becomes null.
        return text.ifBlank { null }
    }

    suspend fun submitText(text: String) {
        api.source.saveToken(text)
    }
}
