package app.ticket8

import android.content.Context

/** The ticket repository's preferences, on the application context. */
class PreferenceStore(val context: Context)
