/*
 * Holds one search-history row, with each property mapped by @ColumnInfo to the column of the same
 * name that the delete and lookup actions bind and read.
 */
package app.db

import androidx.room.ColumnInfo
import java.time.OffsetDateTime

data class SearchHistory (
    @ColumnInfo(name = "lat") val lat: String,
    @ColumnInfo(name = "lng") val lng: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "date") val date: OffsetDateTime,
    @ColumnInfo(name = "placeId") val placeId: String?,
    @ColumnInfo(name = "searchCount") val searchCount: Int,
    @ColumnInfo(name = "mobPointCd") val mobPointCd: String?,
    @ColumnInfo(name = "trsType") val trsType: String,

    @ColumnInfo(name = "trsFacilityType") val trsFacilityType: String?,
)
