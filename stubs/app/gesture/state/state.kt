// Maps the renamed text-selection names of app.gesture.state (TextSelectionColors, LocalTextSelectionColors) onto the served androidx.compose.foundation.text.selection.
package app.gesture.state

import androidx.compose.runtime.ProvidableCompositionLocal

typealias TextSelectionColors = androidx.compose.foundation.text.selection.TextSelectionColors

val LocalTextSelectionColors: ProvidableCompositionLocal<TextSelectionColors> =
    androidx.compose.foundation.text.selection.LocalTextSelectionColors
