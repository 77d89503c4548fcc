package app.ui7

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.LabelWithIcon
import j3.composeWith
import runtime.snapshot.Composer

/**
 * The remote image (app/ui3's LabelWithIcon: the URL through the image loader, with a placeholder and an
 * error drawable) in the compiled form the mobility card calls; defaults bits 1 and 2 give the shared placeholder.
 */
object RemoteImage {
    @JvmStatic
    fun show(url: String?, placeholderRes: Int, errorRes: Int, contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            LabelWithIcon(
                url, Modifier, null,
                if (defaults and 2 != 0) 2131165808 else placeholderRes,
                if (defaults and 4 != 0) 2131165808 else errorRes,
                contentScale,
            )
        }
}

/** The click modifiers under the name the mobility card calls: the single-click helpers. */
typealias ClickableModifiers = ViewClickBinder
