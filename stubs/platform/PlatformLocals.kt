// platform: Compose ui's platform composition locals under a renamed holder (localDensity = LocalDensity).
package platform

import androidx.compose.ui.platform.LocalDensity

object PlatformLocals {
    val localDensity get() = LocalDensity
}
