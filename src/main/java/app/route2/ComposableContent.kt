/*
 * Supplies 29 numbered composable bodies plus a default through one Function3, with the body
 * picked by the index fixed at construction, so one class can be handed to lazy list items, rows
 * and modifier slots. Each call casts the receiver to the scope its branch expects, takes p1 as
 * the UiComposer and p2 as the Int bit set, and asks the composer whether to run. When it runs,
 * the branch reads theme colors and typography through composer.consume and strings and painters
 * through the composer, then emits labels, icons, spacers, dividers or shared sections. When it
 * does not run, it calls skipToGroupEnd so the composer stays in step. Every call returns Unit.
 */
package app.route2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import app.compose.lazy.ItemScope
import app.compose.util.BoxLayouts
import app.compose.util.SizeModifiers
import app.compose.util.Spacing
import app.core2.AdComposables
import app.core2.TextUnits
import app.graphics.ColorConstants
import app.graphics.Shapes
import app.query.BrushFactory
import app.runtime.RememberedValues
import app.runtime.UiComposer
import app.runtime.Updater
import app.cyrotix.CyroTixComposables
import app.ixsavan.ActionHandler
import app.ixsavan.TicketDialogs
import app.ui.compose4.BorderFactory
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui.compose4.TypographyLocal
import app.ui.node.NodeSetters
import app.ui3.AppComponents
import app.ui3.DebugTestingLabel
import app.ui7.DrawableResources
import app.ui7.StringResources
import app.ui8.PlaceFooter
import app.ui8.blackArgb
import app.ui8.successArgb
import app.ui8.tertiaryBodyDefault
import app.ui8.tertiaryBodyStyle
import app.ui8.tertiaryLabelStyle
import app.ui8.warningDefault
import app.ui8.whiteArgb
import jp.co.toyota.myroute.R
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.ModifierMaterializer

/** Composable content bodies, selected by [index]. */
class ComposableContent(val index: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Dispatches on index once per call. receiver, p1 and p2 are untyped, so each branch casts
     * them itself, and a wrong type (for example a RowScope handed to an ItemScope branch) throws
     * ClassCastException before anything is emitted. The scope casts run even in branches that
     * never read the scope.
     */
    override fun invoke(receiver: Any?, p1: Any?, p2: Any?): Any {
        // Indices 0 to 28 have their own branches. Any other value, negative ones included, falls
        // into the else branch instead of failing.
        when (index) {
            0 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Passes bit 0 of changed, plus a flag that is false only when the bits under mask
                // 0x11 equal exactly 16. For example, changed = 16 gives (0, false), changed = 17
                // gives (1, true) and changed = 0 gives (0, true). The same test guards every
                // branch except 21, which first folds its receiver into changed.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    RouteComposables.SectionDivider(0, composer)
                } else {
                    // The skip path must still close this group through skipToGroupEnd. Returning
                    // without it would leave the composer's position out of step with the tree it
                    // already holds.
                    composer.skipToGroupEnd()
                }
            }
            // Row body with a success-colored account search label followed by a forward icon
            // sized 16. The two are emitted in that order, so the icon follows the text inside the
            // receiving row.
            1 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.get(R.string.account_multi_modal_search, composer)
                    val style = tertiaryBodyStyle(composer.consume(TypographyLocal.local))
                    ComposeText.text(
                        text,
                        null,
                        successArgb(composer.consume(ColorSchemeLocal.local)),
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
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // The icon gets an empty content description and a size-16 modifier built on
                    // the empty modifier. Its painter is resolved through the composer at the
                    // point of emission.
                    IconView.icon(
                        440,
                        8,
                        0L,
                        SizeModifiers.size(EmptyModifier.INSTANCE, 16f),
                        "",
                        composer,
                        DrawableResources.painter(R.drawable.ic_common_forward, composer, 6)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body with a black notification icon, a 4-wide spacer, then the start-guide label
            // with an explicit text size of 14. The colors local is consumed twice, so the icon
            // and the label take the same black from one scheme.
            2 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val icon = DrawableResources.painter(R.drawable.ic_common_notification, composer, 6)
                    val colors = ColorSchemeLocal.local
                    IconView.icon(56, 4, blackArgb(composer.consume(colors)), null, "", composer, icon)
                    Spacing.spacer(SizeModifiers.width(EmptyModifier.INSTANCE, 4f), composer)
                    val text = StringResources.get(R.string.route_detail_bottom_start_guide_button, composer)
                    val style = tertiaryBodyDefault(composer.consume(TypographyLocal.local))
                    ComposeText.text(
                        text,
                        null,
                        blackArgb(composer.consume(colors)),
                        TextUnits.of(14),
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
                        style,
                        composer,
                        3072,
                        0,
                        65522
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Hands the whole item to CyroTixComposables.PrecautionSection with a null first
            // argument and no extra changed bits.
            3 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CyroTixComposables.PrecautionSection(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Hands the whole item to CyroTixComposables.DeviceWarningSection in the same way as
            // the precaution section above.
            4 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    CyroTixComposables.DeviceWarningSection(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item showing the change-device ticket list title, using the warning text style,
            // on a full-width white rectangle background.
            5 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.get(R.string.using_change_device_ticket_list_title, composer)
                    val style = warningDefault(composer.consume(TypographyLocal.local))
                    val background = BrushFactory.background(
                        SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f),
                        whiteArgb(composer.consume(ColorSchemeLocal.local)),
                        Shapes.rectangle
                    )
                    // The same 16f inset feeds both padding calls below, so changing it here moves
                    // both padded edges together.
                    val inset = 16f
                    AppComponents.StyledText(
                        text,
                        Spacing.padding(Spacing.paddingSymmetric(background, inset, 0.0f, 2), 0.0f, 0.0f, 0.0f, inset, 7),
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
                        style,
                        composer,
                        0,
                        0,
                        65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item made of a box with no content, filling the width at a height of 16 on a
            // white rectangle. It acts as a solid white band between neighboring items.
            6 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BoxLayouts.box(
                        BrushFactory.background(
                            SizeModifiers.fillMaxWidth(SizeModifiers.height(EmptyModifier.INSTANCE, 16f), 1.0f),
                            whiteArgb(composer.consume(ColorSchemeLocal.local)),
                            Shapes.rectangle
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item holding only a vertical spacer of height 8.
            7 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.spacer(SizeModifiers.height(EmptyModifier.INSTANCE, 8f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item holding only a vertical spacer of height 24.
            8 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.spacer(SizeModifiers.height(EmptyModifier.INSTANCE, 24f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Calls TicketDialogs.showReceiveDescription inline during composition, so it runs
            // each time this item body executes rather than once.
            9 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TicketDialogs.showReceiveDescription(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding only the coupon button label, in the success color with the
            // tertiary body style.
            10 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.get(R.string.ma_ticket_buying_bottom_sheet_coupon_button, composer)
                    val style = tertiaryBodyDefault(composer.consume(TypographyLocal.local))
                    ComposeText.text(
                        text,
                        null,
                        successArgb(composer.consume(ColorSchemeLocal.local)),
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
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding the retry label, in the success color. Unlike the neighboring
            // labels it uses the tertiary label style instead of a body style.
            11 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ComposeText.text(
                        StringResources.get(R.string.network_error_retry, composer),
                        null,
                        successArgb(composer.consume(ColorSchemeLocal.local)),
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
                        tertiaryLabelStyle(composer.consume(TypographyLocal.local)),
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body with a ticket icon of size 20, a 4-wide spacer, then the go-to-my-ticket
            // label. Both the icon and the text take the fixed ColorConstants.base tint instead of
            // a theme color, so this row does not change with the color scheme.
            12 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val icon = DrawableResources.painter(R.drawable.ic_common_ticket, composer, 6)
                    val tint = ColorConstants.base
                    val modifier = EmptyModifier.INSTANCE
                    IconView.icon(3512, 0, tint, SizeModifiers.size(modifier, 20f), "", composer, icon)
                    Spacing.spacer(SizeModifiers.width(modifier, 4f), composer)
                    ComposeText.text(
                        StringResources.get(R.string.update_required_goto_my_ticket, composer),
                        null,
                        tint,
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
                        tertiaryBodyDefault(composer.consume(TypographyLocal.local)),
                        composer,
                        384,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same layout as case 12, but the icon and the text are tinted with the theme's
            // success color. Case 15 is identical to this case, so the two must be edited together
            // to stay alike.
            13 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val icon = DrawableResources.painter(R.drawable.ic_common_ticket, composer, 6)
                    val colors = ColorSchemeLocal.local
                    val tint = successArgb(composer.consume(colors))
                    val modifier = EmptyModifier.INSTANCE
                    IconView.icon(440, 0, tint, SizeModifiers.size(modifier, 20f), "", composer, icon)
                    Spacing.spacer(SizeModifiers.width(modifier, 4f), composer)
                    ComposeText.text(
                        StringResources.get(R.string.update_required_goto_my_ticket, composer),
                        null,
                        successArgb(composer.consume(colors)),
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
                        tertiaryBodyDefault(composer.consume(TypographyLocal.local)),
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding the go-to-store label in the fixed ColorConstants.base color with
            // the tertiary label style.
            14 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ComposeText.text(
                        StringResources.get(R.string.update_required_goto_store, composer),
                        null,
                        ColorConstants.base,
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
                        tertiaryLabelStyle(composer.consume(TypographyLocal.local)),
                        composer,
                        384,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Identical to case 13: a success-tinted ticket icon, a spacer and the go-to-my-ticket
            // label.
            15 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val icon = DrawableResources.painter(R.drawable.ic_common_ticket, composer, 6)
                    val colors = ColorSchemeLocal.local
                    val tint = successArgb(composer.consume(colors))
                    val modifier = EmptyModifier.INSTANCE
                    IconView.icon(440, 0, tint, SizeModifiers.size(modifier, 20f), "", composer, icon)
                    Spacing.spacer(SizeModifiers.width(modifier, 4f), composer)
                    ComposeText.text(
                        StringResources.get(R.string.update_required_goto_my_ticket, composer),
                        null,
                        successArgb(composer.consume(colors)),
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
                        tertiaryBodyDefault(composer.consume(TypographyLocal.local)),
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding the two-step authentication button label, colored by the scheme's
            // buttonTextColor.
            16 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.get(R.string.login_two_step_auth_authentication_button, composer)
                    val style = tertiaryBodyDefault(composer.consume(TypographyLocal.local))
                    ComposeText.text(
                        text,
                        null,
                        composer.consume(ColorSchemeLocal.local).buttonTextColor(),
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
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding the go-back label. It passes 0L as the color, unlike the labels
            // that pass a theme color. Case 19 is identical.
            17 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ComposeText.text(
                        StringResources.get(R.string.button_go_back, composer),
                        null,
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
                        tertiaryBodyDefault(composer.consume(TypographyLocal.local)),
                        composer,
                        0,
                        0,
                        65534
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row body holding the ticket buying confirm label, colored by buttonTextColor in the
            // same way as case 16.
            18 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.get(R.string.ticket_buying_confirm_text, composer)
                    val style = tertiaryBodyDefault(composer.consume(TypographyLocal.local))
                    ComposeText.text(
                        text,
                        null,
                        composer.consume(ColorSchemeLocal.local).buttonTextColor(),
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
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val rowScope = receiver as RowScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ComposeText.text(
                        StringResources.get(R.string.button_go_back, composer),
                        null,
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
                        tertiaryBodyDefault(composer.consume(TypographyLocal.local)),
                        composer,
                        0,
                        0,
                        65534
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Modifier-receiver body that emits nothing when it runs. It only calls skipToGroupEnd
            // on the skip path.
            20 -> {
                val modifier = receiver as Modifier
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
            }
            // Modifier-receiver body that folds the received modifier into its own skip check,
            // then emits a box layout node holding a single fixed label.
            21 -> {
                val modifier = receiver as Modifier
                val composer = p1 as UiComposer
                var changed = p2 as Int
                // If the caller left the bits under mask 6 clear, asks the composer whether
                // modifier changed and records 4 if it did or 2 if it did not. For example,
                // changed = 16 with an unchanged modifier becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                // Mask 0x13 adds bit 1 to the usual test, so the flag is false only for exactly
                // 18: bit 4 set, modifier reported unchanged and bit 0 clear. Continuing the
                // example, 18 gives (0, false), while 20 (modifier changed) gives (0, true).
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The background is built on the received modifier, so the caller's modifier
                    // stays in the chain, stretched to full width and filled with
                    // ColorConstants.base on a rectangle.
                    val background = BrushFactory.background(
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        ColorConstants.base,
                        Shapes.rectangle
                    )
                    // Box layout node emitted inline, holding a single label
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.start, false)
                    // The key hash, the current local map and the materialized modifier are all
                    // gathered before the node starts. They are then written onto that node by the
                    // Updater calls below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(background, composer)
                    val factory = NodeSetters.constructor
                    // startReusableNode opens a node that composer.end(true) closes further down,
                    // so the two calls must stay paired around the node's content.
                    composer.startReusableNode()
                    // While inserting, a new node is built from NodeSetters.constructor. On later
                    // passes the node already at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node just created or reused, so they must come
                    // after the create-or-use step. The modifier is written last, after nodeInit
                    // runs.
                    Updater.set(measurePolicy, NodeSetters.measurePolicy, composer)
                    Updater.set(localMap, NodeSetters.localMap, composer)
                    Updater.set(keyHash, NodeSetters.keyHash, composer)
                    Updater.run(NodeSetters.nodeInit, composer)
                    Updater.set(materialized, NodeSetters.modifier, composer)
                    // The label is a fixed literal rather than a string resource, and it passes
                    // null as its style.
                    ComposeText.text(
                        "同意のボタン",
                        null,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    // Closes the node opened by startReusableNode after the label has been
                    // emitted, which makes the label that box's only child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item showing DebugTestingLabel on a white rectangle background, padded with 16,
            // 20, 16 and 0 through a single padding call.
            22 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val color = whiteArgb(composer.consume(ColorSchemeLocal.local))
                    val shape = Shapes.rectangle
                    val background = BrushFactory.background(EmptyModifier.INSTANCE, color, shape)
                    val inset = 16f
                    DebugTestingLabel(Spacing.padding(background, inset, 20f, inset, 0.0f, 8), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.spacer(SizeModifiers.height(EmptyModifier.INSTANCE, 56f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item hosting the ad banner, with an ActionHandler callback that is created once
            // and then kept by the composer.
            24 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // On the first run rememberedValue returns the RememberedValues.empty
                    // sentinel, so the handler is created and stored. Later runs read back the
                    // same instance, so the banner receives the same callback object each time.
                    var handler = composer.rememberedValue()
                    if (handler === RememberedValues.empty) {
                        handler = ActionHandler(26)
                        composer.updateRememberedValue(handler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AdComposables.AdBannerView(null, handler as Function1<Any?, Unit>, composer, 390)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item showing PlaceFooter with the traffic my-spot string resource.
            25 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    PlaceFooter(R.string.map_search_my_spot_traffic, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item showing PlaceFooter with the all my-spot string resource. It differs from
            // case 25 only in the resource.
            26 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    PlaceFooter(R.string.map_search_my_spot_all, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // List item holding a divider colored by the scheme's dividerColor. Case 28 is
            // identical.
            27 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BorderFactory.divider(8, 0.0f, 384, 9, composer.consume(ColorSchemeLocal.local).dividerColor(), null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same divider as case 27, with the same arguments and the same color source.
            28 -> {
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BorderFactory.divider(8, 0.0f, 384, 9, composer.consume(ColorSchemeLocal.local).dividerColor(), null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Default body for any index without its own branch. It shows DebugTestingLabel,
                // padded first with 0, 16, 0 and 12, then symmetrically with the same 16 inset.
                val itemScope = receiver as ItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val inset = 16f
                    DebugTestingLabel(
                        Spacing.paddingSymmetric(
                            Spacing.padding(EmptyModifier.INSTANCE, 0.0f, inset, 0.0f, 12f, 5),
                            inset,
                            0.0f,
                            2
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path, the skipped ones included, ends here and returns Unit. The Any return type
        // exists only to satisfy Function3.
        return Unit
    }
}
