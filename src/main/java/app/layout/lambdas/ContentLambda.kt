/*
 * A Function3 that does one of three things, chosen by kind, with first and second as captured
 * values and p1 to p3 as the call arguments. Kind 0 acts as a measure block: it measures the child
 * in p2 against the constraints in p3 and lays the result out in the scope p1. Kind 1, and every
 * other kind, act as composable content: p2 is the Composer and p3 its flag word. When
 * shouldExecute returns false, these kinds skip their body through skipToGroupEnd.
 */
package app.layout.lambdas

import androidx.compose.runtime.IntState
import app.adapters.ContentMeasure
import app.banner.Gender
import app.dispatch4.ActionRunner
import app.dispatch4.ComposableLambdas
import app.section.SectionTitle
import app.ticket.ui.LambdaDispatcher
import app.ui.density.ConstraintValues
import app.ui.compose4.ToggleDefaults
import mypage.MenuItemData
import mypage.TitleSubtitleRow
import runtime.snapshot.BooleanSink
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import ui.layout.LayoutNodeHolder
import ui.layout.LayoutScope

class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Any(), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val maxWidth = first as IntState
                val maxHeight = second as IntState
                // The same constraints object is read again for the layout width below, so for
                // kind 0, p3 must be a ConstraintValues.
                val placeable = (p2 as LayoutNodeHolder).measure(p3 as ConstraintValues)
                // The height is the sum of both IntState values, whatever height the child
                // measured to; for example, 40 and 60 give 100.
                return (p1 as LayoutScope).layout(
                    ConstraintValues.width(p3.value),
                    maxWidth.intValue + maxHeight.intValue,
                    ContentMeasure(placeable, 21),
                )
            }
            1 -> {
                val onSelect = first as (Gender) -> Unit
                val closing = second as BooleanSink
                val composer = p2 as Composer
                // The second argument is (p3 and 0x11) != 16, so it is false only when bit 16 is
                // set and bit 1 is clear; for example, p3 = 16 gives false and p3 = 17 gives true.
                if (composer.shouldExecute(
                        p3 as Int and 1,
                        p3 and 0x11 != 16,
                    )
                ) {
                    // One toggle is emitted for each Gender entry, in declaration order.
                    Gender.entries.forEach { gender ->
                        val changed2 =
                            composer.changed(onSelect) or composer.changedInt(gender.ordinal)
                        var rememberedValue = composer.rememberedValue()
                        if (changed2 || rememberedValue == ComposerConstants.Default) {
                            rememberedValue =
                                ActionRunner(onSelect, gender, closing, 22)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val action = rememberedValue as Function0<Unit>
                        ToggleDefaults.IconToggle(
                            action,
                            null,
                            false,
                            null,
                            ComposableLambdas.composableLambda(
                                -1567775467,
                                LambdaDispatcher(gender, 14),
                                composer,
                            ),
                            composer,
                            196608,
                            30,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This is the case for any kind other than 0 or 1.
                val title = first as String
                val menuItems = second as Function2<Composer, Int, List<MenuItemData>>
                val composer2 = p2 as Composer
                if (composer2.shouldExecute(
                        p3 as Int and 1,
                        p3 and 0x11 != 16,
                    )
                ) {
                    SectionTitle(title, composer2, 0)
                    // The list comes from invoking menuItems each time this body runs; an empty
                    // list leaves only the section title.
                    menuItems.invoke(composer2, 0).forEach {
                        TitleSubtitleRow(it, composer2, 0)
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
