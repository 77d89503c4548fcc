package zallato.`fun`.myroute.data.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags of the in-app review prompt, kept in their own preferences.
 */
class InAppReviewRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("in_app_review", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor
        get() = prefs.edit()
}
