/*
 * Serializable memo data for one widget item; imageUrl defaults to null.
 */
package quaneto

import kotlinx.serialization.Serializable

@Serializable
data class QuaneToUiModel(val id: String, val title: String, val notes: String, val defaultRes: Int, val imageUrl: String? = null)
