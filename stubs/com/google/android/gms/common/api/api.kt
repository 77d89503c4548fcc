// Maps e_2, the renamed settings holder of Play services' GoogleApi, onto the served GoogleApi.Settings.
package com.google.android.gms.common.api

object e_2 {
    /** The default settings that a client is built with. */
    @JvmField val c: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
