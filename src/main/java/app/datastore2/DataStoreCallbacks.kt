/*
 * Provides the two callbacks a preferences DataStore is built with, chosen by kind. Kind 0 handles
 * a CorruptionException by logging it and returning empty preferences. Any other kind builds the
 * SharedPreferences migration list for the owner's store name.
 */
package app.datastore2

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import migration.MigrationDefaults
import prefs.migration.SharedPreferencesMigration
import prefs.FlowSharingConfig
import prefs.SharedPreferencesKeys
import prefstore.PreferencesFactory
import util.BatchLambda
import kotlin.collections.listOf
import kotlin.jvm.functions.Function1

class DataStoreCallbacks(
    private val owner: DataStoreHolder,
    private val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            val exception = arg as CorruptionException
            Log.w(
                DataStoreHolder::class.simpleName,
                "CorruptionException in ${owner.name} DataStore running in process ${Process.myPid()}",
                exception
            )
            // Returning empty preferences replaces the corrupt file's contents instead of failing
            // every read.
            PreferencesFactory.empty()
        }
        else -> {
            val context = arg as Context
            val keysToMigrate = SharedPreferencesKeys.keys
            val shouldMigrate = BatchLambda(keysToMigrate, null, 1)
            val flowSharingConfig = FlowSharingConfig(3, 0, null)
            // A single migration pulls values stored under the owner's name into the DataStore;
            // keysToMigrate feeds its shouldMigrate predicate.
            listOf(
                SharedPreferencesMigration(
                    context,
                    owner.name,
                    MigrationDefaults.allKeys,
                    shouldMigrate,
                    flowSharingConfig
                )
            )
        }
    }
}
