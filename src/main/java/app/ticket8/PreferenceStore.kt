package app.ticket8

import android.content.Context

/** The app's preferences on the application context (the ticket repository's, and the one ServiceContainer creates). */
class PreferenceStore(val context: Context)
