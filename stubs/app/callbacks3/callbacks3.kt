// Maps the renamed platform local of app.callbacks3 (LocalDensity) onto the served androidx.compose.ui.platform.
package app.callbacks3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
