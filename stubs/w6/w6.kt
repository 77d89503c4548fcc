// w6: androidx.datastore.preferences' MutablePreferences members under renamed names (g its copy, e set).
package w6

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** MutablePreferences' members under their renamed names: g = toMutablePreferences (a copy), e = set, untyped as compiled. */
fun MutablePreferences.g(): MutablePreferences = toMutablePreferences()
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.e(key: Preferences.Key<*>, value: Any?) = set(key as Preferences.Key<Any?>, value)
