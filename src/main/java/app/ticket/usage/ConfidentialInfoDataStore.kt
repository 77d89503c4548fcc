package app.ticket.usage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/** The preferences data store that holds the encrypted confidential values (file confidential_info). */
class ConfidentialInfoDataStore(context: Context) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    produceFile = { context.preferencesDataStoreFile("confidential_info") }
)
