/*
 * Holds small helpers: an edge-inclusive point test for a Compose Rect, and two suspending
 * wrappers that rerun a block, one after I/O failures with growing waits and one once after a
 * token refresh.
 */
package app.ui8

import androidx.compose.ui.geometry.Rect
import java.io.IOException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.TokenRefreshException
import kotlinx.coroutines.delay

fun Rect.contains(x: Float, y: Float): Boolean {
    // Both ranges are closed, so points on the edges count as inside.
    return x in left..right && y in top..bottom
}

// Runs block up to maxTimes, waiting a little longer after each I/O failure.
suspend fun <T> retryOnIoError(
    maxTimes: Int,
    mSec: Long,
    block: suspend () -> T,
): T {
    var e: IOException? = null
    repeat(maxTimes) { req ->
        @Suppress("KotlinConstantConditions")
        try {
            // Only IOException is retried; any other exception from block leaves at once.
            return@retryOnIoError block()
        } catch (ex: IOException) {
            e = ex
            // The wait grows with each attempt: with mSec 100 the waits are 100, 200 and 300 ms,
            // and the last failure still waits before giving up.
            delay(mSec * (req + 1))
        }
    }
    // Reached when every attempt threw IOException, with the last one as the cause; if maxTimes is
    // zero or less, block never runs and the cause is null.
    throw ApiException("unknown problem.", e)
}

suspend fun <T> retryWithRefresh(
    refreshTokenFunc: suspend () -> Unit,
    block: suspend () -> T,
): T {
    return try {
        block()
    } catch (sessionExpired: TokenRefreshException) {
        refreshTokenFunc()
        // This second call is not guarded, so a new TokenRefreshException, or any error from
        // refreshTokenFunc, reaches the caller.
        block()
    }
}
