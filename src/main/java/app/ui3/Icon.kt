/*
 * Icon ActionItem data: a resource id, an enable flag and a click callback, with a default size of
 * 24 dp and a fixed default tint.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Icon(
    val iconResId: Int,
    val iconSizeDp: Dp = 24.dp,
    val tint: Color = Color(0xFF777775),
    val enable: Boolean,
    val onClick: () -> Unit,
) : ActionItem()
