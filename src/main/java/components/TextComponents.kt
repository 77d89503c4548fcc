package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The receiver in the given style and colour (app/ui3's StyledText). */
@Composable
fun String.StyledText(textStyle: TextStyle, textColor: Color, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    app.ui3.StyledText(this, modifier, color = textColor, textAlign = textAlign, style = textStyle)

/** The receiver as a small label: its text colour on a filled, slightly rounded background. */
@Composable
fun String.ColoredLabel(modifier: Modifier, textColor: Color, backgroundColor: Color) = Text(
    this,
    modifier.background(backgroundColor, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp, vertical = 2.dp),
    color = textColor,
    style = MaterialTheme.typography.labelSmall,
)

/** The image at the URL data (app/ui3's LabelWithIcon, with the shared placeholder). */
@Composable
fun LabelWithIcon(data: String?, modifier: Modifier) = app.ui3.LabelWithIcon(data, modifier)

/** The string resource of the id (what the login button's content reads its label with). */
@Composable
fun getString(id: Int): String = androidx.compose.ui.res.stringResource(id)
