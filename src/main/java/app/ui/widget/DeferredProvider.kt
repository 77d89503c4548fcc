/*
 * Produces a value lazily, chosen by kind. Kind 0 builds MenuData through SwitchCallback(host,
 * 11), and kind 1 asks a kind-2 instance for a Rect2. Both do their work inside
 * owner.transformer.observeReads with the owner's matching observer. Any other kind returns the
 * content's state rectangle, shifted by its root offset, or Rect2.Zero when the content isn't
 * attached.
 */
package app.ui.widget

import app.collection2.SwitchCallback
import ui.geometry.Rect2
import menudata.MenuData
import ads.bind.PageSource

class DeferredProvider(
    val owner: SelectionActionModeCallback,
    val host: PageSource,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val builder = SwitchCallback(host, 11)
            lateinit var result: MenuData
            owner.transformer.observeReads("dataBuilder", owner.dataBuilderObserver) {
                result = builder.invoke() as MenuData
            }
            // result is read after observeReads returns, so its block must already have run; if it
            // hasn't, reading the lateinit throws.
            result
        }
        1 -> {
            val positioner = DeferredProvider(owner, host, 2)
            lateinit var result: Rect2
            owner.transformer.observeReads("positioner", owner.positionerObserver) {
                result = positioner.invoke() as Rect2
            }
            result
        }
        else -> owner.contentProvider.invoke().takeIf { data -> data.isAttached() }
            ?.let { data -> host.resolveState(data).translateOffset(data.localToRoot(0L)) }
            ?: Rect2.Zero
    }
}
