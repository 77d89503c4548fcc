/*
 * Draws the chat input bar: a growing multi-line text field and, to its right, either a round send
 * control or an empty spacer of the same width. The caller owns the TextFieldState and the enabled
 * flag. renderInput reads the text only to decide whether the control appears, then passes enabled
 * and onSendClick straight to renderSendButton. Nothing here clears the field after a send, so
 * that is left to the caller's click handler.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.ui8.chatAccent
import app.ui8.chatInputBackground
import app.ui8.chatOnAccent
import app.ui8.chatSurface
import app.ui8.chatText

@Composable
fun renderInput(
    state: TextFieldState,
    enabled: Boolean,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The send button is only shown once something has been typed.
    val isEditing by remember { derivedStateOf { state.text.isNotBlank() } }

    // Modifier order matters here: the first background and padding paint the outer surface strip,
    // the rounded background is then drawn inside that padding, and the last start padding insets
    // the content within the rounded box.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.chatSurface)
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .background(MaterialTheme.colors.chatInputBackground, RoundedCornerShape(8.dp))
            .padding(start = 16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // weight(1f) gives the field all the width the trailing element leaves, and the decorator
        // draws only the inner field, so no placeholder is shown.
        BasicTextField(
            state = state,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 11.5.dp),
            textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.chatText),
            lineLimits = TextFieldLineLimits.MultiLine(),
            cursorBrush = SolidColor(MaterialTheme.colors.chatAccent),
            decorator = { innerTextField -> innerTextField() },
        )

        if (isEditing) {
            Spacer(modifier = Modifier.width(16.dp))
            renderSendButton(
                enabled = enabled,
                onClick = onSendClick,
                modifier = Modifier.padding(end = 8.dp, bottom = 6.dp),
            )
        } else {
            // 56dp equals the 16dp spacer plus the 32dp button plus its 8dp end padding, so the
            // field keeps the same width when the button appears or disappears.
            Spacer(modifier = Modifier.width(56.dp))
        }
    }
}

/** Shows a progress indicator while [enabled] is set, otherwise the round send button. */
@Composable
fun renderSendButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // While enabled is true the spinner replaces the button and has no click handler, so onClick
    // cannot fire.
    if (enabled) {
        CircularProgressIndicator(modifier = modifier.size(32.dp))
    } else {
        // The uneven padding leaves 32 - 6 - 7 = 19dp on each axis, exactly the icon's size.
        Box(
            modifier = modifier
                .size(32.dp)
                .background(MaterialTheme.colors.chatAccent, CircleShape)
                .clickable(onClick = onClick)
                .padding(start = 6.dp, top = 7.dp, end = 7.dp, bottom = 6.dp)
        ) {
            Icon(
                painterResource(R.drawable.ic_common_send),
                modifier = Modifier.size(19.dp),
                contentDescription = null,
                tint = MaterialTheme.colors.chatOnAccent,
            )
        }
    }
}
