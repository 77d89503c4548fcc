/*
 * Click helpers for Views and Compose. The View path wraps the callback in a
 * DebouncedClickListener. Both Modifier extensions forward straight to foundation's clickable
 * inside composed.
 */
package app.core2

import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.actions.DebouncedClickListener

fun View.setSingleClickListener(onSingleClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { onSingleClick(it) })
}

/** setSingleClickListener under the object name its view callers use. */
object ClickUtils {
    @JvmStatic fun setSingleClickListener(view: View, onSingleClick: (View) -> Unit) = view.setSingleClickListener(onSingleClick)
}

fun Modifier.singleClickable(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    onClick: () -> Unit
): Modifier {
    // Forwards all four arguments unchanged; this code adds no debouncing of its own.
    return composed {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = onClick
        )
    }
}

fun Modifier.clickable(
    usesHomeFeed: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return composed {
        // The named argument enabled makes this call resolve to the foundation overload rather
        // than back to this function; usesHomeFeed, true by default, becomes enabled.
        Modifier.clickable(
            enabled = usesHomeFeed,
            onClick = onClick
        )
    }
}
