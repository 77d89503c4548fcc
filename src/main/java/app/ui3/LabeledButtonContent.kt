/*
 * Renders a button's content as one hand-built layout node that holds a title text and a subtitle
 * text with horizontal centering. The measure policy, composition locals, composite key hash and
 * materialized modifier are computed first. The node is then created or reused, and those values
 * are written onto it. The two texts are emitted only after that setup.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import app.compose.util.k2
import androidx.compose.ui.Alignment

class LabeledButtonContent(
    val title: String,
    val titleColor: Long,
    val titleStyle: androidx.compose.ui.text.TextStyle,
    val subtitle: String,
    val subtitleStyle: androidx.compose.ui.text.TextStyle,
) : (RowScope, s2.i0_2, Int) -> Unit {

    override fun invoke(contentScope: RowScope, composer: s2.i0_2, changed: Int) {
        if (composer.V(changed and 1, (changed and 0x11) != 16)) {
            // Full-width layout node holding the title and subtitle texts
            val modifier = k2.d(j3.l.d, 1f)
            val measurePolicy = k1.w_2.a(k1.j_2.e, Alignment.CenterHorizontally, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(modifier, composer)
            val factory = i4.h_2.b
            composer.startReusableNode()
            // A new node is built from factory only when composer.S is true; otherwise the node
            // already in that slot is reused.
            if (composer.S) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(measurePolicy, i4.h_2.f, composer)
            s2.h_2.M(localMap, i4.h_2.e, composer)
            s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
            s2.h_2.J(i4.h_2.h, composer)
            s2.h_2.M(materialized, i4.h_2.d, composer)
            TextComposables.text(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            // The subtitle is also drawn in titleColor; only subtitleStyle sets it apart from the
            // title.
            TextComposables.text(subtitle, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
