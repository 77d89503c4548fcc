/*
 * Forwards the captured flag, modifier, states and title to Category.screenTitle, with the first
 * argument as the Composer and fixed changed flags. The second argument and changed are ignored.
 */
package animation3

import androidx.compose.ui.Modifier
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils

class ScreenTitleLambda(
    private val flag: Boolean,
    private val scope: Modifier,
    private val controller: DefaultTicketState,
    private val handler: MemoState,
    private val title: String,
    changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        Category.screenTitle(
            flag, scope, controller, handler, title,
            p1 as Composer?, ComposeUtils.changedFlags(1572871),
        )
    }
}
