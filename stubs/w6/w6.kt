// w6: androidx.datastore.preferences under renamed names: e_2 a preference key, b_2 mutable preferences.
package w6

typealias e_2<T> = androidx.datastore.preferences.core.Preferences.Key<T>
typealias b_2 = androidx.datastore.preferences.core.MutablePreferences
