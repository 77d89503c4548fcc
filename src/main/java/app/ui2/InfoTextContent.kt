/*
 * Renders three optional strings as a composable lambda, with the way chosen by the variant fixed
 * at construction. Variant 0 emits one horizontally centred node holding three text calls for
 * key1, key2 and key3, in that order. Variant 1 hands the keys to showShopInfo, and any other
 * variant hands them to showInfoView. The composer and changed values arrive untyped and are cast
 * on every invocation.
 */
package app.ui2

import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import i4.h_2
import infoview.showInfoView
import ui.modifier.l
import app.compose.util.j_2
import app.compose.util.w_2
import q3.z_2
import runtime.snapshot.i0_2
import theme.secondaryTextColor
import theme.subtitleStyle
import theme.titleStyle
import androidx.compose.ui.Alignment

/**
 * All fields are set only in the constructors, so one instance always renders the same variant and
 * text.
 */
class InfoTextContent : Function2<Any?, Any?, Any?> {
    @JvmField
    val variant: Int
    @JvmField
    val key1: String?
    @JvmField
    val key2: String?
    @JvmField
    val key3: String?

    constructor(marker: Int, variant: Int, key1: String?, key2: String?, key3: String?) {
        // marker is never read; only variant and the three keys are stored.
        this.variant = variant
        this.key1 = key1
        this.key2 = key2
        this.key3 = key3
    }

    /**
     * Shorthand for variant 0, the three-line layout.
     */
    constructor(key1: String?, key2: String?, key3: String?) {
        variant = 0
        this.key1 = key1
        this.key2 = key2
        this.key3 = key3
    }

    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerObj as i0_2
                val changed = changedObj as Int
                // The texts are emitted only when V returns true for the low bits of changed.
                // Otherwise the else branch skips to the group end without emitting anything.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // 세 줄의 텍스트를 세로로 배치한다.
                    val modifier = l.d
                    val paddedModifier = k1.d_2.t(modifier, 16f)
                    val measurePolicy = w_2.a(j_2.c, Alignment.CenterHorizontally, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(paddedModifier, composer)
                    val nodeFactory = h_2.b
                    // Node setup follows this order: start the reusable node, create or reuse it
                    // depending on S, then apply the measure policy, the locals, the key hash and
                    // the modifier before any child text is emitted.
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, h_2.f, composer)
                    s2.h_2.M(localMap, h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, h_2.g, composer)
                    s2.h_2.J(h_2.h, composer)
                    s2.h_2.M(materialized, h_2.d, composer)

                    // A null key is shown here as an empty string, while the other variants pass
                    // keys on unchanged.
                    val title = key1 ?: ""
                    val typographyLocal = r8_2.b
                    val firstStyle = (composer.consume(typographyLocal) as q8).titleStyle()
                    val colorSchemeLocal = r1_2.a
                    composer.consume(colorSchemeLocal) as q1_2
                    o8_2.b(title, null, z_2.d(3187671039L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        firstStyle, composer, 0, 0, 65530)

                    val subtitle = key2 ?: ""
                    val secondStyle = (composer.consume(typographyLocal) as q8).subtitleStyle()
                    // The second and third texts take the secondary text color from the color
                    // scheme, while the title uses a fixed color built by z_2.d.
                    val secondColor = (composer.consume(colorSchemeLocal) as q1_2).secondaryTextColor()
                    o8_2.b(subtitle, k1.d_2.x(modifier, 0f, 4f, 0f, 0f, 13), secondColor, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, secondStyle, composer, 48, 0, 65528)

                    val body = key3 ?: ""
                    val thirdStyle = (composer.consume(typographyLocal) as q8).b
                    val thirdColor = (composer.consume(colorSchemeLocal) as q1_2).secondaryTextColor()
                    o8_2.b(body, k1.d_2.x(modifier, 0f, 8f, 0f, 0f, 13), thirdColor, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, thirdStyle, composer, 48, 0, 65528)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = composerObj as i0_2
                // The incoming changed argument is ignored here, and s2.h_2.Q(1) is passed
                // instead.
                val changed = s2.h_2.Q(1)
                showShopInfo(key1, key2, key3, composer, changed)
                Unit
            }
            else -> {
                val composer = composerObj as i0_2
                val changed = s2.h_2.Q(1)
                showInfoView(key1, key2, key3, composer, changed)
                Unit
            }
        }
    }
}
