/*
 * A suspending function that takes a MutablePreferences and writes the one stored string under one
 * of eight keys, chosen by an integer fixed at construction. Index 0 targets the memo list key and
 * returns the object built from the input; indexes 1 through 6 and the fallback target session
 * keys and return Unit.
 */
package app.memo

import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver
import app.ticket8.SessionKeys
import w6.e
import w6.g

/**
 * Stores [memoText] under the preference key selected by [caseIndex].
 */
class MemoTextWriter(
    private val memoText: String,
    private val caseIndex: Int
) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Any {
    /**
     * The return type is Any because branch 0 yields the object from g() while every other branch
     * yields Unit, so callers must not rely on one result type.
     */
    override suspend fun invoke(input: androidx.datastore.preferences.core.MutablePreferences): Any {
        // caseIndex never changes after construction, so each instance always writes the same key.
        return when (caseIndex) {
            0 -> {
                // Writes into a mutable copy and hands the copy back; the other cases edit in place
                val updated = input.g()
                updated.e(OdekakeMemoListWidgetReceiver.memoListKey, memoText)
                updated
            }
            1 -> {
                input.e(SessionKeys.migrationCompletedKey, memoText)
                Unit
            }
            2 -> {
                input.e(SessionKeys.guestIdKey, memoText)
                Unit
            }
            3 -> {
                input.e(SessionKeys.guestRefreshTokenKey, memoText)
                Unit
            }
            4 -> {
                input.e(SessionKeys.guestTokenKey, memoText)
                Unit
            }
            5 -> {
                input.e(SessionKeys.userIdHistoryKey, memoText)
                Unit
            }
            6 -> {
                input.e(SessionKeys.refreshTokenKey, memoText)
                Unit
            }
            else -> {
                input.e(SessionKeys.tokenKey, memoText)
                Unit
            }
        }
    }
}
