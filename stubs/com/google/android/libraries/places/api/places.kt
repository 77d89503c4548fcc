// Stand-in for the Places SDK's entry point: hands out the client that answers from no server.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient()
}
