// Renamed helpers of app.ui8: sa_2 (the crash reporter's getter, see stubs/app/logging) and analyticsContext (the analytics instance of the Firebase app).
package app.ui8

/** The crash reporter's getter under its renamed name. */
object sa_2 {
    @JvmStatic
    fun b(): app.logging.AppLogger = app.logging.AppLogger.getInstance()
}

/** The analytics instance of the Firebase app. */
fun analyticsContext(): com.google.firebase.analytics.FirebaseAnalytics =
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(mh.FirebaseApp.getInstance().applicationContext)
