// Maps the renamed text-unit name of app.core2 (sp) onto the served androidx.compose.ui.unit.
package app.core2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp as servedSp

val Int.sp: TextUnit get() = servedSp
val Float.sp: TextUnit get() = servedSp
val Double.sp: TextUnit get() = servedSp
