package app.prefs

/** The app's preferences under the other name the code uses. */
typealias CacheHolder = AppPrefs
