/*
 * Hosts several Compose content bodies behind one Function3, so one class can be passed wherever a
 * three-argument composable lambda is expected. invoke receives a slot argument (padding or a
 * container scope), the Composer and the changed-bits int, and the mode field picks which body
 * runs. The five untyped fields hold each body's captured values and are cast back inside its
 * branch, so whatever sets them must put each value in the slot that mode reads. Mode 0 shows a
 * web page, mode 1 an animated tab item, mode 2 a timetable list with an overlay and auto-scroll,
 * mode 3 a scrollable form, and any other mode a station pager. Every body first folds the slot
 * argument's change state into the bits, then either emits its tree or skips to the group end.
 */
package app.route.content

import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import animation.Animatable
import animation.Animatables
import animation.Easings
import animation.TweenSpec
import callbacks.CapturingLambda
import com.google.android.gms.internal.ads.ComposeNodeHelper
import app.ui3.Components
import components.TextComponents
import composehelpers.ComposeHelpers
import formfields.FormFields
import forms.FieldType
import formui.FieldChangeLambda
import formui.FormFieldUiModel
import formui.FormUiState
import foundation.FoundationModifiers
import graphics.GraphicsLayers
import graphics.ShadowDefaults
import graphics.TransformOrigins
import jp.co.toyota.myroute.R
import app.dispatch4.ComposableLambdas
import launch.AnimationLaunchLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContainerScope
import layout.Layouts
import layout.RowPolicies
import app.compose.util.SizeModifiers
import listutils.ListTransforms
import lists.LazyListState
import modifiers.Alignments
import modifiers.ModifierCompanion
import modifiers.ModifierMaterializer
import app.scroll.PagerState
import platform.CompositionLocals
import runtime.Composer
import runtime.ComposerStatics
import runtime.Effects
import runtime.Updaters
import scaleeffects.ScaleLaunchLambda
import semantics.SemanticsModifiers
import semanticsactions.TabSemanticsLambda
import app.ui.compose4.ColorScheme
import theme.ColorSchemes
import theme.SelectionCallback
import theme.TabController
import theme.TabItem
import theme.Typographies
import app.ui.compose4.Typography
import timetable.TimetableUiState
import timetableui.TimetableComponents
import timetablevm.TimetableHandler
import brivozo.PagerPageContent
import brivozo.StationState
import uinode.UiNodeSetters
import units.Density
import units.Dp
import widgets.LazyLists
import widgets.Pagers
import app.ui7.StringResources

/** Several composable content lambdas sharing one class; [mode] selects the body that runs. */
class RouteScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a mode 1 (tab item) body with the slots reordered: label goes to first, and
     * selectedTab, currentTab, items and controller go to second through fifth. That is the order
     * in which the mode 1 branch casts them back, not the parameter order.
     */
    constructor(
        selectedTab: TabItem,
        currentTab: TabItem,
        items: ArrayList<*>,
        controller: TabController,
        label: String,
    ) : this(label, selectedTab, currentTab, items, controller, 1)

    /**
     * Builds a mode 2 (timetable) body. rowHeight is stored in third, handler in fourth and
     * density in fifth, which is where the mode 2 branch reads them, so the slot order differs
     * from the parameter order.
     */
    constructor(
        listState: LazyListState,
        timetableState: TimetableUiState,
        handler: TimetableHandler,
        density: Density,
        rowHeight: MutableState<*>,
    ) : this(listState, timetableState, rowHeight, handler, density, 2)

    /**
     * Always returns Unit. p1 is the slot argument, p2 the Composer and p3 the caller's changed
     * bitmask. If the fields or arguments do not match what the selected mode casts them to, the
     * cast throws ClassCastException before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = ModifierCompanion.Instance
        // Sentinel that rememberedValue returns when a slot has nothing stored yet. Each remember
        // step below compares against it by identity to decide whether to create and store a fresh
        // value.
        val empty = ComposerStatics.Empty
        // Values 0 to 3 have their own bodies; every other value, including negative ones, falls
        // through to the pager body.
        when (mode) {
            0 -> {
                val url = first as String
                val client = second as WebViewClient
                val webState = third as MutableState<*>
                val progressState = fourth as MutableState<*>
                val errorState = fifth as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // A zero in bits 1–2 (mask 6) means the caller did not report whether padding
                // changed, so it is compared here: 4 marks it as different, 2 as the same.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Passes the force bit (bit 0) and whether the bits under mask 0x13 differ from 18
                // to shouldExecute; 18 is padding known unchanged plus bit 16 set. Example:
                // changed = 0b10010 masks to 18, while 0b10100 masks to 0b10000 and so differs.
                // When shouldExecute returns false the group is skipped.
                if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                    // In inspection mode a static preview replaces the live web view, so the
                    // client, url and state holders are not used.
                    if (composer.consume(CompositionLocals.LocalInspectionMode) as Boolean) {
                        composer.startReplaceGroup(1928023664)
                        WebViewScreens.webViewPreview(0, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1928080890)
                        // The state-change callback is stored only when the slot is empty, so it
                        // is created once and never refreshed. It keeps the three state holders it
                        // captured first, even if later calls bring different ones.
                        var onStateChange = composer.rememberedValue()
                        if (onStateChange === empty) {
                            onStateChange = CapturingLambda(webState, progressState, errorState, 2)
                            composer.updateRememberedValue(onStateChange)
                        }
                        // Only this call's padding bits (mask 0xe) are forwarded, so the callee's
                        // own skip check can reuse the padding comparison made above.
                        WebViewScreens.webViewContent(
                            padding, url, client, onStateChange as Function1<Any?, Any?>, composer,
                            (changed and 0xe) or 0xc00,
                        )
                        composer.end(false)
                    }
                } else {
                    // Reached when nothing relevant changed; the composer keeps the previously
                    // emitted web view as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val selectedTab = second as TabItem
                val currentTab = third as TabItem
                val items = fourth as ArrayList<*>
                val controller = fifth as TabController
                val label = first as String
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                    // Tabs are compared with equals, so a distinct but equal TabItem still counts
                    // as selected.
                    val isSelected = selectedTab == currentTab
                    // A selected tab animates for 150 after a delay of 75, an unselected one for
                    // 75 with no delay, and a selected tab whose transformed list has exactly one
                    // item also starts at once. Example: selected among three items gives
                    // TweenSpec(150, 75), unselected gives (75, 0), a sole selected item gives
                    // (150, 0).
                    var delay = 75
                    val duration: Int
                    if (isSelected) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    if (!isSelected || ListTransforms.transform(items).size == 1) {
                        delay = 0
                    }
                    val alphaSpec = TweenSpec(duration, delay, Easings.StandardCurve)
                    // The click callback is rebuilt only when the selected tab or controller
                    // instance changes; otherwise the stored instance is reused, so consumers see
                    // a stable lambda.
                    val invalidSelect = composer.changedInstance(selectedTab) or composer.changedInstance(controller)
                    var onSelect = composer.rememberedValue()
                    if (invalidSelect || onSelect === empty) {
                        onSelect = SelectionCallback(1, selectedTab, controller)
                        composer.updateRememberedValue(onSelect)
                    }
                    val onSelectAction = onSelect as Function0<Unit>
                    var alphaRemembered = composer.rememberedValue()
                    if (alphaRemembered === empty) {
                        // The start value matters only on first composition: a tab selected then
                        // starts at alpha 0.0, an unselected one at 1.0. After that the remembered
                        // animatable keeps its current value, and only the launched effect changes
                        // it.
                        alphaRemembered = Animatables.animatable(if (!isSelected) 1.0f else 0.0f)
                        composer.updateRememberedValue(alphaRemembered)
                    }
                    val alphaAnimatable = alphaRemembered as Animatable
                    // The effect lambda is rebuilt when the animatable, the selection, the spec or
                    // the click callback changes, so it always captures current values. The
                    // launched effect is keyed only on isSelected, so it restarts only when
                    // selection flips.
                    val invalidAlpha = composer.changedInstance(alphaAnimatable) or
                        composer.changedBoolean(isSelected) or
                        composer.changedInstance(alphaSpec) or
                        composer.changed(onSelectAction)
                    var alphaEffect = composer.rememberedValue()
                    if (invalidAlpha || alphaEffect === empty) {
                        alphaEffect = AnimationLaunchLambda(2, alphaAnimatable, alphaSpec, onSelectAction, null, isSelected)
                        composer.updateRememberedValue(alphaEffect)
                    }
                    Effects.launchedEffect(isSelected, alphaEffect as Function2<Any?, Any?, Any?>, composer)
                    val alphaState = alphaAnimatable.state
                    val scaleSpec = TweenSpec(duration, delay, Easings.LinearCurve)
                    var scaleRemembered = composer.rememberedValue()
                    if (scaleRemembered === empty) {
                        // A tab selected on first composition starts at scale 0.8, an unselected
                        // one at 1.0; the remembered animatable then carries its value across
                        // recompositions.
                        scaleRemembered = Animatables.animatable(if (!isSelected) 1.0f else 0.8f)
                        composer.updateRememberedValue(scaleRemembered)
                    }
                    val scaleAnimatable = scaleRemembered as Animatable
                    val invalidScale = composer.changedInstance(scaleAnimatable) or
                        composer.changedBoolean(isSelected) or
                        // Unlike the alpha effect, the scale effect does not capture the click
                        // callback, so the callback is not part of its invalidation.
                        composer.changedInstance(scaleSpec)
                    var scaleEffect = composer.rememberedValue()
                    if (invalidScale || scaleEffect === empty) {
                        scaleEffect = ScaleLaunchLambda(scaleAnimatable, isSelected, scaleSpec, null)
                        composer.updateRememberedValue(scaleEffect)
                    }
                    Effects.launchedEffect(isSelected, scaleEffect as Function2<Any?, Any?, Any?>, composer)
                    val scaleState = scaleAnimatable.state
                    // Both axes read the same animated value, so the tab scales uniformly around
                    // the center origin.
                    val scaleX = (scaleState.valueState.value as Number).toFloat()
                    val scaleY = (scaleState.valueState.value as Number).toFloat()
                    val alpha = (alphaState.valueState.value as Number).toFloat()
                    val transformOrigin = TransformOrigins.Center
                    val shadowColor = ShadowDefaults.DefaultShadowColor
                    // Scale and alpha from the two animatables are applied in one graphics layer
                    // with a rectangle shape and the default shadow color. Reading the
                    // animatables' state here makes this body recompose on each animation frame.
                    val layerModifier = GraphicsLayers.graphicsLayer(
                        modifierCompanion, scaleX, scaleY, alpha, 0.0f, 0.0f, transformOrigin,
                        GraphicsLayers.RectangleShape, false, shadowColor, shadowColor,
                    )
                    // The semantics lambda is rebuilt when selection, label or the selected tab
                    // changes, so accessibility properties follow the current tab state.
                    val invalidSemantics = composer.changedBoolean(isSelected) or
                        composer.changed(label) or
                        composer.changedInstance(selectedTab)
                    var semanticsProperties = composer.rememberedValue()
                    if (invalidSemantics || semanticsProperties === empty) {
                        semanticsProperties = TabSemanticsLambda(1, label, selectedTab, isSelected)
                        composer.updateRememberedValue(semanticsProperties)
                    }
                    val semanticsModifier = SemanticsModifiers.semantics(
                        layerModifier, false, semanticsProperties as Function1<Any?, Any?>,
                    )
                    // Emits a layout node with a top-start box policy that wraps the layer and
                    // semantics modifiers. The reusable-node start must be matched by end(true)
                    // after the content.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = Updaters.compositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(semanticsModifier, composer)
                    val factory = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setNode(measurePolicy, UiNodeSetters.SetMeasurePolicy, composer)
                    Updaters.setNode(localMap, UiNodeSetters.SetCompositionLocals, composer)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    // The composite key hash is written only for a new node or when the stored
                    // hash differs, which avoids redundant node updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.setNode(modifier, UiNodeSetters.SetModifier, composer)
                    // The caller's content gets only the bits for its own parameter (mask 0xe),
                    // which record whether the content lambda instance changed.
                    content.invoke(composer, changed and 0xe)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val listState = first as LazyListState
                val timetableState = second as TimetableUiState
                val handler = fourth as TimetableHandler
                val density = fifth as Density
                // Held as a read-only State because this body only reads the row height, for the
                // scroll offset below and through the list content lambda.
                val rowHeight: State<*> = third as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                    // The list sits inside the scaffold padding, fills the remaining space and
                    // paints the theme's background color behind itself.
                    val listModifier = FoundationModifiers.background(
                        SizeModifiers.fillMaxSize(Layouts.padding(modifierCompanion, padding), 1.0f),
                        (composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme).backgroundColor(),
                        GraphicsLayers.RectangleShape,
                    )
                    // Item content is rebuilt only when the timetable state or handler instance
                    // changes. rowHeight is captured as the same holder each time and is not part
                    // of the key.
                    val invalidContent = composer.changedInstance(timetableState) or composer.changedInstance(handler)
                    var listContent = composer.rememberedValue()
                    if (invalidContent || listContent === empty) {
                        listContent = CapturingLambda(timetableState, handler, rowHeight, 27)
                        composer.updateRememberedValue(listContent)
                    }
                    // Only the modifier, list state and item content are supplied; the remaining
                    // positions are null or false placeholders that the defaults mask tells the
                    // callee to replace.
                    LazyLists.lazyColumn(
                        listModifier, listState, null, false, null, null, null, false, null,
                        listContent as Function1<Any?, Any?>, composer, 0, 508,
                    )
                    val fillModifier = SizeModifiers.FillWholeMaxSize
                    // A second full-size node aligned bottom-end holds the timetable overlay. It
                    // is emitted after the list and closed before the auto-scroll call.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BottomEnd, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(fillModifier, composer)
                    val factory = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setNode(measurePolicy, UiNodeSetters.SetMeasurePolicy, composer)
                    Updaters.setNode(localMap, UiNodeSetters.SetCompositionLocals, composer)
                    Updaters.setNode(keyHash, UiNodeSetters.SetCompositeKeyHash, composer)
                    Updaters.applyNode(UiNodeSetters.ReuseAssertion, composer)
                    Updaters.setNode(modifier, UiNodeSetters.SetModifier, composer)
                    TimetableComponents.timetableOverlay(timetableState, composer, 0)
                    composer.end(true)
                    val sections = timetableState.sections
                    val sectionItems: List<*>?
                    val scrollOffset: Float
                    // Measured row height when there are sections, otherwise a fixed fallback
                    if (sections != null && sections.items.also { sectionItems = it } != null && !(sectionItems as Collection<*>).isEmpty()) {
                        // Example: at density 2, a measured row height of 48 dp gives 96 px; with
                        // no section items the 30 dp fallback gives 60 px. This branch requires
                        // rowHeight to hold a Dp.
                        scrollOffset = density.toPx((rowHeight.value as Dp).value)
                    } else {
                        scrollOffset = density.toPx(30f)
                    }
                    // toInt truncates toward zero, so an offset of 45.7 px becomes 45 before it
                    // reaches the auto-scroll.
                    TimetableComponents.timetableAutoScroll(timetableState, listState, scrollOffset.toInt(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val formState = first as FormUiState
                val onOptionSelected = second as Function2<Any?, Any?, Any?>
                val onTextChanged = third as Function2<Any?, Any?, Any?>
                val onBack = fourth as Function0<Unit>
                val onNext = fifth as Function0<Unit>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The same skip test as in the other modes, split into locals.
                val shouldRender = changed and 0x13 != 18
                val skipFlag = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    // Outer column: padded by the scaffold, filling the max size, kept inside the
                    // safe insets and scrolling vertically. Symmetric padding of 24 on the
                    // vertical axis is added outside the scroll.
                    val columnModifier = FoundationModifiers.scroll(
                        Layouts.insetsPadding(
                            Layouts.padding(modifierCompanion, padding).then(SizeModifiers.FillWholeMaxSize),
                            Layouts.SafeInsets,
                        ),
                        FoundationModifiers.rememberScrollState(composer),
                        true,
                    )
                    val sectionSpacing = 24f
                    val paddedColumnModifier = Layouts.paddingSymmetric(columnModifier, 0.0f, sectionSpacing, 1)
                    val arrangementTop = Arrangements.Top
                    val alignStart = Alignments.Start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(paddedColumnModifier, composer)
                    val factory = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.SetMeasurePolicy
                    Updaters.setNode(columnPolicy, setMeasurePolicy, composer)
                    val setCompositionLocals = UiNodeSetters.SetCompositionLocals
                    Updaters.setNode(localMap, setCompositionLocals, composer)
                    val boxedKeyHash: Int = keyHash
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    Updaters.setNode(boxedKeyHash, setKeyHash, composer)
                    val reuseAssertion = UiNodeSetters.ReuseAssertion
                    Updaters.applyNode(reuseAssertion, composer)
                    val setModifier = UiNodeSetters.SetModifier
                    Updaters.setNode(modifier, setModifier, composer)
                    // Header row, scrolling horizontally
                    val headerScroll = FoundationModifiers.scroll(
                        SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
                        FoundationModifiers.rememberScrollState(composer),
                        false,
                    )
                    // The horizontal inset shared by the header row and the fields column.
                    val horizontalPadding = 16f
                    val headerModifier = Layouts.paddingSymmetric(headerScroll, horizontalPadding, 0.0f, 2)
                    val itemSpacing = 8f
                    // Header children are spaced 8 apart and aligned to the top. Title and
                    // description sit side by side, and the row scrolls horizontally when they
                    // exceed the width.
                    val headerPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spacedBy(itemSpacing), Alignments.Top, composer, 6,
                    )
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocalMap = composer.currentCompositionLocalMap
                    val headerMaterialized = ModifierMaterializer.materialize(headerModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setNode(headerPolicy, setMeasurePolicy, composer)
                    Updaters.setNode(headerLocalMap, setCompositionLocals, composer)
                    ComposeNodeHelper.setKeyHashAndReuse(headerKeyHash, composer, setKeyHash, composer, reuseAssertion)
                    Updaters.setNode(headerMaterialized, setModifier, composer)
                    // Title, message and field list are read once from the state, before any field
                    // is emitted.
                    val title = formState.title
                    val message = formState.message
                    val fields = formState.fields
                    Components.headerText(title, null, null, 0L, 0L, composer, 0)
                    Components.headerText(formState.description, null, null, 0L, 0L, composer, 0)
                    // Closes only the header row node; the outer column stays open for the rest of
                    // the form.
                    composer.end(true)
                    Layouts.spacer(SizeModifiers.height(modifierCompanion, sectionSpacing), composer)
                    // Form fields column
                    val fieldsModifier = Layouts.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2)
                    // The fields column node opened here is not closed after the loop, so the
                    // message, the 32 gap and the button row below are emitted inside it.
                    val fieldsPolicy = ColumnPolicies.columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                    val fieldsKeyHash = composer.compoundKeyHash.hashCode()
                    val fieldsLocalMap = composer.currentCompositionLocalMap
                    val fieldsMaterialized = ModifierMaterializer.materialize(fieldsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setNode(fieldsPolicy, setMeasurePolicy, composer)
                    Updaters.setNode(fieldsLocalMap, setCompositionLocals, composer)
                    ComposeNodeHelper.setKeyHashAndReuse(fieldsKeyHash, composer, setKeyHash, composer, reuseAssertion)
                    Updaters.setNode(fieldsMaterialized, setModifier, composer)
                    // One replace group wraps the whole loop, so the number of fields can change
                    // between compositions without shifting the slots that follow.
                    composer.startReplaceGroup(-634035755)
                    fields.forEachIndexed { index, item ->
                        val field = item as FormFieldUiModel
                        val label = field.label
                        val options = field.options
                        val hint = field.hint
                        TextComponents.text(
                            label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(Typographies.LocalTypography) as Typography).titleStyle,
                            composer, 0, 0, 65534,
                        )
                        Layouts.spacer(SizeModifiers.height(modifierCompanion, itemSpacing), composer)
                        val type = field.type
                        // Each field type opens its own replace group with a distinct key, so a
                        // field that changes type does not pick up another type's remembered
                        // callback.
                        when (type) {
                            FieldType.BUTTON -> {
                                composer.startReplaceGroup(538525554)
                                // Button and drop-down fields both report through
                                // onOptionSelected, text fields through onTextChanged. Each
                                // callback is rebuilt when the parent callback or the field's
                                // index changes, so a reordered field gets a callback carrying its
                                // new index.
                                val invalid = composer.changed(onOptionSelected) or composer.changedInt(index)
                                var onChange = composer.rememberedValue()
                                if (invalid || onChange === empty) {
                                    onChange = FieldChangeLambda(index, 0, onOptionSelected)
                                    composer.updateRememberedValue(onChange)
                                }
                                FormFields.buttonGroupField(0, hint, options, onChange as Function1<Any?, Any?>, composer)
                                composer.end(false)
                            }
                            FieldType.TEXT_FIELD -> {
                                composer.startReplaceGroup(538871545)
                                val inputValue = field.inputValue
                                val invalid = composer.changed(onTextChanged) or composer.changedInt(index)
                                var onChange = composer.rememberedValue()
                                if (invalid || onChange === empty) {
                                    onChange = FieldChangeLambda(index, 1, onTextChanged)
                                    composer.updateRememberedValue(onChange)
                                }
                                // Text fields show the field's current inputValue; only this
                                // branch reads it.
                                FormFields.textInputField(inputValue, onChange as Function1<Any?, Any?>, hint, composer, 0)
                                composer.end(false)
                            }
                            FieldType.DROP_DOWN -> {
                                composer.startReplaceGroup(539210096)
                                val invalid = composer.changed(onOptionSelected) or composer.changedInt(index)
                                var onChange = composer.rememberedValue()
                                if (invalid || onChange === empty) {
                                    onChange = FieldChangeLambda(index, 2, onOptionSelected)
                                    composer.updateRememberedValue(onChange)
                                }
                                FormFields.dropDownField(0, hint, options, onChange as Function1<Any?, Any?>, composer)
                                composer.end(false)
                            }
                            // Image and date fields render nothing beyond their label and the gap
                            // that follows, but still open and close a group so the slot structure
                            // matches the other branches.
                            FieldType.IMAGE, FieldType.DATE -> {
                                composer.startReplaceGroup(17405161)
                                composer.end(false)
                            }
                            else -> throw ComposeHelpers.noBranchError(17370463, composer, false)
                        }
                        // A gap of 24 goes between fields only. The last field opens an empty
                        // group instead, so each iteration opens and closes exactly one group
                        // here.
                        if (index != fields.lastIndex) {
                            composer.startReplaceGroup(539646948)
                            Layouts.spacer(SizeModifiers.height(modifierCompanion, sectionSpacing), composer)
                        } else {
                            composer.startReplaceGroup(531051485)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                    // The message appears 10 below the fields only when showMessage is true and a
                    // message exists. Otherwise an empty group keeps the group structure
                    // identical.
                    if (formState.showMessage && message != null) {
                        composer.startReplaceGroup(1821325972)
                        Layouts.spacer(SizeModifiers.height(modifierCompanion, 10f), composer)
                        FormFields.formMessage(message, null, composer, 0)
                    } else {
                        composer.startReplaceGroup(1812543765)
                    }
                    composer.end(false)
                    // A fixed gap of 32 separates the form content from the button row.
                    Layouts.spacer(SizeModifiers.height(modifierCompanion, 32f), composer)
                    // Bottom row with back and next buttons
                    val buttonsModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    // The back and next buttons are pushed to opposite ends of a full-width row
                    // and centered vertically.
                    val buttonsPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54,
                    )
                    val buttonsKeyHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocalMap = composer.currentCompositionLocalMap
                    val buttonsMaterialized = ModifierMaterializer.materialize(buttonsModifier, composer)
                    val buttonsFactory = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonsFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setNode(buttonsPolicy, UiNodeSetters.SetMeasurePolicy, composer)
                    Updaters.setNode(buttonsLocalMap, UiNodeSetters.SetCompositionLocals, composer)
                    Updaters.setNode(buttonsKeyHash, UiNodeSetters.SetCompositeKeyHash, composer)
                    Updaters.applyNode(UiNodeSetters.ReuseAssertion, composer)
                    Updaters.setNode(buttonsMaterialized, UiNodeSetters.SetModifier, composer)
                    Components.iconTextButton(
                        StringResources.stringResource(R.string.ma_button_go_back, composer), onBack, null, 0L,
                        R.drawable.ic_common_back, null, 0.0f, null, composer, 24576, 236,
                    )
                    // canProceed drives the next button's enabled argument and is the only form
                    // state the buttons read.
                    Components.primaryButton(
                        onNext, StringResources.stringResource(R.string.proceed_to_next, composer), null, null, null,
                        formState.canProceed, null, 0L, 0L, 0L, 0L, 0L, 0.0f, null, null, null, null,
                        composer, 0, 0, 131036,
                    )
                    // Closes the nodes still open, with one flag for each: the button row, the
                    // fields column and the outer scrolling column.
                    ComposeHelpers.endNodes(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val pagerState = first as PagerState
                val stationState = second as StationState
                val primaryAction = third as Function2<Any?, Any?, Any?>
                val secondaryAction = fourth as Function2<Any?, Any?, Any?>
                val stationCallback = fifth as Function1<Any?, Any?>
                val scope = p1 as ContainerScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // The container scope takes the place that padding has in the other modes for
                    // the change check.
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                    // Page content is a remembered composable lambda with a fixed key, built from
                    // the station state and the three callbacks. All other pager parameters are
                    // left to the defaults mask.
                    Pagers.horizontalPager(
                        pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null,
                        ComposableLambdas.rememberComposableLambda(
                            201756107,
                            PagerPageContent(stationState, primaryAction, secondaryAction, stationCallback),
                            composer,
                        ),
                        composer, 0, 16382,
                    )
                    // While stationState is loading, an indicator is emitted after the pager,
                    // using the scope's content modifier. Otherwise an empty group keeps the group
                    // structure the same.
                    if (stationState.isLoading) {
                        composer.startReplaceGroup(-1494928236)
                        Components.loadingIndicator(scope.contentModifier(), 0L, composer, 0, 2)
                    } else {
                        composer.startReplaceGroup(-1500772232)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
