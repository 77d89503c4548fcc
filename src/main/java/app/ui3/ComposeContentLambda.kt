/*
 * Emits one of several pieces of Compose UI for a single label, choosing the piece by the kind
 * given at construction. The one invoke takes a receiver, a composer and a changed-flags Int.
 * Every branch casts those three arguments, asks composer.V whether to emit, and otherwise calls
 * skipToGroupEnd. Emitting branches consume style and color values from the composer before
 * drawing text, except kind 4. Some branches add an icon or build a layout node by hand around
 * their content. The label is the only state shared by all branches, and it is only read.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.CompositionLocalMap
import app.layout.LayoutSteps
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import jp.co.toyota.myroute.R
import app.compose.util.k2
import runtime.snapshot.f3_2
import app.ui7.kc_2
import app.ui7.mc_2
import androidx.compose.ui.Alignment

/**
 * Composable content lambdas sharing one class; [kind] selects which content is emitted for [label].
 */
class ComposeContentLambda(
    val label: String?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The receiver type depends on kind: kind 0 casts it to BoxScope, kind 5 to a two-argument
     * function, kind 8 to LazyItemScope, and all others to RowScope. A mismatched receiver, or a changedArg
     * that is not an Int, makes the cast throw before anything is emitted.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        // Kinds 0 through 9 each have their own branch. Any other value, including negatives,
        // falls to the last branch, which casts the receiver to RowScope.
        when (kind) {
            0 -> {
                val scope = receiver as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as s2.i0_2
                var changed = changedArg as Int
                // The result of composer.f(scope) is folded in only when bits 1 and 2 of changed
                // are both zero. True sets 0b0100 and false sets 0b0010, while flags already set
                // by the caller are kept.
                if ((changed and 0b0110) == 0) {
                    changed = changed or if (composer.f(scope)) 0b0100 else 0b0010
                }
                // The second argument is false only when changed masked by 0b1_0011 equals
                // 0b1_0010. For example, changed = 0b1_0000 with f returning false becomes
                // 0b1_0010 and yields false, while changed = 0 becomes 0b0010 and yields true.
                if (composer.V(changed and 0b0001, (changed and 0b0001_0011) != 0b0001_0010)) {
                    val style = TextStylesKt.selectableTextStyle(composer.consume(r8_2.b) as q8)
                    val color = ColorTokensKt.primaryTextColor(composer.consume(i2.r1_2.a) as i2.q1_2)
                    // The box scope applies Alignment.Center before the 16f and 12f values are
                    // passed to k1.d_2.u.
                    val modifier = k1.d_2.u(scope.a(j3.l.d, Alignment.Center), 16f, 12f)
                    val textAlign = e5.k(3)
                    AppComponents.StyledText(label, modifier, color, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 draws the label with selectableTextStyle and textButtonColor, and fills in no
            // flags first.
            1 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                // With mask 0b1_0001, only changed = 0b1_0000 makes the second argument false. Any
                // other combination of those two bits gives true.
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val color = ColorTokensKt.textButtonColor(composer.consume(i2.r1_2.a) as i2.q1_2)
                    val style = TextStylesKt.selectableTextStyle(composer.consume(r8_2.b) as q8)
                    AppComponents.StyledText(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 draws the label with buttonTextStyle and textButtonColor.
            2 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val style = TextStylesKt.buttonTextStyle(composer.consume(r8_2.b) as q8)
                    val color = ColorTokensKt.textButtonColor(composer.consume(i2.r1_2.a) as i2.q1_2)
                    AppComponents.StyledText(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3 makes the same calls as kind 2, in the same order.
            3 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val style = TextStylesKt.buttonTextStyle(composer.consume(r8_2.b) as q8)
                    val color = ColorTokensKt.textButtonColor(composer.consume(i2.r1_2.a) as i2.q1_2)
                    AppComponents.StyledText(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 4 consumes no style or color. It passes only the label and the composer to
            // o8_2.b, with nulls and zeros elsewhere.
            4 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    o8_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 5 receives a two-argument composable function as its receiver instead of a
            // scope. It hosts that function in a hand-built node and follows it with the label
            // when the label is non-empty.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = receiver as Function2<Any?, Any?, *>
                val composer = composerArg as s2.i0_2
                var changed = changedArg as Int
                // The 0b0110 bits are filled from composer.changedInstance(innerTextField), the same way kind 0
                // does it for its scope.
                if ((changed and 0b0110) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 0b0100 else 0b0010
                }
                // This is the same test as kind 0, applied to the flags filled from
                // changedInstance.
                if (composer.V(changed and 0b0001, (changed and 0b0001_0011) != 0b0001_0010)) {
                    // The modifier, measure policy, composite key hash and composition local map
                    // are all gathered before the node starts, because each is written into the
                    // node right after it is created or reused.
                    val modifier = k2.b(k1.d_2.t(j3.l.d, 16f), 0.0f, 45f, 1)
                    val measurePolicy = k1.p_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = j3.a_2.c(modifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emit the box layout node that hosts the text field
                    composer.startReusableNode()
                    // When composer.S is true, a node is created from nodeFactory; otherwise
                    // useNode is called. The writes below run in both cases.
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, local map, key hash, the i4.h_2.h step and the
                    // materialized modifier are written in this order, each paired with its own
                    // i4.h_2 key.
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)
                    // The field gets changed masked by 0b1110, so bit 0 is dropped and bits 1 to 3
                    // pass through. For example, 0b0101 becomes 0b0100.
                    innerTextField.invoke(composer, changed and 0b1110)
                    val text = label
                    // Conditional text: only render if label has content
                    if (text != null && text.length != 0) {
                        // Each branch opens a group with its own key, and the one
                        // composer.q(false) after the if runs for both. This keeps the empty and
                        // non-empty cases under different group keys.
                        composer.startReplaceGroup(53894703)
                        // The label is drawn in subTextColor, using field i of the value consumed
                        // from r8_2.b as its style.
                        AppComponents.StyledText(text, null, ColorTokensKt.subTextColor(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, (composer.consume(r8_2.b) as q8).i, composer, 0, 0, 65530)
                    } else {
                        composer.startReplaceGroup(50322325)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 6 draws the label with iconButtonTextStyle, then passes the ic_common_forward
            // painter to i3_2.a with an empty string argument.
            6 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val style = TextStylesKt.iconButtonTextStyle(composer.consume(r8_2.b) as q8)
                    o8_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                    i3_2.a(56, 12, 0L, null, "", composer,
                        kc_2.a(R.drawable.ic_common_forward, composer, 6))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 7 uses the label as a format argument, not as the text itself. The label is
            // wrapped in an array and inserted into route_search_result_setting_walk_speed.
            7 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val text = mc_2.b(R.string.route_search_result_setting_walk_speed, arrayOf<Any?>(label), composer)
                    val style = TextStylesKt.buttonTextStyle(composer.consume(r8_2.b) as q8)
                    // The same local is consumed twice: once for primaryTextColor on the text and
                    // once for subTextColor on the ic_common_down icon.
                    val localColorScheme: f3_2 = i2.r1_2.a
                    o8_2.b(text, null, ColorTokensKt.primaryTextColor(composer.consume(localColorScheme) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65530)
                    k1.d_2.d(k2.o(j3.l.d, 4f), composer)
                    val painter = kc_2.a(R.drawable.ic_common_down, composer, 6)
                    i3_2.a(56, 4, ColorTokensKt.subTextColor(composer.consume(localColorScheme) as i2.q1_2), null, "", composer, painter)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 8 builds its node by hand over a full-width headerBackgroundColor background.
            // It places the label after a 20f value and ends with the same 20f.
            8 -> {
                val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val modifierCompanion = j3.l.d
                    val fullWidth = k2.d(modifierCompanion, 1.0f)
                    val localColorScheme: f3_2 = i2.r1_2.a
                    val columnModifier = k1.d_2.v(c1.n_2.g(fullWidth, ColorTokensKt.headerBackgroundColor(composer.consume(localColorScheme) as i2.q1_2), q3.z_2.b), 16f, 0.0f, 2)
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = j3.a_2.c(columnModifier, composer)
                    val nodeFactory = i4.h_2.b
                    // Emit the column layout node for the header
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These are the same five writes, in the same order, as in kind 5, here with
                    // this branch's measure policy and modifier.
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)
                    // Spacing is kept in one local so that the value used before the text and the
                    // value given to finishWithSpacer stay equal.
                    val spacing = 20f
                    k1.d_2.d(k2.e(modifierCompanion, spacing), composer)
                    val style = (composer.consume(r8_2.b) as q8).j
                    val color = ColorTokensKt.headerTextColor(composer.consume(localColorScheme) as i2.q1_2)
                    AppComponents.StyledText(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                    // This call runs last, after the text, with the shared spacing and the
                    // composer in two argument positions.
                    LayoutSteps.finishWithSpacer(modifierCompanion, spacing, composer, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 9 draws the ic_common_spot painter, passes 4f through k2.o, and then draws the
            // label. An empty but non-null label is drawn as it is, unlike in kind 5.
            9 -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    val painter = kc_2.a(R.drawable.ic_common_spot, composer, 6)
                    val modifierCompanion = j3.l.d
                    i3_2.a(440, 8, 0L, k2.l(modifierCompanion, 24f), null, composer, painter)
                    k1.d_2.d(k2.o(modifierCompanion, 4f), composer)
                    var text = label
                    // Falls back to the default button text when no label is given
                    if (text == null) {
                        // The null and non-null branches open groups with different keys and share
                        // the q(false) after them, so switching between them changes the group
                        // key.
                        composer.startReplaceGroup(-317339979)
                        text = mc_2.a(R.string.ma_gps_info_add_button, composer)
                    } else {
                        composer.startReplaceGroup(-317340227)
                    }
                    composer.q(false)
                    val style = TextStylesKt.iconButtonTextStyle(composer.consume(r8_2.b) as q8)
                    // The color comes from e() on the consumed value rather than from a
                    // ColorTokensKt helper.
                    AppComponents.StyledText(text, null, (composer.consume(i2.r1_2.a) as i2.q1_2).e(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = receiver as RowScope
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0b0001, (changed and 0b0001_0001) != 0b0001_0000)) {
                    // Only this branch uses outlinedButtonTextStyle, and it draws the label
                    // through o8_2.b.
                    val style = TextStylesKt.outlinedButtonTextStyle(composer.consume(r8_2.b) as q8)
                    o8_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
