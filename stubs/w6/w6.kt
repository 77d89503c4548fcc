// w6: androidx.datastore.preferences under renamed names: e_2 a preference key, b_2 mutable preferences (g its copy, e set).
package w6

typealias e_2<T> = androidx.datastore.preferences.core.Preferences.Key<T>
typealias b_2 = androidx.datastore.preferences.core.MutablePreferences

/** MutablePreferences' members under their renamed names: g = toMutablePreferences (a copy), e = set, untyped as compiled. */
fun b_2.g(): b_2 = toMutablePreferences()
@Suppress("UNCHECKED_CAST")
fun b_2.e(key: e_2<*>, value: Any?) = set(key as e_2<Any?>, value)
