/*
 * Serves two uses chosen by kind. Kind 0 is a lazy-list item that shows LoadingOverlay with flag
 * unless V returns false. Any other kind transforms a modifier. When flag is set, it attaches a
 * CenteredLabelDrawer built from a string resource, two scheme colors, a text measurer and a text
 * style. Otherwise it returns the modifier unchanged.
 */
package app.ui3

import app.ticket.nav.CenteredLabelDrawer
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import jp.co.toyota.myroute.R
import runtime.snapshot.f3_2
import app.ui7.mc_2
import app.ui8.ye_2
import androidx.compose.runtime.Composer

class TransferLambda(
    val flag: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as s2.i0_2
                val changed = p3 as Int
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    LoadingOverlay(flag, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                var modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as s2.i0_2
                p3 as Int
                // The group is started before the flag check, and q(false) runs on both paths.
                composer.startReplaceGroup(411743631)
                if (!flag) {
                    composer.q(false)
                } else {
                    val textMeasurer = t4.g0_2.j(composer)
                    val text = mc_2.a(
                        R.string.ma_using_ticket_change_transfering,
                        composer,
                    )
                    val colorSchemeLocal: f3_2 = i2.r1_2.a
                    val color = ye_2.s(composer.consume(colorSchemeLocal) as i2.q1_2)
                    val color2 = ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2)
                    val textStyle = (composer.consume(r8_2.b) as q8).i
                    var rememberedValue = composer.rememberedValue()
                    // The checks are joined with non-short-circuit or, so all five inputs are
                    // checked each pass. A new drawer is built only when one check is true or the
                    // slot still holds Composer.Empty.
                    if (composer.e(color) or composer.f(textMeasurer) or composer.f(text) or composer.f(
                            textStyle
                        ) or
                        composer.e(color2) ||
                        rememberedValue === Composer.Empty
                    ) {
                        rememberedValue = CenteredLabelDrawer(
                            color,
                            textMeasurer,
                            text,
                            textStyle,
                            color2,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered drawer goes to n3.i_2.f with the incoming modifier, and that
                    // result is returned.
                    modifier = n3.i_2.f(modifier, rememberedValue as Function1<Any?, Unit>)
                    composer.q(false)
                }
                return modifier
            }
        }
    }
}
