/*
 * Renders a row button's label as a three-argument function object, so one class covers three
 * layouts chosen by the kind fixed at construction. Every branch consumes r8_2.b as q8 for its
 * typography and applies the stored textColor. The caller's changed bits decide whether a branch
 * draws or skips its group.
 */
package app.ui.route

import androidx.compose.foundation.layout.RowScope
import app.ui3.AppComponents
import app.ui3.IconWithTint
import app.ui8.tertiaryBodyDefault
import app.ui8.tertiaryLabelSmall
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import runtime.snapshot.i0_2
import app.ui7.kc_2
import app.ui7.mc_2

// kind 0: string resource label, kind 1: plus icon followed by the label, otherwise: the count as plain text.
class ButtonLabelContent(
  @JvmField val count: Int,
  @JvmField val kind: Int,
  @JvmField val textColor: Long,
) : Function3<RowScope, i0_2, Int, Unit> {
  override fun invoke(scope: RowScope, composer: i0_2, changed: Int) {
    val `$changed` = changed
    when (kind) {
      0 -> {
        // The second argument is false only when changed masked with 17 equals exactly 16. For
        // example, changed = 16 gives false and leads to skipToGroupEnd, while 0 or 17 draws.
        if (composer.V(`$changed` and 1, (`$changed` and 17) != 16)) {
          val text = mc_2.a(count, composer)
          val textStyle = tertiaryBodyDefault((composer.consume(r8_2.b) as q8))
          AppComponents.StyledText(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.V(`$changed` and 1, (`$changed` and 17) != 16)) {
          // The icon is emitted before the text so it sits ahead of the label in the row, and its
          // drawable is resolved through kc_2.a on each run.
          IconWithTint(56, 12, 0L, k1.d_2.x(j3.l.d, 0.0f, 0.0f, 4f, 0.0f, 11), null, composer, kc_2.a(jp.co.toyota.myroute.R.drawable.ic_common_pluscircle, composer, 0))
          val text = mc_2.a(count, composer)
          val textStyle = tertiaryBodyDefault((composer.consume(r8_2.b) as q8))
          AppComponents.StyledText(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.V(`$changed` and 1, (`$changed` and 17) != 16)) {
          // Unlike kinds 0 and 1, the count skips mc_2.a and shows as plain decimal digits (count
          // 3 renders "3"). It uses tertiaryLabelSmall and o8_2.b instead of tertiaryBodyDefault
          // and AppComponents.StyledText.
          val text = java.lang.String.valueOf(count)
          val textStyle = tertiaryLabelSmall((composer.consume(r8_2.b) as q8))
          o8_2.b(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
