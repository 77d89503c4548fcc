/*
 * Coroutine body that acts on one boolean, an edit state or an on/off switch, with an action
 * picked by kind. Depending on kind it logs a screen view for one of several lists in edit or
 * normal mode, stores an offline flag in shared preferences, or hands the boolean back. Each call
 * to invoke builds a fresh instance holding the boolean, so isEdit belongs to that single run. The
 * body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.mycollection

import android.content.SharedPreferences
import app.analytics.AnalyticsEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import app.prefs.AppPrefs

class SavedItemsLambda(arity: Int, private val kind: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var isEdit = false
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Any?> {
        val lambda = SavedItemsLambda(2, kind, completion as Continuation<Any?>)
        // The boolean argument is stored on the new instance; a value that is not a Boolean fails
        // this cast.
        lambda.isEdit = value as Boolean
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Boolean, p2 as Continuation<*>) as SavedItemsLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(o1: Result<Any?>): Any? {
        val kindValue = kind
        val booleanValue = isEdit
        when (kindValue) {
            0 ->
                if (booleanValue) {
                    logViewWithLocation(AnalyticsEvent.SAVED_MEMO_LIST_EDIT)
                } else {
                    logViewWithLocation(AnalyticsEvent.SAVED_MEMO)
                }

            // The preference stores the inverse of the argument: true writes OFFLINE_STATUS false,
            // and false writes true; apply saves the change in the background.
            1 ->
                if (booleanValue) {
                    val preferences = AppPrefs.sharedPreferences
                    val editor: SharedPreferences.Editor = preferences.edit()
                    editor.putBoolean("OFFLINE_STATUS", false)
                    editor.apply()
                } else {
                    val preferences = AppPrefs.sharedPreferences
                    val editor: SharedPreferences.Editor = preferences.edit()
                    editor.putBoolean("OFFLINE_STATUS", true)
                    editor.apply()
                }

            2 ->
                if (booleanValue) {
                    logViewWithLocation(AnalyticsEvent.SAVED_GROUP_CONTENT_LIST_EDIT)
                } else {
                    logViewWithLocation(
                        AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                        "行ってみたい（システムグループ）",
                    )
                }

            // Only kind 3 returns the boolean itself; every other branch falls through to return
            // Unit.
            3 -> return booleanValue as Any
            else ->
                if (booleanValue) {
                    logViewWithLocation(AnalyticsEvent.MYTICKET_BUY_LATER_LIST_EDIT)
                } else {
                    logViewWithLocation(AnalyticsEvent.MYTICKET_BUY_LATER)
                }
        }
        return Unit
    }
}
