/*
 * Holds the Compose screens for the my-station flow. UiStateScaffold puts ticket content in a
 * scaffold with a themed background and system-inset padding. MyStationOrderList builds a column
 * node with a header bar, a count row from SortCountHeader and the reorderable list, and it passes
 * slices of its dirty bits to each child so they can skip their own change checks. Each composable
 * opens a restart group and, on closing it, registers an object that recomposes it with the same
 * arguments.
 */
package app.ui7

import app.myroute.composables.TextItem
import app.dispatch4.ComposableLambdas
import drawing.Backgrounds
import geometry.Shapes
import helpers.TextStyleHelpers
import helpers.ThemeColors
import jp.co.toyota.myroute.R
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetsHolder
import layout.LayoutFunctions
import layout.RowPolicies
import layout.Sizes
import material.ColorPalette
import material.Scaffolds
import app.ui8.TextStyles
import material.Texts
import material.ThemeLocals
import material.TypographyLocals
import node.NodeSetters
import runtime.NodeUpdater
import runtime.SlotComposer
import runtime.Slots
import sortheader.SortHeaderRestart
import stationlist.MyStationScreenItems
import stationorder.OrderListRestart
import ticketcontent.TicketContentBlock
import app.bralenix.BraleNixUiState
import ticketpick.TicketScreenBlock
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import ui.ViewModifier

object MyStationScreens {

    /**
     * The first scaffold lambda and the restart block both use TicketScreenBlock, built with and
     * without the changed value.
     */
    @JvmStatic
    fun UiStateScaffold(
        uiState: BraleNixUiState,
        onBackPress: () -> Unit,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1061355005)
        val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or
            (if (composer.changedInstance(onBackPress)) 32 else 16)
        // 0x13 covers bit 0 and the unchanged bits of the two slots. With both unchanged and bit 0
        // clear it equals 18, and the body is skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val background = ThemeColors.screenBackground(composer.consume(ThemeLocals.colors) as ColorPalette)
            val shape = Shapes.rectangle
            val modifier = Backgrounds.background(Modifiers.none, background, shape)
            Scaffolds.scaffold(
                LayoutFunctions.insetsPadding(modifier, InsetsHolder.current(composer).systemInsets), null,
                ComposableLambdas.remember(-776923426, TicketScreenBlock(uiState, onBackPress), composer),
                null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdas.remember(-1045979387, TicketContentBlock(uiState, 2), composer),
                composer, 384, 131066
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TicketScreenBlock(uiState, onBackPress, changed)
        }
    }

    @JvmStatic
    fun MyStationOrderList(
        list: List<*>?,
        enabled: Boolean,
        modifier: ViewModifier,
        updateMyStationOrder: (Any?, Any?) -> Unit,
        onBackButtonClicked: () -> Unit,
        onCompleteButtonClicked: () -> Unit,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1881935935)
        // The slots are list (bits 1-3), enabled (4-6), updateMyStationOrder (10-12),
        // onBackButtonClicked (13-15) and onCompleteButtonClicked (16-18).
        val dirty = changed or (if (composer.changedInstance(list)) 4 else 2) or
            (if (composer.changedFlag(enabled)) 32 else 16) or
            (if (composer.changedInstance(updateMyStationOrder)) 2048 else 1024) or
            (if (composer.changedInstance(onBackButtonClicked)) 16384 else 8192) or
            (if (composer.changedInstance(onCompleteButtonClicked)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val columnPolicy = ColumnPolicies.create(Arrangements.columnDefault, Alignments.columnHorizontal, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeSetters.factory
            // The node calls must stay in this order: start the node, create it or reuse it, set
            // policy, locals, key hash, init, then modifier. endGroup(true) further down closes
            // the node.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeSetters.setLocals, composer)
            NodeUpdater.set(keyHash, NodeSetters.setKeyHash, composer)
            NodeUpdater.init(NodeSetters.initNode, composer)
            NodeUpdater.set(materialized, NodeSetters.setModifier, composer)
            val myStationText = StringResources.get(R.string.my_station_button, composer)
            val completeText = StringResources.get(R.string.mystation_srot_complete, composer)
            // True only when the complete callback's slot reads changed (131072), so the wrapping
            // lambda is remembered and rebuilt just when that callback is replaced.
            val completeChanged = (0x70000 and dirty) == 131072
            var onComplete = composer.rememberedValue()
            if (completeChanged || onComplete === Slots.empty) {
                onComplete = { onCompleteButtonClicked() }
                composer.updateRememberedValue(onComplete)
            }
            @Suppress("UNCHECKED_CAST")
            val completeAction = onComplete as () -> Unit
            // Passes the back callback's slot (bits 13-15) as HeaderBar's first slot and the
            // enabled slot (bits 4-6) as its third, which match the argument order.
            HeaderBar.render(
                onBackButtonClicked,
                myStationText,
                enabled,
                null,
                false,
                null,
                false,
                TextItem(completeText, completeAction),
                composer,
                (dirty shr 12 and 0xe) or (dirty shl 3 and 0x380),
                120
            )
            val fillModifier = Sizes.fillFraction(Modifiers.none, 1.0f)
            val listFlags = dirty and 0xe
            // Setting 0x30 marks the modifier slot for SortCountHeader: with an unchanged list the
            // flags become 0x32, and 0x32 and 0x13 gives 18, so the header can skip.
            SortCountHeader(list, fillModifier, composer, listFlags or 0x30)
            // Moves the update callback's slot from bits 10-12 to bits 7-9, the third parameter of
            // orderList, next to the list's own slot.
            MyStationScreenItems.orderList(list, null, updateMyStationOrder, composer, (dirty shr 3 and 0x380) or listFlags)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = OrderListRestart(
                list, enabled, modifier, updateMyStationOrder, onBackButtonClicked, onCompleteButtonClicked, changed
            )
        }
    }

    /**
     * Shows a 42-high row with a 16-wide spacer and then the count text; only the list slot is
     * checked here.
     */
    @JvmStatic
    fun SortCountHeader(list: List<*>?, modifier: ViewModifier, composer: SlotComposer, changed: Int) {
        composer.startRestartGroup(1770918365)
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changedInstance(list)) 4 else 2)
        } else {
            changed
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // A null list counts as 0 items; the list size and 12 are the format arguments.
            val text = StringResources.format(
                R.string.mystation_sort_registered,
                arrayOf<Any>(if (list != null) list.size else 0, 12),
                composer
            )
            val rowModifier = Sizes.withHeight(modifier, 42)
            val alignment = Alignments.rowVertical
            val rowPolicy = RowPolicies.create(Arrangements.rowDefault, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(rowModifier, composer)
            val factory = NodeSetters.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(rowPolicy, NodeSetters.setMeasurePolicy, composer)
            NodeUpdater.set(locals, NodeSetters.setLocals, composer)
            NodeUpdater.set(keyHash, NodeSetters.setKeyHash, composer)
            NodeUpdater.init(NodeSetters.initNode, composer)
            NodeUpdater.set(materialized, NodeSetters.setModifier, composer)
            LayoutFunctions.spacer(Sizes.withWidth(Modifiers.none, 16), composer)
            Texts.text(
                text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyleHelpers.countStyle(composer.consume(TypographyLocals.styles) as TextStyles),
                composer, 0, 0, 65534
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The trailing 0 is passed with the original changed value to the restart object.
            scope.block = SortHeaderRestart(list, modifier, changed, 0)
        }
    }

}
