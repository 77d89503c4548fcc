package app.ui8

import app.prefs.PreferenceKey

/**
 * Create a new key with the given name
 */
fun create(name: String): PreferenceKey = PreferenceKey(name)

/**
 * Create a new key with the given name
 */
fun find(name: String): PreferenceKey = PreferenceKey(name)

/**
 * Default count is zero.
 */
const val DEFAULT_COUNT = 0
