package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Input for one place: key info, route tag, name, address and coordinates, all held as Flags.
 */
data class CollectionInfoInput(
    val keyInfo: Optional<*>,
    val myRouteTag: Optional<String?>, // Specifies the route tag for “My Collection”.
    val name: Optional<String?>, // Specifies the name input.
    val formatted_address: Optional<String?>, // Specifies the address to be input.
    val lat: Optional<String?>, // Specifies the latitude to be input.
    val lng: Optional<String?> // Specifies the longitude to be input.
)
