package app.click

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.core2.singleClickable

/** A tap with the usual ripple, through the app's single-click modifier. */
fun Modifier.singleClick(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    singleClickable(remember { MutableInteractionSource() }, ripple(), enabled, onClick)
}
