package app.map.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The theme that the save-to-group rows read: Material 3's colours, with the app's Material 2 type scale. */
object CMyTheme {
    val colorScheme @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.colorScheme
    val typography @Composable @ReadOnlyComposable get() = i2.q8(androidx.compose.material.MaterialTheme.typography)
}

/** This modifier with [block] applied unless [condition] holds. */
fun Modifier.ifNot(condition: Boolean, block: Modifier.() -> Modifier): Modifier = if (condition) this else block()

/** The row's tap. */
fun Modifier.showClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** The group list's scrolling inside the sheet: the list scrolls by itself and hands the sheet nothing. */
class SavedGroupScreenNestedScrollConnection : NestedScrollConnection

/** The sheet's loading spinner: the shared components' one. */
@Composable
fun SpinnerLabel(modifier: Modifier) = app.ui3.SpinnerLabel(modifier)
