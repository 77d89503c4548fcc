/*
 * Packs many two-argument function bodies into one Function2 class. The caseIndex given at
 * construction picks the branch that invoke runs. Most branches cast both arguments to the types
 * they expect, so a wrong type throws. Branches range from composer group checks and Measurable
 * calls to reading state values and drawing composable content, and any index outside 0 to 28 runs
 * the last branch.
 */
package app.ui.compose4

import androidx.compose.ui.layout.Measurable
import app.route.ui.BarrierFreeUi
import g3.b_2
import app.ui8.PaymentCompletedScreens
import request.RequestModes
import app.mystation.ui.RouteDetailComposables
import runtime.snapshot.h_2
import runtime.snapshot.i0_2
import app.route.model.TimetableFilter

/**
 * caseIndex is a val, so one instance always runs the same branch.
 */
class LambdaDispatcher(
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    // The first argument is ignored.
    constructor(unused: Int, caseIndex: Int) : this(caseIndex)

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? =
        when (caseIndex) {
            // Cases 0 to 4, 20, 23 and 27 share this body. V gets the low bit of changed and
            // whether the two low bits differ from 2. When V returns false the group is skipped,
            // and nothing else runs either way. For example, changed = 6 gives 6 and 1 = 0 and 6
            // and 3 = 2, so V gets (0, false).
            0 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // p0 is cast only to check its type. The result is the current state value read from
            // p1, and here it must be a LatLng2 or the cast throws.
            5 -> ({ (p0 as b_2); (p1 as ImageUrls).source.state.value as LatLng2 })()
            6 -> ({ (p0 as b_2); (p1 as AutocompleteHolder).source.state.value as AutocompleteContinuation })()
            // Cases 14–17 call the same four Measurable methods in a different order, so both index
            // ranges must stay as they are.
            7 -> ({ (p0 as Measurable).T(p1 as Int) })()
            8 -> ({ (p0 as Measurable).t(p1 as Int) })()
            9 -> ({ (p0 as Measurable).q(p1 as Int) })()
            10 -> ({ (p0 as Measurable).a(p1 as Int) })()
            // Ignores both arguments and builds a new CouponAdapter on each call.
            11 -> ({ CouponAdapter(56) })()
            // Returns 0f whatever the two floats are, but the casts still throw on other types.
            12 -> ({ (p0 as Float); (p1 as Float); 0f })()
            13 -> ({ (p0 as b_2); (p1 as NearestKeyOwner).currentValue.value })()
            14 -> ({ (p0 as Measurable).t(p1 as Int) })()
            15 -> ({ (p0 as Measurable).T(p1 as Int) })()
            16 -> ({ (p0 as Measurable).a(p1 as Int) })()
            17 -> ({ (p0 as Measurable).q(p1 as Int) })()
            // Returns the character at index p1, and an index outside the sequence throws.
            18 -> ({ (p0 as CharSequence).get(p1 as Int) })()
            19 -> ({ (p0 as RequestModes).text[p1 as Int] })()
            20 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 21 and 22 only check argument types and return Unit.
            21 -> ({ (p0 as TimetableFilter); (p1 as Boolean); Unit })()
            22 -> ({ (p0 as TimetableFilter); (p1 as Boolean); Unit })()
            23 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // p1 is cast only for its type, then the composable is drawn with h_2.Q(1) and the
            // given composer. Case 28 and the else branch follow the same pattern.
            24 -> ({
                val composer = p0 as i0_2
                p1 as Int
                RouteDetailComposables.barrierFreeWarning(h_2.Q(1), composer)
                Unit
            })()
            // Builds one spec from a1.e_2.n with 1.0f and 1600.0f and another with 0.0f and
            // 400.0f. The second goes into z0.a1_2 with 0.7f and origin q3.p0_2.b, and z0.c0_2
            // joins the results.
            25 -> ({
                p0 as z0.p_2
                p1 as Int
                val fade = z0.p0_2.b(a1.e_2.n(1.0f, 1600.0f, null, 4), 2)
                val scaleSpec = a1.e_2.n(0.0f, 400.0f, null, 5)
                val origin: Long = q3.p0_2.b
                val defaultTransition = z0.w0_2.b
                val scale = z0.a1_2(0.7f, origin, scaleSpec)
                val transitionData = z0.i1_2(null, null, scale, null, 119)
                val scaleTransition = z0.w0_2(transitionData)
                z0.c0_2(fade, scaleTransition)
            })()
            // Unlike the other composer branches, this one draws only when V returns true: the
            // image is sized to 64f through the modifiers. Otherwise the group is skipped.
            26 -> ({
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val image = d7.a_2(2131165794)
                    val size = 64f
                    val sizeSpec = q7.b_2(size)
                    qf.b_2.a(image, c0.d_2.d(ci.t1_2.d(androidx.glance.layout.WidthModifier(sizeSpec), size), 12), 0, composer, 48, 24)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            })()
            27 -> {
                val composer = p0 as i0_2
                val changed = p1 as Int
                if (!composer.V(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> ({
                val composer = p0 as i0_2
                p1 as Int
                PaymentCompletedScreens.completeIcon(h_2.Q(1), composer)
                Unit
            })()
            else -> ({
                val composer = p0 as i0_2
                p1 as Int
                BarrierFreeUi.showOrDivider(h_2.Q(1), composer)
                Unit
            })()
        }
}
