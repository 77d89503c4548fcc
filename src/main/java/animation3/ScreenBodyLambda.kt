/*
 * Adapts a two-argument composable call to Category.screenBody, forwarding the captured arguments,
 * the first argument as the Composer and a fixed changed-flags value. The second argument and the
 * changed parameter are not used.
 */
package animation3

import androidx.compose.ui.Modifier
import app.dispatch4.ComposableLambda
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils

class ScreenBodyLambda(
    private val flag: Boolean,
    private val scope: Modifier,
    private val controller: DefaultTicketState,
    private val handler: MemoState,
    private val title: String,
    private val config: ComposableLambda,
    changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        Category.screenBody(
            flag, scope, controller, handler, title, config,
            p1 as Composer?, ComposeUtils.changedFlags(1572871),
        )
    }
}
