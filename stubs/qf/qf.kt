// qf: d_2 = lifecycle-service's DispatchRunnable (internal in the served library): hands one event to the registry, once.
package qf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class d_2(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
