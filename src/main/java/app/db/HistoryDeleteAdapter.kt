package app.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * ItemFlusher's delete adapter (kind 0): binds the lat, lng and trsType that a SearchHistory row
 * is deleted by. DeleteSearchHistoryAction binds it onto its own statement, so bind is public.
 */
class HistoryDeleteAdapter(private val kind: Int) : EntityDeleteOrUpdateAdapter<SearchHistory>() {
    override fun createQuery(): String =
        "DELETE FROM `SearchHistory` WHERE `lat` = ? AND `lng` = ? AND `trsType` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindText(1, entity.lat)
        statement.bindText(2, entity.lng)
        statement.bindText(3, entity.trsType)
    }
}
