package zallato.`fun`.myroute.data.entity.memo

/** A row of the memo table QuaneToEntity, with the columns that AppDatabaseOpenDelegate creates. */
data class QuaneToEntity(
    val id: String,
    val title: String?,
    val notes: String?,
    val imageUrl: String?,
    val url: String?,
    val updatedTime: Long,
)
