package app.di5

import api.request.RouteSectionApi

class TextFetcher(
    val api: TextLongReader,
    val sessionManager: RouteSectionApi
) {
    suspend fun fetchNonBlank(): CharSequence? {
        sessionManager.throttle()
        val text = api.source.getCachedValue().orEmpty()
        // Only empty text becomes null; whitespace-only text is returned unchanged.
        return text.ifEmpty { null }
    }

    suspend fun submitText(text: String) {
        api.source.saveToken(text)
    }
}
