/*
 * Pairs a nullable clientName with an optional Destination; either can be null.
 */
package app.route

data class Valtafen(
    val clientName: String?,
    val destination: Destination?
)
