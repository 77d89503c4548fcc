/*
 * Adds a Long backgroundColor semantics property; reads and writes go through BackgroundColorKey.
 */
package tracing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.backgroundColor: Long by BackgroundColorKey
