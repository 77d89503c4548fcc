// Maps renamed helpers of app.ui8 onto served ones: qd_2 (AppCompat drawables), TextKeys (DataStore string keys) sa_2 (the crash reporter's getter, see stubs/app/logging) analyticsContext (the analytics instance of the Firebase app) and pa_2 (Hilt's Preconditions.checkState).
package app.ui8

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object qd_2 {
    @JvmStatic fun b(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}


object TextKeys {
    fun preferenceKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}

/** The crash reporter's getter under its renamed name. */
object sa_2 {
    @JvmStatic
    fun b(): app.logging.AppLogger = app.logging.AppLogger.getInstance()
}

/** The analytics instance of the Firebase app. */
fun analyticsContext(): com.google.firebase.analytics.FirebaseAnalytics =
    com.google.firebase.analytics.FirebaseAnalytics.getInstance(mh.FirebaseApp.getInstance().applicationContext)

/** Hilt's Preconditions.checkState(condition, message) */
object pa_2 {
    @JvmStatic fun a(condition: Boolean, message: String) = dagger.hilt.internal.Preconditions.checkState(condition, message)
}
