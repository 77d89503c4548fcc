// Stand-in for the widget library's provider registry under its renamed names (the served Glance keeps its own
// private): WidgetProviderManager holds the app widget manager and a preferences store of the app's widget
// providers; ProviderSetUpdate writes the given provider class names into it. WidgetSection: the widget's sections.
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.coroutines.Continuation

private val Context.widgetProviders: DataStore<Preferences> by preferencesDataStore("WidgetProviders")

class WidgetProviderManager(context: Context) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    val dataStore: Lazy<DataStore<Preferences>> = lazy { context.applicationContext.widgetProviders }
}

class ProviderSetUpdate(
    @JvmField val classNames: Set<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().apply { this[providersKey] = classNames }.toPreferences()

    companion object {
        val providersKey = stringSetPreferencesKey("providers")
    }
}

enum class WidgetSection { DEFAULT }
