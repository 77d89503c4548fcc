package app.prefs

/**
 * The app's stored settings, read through the shared preferences.
 */
class AppPreference {
    /** Whether a start opens the walk-through: true until the user has agreed to the terms there. */
    var isGoToWalkThroughPage: Boolean
        get() = AppPrefs.sharedPreferences.getBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)
        set(value) {
            AppPrefs.sharedPreferences.edit().putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", value).apply()
        }
}
