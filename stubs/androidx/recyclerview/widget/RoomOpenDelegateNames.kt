// androidx.recyclerview.widget.e1_2: Room's RoomOpenDelegate under its renamed name; a creates the tables, c drops them,
// s runs on create, u on open, v before and w after a migration, x checks the schema.
package androidx.recyclerview.widget

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

abstract class e1_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun a(connection: SQLiteConnection)
    abstract fun c(connection: SQLiteConnection)
    abstract fun s(connection: SQLiteConnection)
    abstract fun u(connection: SQLiteConnection)
    abstract fun v(connection: SQLiteConnection)
    abstract fun w(connection: SQLiteConnection)
    abstract fun x(connection: SQLiteConnection): ValidationResult

    override fun createAllTables(connection: SQLiteConnection) = a(connection)
    override fun dropAllTables(connection: SQLiteConnection) = c(connection)
    override fun onCreate(connection: SQLiteConnection) = s(connection)
    override fun onOpen(connection: SQLiteConnection) = u(connection)
    override fun onPreMigrate(connection: SQLiteConnection) = v(connection)
    override fun onPostMigrate(connection: SQLiteConnection) = w(connection)
    override fun onValidateSchema(connection: SQLiteConnection) = x(connection)
}
