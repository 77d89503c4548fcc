/*
 * Draws the debug menu from the view model's ui state, whose callbacks carry each user action back
 * to the view model. Apart from the scroll position, the composable keeps no state of its own. A
 * tap on the terminal id calls navigateToDebugDialogFragment, and that dialog submits the new
 * value through the same state. A snackbar message stays up for three seconds after it appears,
 * then onSnackBarShown is called.
 */
package zallato.`fun`.myroute.feature.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Snackbar
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.debug.DebugViewModel
import kotlinx.coroutines.delay
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The debug menu: the terminal id (a tap opens its input dialog), the screen capture switch, each feature flag's switch
 * with its override's clear, the residence country to restart with, the restart, and the state's message.
 */
@Composable
fun DebugMenuContent(viewModel: DebugViewModel, navigateToDebugDialogFragment: () -> Unit) {
    // The screen recomposes on each emission of the state flow; every switch shows the state's
    // value, so a toggle only moves once the view model publishes the change.
    val uiState by viewModel.uiState.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text("Terminal ID")
            Text(uiState.terminalId, modifier = Modifier.fillMaxWidth().clickable(onClick = navigateToDebugDialogFragment).padding(vertical = 8.dp))
            Divider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Screen capture", modifier = Modifier.weight(1f))
                Switch(checked = uiState.isScreenCaptureAllowed, onCheckedChange = uiState.onScreenCaptureCheckChanged)
            }
            Divider()
            // There is one row per feature flag item. The clear button appears only for an
            // overridden flag, and its label carries the key's name.
            for (item in uiState.featureFlagItems) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.label, modifier = Modifier.weight(1f))
                    if (item.isOverridden) TextButton(onClick = { uiState.onFeatureFlagOverrideCleared(item.key) }) { Text("Clear ${item.key.name}") }
                    Switch(checked = item.isEnabled, onCheckedChange = { uiState.onFeatureFlagCheckChanged(item.key, it) })
                }
            }
            Divider()
            // There is one button per ResidenceCountries entry, in declaration order; the tapped
            // country goes to the state's set-and-restart callback.
            for (country in ResidenceCountries.entries) {
                TextButton(onClick = { uiState.onSetResidenceCountryAndRestartClicked(country) }) { Text("${country.name} and restart") }
            }
            Button(onClick = uiState.onRestartAppClick) { Text("Restart") }
        }
        // The snackbar overlays the bottom of the scrolling column because both sit in the same
        // Box, and it is drawn only while a message is set.
        uiState.snackBarMessage?.let { message ->
            Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) { Text(message) }
            // This is keyed on the message, so a new message restarts the three second wait and a
            // recomposition with the same message does not. If the message clears or the screen
            // leaves first, the effect is cancelled and onSnackBarShown is not called.
            LaunchedEffect(message) {
                delay(SNACK_BAR_MILLIS)
                uiState.onSnackBarShown()
            }
        }
    }
}

private const val SNACK_BAR_MILLIS = 3000L
