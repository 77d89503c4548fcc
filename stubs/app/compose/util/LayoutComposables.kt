// app.compose.util Box, Column, Spacer, fillMaxSize, height: foundation-layout's composables and modifiers in source form, under the package app/ui8/LabelKt.kt imports them from.
package app.compose.util

import androidx.compose.foundation.layout.Arrangement as ServedArrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxSize as servedFillMaxSize
import androidx.compose.foundation.layout.height as servedHeight

/**
 * No propagateMinConstraints argument, unlike foundation's Box: it stays at its default, false.
 */
@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit) =
    androidx.compose.foundation.layout.Box(modifier, contentAlignment, content = content)

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: ServedArrangement.Vertical = ServedArrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = androidx.compose.foundation.layout.Column(modifier, verticalArrangement, horizontalAlignment, content)

@Composable
fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

/**
 * No fraction argument, unlike foundation's fillMaxSize: it always fills all the available size.
 */
fun Modifier.fillMaxSize(): Modifier = servedFillMaxSize()

fun Modifier.height(height: Dp): Modifier = servedHeight(height)
