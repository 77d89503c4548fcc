// DrawableResources: Compose's painterResource under the names that app.ui7's callers use (decompiled form with the composer, and composable form).
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Routes the four composer-taking names to ve.kc_2.a with unchanged arguments, and the five
 * composable names to Compose's painterResource(id).
 */
object DrawableResources {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = ve.kc_2.a(id, composer, changed)
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = painter(id, composer, changed)
    @JvmStatic fun a(id: Int, composer: Composer, changed: Int): Painter = painter(id, composer, changed)
    @JvmStatic fun getDrawable(id: Int, composer: Composer, changed: Int): Painter = painter(id, composer, changed)

    @Composable @JvmStatic @JvmName("painterOf") fun a(id: Int): Painter = painterResource(id)
    @Composable @JvmStatic @JvmName("painterComposable") fun painter(id: Int): Painter = painterResource(id)
    @Composable @JvmStatic fun get(id: Int): Painter = painterResource(id)
    @Composable @JvmStatic fun drawableResource(id: Int): Painter = painterResource(id)
    @Composable @JvmStatic fun painterFor(id: Int): Painter = painterResource(id)
}
