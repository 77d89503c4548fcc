/*
 * Draws a full-screen loading overlay and merges camera state callbacks into one. The overlay
 * fills its parent with a background color, blocks clicks, and centers a progress spinner with an
 * optional caption below it. The merger chooses what to return from the size of the list it is
 * given.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import animation.MutableInteractionSource
import android.hardware.camera2.CameraDevice
import app.query.background
import app.query.clickable
import androidx.compose.ui.unit.dp
import app.ui.compose4.CircularProgressIndicator
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.Text
import app.ui.compose4.TypographyLocal
import ui.modifier.Alignment
import app.compose.util.Arrangement
import app.compose.util.Box
import app.compose.util.Column
import app.compose.util.Spacer
import app.compose.util.fillMaxSize
import app.compose.util.height
import runtime.snapshot.remember
import app.ticket6.ComboStateCallback
import app.ticket6.NoOpStateCallback

/**
 * The spinner and the caption both use color. The default background is a fixed color literal, not
 * a scheme slot.
 */
@Composable
fun StyledLabel(
    text: String? = null,
    color: Color = ColorSchemeLocal.current.primary,
    background: Color = ColorSchemeLocal.current.let { Color(2232225037) },
) {
    Box(
        modifier = Modifier.fillMaxSize()
            .background(background)
            // Swallows clicks so that nothing beneath the overlay reacts.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                color = color,
                strokeWidth = 2.dp
            )
            // Without text, only the spinner is drawn and no spacer is added, so the spinner stays
            // exactly centered.
            if (text != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = text,
                    color = color,
                    style = TypographyLocal.current.body1
                )
            }
        }
    }
}

/**
 * An empty list gives a no-op callback. A single entry is returned as it is, without wrapping. Two
 * or more entries are handed together to ComboStateCallback.
 */
fun combineStateCallbacks(list: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
    if (list.isEmpty()) {
        return NoOpStateCallback()
    }
    if (list.size == 1) {
        return list[0]
    }
    return ComboStateCallback(list)
}
