package zallato.`fun`.myroute.feature.base.view.theme

import androidx.compose.runtime.Composable
import app.ui8.AppTheme

/** The app's theme, as the campaign screens take it. */
@Composable
fun MappleTheme(content: @Composable () -> Unit) = AppTheme(content)
