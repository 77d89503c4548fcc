package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <In : Any> collectFlowEvents(
    flow: Flow<In>,
    onEvent: (In) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Restarts collection only when lifecycleOwner changes.
    LaunchedEffect(lifecycleOwner, null, null) {
        // Collection stops below STARTED and starts again each time the owner returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEvent(it) }
        }
    }
}

/**
 * Builds a message map with the given parameters.
 * 
 * @param baseMap The base map to extend
 * @param campaignId The campaign ID
 * @param shortenId The shorten ID
 * @return A map containing the message data
 */
fun buildMessageMap(
    baseMap: Map<String, Any?>?,
    campaignId: String?,
    shortenId: String?
): Map<String, Any?> {
    // Null ids stay in the map as null values.
    val messageMap = mapOf(
        "campaign_id" to campaignId,
        "shorten_id" to shortenId
    )
    
    // Works on a copy of baseMap, and an existing "message" entry is overwritten.
    return if (baseMap != null) {
        val mutableMap = baseMap.toMutableMap()
        mutableMap["message"] = messageMap
        mutableMap
    } else {
        mapOf("message" to messageMap)
    }
}
