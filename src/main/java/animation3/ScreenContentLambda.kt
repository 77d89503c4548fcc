/*
 * Adapts a two-argument composable call to Category.screenContent, forwarding the captured
 * arguments, the first argument as the Composer, a fixed changed-flags value and the stored flags
 * unchanged. The second argument and changed are not used.
 */
package animation3

import androidx.compose.ui.Modifier
import app.dispatch4.ComposableLambda
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils

class ScreenContentLambda(
    private val flag: Boolean,
    private val scope: Modifier,
    private val controller: DefaultTicketState,
    private val handler: MemoState,
    private val title: String,
    private val config: ComposableLambda,
    changed: Int, private val flags: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        Category.screenContent(
            flag, scope, controller, handler, title, config,
            p1 as Composer?, ComposeUtils.changedFlags(200065), flags,
        )
    }
}
