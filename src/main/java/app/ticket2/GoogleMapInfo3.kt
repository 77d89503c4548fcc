package app.ticket2

internal data class GoogleMapInfo3(
  val rating: String?,
  val place_id: String?,
  val name: String?,
  val formatted_address: String?,
  val lat: String?,
  val lng: String?,
) {
  /**
   * The printed label is GoogleMapInfo, without the 3 at the end of the class name.
   */
  override fun toString(): String =
      "GoogleMapInfo(rating=$rating, place_id=$place_id, name=$name, formatted_address=$formatted_address, lat=$lat, lng=$lng)"
}
