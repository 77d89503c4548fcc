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
// values of ColorTokensKt.kt's tokens of the same names.
val ColorScheme.successArgb: Color get() = Color(4278366086)
val ColorScheme.transparentArgb: Color get() = Color(4279045389)
val ColorScheme.surfaceArgb: Color get() = Color(4292486437)
val ColorScheme.iconArgb: Color get() = Color(4293326573)
val ColorScheme.errorArgb: Color get() = Color(4294046193)
val ColorScheme.whiteArgb: Color get() = Color(4294967295)
val ColorScheme.selectionArgb: Color get() = Color(4286940547)
val ColorScheme.cursorArgb: Color get() = Color(4286019445)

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
