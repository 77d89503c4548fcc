/*
 * Action placed in the UI state when a cancel succeeds, carrying its message.
 */
package app.cyrotix

data class CancelSuccess(val msg: String): BrileRexRepository
