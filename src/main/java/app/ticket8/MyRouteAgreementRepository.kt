package app.ticket8

import android.content.SharedPreferences
import app.prefs.AppPrefs
import java.time.ZoneId

/**
 * The user's agreements and visits; the preferences count the app's starts and keep the date of
 * the first one.
 */
class MyRouteAgreementRepository {
    val preferences: SharedPreferences
        get() = AppPrefs.sharedPreferences

    companion object {
        /** Dates of visits are those of Japan. */
        @JvmField
        val ZONE_ID: ZoneId = ZoneId.of("Asia/Tokyo")
    }
}
