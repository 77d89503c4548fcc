// app.query background and clickable: foundation's Modifier.background(color) and Modifier.clickable(interactionSource, indication, onClick) under the package app/ui8/LabelKt.kt imports them from. n_2 is c1.n_2 (foundation's background, Image and Canvas helpers) under this package.
package app.query

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background as servedBackground
import androidx.compose.foundation.clickable as servedClickable

fun Modifier.background(color: Color): Modifier = servedBackground(color)

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit): Modifier =
    servedClickable(interactionSource = interactionSource, indication = indication, onClick = onClick)

typealias n_2 = c1.n_2
