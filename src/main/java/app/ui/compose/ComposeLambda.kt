/*
 * ComposeLambda packs many small callbacks into one three-argument function object, and the kind
 * number chosen at construction decides which private body invoke runs on the captured value. Most
 * bodies are composable content lambdas: they take a scope or padding, the current ComposerImpl
 * and an int of change flags, use those flags to run or skip to the group end, and otherwise emit
 * layout nodes, text, icons, buttons or embedded Android views. A few bodies are plain callbacks:
 * one launches a category load in a fragment's view lifecycle scope, two apply a requested text
 * selection and report whether it was taken, and one forwards a Throwable to an error handler.
 * Every composable body opens and closes composer groups and nodes in matching pairs, and calls
 * rememberedValue in the same order on each pass, because remembered slots are matched by
 * position, not by name.
 */
package app.ui.compose

import account.EmailForms
import account.EmailState
import account.ResidenceState
import actionlist.ActionListUpdater
import actions.AdapterViewFactory
import actionscreen.ActionListState
import adapters.ActionListAdapter
import adapters.FooterAdapter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.CombinedAdapter
import animation.AnimateAsState
import animation.AnimationSpecs
import animation.CapturedAction
import animation.Easings
import blocks.ComposeBlock
import rentatix.RentaTixState
import checks.Preconditions
import com.google.android.gms.internal.ads.KeyHashSetter
import common.PainterResources
import common.PassInfoViews
import app.ui7.StringResources
import components.AppColors
import components.BuyLaterViews
import components.EmptyViews
import components.LifecycleOwners
import components.TagViews
import components.TypographyStyles
import coroutines.Coroutines
import detail.DetailState
import detail.DetailViews
import detail.SelectorLabel
import dialog.ConfirmDialogState
import draw.ClipModifiers
import entries.EntryPredicate
import errors.ErrorHandler
import foundation.Clickables
import foundation.FoundationModifiers
import graphics.Shapes
import handles.HandleState
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import lambdas.ComposableLambdaImpl
import app.dispatch4.ComposableLambdas
import layout.AlignModifier
import layout.Arrangements
import ui.modifier.BoxLayout
import layout.BoxScopeInstance
import layout.ColumnLayout
import layout.ColumnScope
import layout.ConstraintsScope
import layout.FlowRowScope
import layout.LayoutModifiers
import layout.RowLayout
import layout.RowScope
import app.compose.util.SizeModifiers
import app.compose.util.WeightModifier
import app.paging2.LazyItemScope
import app.lifecycle.ext.LifecycleScopes
import lifecyclelocals.LifecycleLocals
import listscreen.ListScreenState
import listscreen.ListViews
import material.ColorSchemeLocals
import material.ContentSlots
import material.IndicatorOffset
import material.MaterialIcon
import material.MaterialMenu
import material.MaterialText
import material.Palette
import material.TabPosition
import material.TypeScale
import material.TypographyLocals
import media.PlayerController
import menu.MenuOption
import movable.MovableContentBlock
import navigation.EntryContent
import app.navigation3.NavEntry
import navlocals.NavigationLocals
import node.NodeSetters
import options.DropdownOption
import passinfo.PassInfoState
import pending.PendingItem
import pending.PendingViews
import platform.UiLocals
import player.PlayerViewCallback
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.MovableState
import runtime.RuntimeHelpers
import runtime.SnapshotMutableState
import saveable.SaveableStateHolder
import sections.Section
import settings.SettingsState
import settings.SettingsViews
import shape.RoundedShapes
import snapshots.SnapshotStateMap
import spacing.SpacerHelpers
import spotarticle.LoadCategoryTask
import tags.TagItem
import terms.TermsState
import text.TextRanges
import textfield.SelectionManager
import textfield.SizeCallback
import textselection.TextFieldSelectionNode
import textselection.TextFieldSemanticsNode
import textvalue.TextFieldValue
import timetable.TimetableRow
import toggles.ToggleAction
import toolbar.TextToolbarState
import ui.Alignments
import ui.ComposedModifiers
import app.modifier.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.DpValue
import unit.PackedSize
import widgets.Buttons
import widgets.Texts

/**
 * Holds one captured value and a kind selector; invoke casts captured and the three arguments to
 * the types the chosen kind expects, so a wrong pairing fails with ClassCastException only when
 * invoked, not at construction.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes kind 1, the player slot body; a null player is allowed there and leads to an empty
     * group instead of a view.
     */
    constructor(player: PlayerController?) : this(player, 1)
    /**
     * Fixes kind 13, the RentaTix content body, for a non-null state.
     */
    constructor(state: RentaTixState) : this(state, 13)

    // Dispatches to the body selected by kind; composable bodies receive the composer and change flags explicitly.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // Composable kinds return Unit; kinds 4 and 5 return a Boolean saying whether the
            // selection request was applied, and kinds 11 and 15 return a Modifier built under the
            // passed composer. Any kind not listed, including 29 and above or a negative value,
            // falls through to the pending-item row.
            0 -> BoxContent(captured as ComposableLambdaImpl, p1 as ConstraintsScope, p2 as ComposerImpl, p3 as Int)
            1 -> PlayerSlot(captured as PlayerController?, p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            2 -> ActionListContent(captured as ActionListState, p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            3 -> loadCategory(captured as SpotArticleFragment, p1 as String, p2 as Section, p3 as Function0<*>)
            4 -> seekBoundsChanged(captured as TextFieldSemanticsNode, p1 as Int, p2 as Int, p3 as Boolean)
            5 -> selectionChanged(captured as TextFieldSelectionNode, p1 as Int, p2 as Int, p3 as Boolean)
            6 -> renderDropdownMenuItem(captured as DropdownOption, p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            7 -> renderEmailSection(captured as EmailState, p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            8 -> renderResidenceSection(captured as ResidenceState, p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            9 -> renderCountryItem(captured as ResidenceCountries, p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            10 -> renderAgreeButton(captured as TermsState, p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            11 -> trailingModifier(captured as SelectionManager, p1 as Modifier, p2 as ComposerImpl, p3 as Int)
            12 -> renderFlowRowItem(captured as TagItem, p1 as FlowRowScope, p2 as ComposerImpl, p3 as Int)
            13 -> renderRentaTixContent(captured as RentaTixState, p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            14 -> renderContentSlot(captured as Function2<*, *, *>, p1 as ColumnScope, p2 as ComposerImpl, p3 as Int)
            15 -> animatedModifier(captured as TabPosition, p1 as Modifier, p2 as ComposerImpl, p3 as Int)
            16 -> renderNavEntry(captured as SaveableStateHolder, p1 as NavEntry, p2 as ComposerImpl, p3 as Int)
            17 -> renderConfirmButton(captured as ConfirmDialogState, p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            // Kinds 18, 20 to 25, 27 and 28 do not pass captured in the call; each of those bodies
            // casts captured itself on entry, so the same type pairing rule applies.
            18 -> renderFilteredList(p1 as NavEntry, p2 as ComposerImpl, p3 as Int)
            19 -> renderEntryContent(captured as SnapshotStateMap<Any?, Any?>, p1 as NavEntry, p2 as ComposerImpl, p3 as Int)
            20 -> renderTimetableRow(p1 as FlowRowScope, p2 as ComposerImpl, p3 as Int)
            21 -> renderOptionalList(p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            22 -> renderItem(p1 as LazyItemScope, p2 as ComposerImpl, p3 as Int)
            23 -> renderOutlinedButton(p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            24 -> renderDropdownItem(p1 as RowScope, p2 as ComposerImpl, p3 as Int)
            25 -> renderObleRiaItem(p1 as LazyItemScope, p2 as ComposerImpl, p3 as Int)
            // Kind 26 reports a Throwable to the captured handler; the third argument must still
            // be a CoroutineContext for the cast to pass, only the error reaches the handler, and
            // the result is Unit.
            26 -> {
                val handler = captured as ErrorHandler
                val error = p1 as Throwable
                p3 as CoroutineContext
                handler.invoke(error)
                Unit
            }
            27 -> renderPaddedContent(p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            28 -> renderAccountInfo(p1 as PaddingValues, p2 as ComposerImpl, p3 as Int)
            else -> renderPendingItem(captured as PendingItem, p1 as LazyItemScope, p2 as ComposerImpl, p3 as Int)
        }

    /**
     * Composes a header whose height is derived from the available height, then a box placed below
     * it that runs the captured content with BoxScopeInstance as receiver.
     */
    private fun BoxContent(content: ComposableLambdaImpl, scope: ConstraintsScope, composer: ComposerImpl, flags: Int) {
        var changed = flags
        // Bits 2 and 4 (mask 6) describe whether scope changed; when the caller left them zero the
        // composer is asked, and 2 is recorded for unchanged or 4 for changed. Example: flags 0
        // and an unchanged scope give changed = 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (!composer.changed(scope)) 2 else 4)
        }
        // The second argument to shouldExecute is false only when changed masked with 0x13 equals
        // 18: force bit clear, scope marked unchanged (2) and bit 16 set. Example: flags 16 with
        // an unchanged scope give 18, so skipping is permitted; flags 17 keep the force bit and
        // give 19, so it is not.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // reserved evaluates to 140, kept out of the header on top of the fixed 275 minimum
            // below.
            val reserved = 100f + 40
            val density = scope.density
            val constraints = scope.constraints
            // With unbounded height the maximum is taken as positive infinity, which then carries
            // into headerHeight and topOffset.
            val maxHeight = if (Constraints.hasBoundedHeight(constraints)) density.toDp(Constraints.maxHeight(constraints)) else Float.POSITIVE_INFINITY
            val minHeight = 275f
            // The header takes 45 percent of what remains after the 275 minimum and the 140
            // reserve. Example: maxHeight 800 gives (800 - 275 - 140) * 0.45 = 173.25, so
            // topOffset = 275 + 173.25 = 448.25.
            val headerHeight = (maxHeight - minHeight - reserved) * 0.45f
            val topOffset = minHeight + headerHeight
            CollapsingHeader.header(headerHeight, composer, 0)
            // The box spans the full width and is shifted down by topOffset, so it starts right
            // where the header's computed region ends.
            val offsetModifier = LayoutModifiers.offset(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, topOffset, 1)
            val currentDensity = scope.density
            // The box height is whatever is left below topOffset, recomputed with a fresh density
            // read from the same scope. Example: maxHeight 800 and topOffset 448.25 give a height
            // of 351.75.
            val modifier = SizeModifiers.height(
                offsetModifier,
                (if (Constraints.hasBoundedHeight(constraints)) currentDensity.toDp(Constraints.maxHeight(constraints)) else Float.POSITIVE_INFINITY) - topOffset
            )
            // startReusableNode followed by createNode or useNode makes this box the current node;
            // the setters then apply measure policy, composition locals, key hash and materialized
            // modifier to it before content adds its children, and end(true) closes the node.
            val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val factory = NodeSetters.Constructor
            composer.startReusableNode()
            // inserting is true when this group is composed for the first time, so a new node is
            // built from the factory; on later passes the existing node is reused and only updated
            // by the setters.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(measurePolicy, NodeSetters.SetMeasurePolicy, composer)
            RuntimeHelpers.set(localMap, NodeSetters.SetCompositionLocals, composer)
            RuntimeHelpers.set(keyHash, NodeSetters.SetCompositeKeyHash, composer)
            RuntimeHelpers.applyKeyHash(NodeSetters.ApplyKeyHash, composer)
            RuntimeHelpers.set(materialized, NodeSetters.SetModifier, composer)
            // Flag 6 is passed to the content together with the shared box scope instance.
            content.invoke(BoxScopeInstance.INSTANCE, composer, 6)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Embeds an Android view for the captured player, padded by the given padding and filling the
     * available size.
     */
    private fun PlayerSlot(player: PlayerController?, padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (!composer.changed(padding)) 2 else 4)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The two branches open replace groups with different keys, so switching between a
            // null and a non-null player discards the other branch's slots instead of matching
            // them up; both branches are closed by the shared end(false) below.
            if (player != null) {
                composer.startReplaceGroup(527717608)
                val modifier = LayoutModifiers.padding(SizeModifiers.FillMaxSize, padding)
                // Both view callbacks are remembered per player instance: a different
                // PlayerController rebuilds them, while the same instance keeps the previous
                // callbacks across recompositions.
                val factoryChanged = composer.changedInstance(player)
                var factoryValue = composer.rememberedValue()
                if (factoryChanged || factoryValue === ComposerMarkers.Empty) {
                    // PlayerViewCallback with mode 0 is handed over as the view factory; the one
                    // with mode 1 below is handed over as the update callback.
                    factoryValue = PlayerViewCallback(player, 0)
                    composer.updateRememberedValue(factoryValue)
                }
                val factory = factoryValue as Function1<*, *>
                val updateChanged = composer.changedInstance(player)
                var updateValue = composer.rememberedValue()
                if (updateChanged || updateValue === ComposerMarkers.Empty) {
                    updateValue = PlayerViewCallback(player, 1)
                    composer.updateRememberedValue(updateValue)
                }
                AndroidViews.androidViewWithDefaults(factory, modifier, updateValue as Function1<*, *>, null, composer, 0, 20)
            } else {
                composer.startReplaceGroup(525023832)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Hosts an adapter chain in an Android view: a list adapter and a footer adapter joined by a
     * CombinedAdapter, with an update callback that feeds the state into them.
     */
    private fun ActionListContent(state: ActionListState, padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (!composer.changed(padding)) 2 else 4)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // All three adapters are remembered without keys, so each is created once for this
            // slot and survives recompositions even when state changes; only the update callback
            // below is rebuilt for a new state.
            var listAdapterValue = composer.rememberedValue()
            if (listAdapterValue === ComposerMarkers.Empty) {
                listAdapterValue = ActionListAdapter(null, 3)
                composer.updateRememberedValue(listAdapterValue)
            }
            val listAdapter = listAdapterValue as ActionListAdapter
            var footerAdapterValue = composer.rememberedValue()
            if (footerAdapterValue === ComposerMarkers.Empty) {
                footerAdapterValue = FooterAdapter(true)
                composer.updateRememberedValue(footerAdapterValue)
            }
            val footerAdapter = footerAdapterValue as FooterAdapter
            var combinedAdapterValue = composer.rememberedValue()
            if (combinedAdapterValue === ComposerMarkers.Empty) {
                // The combined adapter is built from the remembered list and footer adapters, so
                // all three refer to the same two instances for as long as the slot lives.
                combinedAdapterValue = CombinedAdapter(listAdapter, footerAdapter)
                composer.updateRememberedValue(combinedAdapterValue)
            }
            val combinedAdapter = combinedAdapterValue as CombinedAdapter
            val modifier = LayoutModifiers.padding(SizeModifiers.FillMaxSize, padding)
            // combinedAdapter is itself remembered, so its instance stays the same between passes
            // and the factory is normally built once.
            val factoryChanged = composer.changedInstance(combinedAdapter)
            var factoryValue = composer.rememberedValue()
            if (factoryChanged || factoryValue === ComposerMarkers.Empty) {
                factoryValue = AdapterViewFactory(combinedAdapter, 3)
                composer.updateRememberedValue(factoryValue)
            }
            val factory = factoryValue as Function1<*, *>
            // Using or instead of || makes all three changedInstance calls run every time; each
            // call reads its own composer slot, so short-circuiting would shift the slots read
            // after it on some passes.
            val updateChanged = composer.changedInstance(listAdapter) or composer.changedInstance(state) or composer.changedInstance(footerAdapter)
            var updateValue = composer.rememberedValue()
            if (updateChanged || updateValue === ComposerMarkers.Empty) {
                // ActionListUpdater receives both adapters and the current state, which is how a
                // new state reaches the list and the footer.
                updateValue = ActionListUpdater(listAdapter, state, footerAdapter, 1)
                composer.updateRememberedValue(updateValue)
            }
            // The factory creates the hosted view with the combined adapter; the update callback
            // is given alongside it and the modifier pads the view by the scaffold padding.
            AndroidViews.androidView(factory, modifier, updateValue as Function1<*, *>, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Launches LoadCategoryTask in the lifecycle scope of the fragment's view lifecycle owner, not
     * the fragment's own lifecycle, so the load is bound to the current view; the task receives
     * the category id, section and callback as given.
     */
    private fun loadCategory(fragment: SpotArticleFragment, categoryId: String, section: Section, callback: Function0<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        Coroutines.launch(
            LifecycleScopes.lifecycleScope(viewLifecycleOwner), null, null,
            LoadCategoryTask(fragment, categoryId, section, callback, null, 1), 3
        )
    }

    /**
     * Applies a requested selection range to a text field value and returns true only when the
     * node is enabled, the range differs from the current selection and lies inside the text.
     */
    private fun seekBoundsChanged(node: TextFieldSemanticsNode, start: Int, end: Int, relativeToOriginal: Boolean): Boolean {
        var selectionStart = start
        var selectionEnd = end
        // Offsets given against transformed text are mapped back through offsetMapping first,
        // because node.value and its selection hold original-text offsets.
        if (!relativeToOriginal) {
            selectionStart = node.offsetMapping.transformedToOriginal(selectionStart)
        }
        if (!relativeToOriginal) {
            selectionEnd = node.offsetMapping.transformedToOriginal(selectionEnd)
        }
        val result: Boolean
        if (node.enabled) {
            // The selection is packed into a Long with start in the upper 32 bits and end in the
            // lower 32. Example: (3L shl 32) or 7L means start 3, end 7, so a request for 3 to 7
            // returns false and changes nothing.
            val selection = node.value.selection
            if (selectionStart != (selection shr 32).toInt() || selectionEnd != (selection and 0xffffffffL).toInt()) {
                // The bounds check uses min and max, so a reversed range passes: for a
                // 10-character text, 8 to 2 is accepted, while -1 to 4 or 3 to 11 are rejected.
                if (Math.min(selectionStart, selectionEnd) >= 0
                    && Math.max(selectionStart, selectionEnd) <= node.value.annotatedString.text.length
                ) {
                    // Only a non-collapsed range given in transformed offsets enters selection
                    // mode; a collapsed range, or any range given in original offsets, hides the
                    // floating toolbar and clears the handle state instead.
                    if (!relativeToOriginal && selectionStart != selectionEnd) {
                        node.manager.enterSelectionMode(true)
                    } else {
                        val manager = node.manager
                        manager.setShowFloatingToolbar(false)
                        manager.setHandleState(HandleState.None)
                    }
                    // The new value keeps the same annotated string and replaces only the
                    // selection; the range is passed in the order given, so start may be greater
                    // than end.
                    node.state.onValueChange.invoke(
                        TextFieldValue(node.value.annotatedString, TextRanges.textRange(selectionStart, selectionEnd), null)
                    )
                    result = true
                } else {
                    // A rejected range still hides the floating toolbar and resets handles before
                    // returning false.
                    val manager = node.manager
                    manager.setShowFloatingToolbar(false)
                    manager.setHandleState(HandleState.None)
                    result = false
                }
            } else {
                result = false
            }
        } else {
            result = false
        }
        return result
    }

    /**
     * Applies a requested selection to a state-based text field, choosing original or transformed
     * offsets by relativeToOriginal, and returns whether the request was acceptable.
     */
    private fun selectionChanged(node: TextFieldSelectionNode, start: Int, end: Int, relativeToOriginal: Boolean): Boolean {
        // Both the bounds check and the current selection come from this one text: the
        // untransformed current text when offsets are original, otherwise the visual text after
        // transformation.
        val text = if (relativeToOriginal) {
            node.textFieldState.textState.currentText()
        } else {
            node.textFieldState.visualText()
        }
        val selection = text.selection
        val result: Boolean
        // Unlike seekBoundsChanged, a request equal to the current selection still returns true
        // with no state change; false comes only from a disabled node or an out-of-range request.
        // Example: text length 5 and a request of 2 to 6 give false.
        if (node.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= text.text.length) {
            if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                val range = TextRanges.textRange(start, end)
                // The toolbar is set to Selection only for a non-empty range in transformed
                // offsets; every other accepted change sets it to None.
                if (!relativeToOriginal && start != end) {
                    node.selectionState.updateTextToolbarState(TextToolbarState.Selection)
                } else {
                    node.selectionState.updateTextToolbarState(TextToolbarState.None)
                }
                if (relativeToOriginal) {
                    // Original-offset requests go through selectUntransformedCharsIn, transformed
                    // ones through selectCharsIn, matching the text chosen for the bounds check
                    // above.
                    node.textFieldState.selectUntransformedCharsIn(range)
                } else {
                    node.textFieldState.selectCharsIn(range)
                }
            }
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Shows the option's label with default text settings; there is no parameter change check
     * here, only the 0x11 bits of flags. Example: flags 16 permit skipping, flags 0 or 17 do not.
     */
    private fun renderDropdownMenuItem(option: DropdownOption, scope: RowScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            MaterialText.text(
                option.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Lays out a column padded by the given padding and then by 16 and 24 symmetric padding,
     * holding the email form.
     */
    private fun renderEmailSection(state: EmailState, padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val modifier = LayoutModifiers.paddingSymmetric(LayoutModifiers.padding(ModifierCompanion.INSTANCE, padding), 16f, 24f)
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val factory = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(measurePolicy, NodeSetters.SetMeasurePolicy, composer)
            RuntimeHelpers.set(localMap, NodeSetters.SetCompositionLocals, composer)
            RuntimeHelpers.set(keyHash, NodeSetters.SetCompositeKeyHash, composer)
            RuntimeHelpers.applyKeyHash(NodeSetters.ApplyKeyHash, composer)
            RuntimeHelpers.set(materialized, NodeSetters.SetModifier, composer)
            // The form receives the current email, its change callback, the error message and the
            // submit callback straight from state, so the column itself keeps no state.
            EmailForms.emailForm(state.email, state.onEmailChange, state.errorMessage, state.onSubmit, composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows a residence country field that opens a dropdown of countries, and a registration
     * button enabled by comparing the pending choice against the saved one.
     */
    private fun renderResidenceSection(state: ResidenceState, padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        // savedCountry is read once before any group opens; it seeds the remembered selection and
        // later serves as the baseline for the button's enabled argument.
        val savedCountry = state.country
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // shouldRun and force are the same mask tests used by the other bodies, only computed
        // ahead of the shouldExecute call.
        val shouldRun = (changed and 0x13) != 18
        val force = changed and 1
        val applier = composer.applier
        if (composer.shouldExecute(force, shouldRun)) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            val paddedModifier = LayoutModifiers.padding(modifierCompanion, padding)
            val horizontalPadding = 16f
            val verticalPadding = 24f
            val columnModifier = LayoutModifiers.paddingSymmetric(paddedModifier, horizontalPadding, verticalPadding)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(columnModifier, composer)
            val factory = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            RuntimeHelpers.set(columnPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = NodeSetters.SetCompositionLocals
            RuntimeHelpers.set(localMap, setCompositionLocals, composer)
            val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
            RuntimeHelpers.set(keyHash, setCompositeKeyHash, composer)
            val applyKeyHash = NodeSetters.ApplyKeyHash
            RuntimeHelpers.applyKeyHash(applyKeyHash, composer)
            val setModifier = NodeSetters.SetModifier
            RuntimeHelpers.set(materialized, setModifier, composer)
            // Title text above the field, using the title style from the typography local and the
            // body text colour.
            val title = StringResources.stringResource(R.string.ma_country_of_residence, composer)
            val smallSpacing = 8f
            val titleModifier = LayoutModifiers.paddingEdgesDefault(modifierCompanion, 0.0f, smallSpacing, 0.0f, smallSpacing, 5)
            val typographyLocal = TypographyLocals.LocalTypography
            val titleStyle = TypographyStyles.title(composer.consume(typographyLocal) as TypeScale)
            val colorLocal = ColorSchemeLocals.LocalColorScheme
            Texts.appText(
                title, titleModifier, AppColors.bodyText(composer.consume(colorLocal) as Palette), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
            )
            // Both states are remembered once without keys: expanded starts false and the
            // selection starts at savedCountry, so a later change of state.country does not reset
            // a selection already held in this slot.
            var expandedValue = composer.rememberedValue()
            if (expandedValue === ComposerMarkers.Empty) {
                expandedValue = RuntimeHelpers.mutableStateOf(false)
                composer.updateRememberedValue(expandedValue)
            }
            val expanded = expandedValue as SnapshotMutableState<*>
            var selectedValue = composer.rememberedValue()
            if (selectedValue === ComposerMarkers.Empty) {
                selectedValue = RuntimeHelpers.mutableStateOf(savedCountry)
                composer.updateRememberedValue(selectedValue)
            }
            val selectedCountry: State<*> = selectedValue as SnapshotMutableState<*>
            // The field spans the full width and is clipped to rounded corners of 8; clickable and
            // the surface-colour background are layered on top of that.
            val fieldModifier = ClipModifiers.clip(
                SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), RoundedShapes.roundedCorner(smallSpacing)
            )
            var openMenuValue = composer.rememberedValue()
            if (openMenuValue === ComposerMarkers.Empty) {
                // ToggleAction on expanded with mode 11 becomes the field's click handler; the one
                // with mode 12 further down becomes the menu's dismiss callback. Both are
                // remembered without keys, since they only capture the remembered expanded state.
                openMenuValue = ToggleAction(expanded, 11)
                composer.updateRememberedValue(openMenuValue)
            }
            val boxModifier = FoundationModifiers.background(
                Clickables.clickable(15, fieldModifier, null, openMenuValue as Function0<*>, false),
                (composer.consume(colorLocal) as Palette).surfaceColor(), Shapes.rectangle
            )
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.centerStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materialize(boxModifier, composer)
            // Second node, a box, built with the same factory and setter objects as the column;
            // KeyHashSetter.setKeyHash takes the place of the separate key-hash set and apply
            // calls used for the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(boxPolicy, setMeasurePolicy, composer)
            RuntimeHelpers.set(boxLocalMap, setCompositionLocals, composer)
            KeyHashSetter.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash)
            RuntimeHelpers.set(boxMaterialized, setModifier, composer)
            val rowPadding = 12f
            val rowModifier = LayoutModifiers.paddingEdges(modifierCompanion, horizontalPadding, rowPadding, rowPadding, rowPadding)
            val verticalAlignment = Alignments.centerVertically
            val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(rowModifier, composer)
            // Third node, a row inside the box that holds the label and the arrow icon, vertically
            // centred.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(rowPolicy, setMeasurePolicy, composer)
            RuntimeHelpers.set(rowLocalMap, setCompositionLocals, composer)
            KeyHashSetter.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash)
            RuntimeHelpers.set(rowMaterialized, setModifier, composer)
            // The label follows the pending selection, not savedCountry; this when, like the one
            // in renderCountryItem, lists every enum value, so a new ResidenceCountries constant
            // needs a branch in both.
            val selected = selectedCountry.value as ResidenceCountries
            val labelRes = when (selected) {
                ResidenceCountries.JAPAN -> R.string.ma_japan_country_of_residence
                ResidenceCountries.OTHER -> R.string.ma_other_country_of_residence
            }
            val label = StringResources.stringResource(labelRes, composer)
            val labelStyle = (composer.consume(typographyLocal) as TypeScale).primaryStyle
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The label takes weight 1 in the row and is followed by a down-arrow icon sized 16
            // with an empty content description.
            Texts.appText(
                label, WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                composer, 0, 0, 65532
            )
            val arrowIcon = PainterResources.painterResource(R.drawable.ic_common_down, composer, 6)
            val iconModifier = SizeModifiers.size(modifierCompanion, horizontalPadding)
            MaterialIcon.icon(440, 0, AppColors.bodyText(composer.consume(colorLocal) as Palette), iconModifier, "", composer, arrowIcon)
            // Closes the row node; the dropdown that follows is still composed inside the box.
            composer.end(true)
            val isExpanded = expanded.value as Boolean
            var dismissMenuValue = composer.rememberedValue()
            if (dismissMenuValue === ComposerMarkers.Empty) {
                dismissMenuValue = ToggleAction(expanded, 12)
                composer.updateRememberedValue(dismissMenuValue)
            }
            // The menu is shown while expanded is true and is dismissed through the remembered
            // toggle; its items come from a remembered composable lambda built from ComposeBlock
            // with both the selection and expanded states.
            MaterialMenu.dropdownMenu(
                isExpanded, dismissMenuValue as Function0<*>, null, 0L, null, null,
                ComposableLambdas.rememberComposableLambda(-1165145965, ComposeBlock(4, selectedCountry, expanded), composer),
                composer, 1572912
            )
            // Closes the box node; the button below belongs to the outer column.
            composer.end(true)
            // The registration action is remembered per state instance and captures the selection
            // State object, not its current value.
            val stateChanged = composer.changedInstance(state)
            var registerValue = composer.rememberedValue()
            if (stateChanged || registerValue === ComposerMarkers.Empty) {
                registerValue = CapturedAction(14, state, selectedCountry)
                composer.updateRememberedValue(registerValue)
            }
            // The sixth argument is true only while the pending selection differs by reference
            // from savedCountry; for enum constants that matches a difference in value. Example:
            // saved JAPAN and selected OTHER give true.
            Buttons.primaryButton(
                registerValue as Function0<*>, StringResources.stringResource(R.string.setting_registration_change, composer),
                SizeModifiers.fillMaxWidth(LayoutModifiers.paddingEdgesDefault(modifierCompanion, 0.0f, verticalPadding, 0.0f, 0.0f, 13), 1.0f),
                null, null, savedCountry !== selectedCountry.value,
                null, 0L, 0L, 0L, 0L, 0L, 0.0f, null, null, null, null, composer, 384, 0, 131032
            )
            // Closes the outer column node opened at the start of the body.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Menu row text for one country, mapped through the same enum-to-string table as the field
     * label.
     */
    private fun renderCountryItem(country: ResidenceCountries, scope: RowScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val labelRes = when (country) {
                ResidenceCountries.JAPAN -> R.string.ma_japan_country_of_residence
                ResidenceCountries.OTHER -> R.string.ma_other_country_of_residence
            }
            Texts.appText(
                StringResources.stringResource(labelRes, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Full-width primary button labelled with the agree-to-terms string, with state.onAgree as its
     * click action.
     */
    private fun renderAgreeButton(state: TermsState, scope: RowScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val label = StringResources.stringResource(R.string.ma_agree_to_terms_and_apply, composer)
            val modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            Buttons.primaryButton(
                state.onAgree, label, modifier, null, null, false, null, 0L, 0L, 0L, 0L, 0L, 0.0f, null, null, null,
                null, composer, 384, 0, 131064
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Returns the given modifier wrapped by composed with a centre callback and a size callback;
     * it opens and closes its own replace group, so the returned modifier carries no open group
     * back to the caller.
     */
    private fun trailingModifier(manager: SelectionManager, modifier: Modifier, composer: ComposerImpl, flags: Int): Modifier {
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(UiLocals.LocalDensity) as Density
        var sizeValue = composer.rememberedValue()
        if (sizeValue === ComposerMarkers.Empty) {
            // The size state starts at PackedSize(0L), is remembered once, and both callbacks
            // below are built with this same state.
            sizeValue = RuntimeHelpers.mutableStateOf(PackedSize(0L))
            composer.updateRememberedValue(sizeValue)
        }
        val magnifierSize = sizeValue as SnapshotMutableState<*>
        // The centre callback is rebuilt only for a different manager instance, and the size
        // callback only when density changes; otherwise the previous instances are reused.
        val managerChanged = composer.changedInstance(manager)
        var centerValue = composer.rememberedValue()
        if (managerChanged || centerValue === ComposerMarkers.Empty) {
            centerValue = CapturedAction(25, manager, magnifierSize)
            composer.updateRememberedValue(centerValue)
        }
        val center = centerValue as Function0<*>
        val densityChanged = composer.changed(density)
        var sizeCallbackValue = composer.rememberedValue()
        if (densityChanged || sizeCallbackValue === ComposerMarkers.Empty) {
            sizeCallbackValue = SizeCallback(density, magnifierSize, 0)
            composer.updateRememberedValue(sizeCallbackValue)
        }
        val onSizeChanged = sizeCallbackValue as Function1<*, *>
        // ComposeBlock with mode 10 joins the two remembered callbacks into the composed modifier
        // factory.
        val result = ComposedModifiers.composed(modifier, ComposeBlock(10, center, onSizeChanged))
        composer.end(false)
        return result
    }

    /**
     * Tag icon, a 4 wide spacer, then the tag label in the small label style and body text colour.
     */
    private fun renderFlowRowItem(tag: TagItem, scope: FlowRowScope, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            // The change check tracks scope, the FlowRowScope receiver, since the tag itself is
            // fixed in captured.
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(1 and changed, (changed and 0x13) != 18)) {
            TagViews.tagIcon(tag, composer, 0)
            LayoutModifiers.spacer(SizeModifiers.width(ModifierCompanion.INSTANCE, 4f), composer)
            val label = tag.label
            val alignModifier = AlignModifier()
            val style = TypographyStyles.smallLabel(composer.consume(TypographyLocals.LocalTypography) as TypeScale)
            Texts.appText(
                label, alignModifier, AppColors.bodyText(composer.consume(ColorSchemeLocals.LocalColorScheme) as Palette),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Chooses between a loading backdrop, an empty view and the RentaTix list based on isLoading
     * and the item list.
     */
    private fun renderRentaTixContent(state: RentaTixState, padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        val isLoading = state.isLoading
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(1 and changed, (changed and 0x13) != 18)) {
            val items = state.items
            val modifierCompanion = ModifierCompanion.INSTANCE
            // Loading with no items shows only a padded, full-size background box; not loading
            // with no items shows the empty view; a non-empty list is shown even while loading.
            // Each branch has its own replace-group key so switching cases replaces the slot
            // contents.
            if (isLoading && items.isEmpty()) {
                composer.startReplaceGroup(-1504399185)
                BoxLayout.box(
                    FoundationModifiers.background(
                        LayoutModifiers.padding(modifierCompanion, padding).then(SizeModifiers.FillMaxSize),
                        AppColors.screenBackground(composer.consume(ColorSchemeLocals.LocalColorScheme) as Palette),
                        Shapes.rectangle
                    ),
                    composer, 0
                )
                composer.end(false)
            } else if (!isLoading && items.isEmpty()) {
                composer.startReplaceGroup(-1504082024)
                EmptyViews.emptyContent(modifierCompanion, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1503943330)
                BuyLaterViews.rentaTixList(modifierCompanion, state, composer, 0)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Hands the captured composable content to ContentSlots.content with flag 0.
     */
    private fun renderContentSlot(content: Function2<*, *, *>, scope: ColumnScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            ContentSlots.content(content, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds the tab indicator modifier: width and left edge are animated toward the tab position,
     * and the result is aligned to the bottom start of the full width.
     */
    private fun animatedModifier(tabPosition: TabPosition, modifier: Modifier, composer: ComposerImpl, flags: Int): Modifier {
        composer.startReplaceGroup(-398757863)
        val targetWidth = tabPosition.width
        val easing = Easings.fastOutSlowIn
        // Width and left edge animate independently with the same 250 tween and fastOutSlowIn
        // easing, so both reach the new tab together.
        val widthState: State<*> = AnimateAsState.animateDp(targetWidth, AnimationSpecs.tween(250, 0, easing, 2), composer, 0)
        val offsetState: State<*> = AnimateAsState.animateDp(tabPosition.left, AnimationSpecs.tween(250, 0, easing, 2), composer, 0)
        // The indicator first spans the full width and then wraps its content at the bottom start,
        // which gives the offset and width below a left-aligned origin.
        val alignedModifier = SizeModifiers.wrapContentSize(SizeModifiers.fillMaxWidth(modifier, 1.0f), Alignments.bottomStart, 2)
        val offsetChanged = composer.changed(offsetState)
        var offsetValue = composer.rememberedValue()
        if (offsetChanged || offsetValue === ComposerMarkers.Empty) {
            // The offset is handed over as a function holding offsetState, so its value is read
            // whenever the modifier evaluates it; the function is rebuilt only if the State object
            // itself changes.
            offsetValue = IndicatorOffset(offsetState, 0)
            composer.updateRememberedValue(offsetValue)
        }
        // The width, by contrast, is read here during composition from widthState.value.
        val result = SizeModifiers.width(
            LayoutModifiers.offsetBy(alignedModifier, offsetValue as Function1<*, *>),
            (widthState.value as DpValue).value
        )
        composer.end(false)
        return result
    }

    /**
     * Wraps the entry's content in SaveableStateProvider keyed by entry.key, so saved state is
     * kept per key; the change check tracks the entry.
     */
    private fun renderNavEntry(holder: SaveableStateHolder, entry: NavEntry, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(entry)) 4 else 2)
        }
        if (composer.shouldExecute(1 and changed, (changed and 0x13) != 18)) {
            // The content is a remembered composable lambda built from EntryContent with mode 0
            // around this entry.
            holder.SaveableStateProvider(
                entry.key, ComposableLambdas.rememberComposableLambda(121262920, EntryContent(entry, 0), composer),
                composer, 48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun renderConfirmButton(dialogState: ConfirmDialogState, scope: RowScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(1 and flags, (flags and 0x11) != 16)) {
            val confirmButton = dialogState.dialog.confirmButton
            val style = TypographyStyles.button(composer.consume(TypographyLocals.LocalTypography) as TypeScale)
            val colorLocal = ColorSchemeLocals.LocalColorScheme
            Texts.appText(
                confirmButton, null, AppColors.primary(composer.consume(colorLocal) as Palette), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
            val arrowIcon = PainterResources.painterResource(R.drawable.ic_common_forward, composer, 0)
            val iconModifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 16f)
            MaterialIcon.icon(440, 0, AppColors.primary(composer.consume(colorLocal) as Palette), iconModifier, "arrow", composer, arrowIcon)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Provides a lifecycle owner whose state depends on whether any element of the captured list
     * matches this entry, then runs the entry content under it.
     */
    private fun renderFilteredList(entry: NavEntry, composer: ComposerImpl, flags: Int) {
        // captured is a State holding the entry list; reading its value inside the body ties this
        // composition to that state.
        val entriesState: State<*> = captured as SnapshotMutableState<*>
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(entry)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val entries = entriesState.value as List<*>
            // The predicate key reuses the entry bits already in changed rather than another
            // composer.changed call: 4 means the entry changed. Example: flags 0 and a different
            // entry give changed 4 and a new EntryPredicate; flags 2 keep the old one.
            val entryChanged = (changed and 0xe) == 4
            var predicateValue = composer.rememberedValue()
            if (entryChanged || predicateValue === ComposerMarkers.Empty) {
                predicateValue = EntryPredicate(entry, 1)
                composer.updateRememberedValue(predicateValue)
            }
            val predicate = predicateValue as Function1<Any?, Any?>
            // Lists with random access are scanned by index, others through their iterator.
            var matched = false
            if (entries is RandomAccess) {
                var index = 0
                val size = entries.size
                while (index < size) {
                    if (predicate.invoke(entries[index]) as Boolean) {
                        matched = true
                        break
                    }
                    index++
                }
            } else {
                matched = (entries as Iterable<*>).any { predicate.invoke(it) as Boolean }
            }
            // RESUMED when at least one element matches the predicate, otherwise CREATED; an empty
            // list always yields CREATED.
            val lifecycleState = if (matched) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
            val lifecycleOwner = LifecycleOwners.rememberLifecycleOwner(lifecycleState, composer)
            // The content runs with the remembered owner provided as LocalLifecycleOwner, so
            // lifecycle-aware code inside it sees the state chosen above.
            RuntimeHelpers.compositionLocalProvider(
                LifecycleLocals.LocalLifecycleOwner.provides(lifecycleOwner),
                ComposableLambdas.rememberComposableLambda(-1713684244, EntryContent(entry, 1), composer),
                composer, 56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Composes an entry through a movable-content lambda cached per key in the captured map,
     * unless the key is hidden.
     */
    private fun renderEntryContent(entries: SnapshotStateMap<Any?, Any?>, entry: NavEntry, composer: ComposerImpl, flags: Int) {
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(entry)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val key = entry.key
            // Keys found in LocalHiddenKeys compose nothing; the empty replace group with its own
            // key keeps the two branches distinct in the slot table.
            if (!(composer.consume(NavigationLocals.LocalHiddenKeys) as Set<*>).contains(key)) {
                composer.startReplaceGroup(1574916499)
                // The movable group keyed by entry.key lets the composer match this content by
                // key, not position, when entries are reordered.
                composer.startMovableGroup(1159182959, key)
                var contentValue = composer.rememberedValue()
                // On the first pass in this slot the lambda is taken from the shared map; a
                // missing key creates new movable content and stores it, so every later lookup for
                // the same key, from any slot using this map, gets that same lambda.
                if (contentValue === ComposerMarkers.Empty) {
                    var cached = entries.get(key)
                    if (cached == null) {
                        val movableState = MovableState()
                        val block = MovableContentBlock(movableState, 2)
                        cached = ComposableLambdaImpl(1032736913, true, block)
                        entries.put(key, cached)
                    }
                    contentValue = cached as Function3<*, *, *, *>
                    composer.updateRememberedValue(contentValue)
                }
                (contentValue as Function3<Any?, Any?, Any?, Any?>).invoke(
                    ComposableLambdas.rememberComposableLambda(-804085656, EntryContent(entry, 2), composer), composer, 54
                )
                // Closes the movable group, then the replace group, in reverse order of opening.
                composer.end(false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1576267665)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders a timetable row's label and, for the first train, a highlighted badge.
     */
    private fun renderTimetableRow(scope: FlowRowScope, composer: ComposerImpl, flags: Int) {
        val row = captured as TimetableRow
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // An empty label emits no text; both empty branches here and below share one group
            // key, while the non-empty branches use different keys.
            if (row.label.length > 0) {
                composer.startReplaceGroup(359091724)
                val label = row.label
                val style = (composer.consume(TypographyLocals.LocalTypography) as TypeScale).secondaryStyle
                Texts.appText(
                    label, null, AppColors.secondaryText(composer.consume(ColorSchemeLocals.LocalColorScheme) as Palette),
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                )
            } else {
                composer.startReplaceGroup(353563928)
            }
            composer.end(false)
            if (row.isFirstTrain) {
                composer.startReplaceGroup(359411706)
                val firstTrain = StringResources.stringResource(R.string.timetable_first_train, composer)
                val style = TypographyStyles.smallLabel(composer.consume(TypographyLocals.LocalTypography) as TypeScale)
                val colorLocal = ColorSchemeLocals.LocalColorScheme
                val textColor = AppColors.onPrimary(composer.consume(colorLocal) as Palette)
                // The badge uses the primary colour as background, onPrimary for text, and 4 as
                // its first symmetric padding argument.
                Texts.appText(
                    firstTrain,
                    LayoutModifiers.paddingSymmetricDefault(
                        FoundationModifiers.background(AlignModifier(), AppColors.primary(composer.consume(colorLocal) as Palette), Shapes.rectangle),
                        4f, 0.0f, 2
                    ),
                    textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528
                )
            } else {
                composer.startReplaceGroup(353563928)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Chooses between nothing, an empty view and the full list, based on the screen state's items.
     */
    private fun renderOptionalList(padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        val state = captured as ListScreenState
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val items: List<*>? = state.items
            // Null items compose an empty group; an empty list shows the empty view with
            // onItemClick; otherwise the list receives the selection, click, long click, remove,
            // refresh and load-more callbacks plus the refreshing flag.
            if (items == null) {
                composer.startReplaceGroup(-2096524213)
                composer.end(false)
            } else {
                val empty = items.isEmpty()
                val modifierCompanion = ModifierCompanion.INSTANCE
                if (empty) {
                    composer.startReplaceGroup(-2096473714)
                    ListViews.emptyList(0, LayoutModifiers.padding(modifierCompanion, padding), state.onItemClick, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2096249057)
                    ListViews.itemList(
                        state.items, state.selectedId, LayoutModifiers.padding(modifierCompanion, padding), state.onItemClick,
                        state.onItemLongClick, state.onRemove, state.onRefresh, state.isRefreshing, state.onLoadMore,
                        composer, 0
                    )
                    composer.end(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the detail gallery from the captured state's images with its image click callback.
     */
    private fun renderItem(scope: LazyItemScope, composer: ComposerImpl, flags: Int) {
        val state = captured as DetailState
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            DetailViews.gallery(state.images, state.onImageClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Selector row: a weighted title, an optional subtitle, the current value and a down-arrow
     * icon, spaced by 8.
     */
    private fun renderOutlinedButton(scope: RowScope, composer: ComposerImpl, flags: Int) {
        val label = captured as SelectorLabel
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The title gets weight 1 from the row scope, so the fixed pieces after it keep their
            // own width.
            val titleModifier = scope.weight(modifierCompanion, 1.0f, false)
            val title = label.title
            val typographyLocal = TypographyLocals.LocalTypography
            val titleStyle = (composer.consume(typographyLocal) as TypeScale).primaryStyle
            val colorLocal = ColorSchemeLocals.LocalColorScheme
            Texts.appText(
                title, titleModifier, AppColors.mainText(composer.consume(colorLocal) as Palette), 0L, null, 0L, null,
                null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288
            )
            val spacing = 8f
            LayoutModifiers.spacer(SizeModifiers.width(modifierCompanion, spacing), composer)
            // The subtitle and its 4 wide gap appear only when the subtitle has a non-whitespace
            // character; a string of spaces counts as blank.
            if (!label.subtitle.isBlank()) {
                composer.startReplaceGroup(-1175695919)
                val subtitle = label.subtitle
                val subtitleStyle = TypographyStyles.body(composer.consume(typographyLocal) as TypeScale)
                Texts.appText(
                    subtitle, null, AppColors.mainText(composer.consume(colorLocal) as Palette), 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530
                )
                LayoutModifiers.spacer(SizeModifiers.width(modifierCompanion, 4f), composer)
            } else {
                composer.startReplaceGroup(-1178138285)
            }
            composer.end(false)
            val value = label.value
            val valueStyle = TypographyStyles.body(composer.consume(typographyLocal) as TypeScale)
            Texts.appText(
                value, null, AppColors.mainText(composer.consume(colorLocal) as Palette), 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530
            )
            LayoutModifiers.spacer(SizeModifiers.width(modifierCompanion, spacing), composer)
            val iconModifier = SizeModifiers.size(modifierCompanion, 16f)
            val arrowIcon = PainterResources.painterResource(R.drawable.ic_common_down, composer, 6)
            MaterialIcon.icon(440, 0, AppColors.iconTint(composer.consume(colorLocal) as Palette), iconModifier, "", composer, arrowIcon)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Dropdown item text for the captured menu option, with widthIn given 240 as its first value.
     */
    private fun renderDropdownItem(scope: RowScope, composer: ComposerImpl, flags: Int) {
        val option = captured as MenuOption
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            Texts.appText(
                option.label, SizeModifiers.widthIn(ModifierCompanion.INSTANCE, 240f, 0.0f, 2), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shop information block for one lazy list item: two centred messages between spacers and a
     * divider band at the bottom.
     */
    private fun renderObleRiaItem(scope: LazyItemScope, composer: ComposerImpl, flags: Int) {
        val shop = captured as ObleRia
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // appShop may be null; each message then falls back to an empty string and its text
            // element is still emitted, so the block keeps its height.
            val messageAvailable = shop.appShop?.messageAvailable
            val messageHowToUse = shop.appShop?.messageHowToUse
            val modifierCompanion = ModifierCompanion.INSTANCE
            val fillModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
            val colorLocal = ColorSchemeLocals.LocalColorScheme
            val surfaceColor = (composer.consume(colorLocal) as Palette).surfaceColor()
            val rectangle = Shapes.rectangle
            val columnModifier = FoundationModifiers.background(fillModifier, surfaceColor, rectangle)
            // Centred column on the surface colour: a 20 spacer, the available message, 4, the
            // how-to-use message with 16 horizontal padding, another 20, then an 8 high full-width
            // band in the divider colour.
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(columnModifier, composer)
            val factory = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(columnPolicy, NodeSetters.SetMeasurePolicy, composer)
            RuntimeHelpers.set(localMap, NodeSetters.SetCompositionLocals, composer)
            RuntimeHelpers.set(keyHash, NodeSetters.SetCompositeKeyHash, composer)
            RuntimeHelpers.applyKeyHash(NodeSetters.ApplyKeyHash, composer)
            RuntimeHelpers.set(materialized, NodeSetters.SetModifier, composer)
            val outerSpacing = 20f
            LayoutModifiers.spacer(SizeModifiers.height(modifierCompanion, outerSpacing), composer)
            val availableText = messageAvailable ?: ""
            val typographyLocal = TypographyLocals.LocalTypography
            val availableStyle = TypographyStyles.body(composer.consume(typographyLocal) as TypeScale)
            MaterialText.text(
                availableText, null, AppColors.headingText(composer.consume(colorLocal) as Palette), 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, availableStyle, composer, 0, 0, 65530
            )
            LayoutModifiers.spacer(SizeModifiers.height(modifierCompanion, 4f), composer)
            val howToUseText = messageHowToUse ?: ""
            val howToUseStyle = (composer.consume(typographyLocal) as TypeScale).secondaryStyle
            val howToUseColor = AppColors.mainText(composer.consume(colorLocal) as Palette)
            MaterialText.text(
                howToUseText, LayoutModifiers.paddingSymmetricDefault(modifierCompanion, 16f, 0.0f, 2), howToUseColor,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, howToUseStyle, composer, 48, 0, 65528
            )
            LayoutModifiers.spacer(SizeModifiers.height(modifierCompanion, outerSpacing), composer)
            LayoutModifiers.spacer(
                FoundationModifiers.background(
                    SizeModifiers.fillMaxWidth(SizeModifiers.height(modifierCompanion, 8f), 1.0f),
                    (composer.consume(colorLocal) as Palette).dividerColor(), rectangle
                ),
                composer
            )
            // Closes the column node.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Settings content for the captured state, padded by the given padding.
     */
    private fun renderPaddedContent(padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        val state = captured as SettingsState
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            SettingsViews.settingsContent(state, LayoutModifiers.padding(ModifierCompanion.INSTANCE, padding), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Scrollable pass information screen: a header and then up to three titled sections, each only
     * when its list is non-empty.
     */
    private fun renderAccountInfo(padding: PaddingValues, composer: ComposerImpl, flags: Int) {
        val info = captured as PassInfoState
        var changed = flags
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The column fills the padded area and scrolls vertically with a remembered scroll
            // state, with extra edge padding of 8 and 24.
            val columnModifier = LayoutModifiers.paddingEdgesDefault(
                FoundationModifiers.verticalScroll(
                    LayoutModifiers.padding(modifierCompanion, padding).then(SizeModifiers.FillMaxSize),
                    FoundationModifiers.rememberScrollState(composer), true
                ),
                0.0f, 8f, 0.0f, 24f, 5
            )
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(columnModifier, composer)
            val factory = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(columnPolicy, NodeSetters.SetMeasurePolicy, composer)
            RuntimeHelpers.set(localMap, NodeSetters.SetCompositionLocals, composer)
            RuntimeHelpers.set(keyHash, NodeSetters.SetCompositeKeyHash, composer)
            RuntimeHelpers.applyKeyHash(NodeSetters.ApplyKeyHash, composer)
            RuntimeHelpers.set(materialized, NodeSetters.SetModifier, composer)
            val header = info.header
            val certificateItems = info.certificateItems
            val userItems = info.userItems
            val passItems = info.passItems
            PassInfoViews.passHeader(header, composer, 0)
            val sectionSpacing = 16f
            LayoutModifiers.spacer(SizeModifiers.height(modifierCompanion, sectionSpacing), composer)
            // Pass and user sections are followed by a 16 spacer through spacerThenEnd; empty
            // lists open and close their own empty group with a shared key.
            if (!passItems.isEmpty()) {
                composer.startReplaceGroup(757430449)
                PassInfoViews.infoSection(StringResources.stringResource(R.string.cp_pass_info, composer), passItems, composer, 0)
                SpacerHelpers.spacerThenEnd(modifierCompanion, sectionSpacing, composer, composer, false)
            } else {
                composer.startReplaceGroup(751573154)
                composer.end(false)
            }
            if (!userItems.isEmpty()) {
                composer.startReplaceGroup(757738713)
                PassInfoViews.infoSection(StringResources.stringResource(R.string.cp_user_info, composer), userItems, composer, 0)
                SpacerHelpers.spacerThenEnd(modifierCompanion, sectionSpacing, composer, composer, false)
            } else {
                composer.startReplaceGroup(751573154)
                composer.end(false)
            }
            // The certificate section has no trailing spacer; whichever branch runs, its group is
            // closed by the shared end(false) below, after which end(true) closes the column node.
            if (!certificateItems.isEmpty()) {
                composer.startReplaceGroup(758044869)
                PassInfoViews.infoSection(StringResources.stringResource(R.string.cp_certificate_info, composer), certificateItems, composer, 0)
            } else {
                composer.startReplaceGroup(751573154)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row for one pending item, reached for every kind not listed in invoke.
     */
    private fun renderPendingItem(item: PendingItem, scope: LazyItemScope, composer: ComposerImpl, flags: Int) {
        if (composer.shouldExecute(1 and flags, (flags and 0x11) != 16)) {
            PendingViews.pendingRow(item, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
