package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.LabelWithIcon

/** An image loaded from its URL (app/ui3's LabelWithIcon), with the shared placeholder while it loads or when it fails. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier = Modifier) = LabelWithIcon(url, modifier)

/** The same with its own placeholder, error drawable and scaling. */
@Composable
fun RemoteImage(url: String?, placeholderRes: Int, errorRes: Int, contentScale: ContentScale) =
    LabelWithIcon(url, Modifier, null, placeholderRes, errorRes, contentScale)
