/*
 * Stateless Compose pieces for the stamp rally screen. Each enabled state and colour comes
 * straight from the caller's flags, and each click goes back through the lambda it was given.
 */
package app.di2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.activeBorder
import app.theme.inactiveBorder
import app.theme.noteStyle
import app.theme.noteText

/**
 * Stamp Rally top bar actions: close, backward and forward buttons
 */
@Composable
fun RowScope.StampRallyTopBarActions(
    onCloseClick: () -> Unit,
    onBackwardClick: () -> Unit,
    isBackwardActive: Boolean,
    onForwardClick: () -> Unit,
    isForwardActive: Boolean
) {
    IconButton(onClick = onCloseClick) {
        CloseIcon()
    }
    // Weight 1 takes all the free width, which pushes the two navigation buttons to the end of the
    // row.
    Spacer(modifier = Modifier.weight(1f))
    // The flag blocks clicks and is also passed to the icon, so the icon's look matches whether
    // the button can be used.
    IconButton(onClick = onBackwardClick, enabled = isBackwardActive) {
        BackwardIcon(isBackwardActive)
    }
    Spacer(modifier = Modifier.width(16.dp))
    IconButton(onClick = onForwardClick, enabled = isForwardActive) {
        ForwardIcon(isForwardActive)
    }
}

/**
 * Stamp Rally apply button with a note below it
 */
@Composable
fun LazyItemScope.StampRallyApplyItem(
    isAgreed: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    note: String,
    buttonText: String
) {
    Spacer(modifier = Modifier.height(32.dp))
    // The button is clickable only when both isEnabled and isAgreed are true, but the border
    // colour follows isAgreed alone. For example, isAgreed=true with isEnabled=false gives an
    // active border on a disabled button. The horizontal padding comes after the fixed size, so
    // the button is inset 16dp from each side.
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        enabled = isEnabled && isAgreed,
        border = BorderStroke(
            1.dp,
            if (isAgreed) MaterialTheme.colorScheme.activeBorder else MaterialTheme.colorScheme.inactiveBorder
        )
    ) {
        // The label receives isAgreed, so its look follows agreement in the same way as the
        // border.
        ApplyButtonLabel(isAgreed, buttonText)
    }
    Text(
        text = note,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = MaterialTheme.colorScheme.noteText,
        style = MaterialTheme.typography.noteStyle
    )
}
