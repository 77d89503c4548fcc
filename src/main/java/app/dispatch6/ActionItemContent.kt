/*
 * Renders one item of a paged list as a short section: a 24-unit spacer, a title from a string
 * resource indented 16 units, an 8-unit spacer, a clickable ticket info row built from the four
 * text fields, and a closing 8-unit spacer. The composer's changed bits decide whether the body
 * runs or the whole group is skipped. The click callback is kept in a remembered slot, so it is
 * rebuilt only when onClick changes.
 */
package app.dispatch6

import app.clickactions.ClickCallback
import app.compose.util.Layouts
import app.compose.util.SizeModifiers
import app.core2.ClickUtils
import app.paging2.ItemScope
import app.ui.compose4.AppColors
import app.ui.compose4.AppTypography
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TextLabel
import app.ui.compose4.TypographyLocal
import app.ui7.StringResources
import app.ui8.Palette
import app.ui8.TicketInfoRow
import app.ui8.TypeScale
import runtime.snapshot.Composers
import runtime.snapshot.SlotComposer
import ui.modifier.EmptyModifier

class ActionItemContent(
    val textResId: Int,
    val onClick: Function0<Unit>,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String?,
    val footerText: String?
) : Function3<ItemScope, SlotComposer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ItemScope, composer: SlotComposer, changed: Int) {
        // The two flags come from the changed bits: changed = 0x10 yields 0 and false, while
        // changed = 0x11 yields 1 and true. When shouldExecute returns false, the group is skipped
        // instead of drawn.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier.INSTANCE
            Layouts.spacer(SizeModifiers.height(modifier, 24f), composer)
            val titleModifier = Layouts.padding(modifier, 16f, 0.0f, 0.0f, 0.0f, 14)
            val title = StringResources.get(textResId, composer)
            val style = TypeScale.sectionTitleStyle(composer.consume(TypographyLocal.local) as AppTypography)
            TextLabel.text(
                title, titleModifier, Palette.neutralTextColor(composer.consume(ColorSchemeLocal.local) as AppColors),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
            )
            val spacing = 8f
            Layouts.spacer(SizeModifiers.height(modifier, spacing), composer)
            val onClick = onClick
            val clickChanged = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            // A fresh ClickCallback is stored when onClick differs from the last composition or
            // the slot is still empty, so otherwise the clickable row keeps the same callback
            // instance across recompositions.
            if (clickChanged || clickAction === Composers.EMPTY) {
                clickAction = ClickCallback(4, onClick)
                composer.updateRememberedValue(clickAction)
            }
            TicketInfoRow.content(
                ClickUtils.clickable(modifier, clickAction as Function0<Unit>, false, 3),
                primaryText, secondaryText, tertiaryText, footerText, null, null, 0, composer, 0, 224
            )
            Layouts.spacer(SizeModifiers.height(modifier, spacing), composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
