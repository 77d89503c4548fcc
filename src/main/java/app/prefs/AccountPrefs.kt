package app.prefs

/**
 * The app's preferences as the code also names them: the default shared preferences file that
 * AppPrefs opens (the account members are AppPrefs' own, so callers need no extra import).
 */
typealias DefaultPrefs = AppPrefs
