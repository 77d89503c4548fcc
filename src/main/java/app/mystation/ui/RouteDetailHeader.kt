/*
 * Draws headers for the route detail list, choosing the variant by mode. Mode 0 renders a
 * TextHeader whose text is the route_detail_title string formatted with the title. That header
 * sits on a surface-colored rectangle background applied to the list item's modifier. Any other
 * mode builds a full-width box with the section background color and some vertical padding, then
 * puts the raw title inside it using the section header text style. Both paths follow the
 * composer's skip rule: when the flags show nothing changed and skipping is allowed, they jump to
 * the end of the group.
 */
package app.mystation.ui

import app.compose.util.BoxLayouts
import app.compose.util.SizeModifiers
import app.compose.util.Spacing
import app.paging2.ListItemScope
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.TypographyLocal
import app.query.BrushFactory
import app.ui.node.ComposeNodeFactories
import runtime.snapshot.ComposeUtils
import app.ui.runtime.UiComposer
import app.ui.shapes.ColorBoxes
import app.ui7.StringResources
import app.ui8.ColorTokensKt
import app.ui8.TextHeader
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R
import ui.modifier.Alignments
import ui.modifier.BoxLayout
import ui.modifier.Modifier2

class RouteDetailHeader(
    val title: String,
    val mode: Int
) : Function4<ListItemScope, Int, UiComposer, Int, Unit> {
    override fun invoke(
        scope: ListItemScope,
        index: Int,
        composer: UiComposer,
        flags: Int
    ) {
        when (mode) {
            0 -> {
                var changed = flags
                // If neither bit 2 nor bit 4 is set, the caller left the scope's change state
                // unknown, so it is asked from the composer and recorded as 4 (changed) or 2
                // (unchanged).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Skipping is possible only when bits 0x83 equal 130. For example, incoming flags
                // 128 with an unchanged scope become 130, so the second argument is false; a
                // changed scope gives 132, which forces the header to render.
                if (composer.shouldExecute(changed and 1, (changed and 0x83) != 130)) {
                    TextHeader.render(
                        0,
                        BrushFactory.background(
                            ListItemScope.itemModifier(scope, Modifier2.Empty),
                            composer.consume(ColorSchemeLocal.local).surfaceColor(),
                            ColorBoxes.rectangle
                        ),
                        StringResources.format(
                            R.string.route_detail_title,
                            arrayOf<Any>(title),
                            composer
                        ),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This variant ignores the scope's change state; it passes false only when flags &
                // 0x81 equals 128.
                if (composer.shouldExecute(flags and 1, (flags and 0x81) != 128)) {
                    val modifier = Modifier2.Empty
                    val boxModifier = Spacing.padding(
                        BrushFactory.background(
                            SizeModifiers.fillWidth(modifier, 1.0f),
                            ColorTokensKt.sectionBackground(composer.consume(ColorSchemeLocal.local)),
                            ColorBoxes.rectangle
                        ),
                        0.0f, 3.0f, 0.0f, 2.0f, 5
                    )
                    // emit a box layout node around the title text
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.standard, false)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, because the setters below apply them to the node
                    // that is then current.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = BoxLayout.materialize(boxModifier, composer)
                    val factory = ComposeNodeFactories.nodeFactory
                    composer.startReusableNode()
                    // On first composition a new layout node is created from the factory; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each set call updates the node only when its value differs from the stored
                    // one, and init runs the node's one-time setup before the modifier is applied.
                    ComposeUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposeUtils.set(localMap, ComposeNodeFactories.setLocalMap, composer)
                    ComposeUtils.set(keyHash, ComposeNodeFactories.setKeyHash, composer)
                    ComposeUtils.init(ComposeNodeFactories.onInit, composer)
                    ComposeUtils.set(materialized, ComposeNodeFactories.setModifier, composer)
                    val textStyle = TextStylesKt.sectionHeaderStyle(
                        composer.consume(TypographyLocal.local)
                    )
                    val textModifier = Spacing.padding(
                        modifier, 16.0f, 8.0f, 0.0f, 8.0f, 4
                    )
                    // Unlike mode 0, the title is shown as given, padded on the start, top and
                    // bottom sides.
                    ComposeText.text(
                        title,
                        textModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        48,
                        0,
                        65532
                    )
                    // Passing true closes the reusable node group opened for the box, which must
                    // pair with the earlier startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
