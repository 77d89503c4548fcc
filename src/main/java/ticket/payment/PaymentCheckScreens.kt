/*
 * Composes the payment check screen as a column: a warning icon, a title, a body text, a gray
 * description box and a full-width button that opens the payment service. PaymentCheckContent
 * calls PaymentCheckDescription and then PaymentServiceButton. The button takes its inner content
 * from the shared paymentCheckLambda field. The button wraps the caller's callback in a remembered
 * ClickDebouncer, so repeated taps pass through that guard. Each composable stores a restart
 * lambda with its own arguments in the scope returned when its group ends, so it can be recomposed
 * on its own later.
 */
package ticket.payment

import androidx.compose.ui.Modifier
import buttons.ButtonRestartLambda
import app.query.n_2
import app.dispatch4.g_2
import app.ui.compose5.ClickDebouncer
import dialogs.DialogRestartLambda
import app.brush.k
import app.ui3.CallbackLambda
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import app.ui.compose4.s1_2
import i4.h_2
import jp.co.toyota.myroute.R
import app.compose.util.j_2
import app.compose.util.k2
import app.compose.util.w_2
import q3.z_2
import restart.ModifierRestartLambda
import runtime.snapshot.i0_2
import app.compose2.ScreenLambda
import app.mystation.ui.ComposeSectionLambda
import theme.primaryBodyDefault
import theme.tertiaryBodyStyle
import app.compose.search.GeneralUtils
import app.ui7.jc_2
import app.ui7.kc_2
import app.ui7.mc_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Each composable opens a group with h0 and ends it with composer.endRestartGroup(), which returns the scope
 * used for restarting.
 */
object PaymentCheckScreens {
    // Content of the payment service button
    @JvmField
    val paymentCheckLambda = g_2(1995994455, false, ComposeSectionLambda(19))

    init {
        g_2(-1131117378, false, ScreenLambda(2))
    }

    /**
     * Draws a full-width box on light gray 050 with 12 and 16 padding, holding the description
     * text, a 12 spacer and an image.
     */
    @JvmStatic
    fun PaymentCheckDescription(modifier: Modifier?, composer: i0_2, changed: Int) {
        composer.startRestartGroup(-144771267)
        // When the check fails, the whole body is skipped and only the group end is reached.
        if (composer.V(changed and 1, (changed and 3) != 2)) {
            val background = n_2.g(k2.d(modifier, 1.0f), jc_2.a(R.color.light_gray_050, composer), z_2.b)
            val spacing = 12f
            val padded = k1.d_2.u(background, spacing, 16f)
            val measurePolicy = w_2.a(j_2.c, Alignment.Start, composer, 0)
            // The compound key, the local map and the materialized modifier are read before the
            // node starts, because the setter calls below apply them to that node.
            val compoundKey = java.lang.Long.hashCode(composer.T)
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(padded, composer)
            val constructor = h_2.b
            // A new node is created on the first composition, and the existing one is reused after
            // that.
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            s2.h_2.M(measurePolicy, h_2.f, composer)
            s2.h_2.M(localMap, h_2.e, composer)
            s2.h_2.M(compoundKey, h_2.g, composer)
            s2.h_2.J(h_2.h, composer)
            s2.h_2.M(materialized, h_2.d, composer)
            val description = mc_2.a(R.string.ticket_buying_payment_check_descirption, composer)
            val style = (composer.consume(r8_2.b) as q8).primaryBodyDefault()
            o8_2.b(
                description, null, jc_2.a(R.color.light_gray_900, composer), 0L, null, 0L, null, k(5), 0L, 0, false,
                0, 0, null, style, composer, 0, 0, 65018
            )
            // Children below are sized from the plain base modifier, not from the padded
            // background.
            val base = j3.l.d
            k1.d_2.d(k2.e(base, spacing), composer)
            n_2.c(kc_2.a(2131165950, composer, 0), "", k2.d(base, 1.0f), null, g4.l.d, 0.0f, null, composer, 25016, 104)
            // Closes the node and group opened for this column.
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda keeps the original modifier and flags, so a later recomposition
            // repeats this call.
            scope.d = ModifierRestartLambda(modifier, changed, 8)
        }
    }

    /**
     * Composes a full-width, 44-tall button whose click goes through a remembered ClickDebouncer
     * around openPaymentService.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaymentServiceButton(changed: Int, modifier: Modifier?, openPaymentService: Function0<Unit>, composer: i0_2) {
        composer.startRestartGroup(1463281479)
        // For example, with changed 0 and an unchanged callback, dirty is 2 or 0x30, which is
        // 0x32. Since 0x32 and 0x13 is 18, the body is skipped.
        val dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(openPaymentService)) 4 else 2) or changed else changed) or 0x30
        val buttonBase: Modifier?
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            buttonBase = j3.l.d
            val buttonModifier = k2.e(k2.d(buttonBase, 1.0f), 44f)
            // A 4 in the callback bits means openPaymentService changed, which forces a new guard
            // to be built.
            val callbackChanged = (dirty and 0xe) == 4
            var callback = composer.rememberedValue()
            val empty = Composer.Empty
            if (callbackChanged || callback === empty) {
                callback = ClickDebouncer(CallbackLambda(17, openPaymentService) as Function0<Unit>)
                composer.updateRememberedValue(callback)
            }
            // The guard is stored with its callback; onClick is re-stored only when composer.h
            // reports the guard as changed.
            val openPaymentServiceGuard = callback as ClickDebouncer
            val guardChanged = composer.changedInstance(openPaymentServiceGuard)
            var onClick = composer.rememberedValue()
            if (guardChanged || onClick === empty) {
                // A reference to handleClick on the current guard, so taps reach
                // openPaymentService only through it.
                val reference = openPaymentServiceGuard::handleClick
                composer.updateRememberedValue(reference)
                onClick = reference
            }
            s1_2.d(
                onClick as Function0<Unit>, buttonModifier, false, null, null, null, null, null, paymentCheckLambda,
                composer, 805306368, 508
            )
        } else {
            composer.skipToGroupEnd()
            // buttonBase decides which modifier the restart lambda receives: the base modifier
            // when the body ran, the caller's modifier when it was skipped.
            buttonBase = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = ButtonRestartLambda(openPaymentService, buttonBase, changed, 3)
        }
    }

    /**
     * Lays out the centred warning column. Bit 2 of defaults marks modifier as not supplied, which
     * makes it fall back to the base modifier.
     */
    @JvmStatic
    fun PaymentCheckContent(openPaymentService: Function0<Unit>, modifier: Modifier?, composer: i0_2, changed: Int, defaults: Int) {
        composer.startRestartGroup(1271226962)
        // Flags 4 or 2 record whether openPaymentService changed, unless the caller already set
        // those bits.
        val dirtyCallback = if ((changed and 6) == 0) {
            changed or (if (composer.changedInstance(openPaymentService)) 4 else 2)
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        val dirty: Int
        var contentModifier: Modifier?
        if (modifierDefault != 0) {
            // With a defaulted modifier, 0x30 is added with no comparison.
            dirty = dirtyCallback or 0x30
            contentModifier = modifier
        } else {
            contentModifier = modifier
            // Otherwise 32 or 16 is added depending on composer.f(modifier).
            dirty = dirtyCallback or (if (composer.f(modifier)) 32 else 16)
        }
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            val base = j3.l.d
            if (modifierDefault != 0) {
                contentModifier = base
            }
            val filled = k2.d(contentModifier, 1.0f)
            val measurePolicy = w_2.a(j_2.e, Alignment.CenterHorizontally, composer, 54)
            val compoundKey = java.lang.Long.hashCode(composer.T)
            val localMap = composer.currentCompositionLocalMap
            val materialized = j3.a_2.c(filled, composer)
            val constructor = h_2.b
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            s2.h_2.M(measurePolicy, h_2.f, composer)
            s2.h_2.M(localMap, h_2.e, composer)
            s2.h_2.M(compoundKey, h_2.g, composer)
            s2.h_2.J(h_2.h, composer)
            s2.h_2.M(materialized, h_2.d, composer)
            val icon = kc_2.a(R.drawable.ic_common_exclamatiionmark_triangle, composer, 0)
            i3_2.a(440, 0, jc_2.a(R.color.light_alert, composer), k2.l(base, 32f), "", composer, icon)
            val spacing = 8f
            // Puts an 8 spacer above the title string, and the body text below gets the same
            // treatment.
            val title = GeneralUtils.spacerThenString(spacing, R.string.ticket_buying_payment_check_title, base, composer, composer)
            val typography = r8_2.b
            val titleStyle = (composer.consume(typography) as q8).tertiaryBodyStyle()
            o8_2.b(
                title, null, jc_2.a(R.color.black, composer), 0L, null, 0L, null, k(3), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65018
            )
            val content = GeneralUtils.spacerThenString(spacing, R.string.ticket_buying_payment_check_content, base, composer, composer)
            val contentStyle = (composer.consume(typography) as q8).i
            o8_2.b(
                content, null, jc_2.a(R.color.light_gray_700, composer), 0L, null, 0L, null, k(3), 0L, 0, false, 0, 0,
                null, contentStyle, composer, 0, 0, 65018
            )
            PaymentCheckDescription(k1.d_2.v(base, 0.0f, 20f, 1), composer, 6)
            // Only the callback bits are passed on. A null modifier is given because the button
            // uses its own base modifier when it runs.
            PaymentServiceButton(dirty and 0xe, null, openPaymentService, composer)
            composer.q(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Stores the defaults mask along with the arguments, so a restart resolves the
            // modifier default the same way again.
            scope.d = DialogRestartLambda(openPaymentService, contentModifier, changed, defaults, 1)
        }
    }

}
