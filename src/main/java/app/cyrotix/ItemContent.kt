/*
 * Draws one entry of the device screen's lazy list from the UI state; caseIndex picks which
 * section is drawn.
 */
package app.cyrotix

import colors.AppColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.query.BrushFactory
import kotlin.jvm.functions.Function3
import layout.MillisPadding
import layout.Spacers
import lazylist.ListItemScope
import modifier.Modifier2
import runtime.UiComposer
import shapes.ColorBoxes
import theme.whiteArgb

/**
 * Takes the list item scope, the composer and a bit-packed change mask, in that order.
 */
class ItemContent(val state: CyroTixDeviceUiState, val caseIndex: Int): Function3<ListItemScope, UiComposer, Int, Unit> {
    override fun invoke(p1: ListItemScope, p2: UiComposer, p3: Int) {
        // Skips the content when nothing it depends on has changed.
        if (p2.shouldRun(p3 and 1, (p3 and 0x11) != 16)) {
            // Indexes 0 to 2 draw the change, status or transfer section; any other index draws
            // the title followed by a spacer padded by 8, filled with the current colour scheme's
            // white and the default box shape.
            when(caseIndex) {
                0 -> CyroTixComposables.ChangeContent(state, p2, 0)
                1 -> CyroTixComposables.StatusContent(state, null, p2, 0)
                2 -> CyroTixComposables.TransferContent(state, null, p2, 0)
                else -> {
                    CyroTixComposables.TitleSection(state, null, p2, 0)
                    Spacers.spacer(
                        BrushFactory.background(
                            MillisPadding.padding(Modifier2.empty, 8),
                            (p2.consume(ColorSchemeLocal.local) as AppColorScheme).whiteArgb(),
                            ColorBoxes.defaultShape
                        ),
                        p2
                    )

                }
            }
        } else {
            // When nothing needs to run, the composer skips to the end of this group and keeps
            // what was drawn before.
            p2.skipToGroupEnd()
        }

    }
}
