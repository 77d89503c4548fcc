// sqlite: androidx.sqlite's SQLiteConnection under its renamed package.
package sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
