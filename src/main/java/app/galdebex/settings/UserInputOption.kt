/*
 * Holds one choice of a setting item and its selected flag.
 */
package app.galdebex.settings

data class UserInputOption(
    val index: Int,
    val name: String,
    val needReviewFlg: Boolean,
    val selected: Boolean,
)
