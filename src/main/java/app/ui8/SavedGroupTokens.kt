package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The save-to-group sheet's tokens (app/map/ui/SaveGroupScreen.kt) as it reads them off the Material 3 scheme: the
// Material 3 tokens of the same names (ColorTokens.kt, theme/ComponentTokens.kt).
val ColorScheme.successArgb: Color get() = successArgb(this)
val ColorScheme.transparentArgb: Color get() = theme.transparentArgb(this)
val ColorScheme.surfaceArgb: Color get() = ColorTokens.surfaceArgb(this)
val ColorScheme.iconArgb: Color get() = iconArgb(this)
val ColorScheme.errorArgb: Color get() = Color(4294046193)
val ColorScheme.whiteArgb: Color get() = whiteArgb(this)
val ColorScheme.selectionArgb: Color get() = ColorResources.selectionArgb(this)
val ColorScheme.cursorArgb: Color get() = theme.cursorArgb(this)

/** The sheet's add action and its count line. */
val Typography.actionTextStyle: TextStyle get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp)
val Typography.warningDefault: TextStyle get() = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 18.sp)

/** The check mark of a picked row. */
object CheckIcons {
    val checkIcon: ImageVector get() = Icons.Filled.Check
}

/** The bar at the top of a bottom sheet that shows it can be dragged. */
@Composable
fun DragHandle(modifier: Modifier) = Box(modifier.background(Color(0xFFBDBDBD)))
