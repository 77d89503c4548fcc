/*
 * Runs SELECT changes() to read how many rows the connection's last statement changed.
 */
package app.core2

import androidx.sqlite.SQLiteConnection

internal object SqlChangesCount {
    /**
     * 前回の SQL が変更した row 数を取り出す
     */
    fun selectChangesCount(connection: SQLiteConnection): Int {
        with(connection.prepare("SELECT changes()")) {
            use {
                step()
                return getLong(0).toInt()
            }
        }
    }
}
