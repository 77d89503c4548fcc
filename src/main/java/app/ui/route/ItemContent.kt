/*
 * Places an optional ad view in a lazy list item, either inside a layout node built by hand or
 * directly above a divider. Kind 0 creates or reuses a node and writes its measure policy, locals,
 * key hash and materialized modifier through s2.h_2 calls. It then draws the ad inside a replace
 * group, followed by q(false) and q(true).
 */
package app.ui.route

import app.ads.view.AdView
import app.route2.SectionDivider
import app.ui8.ViewHost
import app.ui8.outlineArgb
import app.ui.compose4.q1_2
import app.ui.compose4.r1_2
import app.compose.util.k2
import app.compose.util.w_2
import q3.z_2
import runtime.snapshot.i0_2
import androidx.compose.ui.Alignment

// kind 0: full-width bordered column hosting the ad, otherwise: the ad followed by a divider.
class ItemContent(
  @JvmField val adView: AdView?,
  @JvmField val kind: Int,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, i0_2, Int, Unit> {
  override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, composer: i0_2, changed: Int) {
    when (kind) {
      0 -> {
        if (composer.V(changed and 1, (changed and 17) != 16)) {
          val companion = j3.l.d
          val fillWidth = k2.d(companion, 1.0f)
          val colorSchemeLocal = r1_2.a
          val outline = outlineArgb((composer.consume(colorSchemeLocal) as q1_2))
          val shape = z_2.b
          // The full-width modifier is wrapped with the outline colour and shape z_2.b and given
          // 4f through k1.d_2.v. It is then wrapped again with g() from the same scheme and the
          // same shape.
          val modifier = c1.n_2.g(k1.d_2.v(c1.n_2.g(fillWidth, outline, shape), 0.0f, 4f, 1), (composer.consume(colorSchemeLocal) as q1_2).g(), shape)
          val measurePolicy = w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
          val compositeKeyHash = composer.T.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = j3.a_2.c(modifier, composer)
          val factory = i4.h_2.b
          composer.startReusableNode()
          // This follows startReusableNode: when composer.S is true the node is created from
          // factory i4.h_2.b, otherwise the existing node is reused.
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
          val ad = adView
          // A null adView still opens a replace group, keyed 1592795478, so the q(false) below
          // runs on both paths. A present ad uses key 1592795479 and is hosted with 16f, 8f, 16f
          // and 12f passed to k1.d_2.w.
          if (ad == null) {
            composer.startReplaceGroup(1592795478)
          } else {
            composer.startReplaceGroup(1592795479)
            val horizontal = 16f
            ViewHost(k1.d_2.w(companion, horizontal, 8f, horizontal, 12f), ad, composer, 6, 0)
          }

          composer.q(false)
          composer.q(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.V(changed and 1, (changed and 17) != 16)) {
          // This branch passes adView as it is, null included, at full width, then always adds
          // SectionDivider after it.
          ViewHost(
            k2.d(j3.l.d, 1.0f),
            adView,
            composer,
            6,
            0
          )
          SectionDivider(0, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
