package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Flag

/**
 * Input for one place: key info, route tag, name, address and coordinates, all held as Flags.
 */
data class CollectionInfoInput(
    val keyInfo: Optional<*>,
    val myRouteTag: Flag, // Specifies the route tag for “My Collection”.
    val name: Flag, // Specifies the name input.
    val formatted_address: Flag, // Specifies the address to be input.
    val lat: Flag, // Specifies the latitude to be input.
    val lng: Flag // Specifies the longitude to be input.
)
