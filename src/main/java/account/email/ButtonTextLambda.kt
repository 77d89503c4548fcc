/*
 * Draws fixed text in a given style, colored from the theme's color scheme through g(); invoke
 * takes a RowScope so it can be called as button row content.
 */
package account.email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui3.g

internal class ButtonTextLambda(
    private val text: String,
    private val style: TextStyle
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.g(),
            style = style,
        )
    }
}
