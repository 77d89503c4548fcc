/*
 * Wraps a Room database and keeps one InsertAdapters instance per DAO.
 */
package app.qrticket

import androidx.room.RoomDatabase
import app.db.InsertAdapters

class QrTicketDao(private val __db: RoomDatabase) {

    private val __insertAdapterOfQrTicketIdEntity = InsertAdapters(15)

}
