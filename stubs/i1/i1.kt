// i1: androidx.compose.foundation.interaction under renamed names.
package i1

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias h_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias j_2 = androidx.compose.foundation.interaction.Interaction
