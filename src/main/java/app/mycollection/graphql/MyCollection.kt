package app.mycollection.graphql

/** One memo of the user's collection as the memo query returns it; every field may be null. */
data class MyCollection(
    val userId: String?,
    val collectionId: String?,
    val title: String?,
    val url: String?,
    val image1: String?,
    val image2: String?,
    val image3: String?,
    val image4: String?,
    val image5: String?,
    val note: String?,
    val placeId: String?,
    val favoriteFlg: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val tel: String?,
    val businessHour: String?,
    val facilityName: String?,
    val facilityUrl: String?,
    val deleteFlg: String?,
    val createDatetime: String?,
    val updateDatetime: String?,
)
