// app.sqlite: androidx.sqlite's SQLiteConnection (DbConnection) and SQLiteStatement (SqlCursor) under the decompiled app's names.
package app.sqlite

typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias SqlCursor = androidx.sqlite.SQLiteStatement
