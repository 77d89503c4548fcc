package app.auth

import androidx.core.content.edit
import app.identity.AuthProvider
import app.identity.AuthProviderCompanion
import featureflag.DigitalPassportFlagController
import app.prefs.AppPrefs

class AccountTypeStore(private val featureFlags: DigitalPassportFlagController, private val profileRepository: ProfileRepository) {

    /**
     * A null account type is stored as AuthProvider.UNKNOWN's value, so the key always holds
     * an int.
     */
    fun saveAccountType(accountType: Int?) {
        AppPrefs.sharedPreferences.edit {
            putInt("ACCOUNT_TYPE", accountType ?: AuthProvider.UNKNOWN.value)
        }
    }

    /**
     * The stored account type; UNKNOWN until saveAccountType has run.
     */
    fun load(): AuthProvider =
        AuthProviderCompanion.fromValue(AppPrefs.sharedPreferences.getInt("ACCOUNT_TYPE", AuthProvider.UNKNOWN.value))

    /**
     * Loads the signed-in user's profile again (the registration info shows it) and keeps its account type, then reads
     * the feature flags again, which go with the account type (the digital passport).
     */
    suspend fun refreshAccountType() {
        saveAccountType(profileRepository.loadProfileWithTwoStep().accountType)
        featureFlags.initialize()
    }

    fun getFeatureFlags() = featureFlags
}
