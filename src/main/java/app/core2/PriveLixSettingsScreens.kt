/*
 * Compose helpers for the PriveLix settings flow: one turns each event from a flow into a
 * navigation call, the other draws a rounded box that can be clicked.
 */
package app.core2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui7.collectFlowEvents
import kotlinx.coroutines.flow.Flow
import pelviRa.GoToPriveLixSettings

@Composable
fun PriveLixSettingsEvents(
    eventFlow: Flow<GoToPriveLixSettings>,
    goToPriveLixSettings: (String, String) -> Unit
) {
    // Every event on the flow navigates, using that event's pass code and application id.
    collectFlowEvents(eventFlow) { event ->
        goToPriveLixSettings(event.passCd, event.applicationId)
    }
}

/**
 * shape is the corner radius in dp; with inlineContent false, the box ignores clicks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClickableSurface(
    shape: Int,
    onClick: () -> Unit,
    inlineContent: Boolean = true
) {
    // Turns off the minimum touch target size for the content.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Clipping comes before clickable, so the click ripple is drawn inside the rounded
        // corners.
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .clip(RoundedCornerShape(shape.dp))
                .clickable(enabled = inlineContent, onClick = onClick)
        )
    }
}
