/*
 * Formats a request for debugging as Request@ followed by its hash code in hex. If the
 * continuation's coroutine has a name, it follows in brackets, and the current bounds and the
 * continuation come after that.
 */
package app.request

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName

class RequestDescription(
    val bounds: () -> Any?,
    val continuation: CancellableContinuation<Unit>,
) {
    override fun toString(): String {
        val id = continuation.context[CoroutineName]?.name
        return buildString {
            append("Request@")
            append(hashCode().toString(16))
            append(if (id != null) "[$id](" else "(")
            append("currentBounds()=")
            // Bounds is evaluated on every toString call, so the printed value reflects the moment
            // of printing.
            append(bounds())
            append(", continuation=")
            append(continuation)
            append(')')
        }
    }
}
