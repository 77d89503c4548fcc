package app.ticket5

/**
 * Everything may be null except groupIdList, which may be empty.
 */
data class AddMemo(
    val title: String?,
    val url: String?,
    val imageFiles: List<Any>?,
    val notes: String?,
    val place: Place2?,
    val groupIdList: List<Any?>,
)
