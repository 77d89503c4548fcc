package prefs.migration

import android.content.Context
import android.content.SharedPreferences
import app.ticket.usage.DataMigration
import handlers.FlowSharingConfig
import util.BatchLambda
import util.CouponItem
import java.io.IOException

/**
 * A [DataMigration] that migrates a single [SharedPreferences] instance.
 *
 * @property context is used to open the SharedPreferences and to delete its file once it is empty.
 * @property sharedPreferencesName is the name of the SharedPreferences to migrate data from.
 * @property keysToMigrate is the set of keys to migrate. By default, all keys are migrated.
 * @property shouldRunMigration is a lambda that takes the current data and determines if the
 * SharedPreferences should be migrated. By default it always migrates.
 * @property migrate is a lambda that takes the [SharedPrefsMigrationData] and the current data
 * and returns the migrated data.
 */
class SharedPreferencesMigration<T> @JvmOverloads constructor(
        private val context: Context,
        private val sharedPreferencesName: String,
        keysToMigrate: Set<String> = MigrationKeys.all,
        private val shouldRunMigration: BatchLambda<T> = BatchLambda { true },
        private val migrate: FlowSharingConfig<T> = FlowSharingConfig { prefs, currentData -> currentData }
) : DataMigration<T> {

    // Opened on first read, so building the migration touches no storage.
    private val prefs: Lazy<SharedPreferences> = lazy(CouponItem(2, context, sharedPreferencesName))

    // If keysToMigrate === MigrationKeys.all then migrate all keys (a null value here means
    // migrate all keys)
    private val keysToMigrate: MutableSet<String>? =
            if (keysToMigrate === MigrationKeys.all) null else keysToMigrate.toMutableSet()

    override suspend fun shouldMigrate(currentData: T): Boolean {
        // Checked first so a false result never opens the preferences.
        if (!shouldRunMigration.invoke(currentData)) {
            return false
        }

        // Check if the SharedPreferences file contains any keys.
        if (keysToMigrate == null) {
            // Null means all keys, so any stored entry triggers migration.
            return prefs.value.all.isNotEmpty()
        } else {
            val sp = prefs.value

            // One listed key present is enough. An empty set never migrates.
            return keysToMigrate.any { key -> sp.contains(key) }
        }
    }

    override suspend fun migrate(currentData: T): T {
        val sharedPrefs = SharedPrefsMigrationData(prefs.value, keysToMigrate)
        return migrate.invoke(sharedPrefs, currentData)
    }

    override suspend fun cleanUp() {
        // Delete fields that were migrated
        val editor = prefs.value.edit()
        if (keysToMigrate == null) {
            // The whole file is wiped only when every key is being migrated.
            editor.clear()
        } else {
            // Only delete keys that were migrated, otherwise leave the values unchanged
            for (key in keysToMigrate) {
                editor.remove(key)
            }
        }

        // commit is synchronous, so the emptiness check below sees these removals. A failed write
        // throws instead of deleting the file.
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }

        // If all the fields are removed, delete the file
        if (prefs.value.all.isEmpty()) {
            // Keys outside the set keep the file alive.
            deleteSharedPreferences(context, sharedPreferencesName)
        }

        if (keysToMigrate != null) {
            // Emptying the set makes later shouldMigrate calls on this instance return false.
            keysToMigrate.clear()
        }
    }
}
