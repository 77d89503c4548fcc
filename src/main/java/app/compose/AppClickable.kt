package app.compose

import androidx.compose.ui.Modifier
import app.click.singleClick

/** The app's click modifier under the name its composables use: a single click with the usual ripple. */
fun Modifier.appClickable(onClick: () -> Unit, enabled: Boolean = true): Modifier = singleClick(enabled, onClick)
