/*
 * Holds one payload and a kind that selects one of five three-argument bodies. Kinds 0 to 3 treat
 * the arguments as a receiver, a composer and an integer of change bits. Each of those kinds tests
 * the bits through composer.V, then either draws the payload or calls skipToGroupEnd. Any other
 * kind reads the arguments as a category id, a section and a callback. It passes them, together
 * with the payload cast to MemoDetailFragment, to a MemoDetailFlowCollector given to j0.q.
 */
package app.action

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.banner.SectionManageInfoList
import app.memo.creation.MemoDetailFlowCollector
import app.compose.util.t_2
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import o70.j0
import runtime.snapshot.i0_2
import app.lifecycle.ext.b1_2

/**
 * payload is cast per kind to PageMemoModel, w1.d_2, Drawable, RemoteAction or MemoDetailFragment.
 */
class ContentRenderer(
    val payload: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val outer = p1 as t_2
                val composer = p2 as i0_2
                // With changed = 0, the bits under mask 6 are clear, so 4 is added when
                // composer.f(outer) is true and 2 otherwise. A caller that already set either bit
                // keeps its value.
                var changed = (p3 as Number).toInt()
                // Record whether the scope changed when the caller left it open
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(outer)) 4 else 2
                }
                // The second flag is false only when changed masked with 0x13 equals exactly 18.
                // For example, changed = 18 passes false, while changed = 4 gives 0 and passes
                // true.
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    val memo = payload as PageMemoModel
                    // Only the bits under 0xe are forwarded to PageMemoCard.
                    PageMemoCard(outer, memo, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val boxScope = (p1 as q3.t_2).a
                val composer = p2 as i0_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // This kind uses the same bit setup as kind 0, but tests composer.e against
                    // the box scope's a.
                    changed = changed or if (composer.e(boxScope)) 4 else 2
                }
                if (composer.V(changed and 1, (changed and 0x13) != 18)) {
                    val icon = payload as w1.d_2
                    // The change bits are shifted left by three and masked with 0x70. For example,
                    // 4 becomes 32 and 6 becomes 48.
                    y1.i_2.b(icon.c, boxScope, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val boxScope = (p1 as q3.t_2).a
                val composer = p2 as i0_2
                val changed = (p3 as Number).toInt()
                // Kinds 2 and 3 never add the 2 or 4 bits and compare mask 0x11 against 16, so
                // changed = 16 passes false and changed = 0 passes true.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val drawable = payload as Drawable
                    y1.n_2.a.a(drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val boxScope = (p1 as q3.t_2).a
                val composer = p2 as i0_2
                val changed = (p3 as Number).toInt()
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val action = payload as RemoteAction
                    // Only the action's icon is drawn, using the same call shape as the drawable
                    // branch.
                    y1.n_2.a.b(action.icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Here the three arguments are plain values rather than a receiver, composer and
                // change bits.
                val categoryId = p1 as String
                val section = p2 as SectionManageInfoList
                val callback = p3 as () -> Unit
                val fragment = this.payload as MemoDetailFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                j0.q(
                    b1_2.i(viewLifecycleOwner),
                    null,
                    null,
                    MemoDetailFlowCollector(fragment, categoryId, section, callback, null, 1),
                    3
                )
            }
        }
    }
}
