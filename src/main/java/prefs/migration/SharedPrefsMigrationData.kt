package prefs.migration

import android.content.SharedPreferences

/**
 * Container of [SharedPreferences] and a [Set] of keys that we intend to migrate the value of.
 */
class SharedPrefsMigrationData constructor(
        val prefs: SharedPreferences,
        val keysToMigrate: Set<String>?
)
