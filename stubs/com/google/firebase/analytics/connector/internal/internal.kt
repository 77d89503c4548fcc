// Stand-in for Firebase Analytics' connector registrar (its AAR here holds no classes): no analytics server, so there is no connector.
package com.google.firebase.analytics.connector.internal

import app.ticket6.ServiceLocator

object AnalyticsConnectorRegistrar {
    @JvmStatic
    fun zza(container: ServiceLocator): Any? = null
}
