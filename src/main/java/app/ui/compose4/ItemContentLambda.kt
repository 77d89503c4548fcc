/*
 * Packs five composable bodies into one Function3: caseIndex picks the body when invoke runs, and
 * primary, secondary and flag hold that body's captured values, cast back to fixed types in each
 * case. The composer always arrives in p2, and p1 is never read. Cases 0 and 4 build a modifier
 * inside a replace group and return it. The other cases read an Int from p3, fall to
 * skipToGroupEnd when V returns false, and return Unit.
 */
package app.ui.compose4

import app.accountsetup.MultiCaseLambda
import app.mystation.ui.RouteDetailComposables
import app.purchase.ActionCallbackLambda
import app.purchase.ActionCallbacks
import app.purchase.TicketBuyingUiKt
import app.route.RouteDetail
import app.support2.ComponentDelegate
import app.ticket5.PaymentDto
import androidx.compose.runtime.Composer

/**
 * Shared composable lambda; [caseIndex] selects which body runs.
 */
class ItemContentLambda(
    val caseIndex: Int,
    val primary: Any?,
    val secondary: Any?,
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Case 3 expects text in primary and callbacks in secondary; stored the other way round, the
     * casts in invoke would throw ClassCastException.
     */
    constructor(text: String, flag: Boolean, callbacks: ActionCallbacks) : this(3, text, callbacks, flag)
    /**
     * Case 4: interactionSource goes into primary and state into secondary, the reverse of the
     * parameter order.
     */
    constructor(state: t1.u1_2, flag: Boolean, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource) : this(
        4,
        interactionSource,
        state,
        flag
    )

    /**
     * Case 0. Cases 1, 2 and the fallback can only be built through the primary constructor.
     */
    constructor(flag: Boolean, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, colors: androidx.compose.material.TextFieldColors) : this(0, interactionSource, colors, flag)

    /**
     * Any caseIndex outside 0 through 4, negatives included, runs the fallback, which expects a
     * PaymentDto and a ComponentDelegate.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns Composer.Empty for a slot with nothing stored yet, so comparing
        // against it detects first composition.
        val emptyValue = Composer.Empty
        return when (this.caseIndex) {
            0 -> {
                val interactionSource = this.primary as androidx.compose.foundation.interaction.MutableInteractionSource
                val colors = this.secondary as androidx.compose.material.TextFieldColors
                val composer = p2 as s2.i0_2
                composer.startReplaceGroup(1398930845)
                // The .value result must be a BorderStroke or the cast throws.
                val stroke = i2.s1_2.q(
                    this.flag, false, interactionSource,
                    colors, i2.r7_2.e, i2.r7_2.d, composer, 0
                ).value as androidx.compose.foundation.BorderStroke
                val modifier = n3.i_2.f(j3.l.d, a1.j2(stroke.a, stroke))
                composer.q(false)
                modifier
            }

            1 -> {
                val routeDetail = this.primary as RouteDetail
                val label = this.secondary as String
                val composer = p2 as s2.i0_2
                val intValue: Int = p3 as Int
                if (composer.V(intValue and 1, (intValue and 17) != 16)) {
                    // Each flag value has its own replace-group key, so flipping flag between
                    // compositions replaces the earlier content instead of reusing its slots;
                    // label is only passed in the false branch.
                    if (this.flag) {
                        composer.startReplaceGroup(-1606839042)
                        RouteDetailComposables.k(
                            routeDetail,
                            composer, 0
                        )
                        composer.q(false)
                    } else {
                        composer.startReplaceGroup(-1606762782)
                        RouteDetailComposables.l(
                            routeDetail,
                            null,
                            label,
                            composer,
                            0,
                            2
                        )
                        composer.q(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val paymentDto = this.primary as PaymentDto
                val callbacks = this.secondary as ActionCallbacks
                val composer = p2 as s2.i0_2
                val intValue: Int = p3 as Int
                if (composer.V(intValue and 1, (intValue and 17) != 16)) {
                    val noPadding = 0f
                    val isCompact = this.flag
                    // Example: flag true gives 12f and false gives 16f, passed between two 0f
                    // values as the fifth argument of TicketBuyingUiKt.i.
                    val itemPadding = if (isCompact) 12f else 16f
                    val changed = composer.changedInstance(callbacks)
                    var rememberedValue = composer.rememberedValue()
                    // ActionCallbackLambda(callbacks, 1) is rebuilt only on first composition or
                    // when a different callbacks instance arrives; otherwise the stored one is
                    // reused, so TicketBuyingUiKt.i gets the same lambda across recompositions.
                    if (changed || rememberedValue === emptyValue) {
                        rememberedValue = ActionCallbackLambda(callbacks, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TicketBuyingUiKt.i(
                        isCompact,
                        paymentDto,
                        false,
                        noPadding,
                        itemPadding,
                        noPadding,
                        rememberedValue as () -> Unit,
                        composer,
                        200064,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val text = this.primary as String
                val callbacks = this.secondary as ActionCallbacks
                val composer = p2 as s2.i0_2
                val intValue: Int = p3 as Int
                if (composer.V(intValue and 1, (intValue and 17) != 16)) {
                    val changed = composer.changedInstance(callbacks)
                    var rememberedValue = composer.rememberedValue()
                    // Same reuse rule as case 2, but the wrapper is built with 0 instead of 1, and
                    // flag goes straight to TicketBuyingUiKt.g rather than choosing a padding.
                    if (changed || rememberedValue === emptyValue) {
                        rememberedValue = ActionCallbackLambda(callbacks, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TicketBuyingUiKt.g(
                        text,
                        this.flag,
                        rememberedValue as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val state = this.secondary as t1.u1_2
                val orientationState = state.f
                val interactionSource = this.primary as androidx.compose.foundation.interaction.MutableInteractionSource
                val composer = p2 as s2.i0_2
                // Like case 0, this branch ignores p3 and returns the modifier after q(false).
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) == androidx.compose.ui.unit.LayoutDirection.Rtl
                // Vertical gives true in either layout direction; Horizontal gives true
                // left-to-right and false in Rtl.
                val reverseDirection = orientationState.value as androidx.compose.foundation.gestures.Orientation == androidx.compose.foundation.gestures.Orientation.Vertical || !isRtl
                val stateChanged = composer.f(state)
                var onDelta = composer.rememberedValue()
                // The handler from qv.q_2(state, 22) is rebuilt only when the f check on state
                // returns true or nothing is stored yet.
                if (stateChanged || onDelta === emptyValue) {
                    onDelta = qv.q_2(state, 22)
                    composer.updateRememberedValue(onDelta)
                }
                val draggableState = g1.o3_2.h(onDelta as (Float) -> Unit, composer, 0)
                // or, unlike ||, evaluates both f checks every time; the t1.t1_2 wrapper is
                // rebuilt when either returns true or nothing is stored.
                val changed = composer.f(draggableState) or composer.f(state)
                var rememberedState = composer.rememberedValue()
                if (changed || rememberedState === emptyValue) {
                    rememberedState = t1.t1_2(draggableState, state)
                    composer.updateRememberedValue(rememberedState)
                }
                val dragState = rememberedState as t1.t1_2
                val orientation = orientationState.value as androidx.compose.foundation.gestures.Orientation
                // Example: flag true with state.b at 0.0 still gives false, and that false is what
                // g1.n2_2.b receives.
                val enabled = this.flag && state.b.floatValue != 0.0f
                val modifier = g1.n2_2.b(
                    j3.l.d,
                    dragState,
                    orientation,
                    enabled,
                    reverseDirection,
                    interactionSource,
                    160
                )
                composer.q(false)
                modifier
            }

            else -> {
                // Same layout and padding rule as case 2, but the remembered wrapper is
                // MultiCaseLambda(delegate, 0), rebuilt when a different ComponentDelegate
                // instance arrives.
                val paymentDto = this.primary as PaymentDto
                val delegate = this.secondary as ComponentDelegate
                val composer = p2 as s2.i0_2
                val intValue: Int = p3 as Int
                if (composer.V(intValue and 1, (intValue and 17) != 16)) {
                    val noPadding = 0f
                    val isCompact = this.flag
                    val itemPadding = if (isCompact) 12f else 16f
                    val changed = composer.changedInstance(delegate)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === emptyValue) {
                        rememberedValue = MultiCaseLambda(delegate, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TicketBuyingUiKt.i(
                        isCompact,
                        paymentDto,
                        false,
                        noPadding,
                        itemPadding,
                        noPadding,
                        rememberedValue as () -> Unit,
                        composer,
                        200064,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
