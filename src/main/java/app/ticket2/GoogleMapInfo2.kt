/*
 * Holds one spot's map data with every field nullable; toString labels it GoogleMapInfo.
 */
package app.ticket2

/**
 * lat and lng are kept as strings, so numeric use needs parsing first.
 */
data class GoogleMapInfo2(
    val myRouteTag: String?,
    val place_id: String?, //スポットID
    val name: String?, //スポット名
    val formatted_address: String?, // スポットの住所
    val lat: String?, //	緯度
    val lng: String?,
    val photoUrl: String?, //スポットにて設定されている画像のURL
) {
    override fun toString(): String =
        "GoogleMapInfo(myRouteTag=$myRouteTag, place_id=$place_id, name=$name, formatted_address=$formatted_address, lat=$lat, lng=$lng, photoUrl=$photoUrl)"
}
