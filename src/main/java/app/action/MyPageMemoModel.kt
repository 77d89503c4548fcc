/*
 * Holds the display data for one memo card, with a check for whether it has a non-empty title.
 */
package app.action

import app.rank.Quarter

data class MyPageMemoModel(
    val id: String,
    val title: String?,
    val notes: String?,
    val url: String?,
    val isOfficial: Boolean,
    val imageUrl: String?,
    val defaultImage: Quarter,
) {
    fun hasTitle() = !title.isNullOrEmpty()
}
