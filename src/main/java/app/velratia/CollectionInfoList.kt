package app.velratia

/** getFavoriteRentaTix's sectionManageInfo: the items of the user's favorite collections. */
data class CollectionInfoList(
    val myCollectionInfoList: List<MyCollectionInfoList>?,
)
