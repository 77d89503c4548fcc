// Maps the renamed empty-slot name of app.runtime (ComposerDefaults; the composer names are its Java interfaces) onto the served androidx.compose.runtime.Composer.Empty.
package app.runtime

import androidx.compose.runtime.Composer

object ComposerDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val Empty: Any = Composer.Empty
}
