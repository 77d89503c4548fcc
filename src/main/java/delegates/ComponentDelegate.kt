/*
 * Supplies the application's dependency component, built from the application's context and a new
 * AnalyticsDriverFactory.
 */
package delegates

import android.app.Application
import app.di5.AppComponent2
import app.navigation2.AnalyticsDriverFactory
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the application-wide component over the application's context.
 */
class ComponentDelegate(private val application: Application) : ComponentSupplier {
    /**
     * Each call constructs a new AppComponent2, and nothing here keeps the one built.
     */
    override fun get(): Any = AppComponent2(ApplicationContextModule(application), AnalyticsDriverFactory())
}
