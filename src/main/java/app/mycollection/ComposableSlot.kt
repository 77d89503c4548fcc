/*
 * Renders parts of the memo button for one shared MemoButtonState, picking the part by kind. Kind
 * 0 lays out a padded, vertically centred node holding an icon with the memo-creation label,
 * followed by a second element driven by whether state.mode equals MemoMenuShown. Kind 1 and any
 * other kind both render MemoButton: kind 1 behind the composer's skip check and with flags 0, the
 * others without the check and with s2.h_2.Q(1). Kind 2 renders MemoButtonBar.
 */
package app.mycollection

import app.ui.compose4.i3_2
import app.compose.util.d2_2
import kotlin.Unit
import runtime.snapshot.i0_2
import app.ui7.kc_2
import app.ui7.mc_2
import jp.co.toyota.myroute.R as AppR
import androidx.compose.ui.Alignment

/**
 * state is the only data that every branch reads.
 */
class ComposableSlot(@JvmField val state: MemoButtonState, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(state: MemoButtonState, unused: Int, kind: Int) : this(state, kind)

    public override fun invoke(o1: Any?, o3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = o1 as i0_2
                val i2 = (o3 as Int).toInt()
                if (!composer.V(i2 and 1, i2 and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = k1.d_2.v(j3.l.d, 16, 0.0f, 2)
                val f0Var = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
                val hashCode = composer.T.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifiera = j3.a_2.c(modifier, composer)
                val constructor = i4.h_2.b
                composer.startReusableNode()
                if (composer.S) {
                    // A new node is created when composer.S is true, otherwise the existing one is
                    // reused before its properties are set.
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                s2.h_2.M(f0Var, i4.h_2.f, composer)
                s2.h_2.M(localMap, i4.h_2.e, composer)
                s2.h_2.M(hashCode, i4.h_2.g, composer)
                s2.h_2.J(i4.h_2.h, composer)
                s2.h_2.M(modifiera, i4.h_2.d, composer)
                val vectorPainter = kc_2.a(AppR.drawable.ic_common_odekakememo, composer, 6)
                val flow = mc_2.a(AppR.string.memo_creation_button, composer)
                i3_2.a(8, 12, 0L, null, flow, composer, vectorPainter)
                // Its first argument changes between true and false as state.mode enters or leaves
                // MemoMenuShown.
                z0.x_2.d(
                    this.state.mode == MemoMenuShown,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    1572870,
                )
                composer.q(true)
                return Unit
            }
            1 -> {
                val composer = o1 as i0_2
                val i2 = (o3 as Int).toInt()
                if (!composer.V(i2 and 1, i2 and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                MemoButtonContent.MemoButton(this.state, composer, 0)
                return Unit
            }
            2 -> {
                val composer = o1 as i0_2
                o3 as Int
                MemoButtonContent.MemoButtonBar(this.state, composer, s2.h_2.Q(1))
                return Unit
            }
            else -> {
                val composer = o1 as i0_2
                o3 as Int
                MemoButtonContent.MemoButton(this.state, composer, s2.h_2.Q(1))
                return Unit
            }
        }
    }
}
