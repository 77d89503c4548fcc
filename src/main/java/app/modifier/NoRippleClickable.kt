/*
 * Makes any modifier clickable without a ripple or other press indication.
 */
package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A tap that shows no ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions at this call site.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
