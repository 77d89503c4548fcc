package app.network.call

/** Runs [block] as a plain suspend call. */
internal fun <T> scopedBlock(block: suspend () -> T): suspend () -> T = { block() }

/** Runs [block] through [safeApiCall]. */
internal fun <T> safeScopedBlock(block: suspend () -> T): suspend () -> T = { safeApiCall { block() } }
