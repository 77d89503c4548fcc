package app.mycollection.graphql

/**
 * The count and page number arrive as strings, not numbers. Any field but procCode may be null, so
 * an absent memoInfo must be handled apart from an empty list.
 */
data class MyCollectionMemo(
    /** Processing result */
    val procCode: String,
    /** Message */
    val msg: String?,
    /** Total number of data for the condition */
    val totalCount: String?,
    /** Next page number */
    val nextPageNo: String?,
    /** User's collection information (memo) */
    val memoInfo: List<MyCollection>?
)
