package app.content2

import app.hilt.ext.UrlConnectionStack

import java.util.concurrent.CancellationException

object ExceptionUnwrapper {
    @JvmField
    val primaryCache = UrlConnectionStack(25)
    @JvmField
    val secondaryCache = UrlConnectionStack(25)
    @JvmField
    val tertiaryCache = UrlConnectionStack(25)
    @JvmField
    val quaternaryCache = UrlConnectionStack(25)
    @JvmField
    val quinaryCache = UrlConnectionStack(25)

    /**
     * Skips [CancellationException] wrappers and returns the first other cause,
     * or [t] itself when there is none or the chain refers to itself.
     */
    @JvmStatic
    fun unwrapCancellation(t: Throwable): Throwable {
        var container: Throwable? = t
        while (container is CancellationException) {
            val cause = container.cause
            // A CancellationException that is its own cause would loop forever, so the original
            // throwable is returned.
            if (container == cause) {
                return t
            }
            container = cause
        }
        // The value is null when the chain ends in a CancellationException with no cause.
        return when (val exception = container) {
            null -> t
            else -> exception
        }
    }
}
