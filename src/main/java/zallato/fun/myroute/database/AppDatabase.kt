/*
 * Declares the app's Room database as an abstract class whose seven abstract getters each hand out
 * one DAO; the concrete subclass supplies the instances and the schema setup.
 */
package zallato.`fun`.myroute.database

import androidx.room.RoomDatabase
import dao.AppContext
import dao.CommuterPassDao
import dao.MySpotCacheDao
import app.db.ItemFlusher
import memo.ConfirmationAction
import app.qrticket.QrTicketDao
import app.route.model.MyStationDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getStationDao(): MyStationDao

    abstract fun getSpotDao(): MySpotCacheDao

    abstract fun getTicketDao(): ItemFlusher

    abstract fun getHistoryDao(): AppContext

    abstract fun getMemoDao(): ConfirmationAction

    abstract fun getLinkDao(): QrTicketDao

    abstract fun getCpDao(): CommuterPassDao
}
