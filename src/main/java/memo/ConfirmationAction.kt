package memo

import androidx.room.RoomDatabase

/** The memo table's DAO (QuaneToEntity); its statements run through Room's runtime on [database]. */
class ConfirmationAction(val database: RoomDatabase)
