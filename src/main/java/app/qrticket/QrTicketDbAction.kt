/*
 * Turns a type code and two strings into one callable action. On a database connection it either
 * reads or removes a QrTicketId row matched by those strings. On a navigation controller it opens
 * a destination, passing the strings in the same order each time. The caller must pass the object
 * the type expects, because invoke casts it directly and a mismatch throws ClassCastException.
 */
package app.qrticket

import androidx.navigation.NavController
import app.mapimage.MapHelpers
import applicationdetail.ActionToDetailApplication
import dbutil.CursorUtil
import payment.ActionToPayment
import paymentsettings.ActionToPaymentSettings
import sqlitedriver.DbConnection
import sqlitedriver.SQLiteStatement

// Types 0 and 1 run a query on a connection, the others navigate with the two strings.
class QrTicketDbAction(private val first: String, private val second: String, private val type: Int) : Function1<Any, Any?> {

    override fun invoke(db: Any): Any? {
        // Type 0 yields the found entity or null; every other branch yields Unit.
        return when (type)  {
            0 -> {
                select(db as DbConnection);
            }
            1 -> {
                delete(db as DbConnection);
            }
            2 -> {
                (db as NavController).navigate(ActionToPayment(first, second))
                Unit
            }
            3 -> {
                (db as NavController).navigate(ActionToPaymentSettings(first, second))
                Unit
            }
            4 -> {
                (db as NavController).navigate(ActionToDetailApplication(first, second))
                Unit
            }
            else -> {
                // Every type other than 0 to 4, including negative ones, ends up in the map
                // action.
                openMap(db as NavController, first, second)
            }
        }
    }

    private fun openMap(db: NavController, first: String, second: String) {
        // The 124 and the null are handed to MapHelpers unchanged.
        db.navigate(MapHelpers.newActionItem(124, first, second, null))
    }

    private fun select(db: DbConnection): QrTicketIdEntity? {

        val sql = "SELECT * FROM QrTicketId WHERE ticketCd = ? AND ownKey = ?"
        val _stmt: SQLiteStatement = db.prepare(sql)
        try {
            _stmt.bindText(1, first)
            _stmt.bindText(2, second)
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            val _columnIndexOfTicketCd: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "ticketCd")
            val _columnIndexOfOwnKey: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "ownKey")
            val _columnIndexOfQrTicketId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "qrTicketId")
            val _result: QrTicketIdEntity?
            if (_stmt.step()) {
                val _tmpTicketCd: String
                _tmpTicketCd = _stmt.getText(_columnIndexOfTicketCd)
                val _tmpOwnKey: String
                _tmpOwnKey = _stmt.getText(_columnIndexOfOwnKey)
                val _tmpQrTicketId: String
                _tmpQrTicketId = _stmt.getText(_columnIndexOfQrTicketId)
                _result = QrTicketIdEntity(_tmpTicketCd, _tmpOwnKey, _tmpQrTicketId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a bind or a read throws.
            _stmt.close()
        }
    }

    private fun delete(db: DbConnection) {
        val sql = "DELETE FROM QrTicketId WHERE ownKey = ? and ticketCd=?"
        val _stmt: SQLiteStatement = db.prepare(sql)
        try {
            var _argIndex = 1
                _stmt.bindText(_argIndex, first)
            _argIndex = 2
            _stmt.bindText(_argIndex, second)
            // One step runs the delete; the row count is not read, so a delete that matches
            // nothing passes silently.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
