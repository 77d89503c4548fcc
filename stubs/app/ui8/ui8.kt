// Renamed androidx.appcompat.content.res.AppCompatResources: qd_2.b = getDrawable.
// Maps the renamed DataStore helper TextKeys onto androidx.datastore's string preference keys.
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
