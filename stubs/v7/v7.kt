// Maps the renamed lifecycle-compose effect of v7 (c_2.a LifecycleEventEffect) onto the served androidx.lifecycle.compose.
package v7

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import runtime.snapshot.compose

object c_2 {
    /** LifecycleEventEffect(event, owner, onEvent): onEvent runs each time the owner's lifecycle sends [event]; a null owner is the local one. */
    @JvmStatic fun a(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current, onEvent) }
}
