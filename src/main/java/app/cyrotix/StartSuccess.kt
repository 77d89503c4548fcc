package app.cyrotix

/**
 * Action posted when starting succeeds, carrying the result message.
 */
data class StartSuccess(val msg: String): BrileRexRepository
