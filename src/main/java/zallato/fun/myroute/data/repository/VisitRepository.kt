package zallato.`fun`.myroute.data.repository

import android.content.SharedPreferences
import app.prefs.AppPrefs
import java.time.ZoneId

/**
 * Counts the app's starts and keeps the date of the first one.
 */
class VisitRepository {
    val preferences: SharedPreferences
        get() = AppPrefs.sharedPreferences

    companion object {
        /** Dates of visits are those of Japan. */
        @JvmField
        val ZONE_ID: ZoneId = ZoneId.of("Asia/Tokyo")
    }
}
