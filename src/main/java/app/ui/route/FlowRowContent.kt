/*
 * Draws either a departure entry's content or a button's text, casting the untyped owner and scope
 * to the types the chosen kind expects. Owner must be a DepartureEntry for kind 0 and a
 * ButtonNoEnableControl otherwise, and kind 0 also needs a v0_2 scope; a mismatch throws
 * ClassCastException.
 */
package app.ui.route

import app.departures.DepartureEntry
import ticket.ButtonNoEnableControl
import app.ui3.AppComponents
import app.ui8.blackArgb
import app.ui8.primaryCaptionDefault
import app.ui8.tertiaryBodyDefault
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.compose.util.s2_2
import app.compose.util.v0_2
import runtime.snapshot.i0_2

// kind 0: departure entry inside a FlowRow, otherwise: button text.
class FlowRowContent(
  @JvmField val owner: Any?,
  @JvmField val textColor: Long,
  @JvmField val kind: Int,
) : Function3<Any?, i0_2, Int, Unit> {
  override fun invoke(scope: Any?, composer: i0_2, changed: Int) {
    when (kind) {
      0 -> {
        val entry = owner as DepartureEntry
        val flowRowScope = scope as v0_2
        var flowChanged = changed
        // When the bits under mask 6 are clear, the scope bit is filled in from composer.f: 4 when
        // it returns true, 2 otherwise. So changed = 0 becomes 4 or 2.
        if ((flowChanged and 6) == 0) {
          flowChanged = flowChanged or if (composer.f(flowRowScope)) 4 else 2
        }
        // Mask 19 now covers the added scope bits, so the second argument is false only for a
        // masked value of exactly 18. For example, 18 skips while 20 masks to 16 and draws.
        if (composer.V(flowChanged and 1, (flowChanged and 19) != 18)) {
          val text = entry.speed
          val typographyLocal = r8_2.b
          val textStyle = primaryCaptionDefault((composer.consume(typographyLocal) as q8))
          val color = blackArgb((composer.consume(r1_2.a) as q1_2))
          val itemModifier = s2_2()
          val shape = s1.g_2.b(2)
          // The speed label's modifier wraps itemModifier with textColor and the shape, then
          // k1.d_2.v adds 4f. Its text colour comes from blackArgb of the consumed colour scheme,
          // not from textColor.
          AppComponents.StyledText(
            text, k1.d_2.v(c1.n_2.g(itemModifier, textColor, shape), 4f, 0.0f, 2), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
          )
          // The train name passes 0L for colour and takes field j of the same typography, so
          // textColor touches only the speed label here.
          AppComponents.StyledText(
            entry.trsName,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.consume(typographyLocal) as q8).j,
            composer,
            0,
            0,
            65534
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val buttonNoEnableControl = owner as ButtonNoEnableControl
        if (composer.V(changed and 1, (changed and 17) != 16)) {
          val text = buttonNoEnableControl.text
          val textStyle = tertiaryBodyDefault((composer.consume(r8_2.b) as q8))
          // The button branch uses only the control's text, styled with tertiaryBodyDefault and
          // coloured with textColor.
          o8_2.b(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
