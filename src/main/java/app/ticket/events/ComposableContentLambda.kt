/*
 * Renders one of thirteen fixed Compose content blocks, chosen by the index set when the object is
 * built, through a single three-argument function interface. Each call casts its second argument
 * to s2.i0_2 and its third to an Int of change flags. It then either emits that block or calls
 * skipToGroupEnd. The blocks are a debug label, an error dialog with a remembered callback,
 * spacers, button labels and icons, two rows built node by node, and info texts. Any other index
 * emits nothing, and the first argument is never read.
 */
package app.ticket.events

import app.ui3.AppComponents
import app.ui3.ComponentsKt
import app.ui.compose4.c5_2
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import jp.co.toyota.myroute.R
import app.compose.util.k2
import ma.StringBuilderHelper
import app.ui7.kc_2
import app.ui7.mc_2
import app.core2.AdComposables
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * index is the only state and is a val, so one instance renders the same branch on every call.
 */
class ComposableContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // This holds Alignment.CenterHorizontally despite its name, and it is handed to the
        // measure policy of both rows in branches 5 and 8.
        val verticalAlignment = Alignment.CenterHorizontally
        // Most branches build from this value, while branch 0 names j3.l.d directly, which is the
        // same reference.
        val modifier = j3.l.d
        when (this.index) {
            0 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                // The two values passed to V come only from the change flags: bit 0x1 and a test
                // on bits 0x11. For example, changed = 16 gives (16 and 0x11) == 16, so the second
                // value is false, and changed = 17 gives 17 != 16, so it is true. The else path
                // runs only when V returns false. Every branch repeats this same guard.
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val modifierBase = k1.d_2.x(j3.l.d, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                    ComponentsKt.DebugTestingLabel(k1.d_2.v(modifierBase, 16.0f, 0.0f, 2), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    var rememberedVal = composer.rememberedValue()
                    // A new lambda is built and stored with q0 only when Q returns Composer.Empty, so
                    // later passes reuse the stored instance.
                    if (rememberedVal === Composer.Empty) {
                        rememberedVal = t4.a0_2(25)
                        composer.updateRememberedValue(rememberedVal)
                    }
                    // The remembered slot is typed Any?, so this cast is unchecked. It relies on
                    // the slot having been filled with t4.a0_2(25) by this branch on an earlier or
                    // the current pass.
                    @Suppress("UNCHECKED_CAST")
                    AdComposables.ErrorDialogContent(null, rememberedVal as (Any?) -> Unit, composer, 390)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val appTheme = k1.c_2.e(composer).e
                    val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                    // The height passed to k2.e is the fixed 64 plus density.b0 of a value taken
                    // from the theme read through k1.c_2. Both are re-read on each pass, so a
                    // theme or density change alters the sum.
                    k1.d_2.d(k2.e(modifier, 64 + density.b0(appTheme.e().d)), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    // The label comes from a string resource through mc_2.a, and its style is
                    // buttonTextStyle of the q8 value consumed from r8_2.b. Only the color,
                    // q3.t_2.d, is a fixed constant.
                    val text = mc_2.a(R.string.agreement_update_ok_button_text, composer)
                    val luxeBaseline = composer.consume(r8_2.b) as q8
                    o8_2.b(
                        text, null, q3.t_2.d, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStylesKt.buttonTextStyle(luxeBaseline), composer, 384, 0, 65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val ticketIcon = kc_2.a(R.drawable.ic_common_ticket, composer, 0)
                    // The icon and the label both take outlinedButtonContentColor of the palette
                    // consumed here, so they always match. Between them, k1.d_2.d emits the value
                    // built by k2.o(modifier, 4.0f).
                    val palette = i2.r1_2.a
                    i3_2.a(
                        440, 0, ColorTokensKt.outlinedButtonContentColor(composer.consume(palette) as i2.q1_2),
                        k2.l(modifier, 20.0f), null, composer, ticketIcon
                    )
                    val margin = k2.o(modifier, 4.0f)
                    k1.d_2.d(margin, composer)
                    o8_2.b(
                        mc_2.a(R.string.agreement_update_ticket_button_text, composer), null,
                        ColorTokensKt.outlinedButtonContentColor(composer.consume(palette) as i2.q1_2), 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        TextStylesKt.outlinedButtonTextStyle(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val margin = k2.d(modifier, 1.0f)
                    // Inline row node: start the node, then set its measure policy, locals, key hash and modifier
                    val measurePolicy = k1.w_2.a(k1.j_2.c, verticalAlignment, composer, 48)
                    // The measure policy, key hash, locals and materialized modifier are all
                    // computed before startReusableNode, and they are applied only after the node
                    // exists. The row's child, c5_2.a, is emitted after those updates, and the
                    // branch ends with composer.q(true).
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = j3.a_2.c(margin, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    // createNode with i4.h_2.b runs only when composer.S is true; otherwise
                    // useNode takes the node already at this position.
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)
                    c5_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val margin = k1.d_2.u(modifier, 16.0f, 58.0f)
                    c5_2.a(margin, 0L, 0.0f, 0L, 0, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val painter = kc_2.a(R.drawable.ic_common_ticket_with_white_mask, composer, 0)
                    val modifierBase = k2.l(modifier, 28.0f)
                    // The second argument here is an empty string, while branch 8 passes null for
                    // the same parameter of c1.n_2.c.
                    c1.n_2.c(painter, "", modifierBase, null, null, 0.0f, null, composer, 440, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val margin = k1.d_2.u(modifier, 16.0f, 12.0f)
                    // Inline row node: start the node, then set its measure policy, locals, key hash and modifier
                    val measurePolicy = k1.w_2.a(k1.j_2.c, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = j3.a_2.c(margin, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materializedModifier, i4.h_2.d, composer)
                    // The row's children are the crossed-circle illustration and then the
                    // spotlight text. The text takes its color from g() of the consumed palette
                    // and its style from field i of q8. It passes e5.k(4) where branch 12 passes
                    // e5.k(3).
                    val painter = kc_2.a(R.drawable.spotlight_illust_ticket_crossed_circle_mark, composer, 6)
                    c1.n_2.c(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
                    val text = mc_2.a(R.string.benefit_prompt_spotlight_screen_text, composer)
                    val contentColor = (composer.consume(i2.r1_2.a) as i2.q1_2).g()
                    val fonts = (composer.consume(r8_2.b) as q8).i
                    o8_2.b(
                        text, null, contentColor, 0L, null, 0L, null, e5.k(4), 0L, 0, false, 0, 0, null, fonts,
                        composer, 0, 0, 65018
                    )
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    // Branches 9 and 10 differ only in the literal they show. Neither goes through
                    // a resource lookup, unlike branches 3, 4, 8 and 12.
                    AppComponents.AppText(
                        "Submit", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    AppComponents.AppText(
                        "Cancel", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    val badgeIcon = kc_2.a(R.drawable.ic_notification_badge, composer, 6)
                    // The badge has a fixed color, q3.t_2.h, and an empty string in the slot where
                    // branch 4 passes null. It is sized with k2.l(modifier, 8.0f).
                    i3_2.a(3512, 0, q3.t_2.h, k2.l(modifier, 8.0f), "", composer, badgeIcon)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = composerArg as s2.i0_2
                val changed = changedArg as Int
                if (composer.V(changed and 0x1, (changed and 0x11) != 16)) {
                    // loadString receives the composer twice, along with 5, the string resource
                    // and the shared modifier. The text it returns is shown using field i of q8
                    // for its style.
                    val text = StringBuilderHelper.loadString(
                        5, R.string.ma_account_multi_modal_info, modifier, composer, composer
                    )
                    val fonts = (composer.consume(r8_2.b) as q8).i
                    val modifierBase = k2.d(modifier, 1.0f)
                    AppComponents.AppText(
                        text, modifierBase, 0L, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null, fonts,
                        composer, 48, 0, 65020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
            }
        }
    }
}
