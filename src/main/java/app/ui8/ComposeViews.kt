/*
 * Provides three composable helpers: a dialog that hosts composable content in its own window, a
 * pill-shaped reload button, and a layout that stacks children at one corner. composePopup builds
 * a DialogWrapper whose content is composed under the caller's composition and wrapped in
 * layoutContent, shows it while the call stays in composition, and pushes fresh parameters after
 * every recomposition. The file-level suppression lets this code use members the compiler would
 * otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import app.ui.compose4.ActionButton
import java.util.UUID
import jp.co.toyota.myroute.R

object ComposeViews {
    /** Shows [content] in a dialog window attached to the current view. */
    @JvmStatic
    @Composable
    fun composePopup(
        onDismissRequest: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit,
    ) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        val parentComposition = rememberCompositionContext()
        // The dialog's content is set only once, when the wrapper is created, so reading through
        // this updated state makes the dialog run whichever content lambda the latest
        // recomposition passed.
        val currentContent by rememberUpdatedState(content)
        // A random id kept across saved-state restoration, so a recreated wrapper receives the
        // same value it had before.
        val composeView = rememberSaveable { UUID.randomUUID() }
        val popup =
            remember(view, density, properties.flags, null) {
                DialogWrapper(
                    onDismissRequest,
                    properties,
                    view,
                    layoutDirection,
                    density,
                    composeView,
                ).apply {
                    // Composing under parentComposition lets the dialog content read the caller's
                    // composition locals.
                    setContent(parentComposition) {
                        layoutContent(Modifier) { currentContent() }
                    }
                }
            }
        // Keyed on the wrapper, so a rebuilt wrapper is shown and the old one is dismissed and has
        // its composition disposed first.
        DisposableEffect(popup) {
            popup.show()
            onDispose {
                popup.dismiss()
                popup.disposeComposition()
            }
        }
        SideEffect { popup.updateParameters(onDismissRequest, properties, layoutDirection) }
    }

    @JvmStatic
    @Composable
    fun reloadButton(
        reloadText: String?,
        onClick: () -> Unit,
    ) {
        // A null reloadText shows the placeholder "--:--". Color(0) gives a fully transparent
        // container, and a 100 percent corner radius rounds the ends into a pill.
        ActionButton(
            onClick = onClick,
            text = reloadText ?: "--:--",
            icon = R.drawable.ic_common_reload,
            borderWidth = 1.dp,
            borderColor = ColorTokens.outlineArgb(MaterialTheme.colorScheme),
            containerColor = Color(0),
            contentColor = ColorTokens.accentArgb(MaterialTheme.colorScheme),
            shape = RoundedCornerShape(100),
            iconTint = ColorTokens.accentArgb(MaterialTheme.colorScheme),
            iconSize = 16,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            isFullWidth = false,
        )
    }

    /** Lays out all children at the top-start corner, sized to the largest child. */
    @JvmStatic
    @Composable
    fun layoutContent(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        Layout(
            content = content,
            modifier = modifier,
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // Every child gets the same constraints, and the box takes the widest width and the
            // tallest height. For example, children of 40x10 and 20x30 give 40x30. With no
            // children it falls back to the minimum constraints.
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width, height) {
                // All children sit at the start corner, so later children draw over earlier ones.
                // placeRelative mirrors the position in right-to-left layouts.
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
