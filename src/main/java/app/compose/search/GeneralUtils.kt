package app.compose.search

import app.di4.ScopedProvider
import app.di5.AppComponent2
import app.di5.ProviderFactory
import javax.inject.Provider

/**
 * Helpers that the app's generated code shares.
 */
object GeneralUtils {
    /**
     * The application component's provider for one index, building its object once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> scopedProvider(component: AppComponent2, id: Int): Provider<T> =
        ScopedProvider.wrap(ProviderFactory(component, id)) as Provider<T>
}
