/*
 * Holds nullable place data. lat, lng and rating are strings, so numeric use needs parsing first.
 */
package app.ticket2

data class GoogleMapInfo3(
  val rating: String?,
  val placeId: String?,
  val name: String?,
  val formattedAddress: String?,
  val lat: String?,
  val lng: String?,
) {
  override fun toString(): String =
      "GoogleMapInfo(rating=$rating, place_id=$placeId, name=$name, formatted_address=$formattedAddress, lat=$lat, lng=$lng)"
}
