package app.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.qrticket.QrTicketIdEntity

/**
 * The insert adapter that a DAO of the database builds by kind; kind 15 (QrTicketDao's) writes a
 * QrTicketIdEntity, replacing the row with the same ticketCd and ownKey.
 */
class InsertAdapters(private val kind: Int) : EntityInsertAdapter<QrTicketIdEntity>() {
    override fun createQuery(): String = when (kind) {
        15 -> "INSERT OR REPLACE INTO `QrTicketId` (`ticketCd`,`ownKey`,`qrTicketId`) VALUES (?,?,?)"
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: QrTicketIdEntity) {
        statement.bindText(1, entity.ticketCd)
        statement.bindText(2, entity.ownKey)
        statement.bindText(3, entity.qrTicketId)
    }
}
