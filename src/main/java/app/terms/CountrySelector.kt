/*
 * Draws a country-of-residence picker: a section title, then a bordered, rounded field that shows
 * the chosen country or a hint and opens a dropdown of countries when tapped. CountryPicker keeps
 * the menu's open flag in remembered state that starts false. The field's click action and the
 * menu's dismiss action both capture that same state, and the menu content is
 * CountryDropdownMenuContent in kind 0. Nodes are opened as column, box and row and closed in
 * reverse order, with the menu placed inside the box after the row closes.
 */
package app.terms

import androidx.compose.runtime.MutableState
import app.ui7.DrawableResources
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import check.Preconditions
import clip.ClipKt
import com.google.android.gms.internal.ads.NodeKeyHashes
import app.dispatch4.ComposableLambdas
import country.ItemState
import foundation.ClickableKt
import foundation.Decorations
import groups.GroupedStrings
import jp.co.toyota.myroute.R
import layout.Arrangement
import app.compose.util.BoxKt
import layout.ColumnKt
import layout.PaddingKt
import layout.RowKt
import layout.SizeKt
import layout.WeightElement
import material.IconKt
import material.Material
import material.MenuKt
import material.TextKt
import node.UiNodes
import recompose.CountryPickerRestart
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeKt
import shape.RoundedCorners
import state.StateAction
import strings.StringHelpers
import text.TextStyle
import ui.Alignments
import ui.EmptyModifier
import app.modifier.Modifier
import app.modifier.ModifierKt

object CountrySelector {
    /**
     * A fixed two-entry list of ItemState values, each built from an upper-case key and a label
     * string.
     */
    @JvmField
    val countries: List<ItemState> = listOf(
        ItemState("JAPAN", "日本"),
        ItemState("HONG_KONG", "香港")
    )

    /**
     * countries, selected, onCountrySelected and modifier each own a bit slot in changed. The
     * value 8 in changed1 means the caller left modifier to its default, and EmptyModifier is then
     * used.
     */
    @JvmStatic
    fun CountryPicker(
        countries: List<*>,
        selected: ItemState?,
        onCountrySelected: Function1<*, *>,
        modifier: Modifier?,
        composer: ComposerImpl,
        changed: Int,
        changed1: Int
    ) {
        composer.startRestartGroup(-503343521)
        var dirty: Int
        // When the caller's bits for countries are zero, the composer checks the value itself,
        // giving 4 for changed and 2 for unchanged; otherwise the caller's bits are kept. selected
        // and onCountrySelected follow with 32/16 and 256/128.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(countries)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCountrySelected)) 256 else 128)
        }
        val modifierDefault = changed1 and 8
        var modifier2: Modifier?
        if (modifierDefault != 0) {
            // A defaulted modifier sets both 1024 and 2048, so its unchanged bit 1024 is present
            // and the modifier does not prevent a skip.
            dirty = dirty or 0xc00
            modifier2 = modifier
        } else if ((changed and 0xc00) == 0) {
            modifier2 = modifier
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        } else {
            modifier2 = modifier
        }
        // The body can be skipped only when dirty masked with 0x493 equals 1170, meaning bit 0 is
        // clear and the unchanged bits 2, 16, 128 and 1024 are all set. If selected is reported
        // changed, 32 replaces 16, the masked value becomes 1154, and the picker is redrawn.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val companion2 = EmptyModifier.INSTANCE
            if (modifierDefault != 0) {
                modifier2 = companion2
            }
            var rememberedState = composer.rememberedValue()
            val empty = Composer.Empty
            // The open flag is created once, starting false so the menu is closed at first, and
            // the same MutableState is reused on each recomposition.
            if (rememberedState === empty) {
                rememberedState = RuntimeKt.mutableStateOf(false)
                composer.updateRememberedValue(rememberedState)
            }
            val expandedState = rememberedState as MutableState
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = ModifierKt.materialize(modifier2, composer)
            val nodeFactory = UiNodes.nodeFactory
            // Each layout node is opened, then created on first insertion or reused afterwards. It
            // then gets its measure policy, composition locals, key hash and materialized
            // modifier, and the end(true) calls below close the nodes in reverse order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodes.setMeasurePolicy
            RuntimeKt.setNodeValue(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = UiNodes.setCompositionLocalMap
            RuntimeKt.setNodeValue(columnLocalMap, setLocalMap, composer)
            val setKeyHash = UiNodes.setCompositeKeyHash
            RuntimeKt.setNodeValue(columnHash, setKeyHash, composer)
            val applyOnDeferred = UiNodes.applyOnDeferred
            RuntimeKt.applyDeferred(applyOnDeferred, composer)
            val setModifier = UiNodes.setModifier
            RuntimeKt.setNodeValue(columnModifier, setModifier, composer)
            val sectionTitle: String = StringHelpers.labelText(
                32, R.string.ma_setting_country_of_residence, companion2, composer, composer
            )
            val sectionTitleStyle = Material.typography(composer).sectionTitle
            TextKt.text(
                sectionTitle, null, ColorTokensKt.textPrimary(Material.colorScheme(composer)), 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, null, sectionTitleStyle, composer, 0, 0, 65530
            )
            // Only the second padding value, 12, is passed, and mask 13 leaves the other three at
            // their defaults.
            val boxModifier = PaddingKt.sidePadding(companion2, 0f, 12f, 0f, 0f, 13)
            val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ModifierKt.materialize(boxModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKt.setNodeValue(boxPolicy, setMeasurePolicy, composer)
            RuntimeKt.setNodeValue(boxLocalMap, setLocalMap, composer)
            NodeKeyHashes.updateKeyHash(boxHash, composer, setKeyHash, composer, applyOnDeferred)
            RuntimeKt.setNodeValue(boxMaterialized, setModifier, composer)
            // A chosen country thickens the border from 1 to 2 and switches to the selected border
            // color; iconColor is used only as that border color. Each branch opens its own
            // replace group, which the single end call after it closes.
            val borderWidth = if (selected != null) 2f else 1f
            val iconColor: Long
            if (selected != null) {
                composer.startReplaceGroup(1910456365)
                iconColor = ColorTokensKt.selectedBorder(Material.colorScheme(composer))
            } else {
                composer.startReplaceGroup(1910457548)
                iconColor = ColorTokensKt.unselectedBorder(Material.colorScheme(composer))
            }
            composer.end(false)
            val fieldModifier = SizeKt.height(SizeKt.fillMaxWidth(companion2, 1f), 45f)
            val cornerRadius = 8f
            // The border, background and clip all use the same corner radius of 8, so the outline,
            // the fill and the clipped area share one shape.
            val decorated = ClipKt.clip(
                Decorations.background(
                    Decorations.border(fieldModifier, borderWidth, iconColor, RoundedCorners.rounded(cornerRadius)),
                    Material.colorScheme(composer).background(),
                    RoundedCorners.rounded(cornerRadius)
                ),
                RoundedCorners.rounded(cornerRadius)
            )
            var onOpen = composer.rememberedValue()
            // The open action captures only the remembered state, so it is built once and then
            // reused.
            if (onOpen === empty) {
                onOpen = StateAction(expandedState, 4)
                composer.updateRememberedValue(onOpen)
            }
            val clickableModifier = ClickableKt.clickable(15, decorated, null, onOpen as Function0<*>, false)
            val horizontalPadding = 16f
            // Mask 2 leaves the second padding value at its default, so only the horizontal
            // padding of 16 applies.
            val rowModifier = PaddingKt.symmetricPadding(clickableModifier, horizontalPadding, 0f, 2)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ModifierKt.materialize(rowModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKt.setNodeValue(rowPolicy, setMeasurePolicy, composer)
            RuntimeKt.setNodeValue(rowLocalMap, setLocalMap, composer)
            NodeKeyHashes.updateKeyHash(rowHash, composer, setKeyHash, composer, applyOnDeferred)
            RuntimeKt.setNodeValue(rowMaterialized, setModifier, composer)
            val selectedName = selected?.name
            val selectedLabel: String
            // With nothing selected, the hint string resource is shown. Otherwise the name is
            // used, and an empty replace group is opened and closed so this branch also occupies a
            // group.
            if (selectedName == null) {
                selectedLabel = GroupedStrings.groupedString(
                    composer, -612634255, R.string.ma_common_hint_select, composer, false
                )
            } else {
                composer.startReplaceGroup(-612635030)
                composer.end(false)
                selectedLabel = selectedName
            }
            val labelStyle: TextStyle
            if (selected != null) {
                composer.startReplaceGroup(-612630008)
                labelStyle = TextStylesKt.selectedValueStyle(Material.typography(composer))
            } else {
                composer.startReplaceGroup(-612628732)
                labelStyle = Material.typography(composer).hint
            }
            composer.end(false)
            val labelColor = ColorTokensKt.textPrimary(Material.colorScheme(composer))
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill lets the label take the row's remaining width, which pushes
            // the down icon to the end.
            TextKt.text(
                selectedLabel, WeightElement(1.0f, true), labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 0, 0, 65528
            )
            val downIcon = DrawableResources.painterResource(R.drawable.ic_common_down, composer, 0)
            IconKt.icon(
                440, 0, ColorTokensKt.textPrimary(Material.colorScheme(composer)),
                SizeKt.size(companion2, horizontalPadding), "", composer, downIcon
            )
            composer.end(true)
            // The menu's expanded flag comes from this read of the state, so changes made by the
            // open and dismiss actions reach the menu through it.
            val expanded = expandedState.value as Boolean
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = StateAction(expandedState, 5)
                composer.updateRememberedValue(onDismiss)
            }
            // The menu is still inside the box because the row was closed just above. Its items
            // come from kind 0 of CountryDropdownMenuContent, with the same countries list,
            // callback and open state.
            MenuKt.dropdownMenu(
                expanded, onDismiss as Function0<*>, null, 0L, null, null,
                ComposableLambdas.rememberComposableLambda(
                    822226768, CountryDropdownMenuContent(countries, onCountrySelected, expandedState, 0), composer
                ),
                composer, 1572912
            )
            // These two calls close the box and then the column.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // When a restart scope is returned, its block receives the same arguments, including
        // modifier2, and both flag words, so the picker can be composed again on its own.
        if (scope != null) {
            scope.block = CountryPickerRestart(countries, selected, onCountrySelected, modifier2, changed, changed1)
        }
    }
}
