package dao

import androidx.room.RoomDatabase

/**
 * The commuter pass tables' DAO (CPUserSelectionEntity, CPInfoEntity, CPUserInfoEntity, CPCertificateInfoEntity):
 * GaldeBexRepository runs its statements through Room's runtime on [database].
 */
class CommuterPassDao(val database: RoomDatabase)
