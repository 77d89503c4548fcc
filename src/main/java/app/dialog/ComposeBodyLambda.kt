/*
 * Renders one of several Compose bodies as a two-argument function, with the branch chosen by kind
 * and the inputs carried untyped in payload and extra. Each call casts p1 to the i0_2 composer
 * and, for most kinds, p2 to an integer change mask, then either emits content or calls
 * skipToGroupEnd. Kind 0 draws a setting row, kind 1 a text row, kinds 2 and 3 dialogs, and any
 * other kind a collection entry. Callbacks are cached in the composer's remembered slots and
 * rebuilt only when the view model or item instance changes or the slot is still empty.
 */
package app.dialog

import actions.ActionLambda
import androidx.compose.ui.Modifier
import callbacks.ToggleCallback
import collection.CollectionItem
import components.DialogButtonLambda
import app.ui.compose4.o8_2
import app.ui.compose4.q1_2
import app.ui.compose4.r1_2
import app.compose.util.d2_2
import mycollection.CollectionViewModel
import mycollection.SelectLambda
import runtime.snapshot.i0_2
import settings.SettingState
import settings.SettingsViewModel
import app.ui7.v0_2
import app.ui8.ColorTokens
import views.CouponItemView
import views.NotFoundItemView
import views.TextRowView
import views.TicketItemView
import widgets.AppSwitch
import tracing.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * payload and extra must match the kind: a SettingState with a SettingsViewModel for 0, a String
 * with a Modifier for 1, a nullable t1_2 or String with a Function0 for 2 and 3, and a
 * CollectionItem with a CollectionViewModel otherwise; a mismatch fails with ClassCastException at
 * the cast.
 */
class ComposeBodyLambda(val kind: Int, val payload: Any?, val extra: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 1 instance with text as payload and modifier as extra; changed is accepted but
     * not stored.
     */
    constructor(text: String, modifier: Modifier, changed: Int) : this(1, text, modifier)

    /**
     * Always returns Unit; the visible output is a side effect on the composer passed as p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = Composer.Empty
        val baseModifier = j3.l.d
        when (kind) {
            0 -> { // setting row: optional override-release link and a switch
                val composer = p1 as i0_2
                val mask = (p2 as Number).toInt()
                // V gets the low bit of the mask and whether the low two bits differ from 2; mask
                // 2 gives V(0, false) and mask 3 gives V(1, true). When V returns false the whole
                // body is replaced by skipToGroupEnd.
                if (composer.V(mask and 1, (mask and 3) != 2)) {
                    val state = payload as SettingState
                    val viewModel = extra as SettingsViewModel
                    // The row node is built from d2_2.a with vertical centering; createNode runs
                    // when composer.S is true and useNode otherwise, and the five s2.h_2 writes
                    // must follow before any child content is emitted.
                    val rowPolicy = d2_2.a(k1.j_2.a, Alignment.CenterVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(baseModifier, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(rowPolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(keyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    if (state.isOverridden) {
                        // Distinct replace-group keys for the overridden and plain branches let
                        // the Compose runtime treat the two shapes as separate groups, so toggling
                        // isOverridden swaps the text in or out instead of reusing its slots.
                        composer.startReplaceGroup(-1769566499)
                        val textColor = ColorTokens.actionTextColor(composer.consume(r1_2.a) as q1_2)
                        // The two checks are joined with a non-short-circuit or, so both calls
                        // always run; the click lambda is rebuilt when either input changes or
                        // when the slot still holds Composer.Empty on first composition.
                        val changed = composer.changedInstance(viewModel) or composer.f(state)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = ActionLambda(1, viewModel, state)
                            composer.updateRememberedValue(onClick)
                        }
                        o8_2.b(
                            "上書き解除",
                            k1.d_2.x(v0_2.b(baseModifier, onClick as Function0<Unit>, false, 3), 0.0f, 0.0f, 8.0f, 0.0f, 11),
                            textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064
                        )
                    } else {
                        composer.startReplaceGroup(-1778289434)
                    }
                    composer.q(false)
                    // The switch is emitted in both branches, so it always follows the optional
                    // text inside the same row node.
                    val checked = state.isEnabled
                    val changed = composer.changedInstance(viewModel) or composer.f(state)
                    var onCheckedChange = composer.rememberedValue()
                    if (changed || onCheckedChange === emptySlot) {
                        // ToggleCallback code 2 carries the same view model and state; it sits in
                        // the next remembered slot after the click lambda, so its slot position
                        // depends on whether the overridden branch ran, which the separate replace
                        // groups keep apart.
                        onCheckedChange = ToggleCallback(2, viewModel, state)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    AppSwitch.Content(
                        checked, onCheckedChange as Function1<Boolean, Unit>, null, 0L, 0L, 0L, 0L, composer, 0, 124
                    )
                    // This q(true) follows the row's content, just as q(false) followed the
                    // replace group above; keep the pairs balanced when adding children.
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 ignores p2; TextRowView.Content gets the fixed value s2.h_2.Q(1) in its
                // place.
                val guide = payload as String
                val pen = p1 as i0_2
                TextRowView.Content(s2.h_2.Q(1), extra as Modifier, guide, pen)
                return Unit
            }
            2 -> { // alert dialog with a title and a button
                val navOpen = p2 as Int
                val decrement = p1 as i0_2
                if (decrement.V(navOpen and 1, (navOpen and 3) != 2)) {
                    // The dialog receives two composable slots: the title from
                    // ComposeContentLambda kind 2 over the nullable t1_2, and the button from
                    // DialogButtonLambda code 0 wrapping the click function.
                    val bioOp = payload as t1_2?
                    val function = extra as Function0<Unit>
                    n2.d_2.b(
                        c3.h_2.f(2104559859, ComposeContentLambda(bioOp, 2), decrement), null,
                        c3.h_2.f(23976181, DialogButtonLambda(0, function), decrement), null, 0.0f, null, null, null,
                        decrement, 390
                    )
                } else {
                    decrement.skipToGroupEnd()
                }
                return Unit
            }
            3 -> { // alert dialog with an optional title and a button
                val mask = p2 as Int
                val logout = p1 as i0_2
                if (logout.V(mask and 1, (mask and 3) != 2)) {
                    // Same shape as kind 2, but the title is a nullable String passed to
                    // ComposeContentLambda kind 3, which falls back to a resource string when it
                    // is null, and the button uses DialogButtonLambda code 1.
                    val banner = payload as String?
                    val function = extra as Function0<Unit>
                    n2.d_2.b(
                        c3.h_2.f(1620876422, ComposeContentLambda(banner, 3), logout), null,
                        c3.h_2.f(-453144380, DialogButtonLambda(1, function), logout), null, 0.0f, null, null, null,
                        logout, 390
                    )
                } else {
                    logout.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // collection entry: not-found placeholder, or ticket and coupon rows
                // Any kind value other than 0 to 3 takes this branch.
                val harness = p1 as i0_2
                val lazyScope = (p2 as Number).toInt()
                val vm = extra as CollectionViewModel
                // isEditMode and selectedItems are read before the skip check, so these reads
                // happen even when the body is skipped.
                val editing = vm.isEditMode
                val selectedItems = vm.selectedItems
                val saveButton = payload as CollectionItem
                if (harness.V(lazyScope and 1, (lazyScope and 3) != 2)) {
                    // The placeholder is chosen only when the flag string equals "1"; any other
                    // value falls through to the ticket and coupon rows.
                    if (saveButton.notFoundContentFlg == "1") {
                        harness.startReplaceGroup(626358999)
                        val isEditing = vm.isEditMode
                        val isSelected = selectedItems.contains(saveButton)
                        val changed = harness.changedInstance(vm) or harness.changedInstance(saveButton)
                        var onCheck = harness.rememberedValue()
                        if (changed || onCheck === emptySlot) {
                            // SelectLambda's third argument tells the three call sites apart: 0
                            // for the placeholder, 1 for tickets and 2 for coupons.
                            onCheck = SelectLambda(vm, saveButton, 0)
                            harness.updateRememberedValue(onCheck)
                        }
                        NotFoundItemView.Content(null, isEditing, isSelected, onCheck as Function1<Boolean, Unit>, harness, 0)
                        harness.q(false)
                    } else {
                        harness.startReplaceGroup(626762340)
                        val ticket = saveButton.ticket
                        // Each nullable part opens a replace group even when absent; the keys
                        // 626777560 and 626777561 put present and absent tickets in different
                        // groups.
                        if (ticket == null) {
                            harness.startReplaceGroup(626777560)
                            harness.q(false)
                        } else {
                            harness.startReplaceGroup(626777561)
                            // Row clicks are disabled while edit mode is on, leaving only the
                            // selection callback active.
                            val clickEnabled = !editing
                            val changed = harness.changedInstance(vm) or harness.changedInstance(ticket)
                            var onClick = harness.rememberedValue()
                            if (changed || onClick === emptySlot) {
                                // ActionLambda code 5 captures the view model and ticket; the
                                // coupon path uses code 6.
                                onClick = ActionLambda(5, vm, ticket)
                                harness.updateRememberedValue(onClick)
                            }
                            val clickModifier = v0_2.b(baseModifier, onClick as Function0<Unit>, clickEnabled, 2)
                            val isSelected = selectedItems.contains(saveButton)
                            val isEditing = vm.isEditMode
                            // The click and selection callbacks take two consecutive remembered
                            // slots, so the remember calls must stay in this order for cached
                            // values to line up on recomposition.
                            val checkChanged = harness.changedInstance(vm) or harness.changedInstance(saveButton)
                            var onCheck = harness.rememberedValue()
                            if (checkChanged || onCheck === emptySlot) {
                                onCheck = SelectLambda(vm, saveButton, 1)
                                harness.updateRememberedValue(onCheck)
                            }
                            TicketItemView.Content(
                                clickModifier, isEditing, isSelected, ticket, onCheck as Function1<Boolean, Unit>,
                                harness, 0
                            )
                            harness.q(false)
                        }
                        // The coupon is handled independently of the ticket, under keys 627587032
                        // and 627587033, so an item carrying both shows a ticket row followed by a
                        // coupon row.
                        val coupon = saveButton.coupon
                        if (coupon == null) {
                            harness.startReplaceGroup(627587032)
                            harness.q(false)
                        } else {
                            harness.startReplaceGroup(627587033)
                            val clickEnabled = !editing
                            val changed = harness.changedInstance(vm) or harness.changedInstance(coupon)
                            var onClick = harness.rememberedValue()
                            if (changed || onClick === emptySlot) {
                                onClick = ActionLambda(6, vm, coupon)
                                harness.updateRememberedValue(onClick)
                            }
                            val clickModifier = v0_2.b(baseModifier, onClick as Function0<Unit>, clickEnabled, 2)
                            val isSelected = selectedItems.contains(saveButton)
                            val isEditing = vm.isEditMode
                            val checkChanged = harness.changedInstance(vm) or harness.changedInstance(saveButton)
                            var onCheck = harness.rememberedValue()
                            if (checkChanged || onCheck === emptySlot) {
                                onCheck = SelectLambda(vm, saveButton, 2)
                                harness.updateRememberedValue(onCheck)
                            }
                            CouponItemView.Content(
                                clickModifier, isEditing, isSelected, coupon, onCheck as Function1<Boolean, Unit>,
                                harness, 0
                            )
                            harness.q(false)
                        }
                        // This q(false) pairs with startReplaceGroup(626762340) opened for the
                        // non-placeholder branch.
                        harness.q(false)
                    }
                } else {
                    harness.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
