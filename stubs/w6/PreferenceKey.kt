// w6: a string preference key of androidx.datastore.preferences under the decompiled name PreferenceKey.
package w6

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<String>
