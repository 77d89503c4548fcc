package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Code
import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Registers a favorite; keyInfo is a Code here, and only vcConvertFlg may be omitted.
 */
data class RegisterMyCollectionFavoriteRequest(
        val keyInfo: Optional<*>,
        val myRouteTag: Flag,
        val name: Flag, // Specifies the name to display.
        val formatted_address: Flag, // Specifies the address to display.
        val lat: Flag, // Specifies the latitude to add.
        val lng: Flag, // Specifies the longitude to add.
        val vcConvertFlg: Flag = EmptyValue
)
