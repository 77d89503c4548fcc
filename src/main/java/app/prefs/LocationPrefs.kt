package app.prefs

/** The preferences object under the name the location code reads it by. */
val AppPrefs.lazyCache: AppPrefs
    get() = this

/**
 * The last position the app found (latitude, longitude), kept under CURRENT_LATITUDE and
 * CURRENT_LONGITUDE; Tokyo Station's until the first fix.
 */
val AppPrefs.currentLocation: Pair<Double, Double>
    get() = Pair(
        sharedPreferences.getString("CURRENT_LATITUDE", null)?.toDoubleOrNull() ?: 35.6809591,
        sharedPreferences.getString("CURRENT_LONGITUDE", null)?.toDoubleOrNull() ?: 139.7673068,
    )

fun AppPrefs.setCurrentLocation(location: Pair<Double, Double>) {
    sharedPreferences.edit()
        .putString("CURRENT_LATITUDE", location.first.toString())
        .putString("CURRENT_LONGITUDE", location.second.toString())
        .apply()
}
