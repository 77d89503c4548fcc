/*
 * Renders the body of a dropdown menu: for each element of the supplied list it remembers a click
 * action and emits one menu item whose label is a remembered composable lambda. The kind value
 * picks the element type the list holds, the action and label wrapper that get built, and whether
 * spacers separate items. Each branch draws only when the composer says its inputs need it;
 * otherwise it skips to the end of its group. Items are composed in list order, so each one reuses
 * the remembered slot at its position.
 */
package app.terms

import androidx.compose.runtime.MutableState
import app.ui3.ComponentsKt
import galdebex.GaldeBexCompany
import app.dispatch4.ComposableLambdas
import composable.SelectItemAction
import country.ItemState
import app.accountsetup.DropdownItemContent
import dropdown.OptionSelectAction
import app.galdebex.settings.UserInputOption
import labels.ItemLabelContent
import layout.ColumnScope
import layout.SizeKt
import material.MenuKt
import runtime.Composer
import runtime.ComposerImpl
import ui.EmptyModifier

/**
 * galdeBexCompanies holds the menu's items whatever the kind: kind 0 casts them to ItemState, kind
 * 1 to GaldeBexCompany, and 2 or any other value to UserInputOption. expandedState is passed
 * unchanged into every click action that gets built.
 */
class CountryDropdownMenuContent(
    val galdeBexCompanies: List<*>,
    val onCountrySelected: Function1<*, *>,
    val expandedState: MutableState,
    val kind: Int
) : Function3<ColumnScope, ComposerImpl, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: ComposerImpl, changed: Int): Unit {
        when (kind) {
            0 -> {
                // The items run only if shouldExecute agrees, and its second argument is false
                // only when changed masked with 0x11 equals 16. So changed = 16 allows a skip,
                // while 17 or 0 forces the items to be built.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    @Suppress("UNCHECKED_CAST")
                    for (item in galdeBexCompanies as List<ItemState>) {
                        val onSelect = onCountrySelected
                        // The action is rebuilt when the callback or this item is reported
                        // changed, or when the slot is still empty on first composition. Otherwise
                        // the remembered action is reused, so onClick stays the same instance
                        // across recompositions.
                        val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectItemAction(onSelect, item, expandedState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // Kind 0 places its items back to back with no spacer between them.
                        MenuKt.dropdownMenuItem(
                            onClick as Function0<*>, null, false, null,
                            ComposableLambdas.rememberComposableLambda(-2097731323, ItemLabelContent(item, 6), composer),
                            composer, 196608, 30
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val list = galdeBexCompanies
                    // Kind 1 expects GaldeBexCompany elements.
                    list.forEachIndexed { index, element ->
                        val company = element as GaldeBexCompany
                        val onSelect = onCountrySelected
                        // Companies are checked with changedInstance, like kind 0 items, while
                        // kinds 2 and up call changed on each option.
                        val invalid = composer.changed(onSelect) or composer.changedInstance(company)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectItemAction(onSelect, company, expandedState, 9)
                            composer.updateRememberedValue(onClick)
                        }
                        MenuKt.dropdownMenuItem(
                            onClick as Function0<*>, null, false, null,
                            ComposableLambdas.rememberComposableLambda(-1266621511, ItemLabelContent(company, 24), composer),
                            composer, 196608, 30
                        )
                        // Spacers go only between items: with three companies, indexes 0 and 1 get
                        // a spacer and index 2 does not. Each branch opens a replace group under
                        // its own key, and the shared end call closes it, so each item has the
                        // same group count whichever branch ran.
                        if (index != list.lastIndex) {
                            composer.startReplaceGroup(1792226005)
                            ComponentsKt.VerticalSpacer(0f, 0f, 0, 15, 0L, null, composer)
                        } else {
                            composer.startReplaceGroup(1784973958)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val list = galdeBexCompanies
                    list.forEachIndexed { index, element ->
                        val option = element as UserInputOption
                        val onSelect = onCountrySelected
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = OptionSelectAction(onSelect, option, expandedState, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // Kind 2 items get a widthIn modifier with a minimum of 240, and mask 2
                        // leaves the maximum at its default.
                        MenuKt.dropdownMenuItem(
                            onClick as Function0<*>, SizeKt.widthIn(EmptyModifier.INSTANCE, 240f, 0f, 2), false, null,
                            ComposableLambdas.rememberComposableLambda(-1626910927, DropdownItemContent(option, 0), composer),
                            composer, 196656, 28
                        )
                        if (index != list.lastIndex) {
                            composer.startReplaceGroup(-958540637)
                            ComponentsKt.VerticalSpacer(0f, 0f, 0, 15, 0L, null, composer)
                        } else {
                            composer.startReplaceGroup(-971121708)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val list = galdeBexCompanies
                    list.forEachIndexed { index, element ->
                        val option = element as UserInputOption
                        val onSelect = onCountrySelected
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = OptionSelectAction(onSelect, option, expandedState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The fallback kind matches kind 2 except that its items have no width
                        // constraint and use action and label variant 1 instead of 0.
                        MenuKt.dropdownMenuItem(
                            onClick as Function0<*>, null, false, null,
                            ComposableLambdas.rememberComposableLambda(-28539449, DropdownItemContent(option, 1), composer),
                            composer, 196608, 30
                        )
                        if (index != list.lastIndex) {
                            composer.startReplaceGroup(-1984243641)
                            ComponentsKt.VerticalSpacer(0f, 0f, 0, 15, 0L, null, composer)
                        } else {
                            composer.startReplaceGroup(-1997989320)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
