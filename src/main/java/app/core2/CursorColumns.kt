/*
 * Finds where a named result column sits on a prepared SQLite statement, matching names exactly
 * and case-sensitively. A lookup first tries the plain name, then the name wrapped in backticks,
 * and gives -1 when neither is found. The throwing variant lists every column the statement
 * reports in its error message.
 */
package app.core2

import androidx.sqlite.SQLiteStatement

internal object CursorColumns {
    private const val ZERO = 0

    fun findColumnIndex(c: SQLiteStatement, columnName: String): Int {
        val expectedName = columnName
        val expectedIndex = indexOfColumnName(c, expectedName)
        // The plain name wins, so the backticked form is tried only when no column carries the
        // bare name.
        if (expectedIndex >= ZERO) return expectedIndex
        // 見つからなければバッククォートで囲んだ名前でも探す
        val quotedName = "`$columnName`"
        val quotedIndex = indexOfColumnName(c, quotedName)
        if (quotedIndex >= ZERO) return quotedIndex
        return -1
    }

    fun findColumnIndexForStmt(stmt: SQLiteStatement, columnName: String): Int {
        return findColumnIndex(stmt, columnName)
    }

    /**
     * This is a linear scan that returns the first hit, so with duplicate names the lowest index
     * is returned.
     */
    fun indexOfColumnName(c: SQLiteStatement, name: String): Int {
        val columnLength = c.getColumnCount()
        for (i in ZERO..<columnLength) {
            if (name == c.getColumnName(i)) {
                return i
            }
        }
        return -1
    }

    fun getColumnIndexOrThrow(stmt: SQLiteStatement, columnName: String): Int {
        val index = findColumnIndex(stmt, columnName)
        if (index >= ZERO) {
            return index
        }

        val columnNames = buildList {
            for (i in ZERO..<stmt.getColumnCount()) {
                add(stmt.getColumnName(i))
            }
        }
        val availableColumns = columnNames.joinToString()
        throw IllegalArgumentException(
            "Column '$columnName' does not exist. Available columns: [$availableColumns]",
        )
    }
}
