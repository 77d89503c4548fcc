package app.ticket8

import app.prefs.AppPrefs

/**
 * The residence-country repository that the account settings, walk-through and residence-country
 * view models take (RepositoryModule.createRouteStore builds one for each): the country of
 * residence's list code that a resident abroad registered (TARGET_COUNTRY), null before any.
 */
class TargetCountryRepository {
    fun getTargetCountry(): String? = AppPrefs.sharedPreferences.getString("TARGET_COUNTRY", null)

    fun setTargetCountry(country: String) {
        AppPrefs.sharedPreferences.edit().putString("TARGET_COUNTRY", country).apply()
    }
}

/** The name RepositoryModule builds it under. */
typealias Placeholder = TargetCountryRepository
