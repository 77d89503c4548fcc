package app.ticket8

import android.content.Context

/** The application context, for the checks of granted permissions. */
class AppContextHolder(val context: Context)
