// Maps the renamed size modifiers of package k2 (d fillMaxWidth, e height) onto the served androidx.compose.foundation.layout, as k1.k2 does.
package k2

import androidx.compose.ui.Modifier

/** fillMaxWidth(fraction) */
fun d(modifier: Modifier, fraction: Float): Modifier = k1.k2.d(modifier, fraction)

/** height(height.dp) */
fun e(modifier: Modifier, height: Float): Modifier = k1.k2.e(modifier, height)
