/*
 * Supplies the composable content for one dropdown menu row, showing a UserInputOption's name as
 * text.
 */
package app.accountsetup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.galdebex.settings.UserInputOption

/**
 * Dropdown item content
 */
internal class DropdownItemContent(
    private val option: UserInputOption,
    private val variant: Int
) {
    /**
     * Shows the option's name inside a dropdown menu item
     */
    val content: @Composable RowScope.() -> Unit = {
        when (variant) {
            0 -> {
                // No string resource lookup happens here; the option's name is shown exactly as
                // given.
                val localizedString = option.name
                Text(text = localizedString)
            }
            else -> {
                val localizedString = option.name
                Text(text = localizedString)
            }
        }
    }
}
