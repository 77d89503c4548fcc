/*
 * Draws the login button's label text inside a row, using the color passed to the constructor and
 * the tertiaryBodyDefault typography style. Because invoke is an extension on RowScope, it can
 * only be called from within a Row's content block.
 */
package app.account2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import components.getString
import jp.co.toyota.myroute.R
import theme.tertiaryBodyDefault

class LoginButtonContent(
    val color: Color
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = getString(R.string.login_with_toyota_account),
            color = color,
            style = MaterialTheme.typography.tertiaryBodyDefault
        )
    }
}
