package dao

import androidx.room.RoomDatabase

/**
 * The ticket JSON tables' DAO (MyTicketJson, UsingTicketDetailJson, UsingCatalogChildTicketDetailJson), the one that
 * AppDatabase hands out as its history DAO; its statements run through Room's runtime on [database].
 */
class AppContext(val database: RoomDatabase)
