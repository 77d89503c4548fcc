/*
 * Describes one collection entry: its key details, a route tag, a name, an address, and latitude
 * and longitude kept as strings.
 */
package app.input2

data class CollectionInfoInput(
        val keyInfo: KeyInfoInput?,
        val myRouteTag: String?,
        val name: String?,
        val formattedAddress: String?,
        val lat: String?,
        val lng: String?
)
