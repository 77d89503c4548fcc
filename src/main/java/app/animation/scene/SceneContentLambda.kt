/*
 * Composable content body whose caseIndex picks one of two screens, and whose untyped fields and
 * arguments are cast separately in each case, so a wrong type throws ClassCastException. Case 0
 * wraps one paged scene in composition locals: a lifecycle owner derived from the transition and
 * the app bar sink, the animated scope, the source, and that source's value from the scene map.
 * Any other case draws a ticket bottom sheet whose page is chosen by the integer second argument.
 */
package app.animation.scene

import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import animation.AppDetailAdapter
import animation3.AnimatedScope
import app.compose.util.ScreenLambda
import app.paging.DefaultPoolHolder
import app.paging.PagedSource
import app.paging.SecondaryPoolHolder
import app.ui7.StringResources
import app.ui8.QrScanButton
import app.ui8.TermsOfUseMessage
import app.ui8.TicketDialog
import app.ui8.showTicketTermsList
import collection.ArrayListSink
import jp.co.toyota.myroute.R
import kotlin.jvm.functions.Function4
import layout.ColumnArrangements
import layout.ColumnPolicies
import layout.EntryContentLambda
import node.UiNodeOps
import owner.LocalAppContext
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import ui.modifier.Alignment
import ui.modifier.Modifier2
import ui.modifier.ModifierMaterializer

class SceneContentLambda(
    val state: Any?,
    val payload: Any?,
    val extras: Any?,
    val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        param: Any?,
        secondParam: Any?,
        thirdParam: Any?,
        fourthParam: Any?
    ): Any? {
        if (caseIndex == 0) {
            val r = state as AppDetailAdapter
            val appBars = payload as ArrayListSink
            val targetScenes = extras as Map<AnimatedSceneKey, Any?>
            val next = secondParam as PagedSource<*, *>
            val composer: Composer = thirdParam as Composer
            // The state is RESUMED only when the transition's current state equals the target
            // scene and the sink is empty. Mid-animation, or with even one sink entry, the owner
            // stays STARTED.
            val sceneState = if (r.transitionState.currentState() == r.targetScene.value && appBars.isEmpty()) {
                Lifecycle.State.RESUMED
            } else {
                Lifecycle.State.STARTED
            }
            val state = LocalAppContext.local.provides(QrScanButton.rememberOwner(sceneState, composer))
            val outer = LocalAnimatedScope.local.provides(param as AnimatedScope)
            val secondary = SecondaryPoolHolder.sharedDispatcher.provides(next)
            // Map.getValue throws NoSuchElementException when no entry matches. Keys compare by
            // source class and key, so a new source object with the same class and key finds the
            // same value.
            val primary = DefaultPoolHolder.sharedDispatcher.provides(
                targetScenes.getValue(
                    AnimatedSceneKey(next)
                )
            )
            // All four values are provided in one call, so the entry content for next sees every
            // one of them.
            ComposeUtils.provideLocals(
                arrayOf(state, outer, secondary, primary),
                ScreenLambda.rememberLambda(-1734941436, EntryContentLambda(next, 4), composer),
                composer,
                56
            )
        } else {
            // In these cases the state field is the dialog modifier, extras is the content
            // modifier, the second argument is the page index and the third is the Composer.
            val dialogModifier = state as Modifier
            val uiState = payload as TicketTermsOfUseBottomSheetUiState
            val function1 = uiState.onClickReservationButton
            val function0 = uiState.onClickDismissDialogButton
            val contentModifier = extras as Modifier
            val identifier = secondParam as Int
            val newid = thirdParam as Composer
            val id = Modifier2.Companion
            val id2 = Alignment.start
            // Page 0 shows the terms of use and page 1 the ticket selection list, while any other
            // index emits an empty group.
            if (identifier == 0) {
                newid.startReplaceGroup(-43229107)
                // Column layout node holding the terms of use page
                val measurePolicy = ColumnPolicies.measurePolicy(ColumnArrangements.top, id2, newid, 0)
                val keyHash = newid.compoundKeyHash.hashCode()
                val locals = newid.currentCompositionLocalMap
                val modifier = ModifierMaterializer.materialize(id, newid)
                val factory = UiNodeOps.constructor
                // A fresh node is created only while the composer is inserting; on recomposition
                // the existing node is reused and the setters below update it.
                newid.startReusableNode()
                if (newid.inserting) {
                    newid.createNode(factory)
                } else {
                    newid.useNode()
                }
                ComposeUtils.set(measurePolicy, UiNodeOps.setMeasurePolicy, newid)
                ComposeUtils.set(locals, UiNodeOps.setLocals, newid)
                ComposeUtils.set(keyHash, UiNodeOps.setKeyHash, newid)
                ComposeUtils.initialize(UiNodeOps.nodeInit, newid)
                ComposeUtils.set(modifier, UiNodeOps.setModifier, newid)
                val termsOfUse = uiState.ticketTermsOfUse
                val title = termsOfUse.description.title
                val caution = termsOfUse.description.caution
                // Only the first option whose kind is 1 is shown; if there is none, null is passed
                // and the dialog gets no option.
                val option = termsOfUse.optionList.firstOrNull { it.kind == 1 }
                TicketDialog(dialogModifier, title, caution, option, function0, function1, newid, 0)
                TermsOfUseMessage(0, contentModifier, termsOfUse.description.message, newid)
                // end(true) closes the node and end(false) closes the replace group, in the
                // reverse of the order they were started.
                newid.end(true)
                newid.end(false)
            } else {
                // Opening a group even for unknown pages means every path closes exactly one
                // replace group at the shared end call below.
                if (identifier != 1) {
                    newid.startReplaceGroup(-47419191)
                } else {
                    newid.startReplaceGroup(-42264139)
                    // Column layout node holding the ticket selection page
                    val measurePolicy = ColumnPolicies.measurePolicy(ColumnArrangements.top, id2, newid, 0)
                    val keyHash = newid.compoundKeyHash.hashCode()
                    val locals = newid.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(id, newid)
                    val factory = UiNodeOps.constructor
                    newid.startReusableNode()
                    if (newid.inserting) {
                        newid.createNode(factory)
                    } else {
                        newid.useNode()
                    }
                    ComposeUtils.set(measurePolicy, UiNodeOps.setMeasurePolicy, newid)
                    ComposeUtils.set(locals, UiNodeOps.setLocals, newid)
                    ComposeUtils.set(keyHash, UiNodeOps.setKeyHash, newid)
                    ComposeUtils.initialize(UiNodeOps.nodeInit, newid)
                    ComposeUtils.set(modifier, UiNodeOps.setModifier, newid)
                    // Unlike page 0, the title comes from a string resource, and no caution or
                    // option is passed.
                    val title = StringResources.stringResource(R.string.select_ticket, newid)
                    TicketDialog(
                        dialogModifier,
                        title,
                        null,
                        null,
                        function0,
                        function1,
                        newid,
                        3456,
                    )
                    showTicketTermsList(uiState, contentModifier, newid, 0)
                    newid.end(true)
                }
                newid.end(false)
            }

        }
        return Unit
    }

}
