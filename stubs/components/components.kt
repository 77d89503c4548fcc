// components: Hilt's ApplicationComponentManager under a renamed name; delegates to hilt-android's.
package components

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager

class ComponentManager(componentCreator: ComponentSupplier) : GeneratedComponentManager<Any> {
    private val manager = ApplicationComponentManager(componentCreator)

    fun get(): Any = manager.generatedComponent()

    override fun generatedComponent(): Any = manager.generatedComponent()
}
