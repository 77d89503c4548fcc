/*
 * Room entity for one timed, typed, named and colored operation entry of a station, keyed by a
 * string id.
 */
package app.route.model

import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(primaryKeys = ["id"])
data class MyStationOperation(
    val id: String,
    val stationId: Int,
    val time: OffsetDateTime,
    val type: String,
    val name: String,
    val color: String,
)
