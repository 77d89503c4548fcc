package app.network.call

/** Runs [task] through [safeApiCall]. */
internal fun <T> safeTask(task: suspend () -> T): suspend () -> T = { safeApiCall { task() } }
