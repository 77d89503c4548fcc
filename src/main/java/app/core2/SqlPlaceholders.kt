/*
 * Appends count comma-separated question marks; for example, 3 gives "?,?,?", and 0 appends
 * nothing.
 */
package app.core2

internal object SqlPlaceholders {
    fun appendPlaceholders(count: Int, sql: StringBuilder) {
        val placeholdersLimit = count
        for (i in 0..<placeholdersLimit) {
            sql.append("?")
            if (i < placeholdersLimit - 1) {
                sql.append(",")
            }
        }
    }
}
