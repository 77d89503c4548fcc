/*
 * Groups unrelated two-argument function bodies into one class, where the integer variant picks
 * the body that invoke runs. A caller builds an instance with a fixed variant and later calls it
 * with two untyped values. Most variants take a Composer and a changed-flags Int and either emit
 * UI or skip their group. The others compare list items, merge request contexts, navigate, read a
 * scroll position or look up serializers. Branches that build a layout start a reusable node, push
 * measure policy, local map, key hash and modifier into it, emit children, then end the node, and
 * this order must be kept. Every branch casts its arguments, so passing the wrong types for a
 * variant fails with ClassCastException.
 */
package app.mycollection

import androidx.navigation.NavController
import builtins.BuiltinSerializers
import app.cardregistration.CardRegistrationComponents
import checks.Preconditions
import app.collection.MyCollectionGroup
import com.google.android.gms.internal.ads.k5_2
import components.IconViews
import components.TextViews
import contents.ContentScreens
import context.CombinedContext
import context.ContextElement
import context.EmptyContext
import context.RequestContext
import drawing.DrawingScope
import foundation.FoundationComponents
import foundation.ScrollPosition
import items.ListItem
import items.PlaceholderItem
import jp.co.toyota.myroute.R
import kotlin.reflect.KClass
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowChildElement
import layout.RowPolicies
import layout.Sizes
import layout.WeightElement
import app.ui.compose4.ColorScheme
import material.ColorSchemes
import material.MaterialIcons
import material.MaterialTexts
import material.Typographies
import app.ui.compose4.Typography
import node.NodeSetters
import previews.PreviewContents
import promotioncode.PromotionCodeComponents
import runtime.snapshot.Composer
import runtime.RuntimeHelpers
import selection.SelectionItem
import serial.ElementTypesProvider
import serialization.SerializersModules
import settings.SettingItem
import shapes.Shapes
import shared.EmptyMessages
import shared.Painters
import app.ui7.SerializerLookup
import shared.Strings
import style.TextAlign
import app.ui8.TextStyles
import theme.ThemeColors
import theme.Themes
import tickets.TicketComponents
import ui.Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import webview.WebViewComponents

/**
 * Two-argument function whose body is selected by [variant].
 */
class ScreenComposables(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded and only the second becomes variant, so ScreenComposables(7,
     * 3) behaves like ScreenComposables(3).
     */
    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Dispatches on variant. Values 0 through 28 each have their own branch, and every other
     * value, negative ones included, falls through to the completion screen in else. UI branches
     * return Unit, while the others return a Boolean, a context, an Int or a serializer.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // This is the skip test shared by most UI branches. Bit 0 of changed, and whether
                // the low two bits differ from 2, go to shouldExecute. For example, changed = 2
                // passes 0 and false, and changed = 3 passes 1 and true. When shouldExecute
                // returns false, the branch calls skipToGroupEnd instead of emitting anything.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppBarComposables.AppBar(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wraps the shared app bar content in the app theme, whereas variant 0 calls
                    // AppBar directly without the theme.
                    Themes.AppTheme(AppBarComposables.appBarContent, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Close icon tinted with the current scheme's icon color and given an empty
                    // content description.
                    val painter = Painters.painterResource(R.drawable.ic_common_close, composer, 6)
                    IconViews.Icon(
                        392, 2,
                        ThemeColors.iconColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        null, "", composer, painter
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = first as Composer
                second as Int
                // Unlike the skip-checked branches, this one ignores the passed flags and always
                // calls ContentScreen with updateChangedFlags(1), leaving any skipping to the
                // callee. Variants 5, 11, 19, 20 and 22 follow the same pattern with other
                // components.
                ContentScreens.ContentScreen(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                // Builds a column holding notice text, a row of card brand icons and caution text,
                // padded by 16 with 12 of spacing between children.
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(flag, shouldRun)) {
                    val modifier = BaseModifier.instance
                    val padded = LayoutModifiers.padding(modifier, 16f)
                    // The same spacing value feeds both this column and the nested row, so
                    // vertical and horizontal gaps match.
                    val spacing = 12f
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(spacing), Alignments.centerHorizontally, composer, 54
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    // When the composer is inserting, a new node is built from the factory;
                    // otherwise the node already in place is reused. The updates that follow must
                    // run after this and before composer.end, so that they apply to this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Measure policy, local map, key hash, key-hash action and modifier are pushed
                    // in this order. Variant 21 and the else branch repeat the same sequence for
                    // their own nodes.
                    RuntimeHelpers.updateNode(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeHelpers.updateNode(localMap, setLocalMap, composer)
                    val boxedHash: Int = keyHash
                    val setKeyHash = NodeSetters.setKeyHash
                    RuntimeHelpers.updateNode(boxedHash, setKeyHash, composer)
                    val keyHashAction = NodeSetters.keyHashAction
                    RuntimeHelpers.applyNodeAction(keyHashAction, composer)
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.updateNode(materialized, setModifier, composer)
                    val notice = Strings.stringResource(R.string.ma_credit_card_registration_card_notice, composer)
                    val typographyLocal = Typographies.localTypography
                    TextViews.Text(
                        notice, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as Typography).bodyStyle,
                        composer, 0, 0, 65534
                    )
                    // Nested row inside the column, top-aligned, which holds the brand icons.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materialize(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(rowPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.updateNode(rowLocalMap, setLocalMap, composer)
                    // For the row, the key hash, the key-hash setter and the key-hash action go
                    // through this single call instead of the updateNode and applyNodeAction pair
                    // used for the column.
                    k5_2.s(rowKeyHash, composer, setKeyHash, composer, keyHashAction)
                    RuntimeHelpers.updateNode(rowModifier, setModifier, composer)
                    // Five brand icons in fixed order, each from its own drawable id.
                    CardRegistrationComponents.CardBrandIcon(2131165432, composer, 6)
                    CardRegistrationComponents.CardBrandIcon(2131165431, composer, 6)
                    CardRegistrationComponents.CardBrandIcon(2131165430, composer, 6)
                    CardRegistrationComponents.CardBrandIcon(2131165428, composer, 6)
                    CardRegistrationComponents.CardBrandIcon(2131165429, composer, 6)
                    // Closes the row before the caution text, so that text becomes a child of the
                    // column below the row rather than a sixth item in the row.
                    composer.end(true)
                    val caution = Strings.stringResource(R.string.ma_credit_card_registration_caution, composer)
                    val cautionStyle = TextStyles.caption(composer.consume(typographyLocal) as Typography)
                    // The caution text uses the scheme's main color and caption style. The notice
                    // above keeps the default color and the body style.
                    TextViews.Text(
                        caution, null,
                        ThemeColors.mainColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, cautionStyle,
                        composer, 0, 0, 65530
                    )
                    // Closes the column started at the top of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                second as Int
                CardRegistrationComponents.CardRegistrationNotice(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            6 -> {
                val oldItem = first as ListItem
                val newItem = second as ListItem
                // Item identity check. A placeholder as the new item never matches, so it is
                // always treated as a different item. Otherwise the two items match when their
                // itemKey values are equal.
                return if (newItem is PlaceholderItem) false else oldItem.itemKey() == newItem.itemKey()
            }
            7 -> {
                val acc = first as RequestContext
                val element = second as ContextElement
                // Folds one element into an accumulated context by first dropping any entry with
                // the element's key, so the new element replaces it.
                val remaining = acc.minusKey(element.key)
                // If nothing remains, the element alone is returned. For example, folding element
                // E with key K into a context that holds only K leaves EmptyContext and yields E.
                // Otherwise the remainder and E are combined, with E as the second part.
                return if (remaining !== EmptyContext.instance) CombinedContext(remaining, element) else element
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Variants 8, 9 and 10 differ only in drawable and content description (Back,
                    // Forward, Reload). Each is a 24-unit icon tinted with the scheme's main
                    // color.
                    val painter = Painters.painterResource(R.drawable.ic_common_back, composer, 6)
                    MaterialIcons.Icon(
                        440, 0,
                        ThemeColors.mainColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        Sizes.size(BaseModifier.instance, 24f), "Back", composer, painter
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_common_forward, composer, 6)
                    MaterialIcons.Icon(
                        440, 0,
                        ThemeColors.mainColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        Sizes.size(BaseModifier.instance, 24f), "Forward", composer, painter
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_common_reload, composer, 6)
                    MaterialIcons.Icon(
                        440, 0,
                        ThemeColors.mainColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        Sizes.size(BaseModifier.instance, 24f), "Reload", composer, painter
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = first as Composer
                second as Int
                WebViewComponents.WebViewToolbar(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            // Navigation branch: opens the given group through the NavController, with no UI and
            // no skip check.
            12 -> {
                (first as NavController).openMyCollectionGroup(second as MyCollectionGroup)
                return Unit
            }
            13 -> {
                first as DrawingScope
                // The drawing scope is only cast, not used, and the result is the scroll position
                // read as an Int.
                return (second as ScrollPosition).position.intValue
            }
            14 -> {
                val kClass = first as KClass<*>
                val types = second as List<*>
                // Resolves serializers for the type arguments against an empty module. The !!
                // makes a null lookup throw NullPointerException rather than return null.
                val serializers = SerializerLookup.serializersFor(SerializersModules.empty, types, true)!!
                // Builds the serializer for kClass from those argument serializers.
                // ElementTypesProvider receives 0 here and 1 in variant 15, together with the same
                // types.
                return SerializerLookup.parametrizedSerializer(kClass, serializers, ElementTypesProvider(0, types))
            }
            15 -> {
                val kClass = first as KClass<*>
                val types = second as List<*>
                val serializers = SerializerLookup.serializersFor(SerializersModules.empty, types, true)!!
                val serializer = SerializerLookup.parametrizedSerializer(kClass, serializers, ElementTypesProvider(1, types))
                // This is the nullable form of variant 14. A serializer that is found gets wrapped
                // to accept null, and a missing one yields null.
                return if (serializer != null) BuiltinSerializers.nullable(serializer) else null
            }
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val message = Strings.stringResource(R.string.benefit_message_no_ticket, composer)
                    // Empty-state message shown at full width with 20 of padding.
                    EmptyMessages.EmptyMessage(
                        48,
                        LayoutModifiers.padding(Sizes.fillMaxWidth(BaseModifier.instance, 1.0f), 20f),
                        message, composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Themes.AppTheme(PreviewContents.content, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes 0 directly as the flags. Variant 20 instead calls TicketList with
                    // updateChangedFlags(1) and no skip check.
                    TicketComponents.TicketList(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = first as Composer
                second as Int
                TicketComponents.TicketHeader(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            20 -> {
                val composer = first as Composer
                second as Int
                TicketComponents.TicketList(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val padding = 16f
                    val modifier = BaseModifier.instance
                    // Row with symmetric padding of 24 and 16. The 16 value is reused below as the
                    // width of the spacer between the image and the text.
                    val padded = LayoutModifiers.paddingSymmetric(modifier, 24f, padding)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(rowPolicy, NodeSetters.setMeasurePolicy, composer)
                    RuntimeHelpers.updateNode(localMap, NodeSetters.setLocalMap, composer)
                    RuntimeHelpers.updateNode(keyHash, NodeSetters.setKeyHash, composer)
                    RuntimeHelpers.applyNodeAction(NodeSetters.keyHashAction, composer)
                    RuntimeHelpers.updateNode(materialized, NodeSetters.setModifier, composer)
                    val imageSize = 90f
                    // Square 90 by 90 image with an empty content description.
                    val imageModifier = Sizes.dimensions(modifier, imageSize, imageSize)
                    FoundationComponents.Image(
                        Painters.painterResource(2131165794, composer, 6), "", imageModifier,
                        null, null, 0.0f, null, composer, 440, 120
                    )
                    LayoutModifiers.spacer(Sizes.width(modifier, padding), composer)
                    // Weight must be positive
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The message modifier is a WeightElement of 1.0 with true, chained with a
                    // RowChildElement, rather than a size or padding modifier.
                    val weighted = WeightElement(1.0f, true).then(RowChildElement())
                    val message = Strings.stringResource(
                        R.string.account_promotion_code_available_benefits_not_exist_msg,
                        composer
                    )
                    val style = TextStyles.body(composer.consume(Typographies.localTypography) as Typography)
                    // The message uses the scheme's sub color, the body style and TextAlign(5).
                    MaterialTexts.Text(
                        message, weighted,
                        ThemeColors.subColor(composer.consume(ColorSchemes.localColorScheme) as ColorScheme),
                        0L, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65016
                    )
                    // Closes the row, so the image, spacer and message stay its only children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                second as Int
                PromotionCodeComponents.PromotionCodeScreen(RuntimeHelpers.updateChangedFlags(1), composer)
                return Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                // Variants 23 and 24 emit nothing and only skip the group when shouldExecute
                // returns false.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // Returns the second Int unchanged; the first argument is only type-checked by the
                // cast.
                first as Int
                val number = second as Int
                return number
            }
            26 -> {
                // Variants 26 and 27 only check their argument types by casting, then return Unit.
                first as String
                second as SelectionItem
                return Unit
            }
            27 -> {
                first as SettingItem
                second as Boolean
                return Unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Close icon that passes 0L as the color, whereas variant 2 passes the
                    // scheme's icon color.
                    IconViews.Icon(
                        8, 14, 0L, null, null, composer,
                        Painters.painterResource(R.drawable.ic_common_close, composer, 6)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Completion screen used for any variant not listed above: a column on a rectangle
                // filled with the scheme's surface color, with its children centered both ways.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val backgroundColor = ThemeColors.surfaceColor(
                        composer.consume(ColorSchemes.localColorScheme) as ColorScheme
                    )
                    val shape = Shapes.rectangle
                    val modifier = BaseModifier.instance
                    val withBackground = FoundationComponents.background(modifier, backgroundColor, shape)
                    val padding = 24f
                    // The 24 value is used both here as outer padding and below as the fourth edge
                    // passed to the image's paddingEach.
                    val padded = LayoutModifiers.padding(withBackground, padding)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.center, Alignments.centerHorizontally, composer, 48
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(padded, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    RuntimeHelpers.updateNode(localMap, NodeSetters.setLocalMap, composer)
                    RuntimeHelpers.updateNode(keyHash, NodeSetters.setKeyHash, composer)
                    RuntimeHelpers.applyNodeAction(NodeSetters.keyHashAction, composer)
                    RuntimeHelpers.updateNode(materialized, NodeSetters.setModifier, composer)
                    // Stamp image sized 98 by 80 with a null content description.
                    FoundationComponents.Image(
                        Painters.painterResource(R.drawable.ic_stamp_rally_completed, composer, 6), null,
                        Sizes.dimensions(LayoutModifiers.paddingEach(modifier, 0.0f, 0.0f, 0.0f, padding, 7), 98f, 80f),
                        null, null, 0.0f, null, composer, 440, 120
                    )
                    val title = Strings.stringResource(R.string.ma_apply_completed, composer)
                    val titleModifier = LayoutModifiers.paddingEach(modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                    val typographyLocal = Typographies.localTypography
                    val titleStyle = TextStyles.headline(composer.consume(typographyLocal) as Typography)
                    // The title uses the headline style and TextAlign(3). The message below uses
                    // the label style with the same alignment.
                    TextViews.Text(
                        title, titleModifier, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 48, 0, 65020
                    )
                    val message = Strings.stringResource(R.string.ma_apply_completed_message, composer)
                    val messageStyle = (composer.consume(typographyLocal) as Typography).labelStyle
                    TextViews.Text(
                        message, null, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 0, 0, 65022
                    )
                    // Closes the column, so the image and both texts stay its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
