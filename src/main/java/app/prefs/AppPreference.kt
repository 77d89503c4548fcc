package app.prefs

/**
 * The app's stored settings, read through the shared preferences.
 */
class AppPreference
