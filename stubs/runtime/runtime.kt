// Maps the renamed Compose runtime names of package runtime (Slots' empty slot, Effects; the composer names are its Java interfaces) onto the served androidx.compose.runtime.
package runtime

import androidx.compose.runtime.Composer

/** Composer.Empty: what rememberedValue gives for a slot not yet written. */
object Slots {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
}

object Effects {
    /** LaunchedEffect(key, block); the block is a decompiled suspend lambda. */
    @JvmStatic fun launchedEffect(key: Any?, block: Any, composer: Composer) = runtime.snapshot.ComposeEffect.launch(key, block, composer)
}
