/*
 * Holds a string and an int and uses them, depending on kind, against the argument passed to
 * invoke: editing a text buffer and placing its cursor, loading one row from a SQLite table,
 * creating an adaptive banner ad, or navigating to a user-info destination. invoke casts its
 * argument to the type its kind needs, so a mismatched argument throws ClassCastException.
 */
package app.adapters

import android.content.Context
import androidx.navigation.NavController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.galdebex.settings.ActionSettingsToUserInfo
import app.ticket.json.UsingCatalogChildTicketDetailJson
import app.ui7.BannerAdFactory

/** Function object whose behaviour is chosen by [kind]. */
class ActionFunction(
    val text: String, val offset: Int, val kind: Int
): Function1<Any?, Any?> {

    /**
     * Always builds kind 2, and takes offset before text, the reverse of the primary constructor.
     */
    constructor(offset: Int, text: String): this(text, offset, 2)

    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            val buffer = p1 as c2.a_2
            val composition = buffer.w
            if (composition != null) {
                val packed = composition.a
                // The packed Long carries two ints, high 32 bits first and low 32 bits second, so
                // (3 shl 32) or 7 yields 3 and 7.
                d2.i0_2.r(buffer, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), text)
            } else {
                d2.i0_2.r(buffer, t4.p0_2.g(buffer.v), t4.p0_2.f(buffer.v), text)
            }
            // start is read only after r has run, so it reflects the buffer as r left it.
            val start = t4.p0_2.g(buffer.v)
            // A positive offset counts forward from start minus one, otherwise the cursor goes
            // back past text: with start 10, offset 2 gives 11, and offset 0 with text "ab" gives
            // 8, then the result is clamped to 0..e.length.
            val cursor =
                (if (offset > 0) start + offset - 1 else start + offset - text.length).coerceIn(0, buffer.e.length)
            buffer.f(t4.g0_2.b(cursor, cursor))
            Unit
        }
        1 -> {
            val ticketKey = text
            val cd = offset
            val connection = p1 as SQLiteConnection
            val statement =
                connection.prepare("SELECT * FROM usingCatalogChildTicketDetailJson WHERE ticketKey=? and cd=?")
            // finally closes the statement on every path, including when a column lookup or a read
            // throws.
            try {
                statement.bindText(1, ticketKey)
                statement.bindInt(2, cd)
                // Each lookup throws if the query result has no column with that name.
                val colTicketKey = getColumnIndexOrThrow(statement, "ticketKey")
                val colParentTicketKey = getColumnIndexOrThrow(statement, "parentTicketKey")
                val colCd = getColumnIndexOrThrow(statement, "cd")
                val colParentCd = getColumnIndexOrThrow(statement, "parentCd")
                val colParentType = getColumnIndexOrThrow(statement, "parentType")
                val colParentTypeDetail = getColumnIndexOrThrow(statement, "parentTypeDetail")
                val colJson = getColumnIndexOrThrow(statement, "json")
                // Only the first matching row is read, and no match returns null; integer columns
                // come back as Long and are narrowed with toInt.
                if (statement.step()) {
                    UsingCatalogChildTicketDetailJson(
                        statement.getText(colTicketKey),
                        statement.getText(colParentTicketKey),
                        statement.getLong(colCd).toInt(),
                        statement.getLong(colParentCd).toInt(),
                        statement.getLong(colParentType).toInt(),
                        statement.getLong(colParentTypeDetail).toInt(),
                        statement.getText(colJson)
                    )
                } else null
            } finally {
                statement.close()
            }
        }
        // Kind 2 returns whatever the factory creates; every kind other than 0, 1 and 2 falls to
        // the navigation branch below.
        2 -> BannerAdFactory.createAdaptiveBannerAd(offset, p1 as Context, text)
        else -> {
            (p1 as NavController).navigate(ActionSettingsToUserInfo(text, offset))
            Unit
        }
    }
}
