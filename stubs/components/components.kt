// components: Hilt's ApplicationComponentManager under a renamed name (delegates to hilt-android's), its GeneratedComponentManager
// as ComponentHolder (component()); the map's compiled-form
// calls: AppTheme.McTheme = the Material theme (as the Material Components theme adapter's MdcTheme: no background of its
// own, so the map shows through the row and the loading overlay), LoadingIndicator.LoadingIndicatorCompat = Material 3's
// CircularProgressIndicator, StateCollector.collectWithLifecycle = NavigationComposeUtils' collectWithCurrentLifecycle.
package components

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui8.NavigationComposeUtils
import j3.callContent
import j3.color
import j3.composeWith
import kotlinx.coroutines.flow.StateFlow
import runtime.snapshot.compose

class ComponentManager(componentCreator: ComponentSupplier) : GeneratedComponentManager<Any> {
    private val manager = ApplicationComponentManager(componentCreator)

    fun get(): Any = manager.generatedComponent()

    override fun generatedComponent(): Any = manager.generatedComponent()
}

/** Hilt's GeneratedComponentManager as some fragments implement it, under component(). */
interface ComponentHolder : GeneratedComponentManager<Any> {
    fun component(): Any

    override fun generatedComponent(): Any = component()
}

object AppTheme {
    @JvmStatic
    fun McTheme(content: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { app.ui.compose4.MaterialTheme { callContent(content) } }
}

object LoadingIndicator {
    @JvmStatic
    fun LoadingIndicatorCompat(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { CircularProgressIndicator(modifier ?: Modifier, color(color), trackColor = color(trackColor)) }
}

object StateCollector {
    @JvmStatic
    fun <T> collectWithLifecycle(flow: StateFlow<T>, composer: Composer): State<T> =
        composer.compose { NavigationComposeUtils.collectWithCurrentLifecycle(flow) }
}
