/*
 * Provides two argument checks that throw on a null map entry or a negative count, plus a
 * clickable card composable for a Mobility item. The card is a column holding a row, made of a
 * thumbnail and a text column, followed by one more call offset below it. Its click callback is
 * cached across recompositions and rebuilt only when onClick or the Mobility instance changes. The
 * card's nodes are opened outer to inner and closed in reverse order.
 */
package app.ui8

import zallato.`fun`.myroute.data.entity.common.Mobility
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object MobilityComposables {
    @JvmStatic
    fun checkKeyValueNotNull(key: Any?, value: Any?) {
        // The key is checked first, so an entry where both key and value are null reports the null
        // key.
        if (key == null) {
            throw NullPointerException(ma.b_2.f(value, "null key in entry: null="))
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    fun checkNotNegative(value: Int, name: String) {
        // Zero passes; a negative value throws IllegalArgumentException naming the argument and
        // its value.
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }

    // Clickable card: thumbnail, business name, optional group name and a bottom divider
    @JvmStatic
    fun showMobilityCard(mobility: Mobility, onClick: (Mobility) -> Unit, composer: s2.i0_2, changed: Int) {
        composer.startRestartGroup(-1764285513)
        // The mobility argument takes the low slot (4 or 2) and onClick the next one (32 or 16).
        val ch = changed or (if (composer.changedInstance(mobility)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
        if (composer.V(ch and 1, (ch and 19) != 18)) {
            val background = q3.t_2.d
            val shape = q3.z_2.b
            val base = j3.l.d
            val fillWidth = k1.k2.d(c1.n_2.g(base, background, shape), 1.0f)
            // The callback is stale when onClick's slot reads exactly 32 (changed) or the mobility
            // instance differs. For example, a caller passing 16 with the same onClick gives 16
            // here, so only a new mobility rebuilds it.
            val invalid = ((ch and 0x70) == 32) or composer.changedInstance(mobility)
            var clickCallback = composer.rememberedValue()
            if (invalid || clickCallback === Composer.Empty) {
                clickCallback = i2.q2_2(onClick, 7, mobility)
                composer.updateRememberedValue(clickCallback)
            }
            // The click modifier wraps the full-width background modifier, so the whole card area
            // responds to clicks.
            val clickable = app.ui7.ClickableModifiers.clickable(fillWidth, clickCallback as () -> Unit, false, 3)
            val spacing = 12f
            // Padding of 16 and 12 is applied around the clickable area; the 12 value is reused
            // below for the text indent and the bottom offset.
            val padded = k1.d_2.x(clickable, 16f, spacing, 0.0f, 0.0f, 12)
            val verticalArrangement = k1.j_2.c
            val startAlignment = Alignment.Start
            val columnPolicy = k1.w_2.a(verticalArrangement, startAlignment, composer, 0)
            val hash = composer.T.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(padded, composer)
            val constructor = i4.h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val applyPolicy = i4.h_2.f
            s2.h_2.M(columnPolicy, applyPolicy, composer)
            val applyLocals = i4.h_2.e
            s2.h_2.M(localMap, applyLocals, composer)
            val applyHash = i4.h_2.g
            s2.h_2.M(hash, applyHash, composer)
            val applyUpdate = i4.h_2.h
            s2.h_2.J(applyUpdate, composer)
            val applyModifier = i4.h_2.d
            s2.h_2.M(materialized, applyModifier, composer)
            val centerAlignment = Alignment.CenterVertically
            val rowPolicy = k1.d2_2.a(k1.j_2.a, centerAlignment, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = j3.a_2.c(base, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            s2.h_2.M(rowPolicy, applyPolicy, composer)
            s2.h_2.M(rowLocalMap, applyLocals, composer)
            com.google.android.gms.internal.ads.k5_2.n(rowHash, composer, applyHash, composer, applyUpdate)
            s2.h_2.M(rowModifier, applyModifier, composer)
            // The thumbnail comes first in the row; the text column follows with a start offset of
            // 12.
            app.ui7.RemoteImage.show(mobility.thumbnailImgUrl, 0, 0, g4.l.b, composer, 3072, 6)
            val textModifier = k1.d_2.v(base, spacing, 0.0f, 2)
            val textPolicy = k1.w_2.a(verticalArrangement, startAlignment, composer, 0)
            val textHash = composer.T.hashCode()
            val textLocalMap = composer.currentCompositionLocalMap
            val textMaterialized = j3.a_2.c(textModifier, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            s2.h_2.M(textPolicy, applyPolicy, composer)
            s2.h_2.M(textLocalMap, applyLocals, composer)
            com.google.android.gms.internal.ads.k5_2.n(textHash, composer, applyHash, composer, applyUpdate)
            s2.h_2.M(textMaterialized, applyModifier, composer)
            val bizName = mobility.bizName
            val typographyLocal = i2.r8_2.b
            eu.l1_2.g(
                bizName, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TextStyles.cardTitleStyle(composer.consume(typographyLocal) as i2.q8), composer, 0, 3120, 55294
            )
            // The group name line appears only when bizGroupName has non-whitespace content; each
            // branch uses its own group key.
            if (!mobility.bizGroupName.isBlank()) {
                composer.startReplaceGroup(1180225539)
                val groupModifier = k1.d_2.x(base, 0.0f, 2f, 0.0f, 0.0f, 13)
                eu.l1_2.g(
                    mobility.bizGroupName, groupModifier,
                    ColorResources.subTextColor(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, TextStyles.cardCaptionStyle(composer.consume(typographyLocal) as i2.q8),
                    composer, 48, 3120, 55288
                )
            } else {
                composer.startReplaceGroup(1178097947)
            }
            // The groups close innermost first: the conditional group, then the text column, then
            // the row.
            composer.q(false)
            composer.q(true)
            composer.q(true)
            // This call comes after the row and sits 12 below it, still inside the outer column
            // closed at 442.
            eu.f0_2.v(0.0f, 0.0f, 6, 14, 0L, k1.d_2.x(base, 0.0f, spacing, 0.0f, 0.0f, 13), composer)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda captures mobility, onClick and the caller's flags.
        composer.endRestartGroup()?.d = i2.b_2(mobility, onClick, changed, 20)
    }
}
