/*
 * Carries memo edits in which every field may be null, including a list of image URLs to delete
 * and a mutable image list.
 */
package app.ticket5

data class UpdateMemoDto(
    val title: String?,
    val url: String?,
    val note: String?,
    val placeId: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val deleteImageUrls: List<String>?,
    val imageList: ArrayList<String>?,
) {

    /**
     * Prints under the name UpdateMemo and lists all nine fields.
     */
    override fun toString(): String =
        "UpdateMemo(title=$title, url=$url, note=$note, placeId=$placeId, lat=$lat, lng=$lng, address=$address, deleteImageUrls=$deleteImageUrls, imageList=$imageList)"
}
