package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, opened from the application context when the app starts.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences
        private set

    fun initialize(context: Context) {
        sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
