/*
 * Describes a transport category; displayOrder is text, so sorting it directly puts "10" before
 * "2".
 */
package app.spot

data class TransportationCategory(
    val displayOrder: String,
    val name: String,
    val type: String,
)
