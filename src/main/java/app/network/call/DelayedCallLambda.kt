package app.network.call

import app.retry.retryOnIoError

/** Retries on I/O errors, running [block] through [safeApiCall] on each attempt. */
internal fun <T> delayedCall(mode: Int, delayMillis: Long, block: suspend () -> T): suspend () -> T =
    { retryOnIoError(mode, delayMillis) { safeApiCall { block() } } }
