/*
 * Holds one setting item as shown on screen, with its options and typed text.
 */
package app.galdebex.settings

import galdebex.InputType

data class CPSettingItemUiModel(
    val index: Int,
    val name: String,
    val inputType: InputType,
    val message: String?,
    val options: List<UserInputOption>,
    val userInput: String,
)
