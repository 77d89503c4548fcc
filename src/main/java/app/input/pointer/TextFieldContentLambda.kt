/*
 * Puts three different composable bodies behind one two-argument function, with kind choosing the
 * body. Each body reads six untyped slots, two flags and stored change bits. Each secondary
 * constructor fixes the kind and moves its arguments into the slots, and invoke casts the slots
 * back in the same order, so a constructor's slot order and its branch's casts must stay in step.
 * Kind 0 emits a layout node for a text field and then its selection and cursor handles. Kind 1
 * forwards to ReserveConfirmViews.reserveContent, and kind 2 forwards to
 * AgreementScreens.countrySelection.
 */
package app.input.pointer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.unit.Density
import app.compose.search.AgreementScreens
import app.gesture.state.TextFieldSelectionManager
import app.ticket.reserve.ReserveConfirmViews
import app.ticket5.PaymentDto
import app.support2.ComponentDelegate
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import ui.modifier.BoxLayout
import modifier.Modifier2
import node.ComposeNodeFactories
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import text.OffsetTranslator
import text.ScrollState

class TextFieldContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flagOne: Boolean,
    val flagTwo: Boolean,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changeFlags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 0: enabled and readOnly become flagOne and flagTwo. Manager, state, onTextLayout,
     * value, offsetMapping and density fill the slots in that order.
     */
    constructor(
        manager: TextFieldSelectionManager, state: LegacyTextFieldState, enabled: Boolean, readOnly: Boolean,
        onTextLayout: Function1<*, *>, value: ScrollState, offsetMapping: OffsetTranslator, density: Density,
        changed: Int
    ) : this(0, manager, state, enabled, readOnly, onTextLayout, value, offsetMapping, density, changed)

    /**
     * Kind 1: padding and delegate take the first two slots, and mobility, portInfo, bicycleInfo
     * and payment take slots three to six.
     */
    constructor(
        padding: PaddingValues, delegate: ComponentDelegate, mobility: Mobility, portInfo: BicyclePortInfo,
        bicycleInfo: BicycleInfo, payment: PaymentDto, flagOne: Boolean, flagTwo: Boolean, changed: Int
    ) : this(1, padding, delegate, flagOne, flagTwo, mobility, portInfo, bicycleInfo, payment, changed)

    /**
     * Kind 2: items and countries take the first two slots, so this constructor's parameter order
     * differs from the slot order.
     */
    constructor(
        flagOne: Boolean, items: List<*>, flagTwo: Boolean, countries: ResidenceCountries, onSelect: Function1<*, *>,
        firstAction: Function2<*, *, *>, secondAction: Function2<*, *, *>, onDismiss: Function1<*, *>, changed: Int
    ) : this(2, items, countries, flagOne, flagTwo, onSelect, firstAction, secondAction, onDismiss, changed)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? = when (kind) {
        0 -> {
            val manager = first as TextFieldSelectionManager
            val state = second as LegacyTextFieldState
            val onTextLayout = third as Function1<*, *>
            val value = fourth as ScrollState
            val offsetMapping = fifth as OffsetTranslator
            val density = sixth as Density

            val composer = composerArg as Composer
            val changed = changedArg as Int
            var showHandles = true
            // The low bit of changed, and whether the low two bits equal 2, decide through
            // shouldCompose whether the body runs or the group is skipped. For example, changed =
            // 2 passes 0 and false.
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                // The measure policy captures the state, layout callback, value, mapping, density
                // and the stored changeFlags.
                val measurePolicy = CameraMoveEvent(state, onTextLayout, value, offsetMapping, density, changeFlags)
                val keyHash = composer.keyHash.hashCode()
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = BoxLayout.materialize(Modifier2.empty, composer)
                val factory = ComposeNodeFactories.create
                // Creates the node on first insertion and reuses it otherwise. Policy, locals, key
                // hash, the node updater and the modifier are then applied in that order, and
                // endGroup(true) closes the node.
                composer.startNode()
                if (composer.isInserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.update(measurePolicy, ComposeNodeFactories.measurePolicySetter, composer)
                ComposeUtils.update(locals, ComposeNodeFactories.localsSetter, composer)
                ComposeUtils.update(keyHash, ComposeNodeFactories.keyHashSetter, composer)
                ComposeUtils.applyNodeUpdate(ComposeNodeFactories.nodeUpdater, composer)
                ComposeUtils.update(modifier, ComposeNodeFactories.modifierSetter, composer)
                composer.endGroup(true)
                // The handles show only when the handle state is not None, the coordinates exist
                // and are attached, and the field is enabled. Every other case clears showHandles.
                val enabled = flagOne
                if (state.handleState() != BatchLambda.None && state.coordinates() != null) {
                    val coordinates = state.coordinates()!!
                    if (!coordinates.isAttached() || !enabled) {
                        showHandles = false
                    }
                } else {
                    showHandles = false
                }
                // Selection handles are called on every composed pass, with the visibility passed
                // as a flag.
                MemoState.selectionHandles(manager, showHandles, composer, 0)
                // The cursor handle appears only in the Cursor state, when the field is not
                // read-only and is enabled. The other branch opens and closes an empty replace
                // group under its own key.
                if (state.handleState() == BatchLambda.Cursor && !flagTwo && enabled) {
                    composer.startReplaceGroup(-714666198)
                    MemoState.cursorHandle(manager, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-714589318)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val padding = first as PaddingValues
            val delegate = second as ComponentDelegate
            val mobility = third as Mobility
            val portInfo = fourth as BicyclePortInfo
            val bicycleInfo = fifth as BicycleInfo
            val payment = sixth as PaymentDto
            val composer = composerArg as Composer
            changedArg as Int
            // The incoming changedArg is only cast. The stored changeFlags, with bit 0 forced on,
            // go through changedFlags instead.
            val changed = ComposeUtils.changedFlags(changeFlags or 1)
            ReserveConfirmViews.reserveContent(
                padding, delegate, mobility, portInfo, bicycleInfo, payment, flagOne, flagTwo, composer, changed
            )
            Unit
        }

        else -> {
            val items = first as List<*>
            val countries = second as ResidenceCountries
            val onSelect = third as Function1<*, *>
            val firstAction = fourth as Function2<*, *, *>
            val secondAction = fifth as Function2<*, *, *>
            val onDismiss = sixth as Function1<*, *>
            val composer = composerArg as Composer
            changedArg as Int
            // Same rule as kind 1: the stored flags with bit 0 set are used, not changedArg.
            val changed = ComposeUtils.changedFlags(changeFlags or 1)
            // flagOne and flagTwo sit first and third, around items, following the screen's
            // parameter order.
            AgreementScreens.countrySelection(
                flagOne,
                items,
                flagTwo,
                countries,
                onSelect,
                firstAction,
                secondAction,
                onDismiss,
                composer,
                changed
            )
            Unit
        }
    }
}
