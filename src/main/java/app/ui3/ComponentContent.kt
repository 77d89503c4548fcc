/*
 * Renders one of five small UI pieces: variant chooses which one, and value supplies its index,
 * resource id or number. invoke casts its untyped arguments to the receiver, Composer and flag
 * types that the chosen branch expects, then calls one private renderer. Variant 0 draws a tab
 * indicator, variants 1 to 3 fill a row with text and icons, and any other variant draws a boxed
 * icon. Every branch except the tab indicator first asks composer.V whether to emit content and
 * otherwise calls skipToGroupEnd.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import app.compose.util.SizeModifiers
import app.factory.ModifierFactory
import app.query.BrushFactory
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui.compose4.TabIndicator
import app.ui.compose4.TabPosition
import app.ui.compose4.TypographyLocal
import app.ui7.DrawableResources
import app.ui7.StringResources
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer
import ui.modifier.ComposedModifier
import ui.modifier.Modifier2

/**
 * value is a tab index for variant 0, a string resource id for 1, a drawable id for 2 and the
 * default branch, and a number shown as text for 3.
 */
class ComponentContent(
    val value: Int,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        // Each cast must match the variant, or it throws ClassCastException; negative variants and
        // those above 3 fall through to the icon branch.
        when (variant) {
            0 -> invokeTabDivider(receiver as List<TabPosition>, composer as Composer, changed as Int)
            1 -> invokePrimaryButton(receiver as RowScope, composer as Composer, changed as Int)
            2 -> invokeSecondaryButton(receiver as RowScope, composer as Composer, changed as Int)
            3 -> invokeHintText(receiver as RowScope, composer as Composer, changed as Int)
            else -> invokeIcon(receiver as BoxScope, composer as Composer, changed as Int)
        }
    }

    // Draws the indicator under the tab at position [value].
    private fun invokeTabDivider(tabPositions: List<TabPosition>, composer: Composer, changed: Int) {
        val color = ColorTokensKt.successArgb(composer.consume(ColorSchemeLocal.a))
        // value must be a valid index into tabPositions, or this lookup throws
        // IndexOutOfBoundsException.
        val activeTab = tabPositions[value]
        TabIndicator.a(ComposedModifier(ModifierFactory(activeTab, 15)), 0f, color, composer, 0, 2)
    }

    private fun invokePrimaryButton(scope: RowScope, composer: Composer, changed: Int) {
        // The mask 17 keeps bits 0 and 4 of changed. With changed = 16 the arguments are 0 and
        // false, and with 17 they are 1 and true.
        if (composer.V(changed and 1, changed and 17 != 16)) {
            ComposeText.b(
                StringResources.a(value, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStylesKt.tertiaryBodyDefault(composer.consume(TypographyLocal.b)), composer, 0, 0, 65534,
            )
            // The trailing icon is always ic_common_forward, whatever value is.
            IconView.a(
                56, 12, 0L, null, "", composer,
                DrawableResources.a(R.drawable.ic_common_forward, composer, 6),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invokeSecondaryButton(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.V(changed and 1, changed and 17 != 16)) {
            // The icon is sized 24 in the success color, and the label is always
            // R.string.use_later in the hint color.
            val painter = DrawableResources.a(value, composer, 0)
            IconView.a(
                440, 0, ColorTokensKt.successArgb(composer.consume(ColorSchemeLocal.a)),
                SizeModifiers.l(PaddingValues.x(Modifier2.d, 0f, 0f, 4f, 0f, 11), 24f),
                "", composer, painter,
            )
            AppComponents.StyledText(
                StringResources.a(R.string.use_later, composer), null,
                ColorTokensKt.hintArgb(composer.consume(ColorSchemeLocal.a)),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStylesKt.tertiaryBodyDefault(composer.consume(TypographyLocal.b)), composer, 0, 0, 65530,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invokeHintText(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.V(changed and 1, changed and 17 != 16)) {
            // For example, value 5 is shown as "5" in black.
            val text = value.toString()
            val style = TextStylesKt.tertiaryLabelSmall(composer.consume(TypographyLocal.b))
            AppComponents.StyledText(
                text, null, ColorTokensKt.blackArgb(composer.consume(ColorSchemeLocal.a)),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65530,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invokeIcon(scope: BoxScope, composer: Composer, changed: Int) {
        // The drawable value is drawn at size 24 with an empty content description.
        if (composer.V(changed and 1, changed and 17 != 16)) {
            BrushFactory.c(
                DrawableResources.a(value, composer, 0), "", SizeModifiers.l(Modifier2.d, 24f),
                null, null, 0f, null, composer, 440, 120,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
