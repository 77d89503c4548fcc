package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Registers a favorite; keyInfo is a Code here, and only vcConvertFlg may be omitted.
 */
data class RegisterMyCollectionFavoriteRequest(
        val keyInfo: Optional<*>,
        val myRouteTag: Optional<String?>,
        val name: Optional<String?>, // Specifies the name to display.
        val formatted_address: Optional<String?>, // Specifies the address to display.
        val lat: Optional<String?>, // Specifies the latitude to add.
        val lng: Optional<String?>, // Specifies the longitude to add.
        val vcConvertFlg: Optional<String?> = Optional.Absent
)
