/*
 * UI state of the startup screen: whether navigation may proceed, and which destination to open.
 */
package app.startup

data class InitialState(
    val navigationReady: Boolean,
    val initialAction: LocationState,
)
