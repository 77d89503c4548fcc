package app.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.time.OffsetDateTimeParser

/**
 * ItemFlusher's insert adapter (kind 0): a SearchHistory entry replaces the stored one with the
 * same key. The date is stored as ISO offset text.
 */
class HistoryInsertAdapter(private val kind: Int) : EntityInsertAdapter<SearchHistory>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SearchHistory` (`lat`,`lng`,`name`,`date`,`placeId`,`searchCount`,`mobPointCd`,`trsType`,`trsFacilityType`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindText(1, entity.lat)
        statement.bindText(2, entity.lng)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.date.format(OffsetDateTimeParser.isoOffsetFormatter))
        entity.placeId?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, entity.searchCount.toLong())
        entity.mobPointCd?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
        statement.bindText(8, entity.trsType)
        entity.trsFacilityType?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
    }
}
