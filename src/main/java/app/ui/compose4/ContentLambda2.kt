/*
 * Runs one of many composable bodies, chosen by caseIndex, each taking the composer and a changed
 * bitmask. Most bodies either run content directly or wrap it in a layout node. To build a node, a
 * body collects the measure policy, locals, key hash and materialized modifier, creates or reuses
 * the node, applies those values through UiNode setters, runs content in a row, column or layout
 * scope, and closes the node group. Cases 3 and 7 build a nested ContentLambda2 in case 4 or 8
 * over the same content. Other cases hand content to a named screen or panel composable with fixed
 * flags.
 */
package app.ui.compose4

import app.dispatch4.ComposableLambda
import app.dispatch4.ComposableLambdas
import app.forms.RegistrationScreen
import app.panels.ContentPanel
import app.screens.ContentScreen
import app.ui8.AppTheme
import app.ui8.GoogleMapInfo
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import ui.layout.Arrangements
import ui.layout.ColumnScopeInstance
import ui.layout.LayoutScopeInstance
import ui.layout.RowScopeInstance
import ui.layout.Sizing
import ui.layout.boxMeasurePolicy
import ui.layout.columnMeasurePolicy
import ui.layout.rowMeasurePolicy
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.materializeModifier
import ui.node.UiNode
import util.KeyHashHelper

// Several composable bodies share this class; caseIndex selects the one that runs.
class ContentLambda2(@JvmField val content: ComposableLambda, @JvmField val caseIndex: Int) : (Composer, Int) -> Unit {

    // The middle argument is not used.
    constructor(content: ComposableLambda, flags: Int, caseIndex: Int) : this(content, caseIndex)

    /**
     * Only the low two bits of changed are read: bit 0, and whether those two bits equal 2, go to
     * composer.skipping, which picks between running a body and skipToGroupEnd. For changed = 2
     * the arguments are 0 and false.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // The value from ActionButtonHeight is bound to ContentAlphaLocal, and that
                    // binding is passed with content to ComposeUtils.remember with flags 8.
                    ComposeUtils.remember(ContentAlphaLocal.provides(ActionButtonHeight(composer)), content, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Starts from EmptyModifier and fills at fraction 1.0. The row measure policy
                    // uses the row arrangement and row cross alignment.
                    val modifier = Sizing.fill(EmptyModifier, 1.0f)
                    val policy = rowMeasurePolicy(Arrangements.forRow, Alignments.rowCrossAlignment, composer, 54)
                    // These values are read before the node is started, and the setters below
                    // apply them to the node.
                    val keyHash = ComposeUtils.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(modifier, composer)
                    val factory = UiNode.nodeFactory
                    // The node group opened here is closed by endGroup(true) after content has
                    // run, so content composes inside it.
                    composer.startReusableNode()
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(policy, UiNode.measurePolicySetter, composer)
                    ComposeUtils.set(locals, UiNode.localsSetter, composer)
                    val keyHashSetter = UiNode.keyHashSetter
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeUtils.set(materialized, UiNode.modifierSetter, composer)
                    // Content runs in RowScopeInstance with flags 6.
                    content.invokeInScope(RowScopeInstance, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Same node steps as case 1, but as a column with no sizing, so EmptyModifier
                    // is materialized.
                    val policy = columnMeasurePolicy(Arrangements.forColumn, Alignments.columnCrossAlignment, composer, 0)
                    val keyHash = ComposeUtils.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(EmptyModifier, composer)
                    val factory = UiNode.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(policy, UiNode.measurePolicySetter, composer)
                    ComposeUtils.set(locals, UiNode.localsSetter, composer)
                    val keyHashSetter = UiNode.keyHashSetter
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeUtils.set(materialized, UiNode.modifierSetter, composer)
                    content.invokeInScope(ColumnScopeInstance, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Passes the theme's label style and a composable made from a nested
                    // ContentLambda2 in case 4, which boxes the same content.
                    FacilityUsageAdapter(
                        (composer.consume(TypographyLocal) as Typography).labelStyle,
                        ComposableLambdas.invoke(-1686273317, ContentLambda2(content, 4), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    val base = EmptyModifier
                    // ContainerSize is used for both dimensions, giving a square box whose content
                    // the box policy centers.
                    val size = ContainerSize
                    val modifier = Sizing.size(base, size, size)
                    val policy = boxMeasurePolicy(Alignments.centeredBox, false)
                    val keyHash = ComposeUtils.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(modifier, composer)
                    val factory = UiNode.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(policy, UiNode.measurePolicySetter, composer)
                    ComposeUtils.set(locals, UiNode.localsSetter, composer)
                    val keyHashSetter = UiNode.keyHashSetter
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeUtils.set(materialized, UiNode.modifierSetter, composer)
                    // Content runs with changed 0 and no scope receiver, unlike the row and column
                    // cases.
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Calls ActionButton with changed 0 only after the skip check. Case 6 calls it
                    // with no check.
                    ActionButton(content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Runs without consulting changed or composer.skipping. The flags passed on come
                // from updateChangedFlags(1).
                val i = ComposeUtils.updateChangedFlags(1)
                ActionButton(content, composer, i)
            }
            7 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // ActionButtonHeight is read inside its own replace group, closed with
                    // endGroup(false) before the value is provided.
                    composer.startReplaceGroup(-1691869137)
                    val f1 = ActionButtonHeight(composer)
                    composer.endGroup(false)
                    // Unlike case 0, content is not passed directly. A nested ContentLambda2 in
                    // case 8 is wrapped by ComposableLambdas.invoke and passed with flags 56.
                    ComposeUtils.remember(
                        ContentAlphaLocal.provides(f1),
                        ComposableLambdas.invoke(-308149173, ContentLambda2(content, 8), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Content gets the row scope with flags 0 here, where case 1 passes 6.
                    content.invokeInScope(RowScopeInstance, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Same steps as case 2: an unsized column around content in
                    // ColumnScopeInstance.
                    val policy = columnMeasurePolicy(Arrangements.forColumn, Alignments.columnCrossAlignment, composer, 0)
                    val keyHash = ComposeUtils.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(EmptyModifier, composer)
                    val factory = UiNode.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(policy, UiNode.measurePolicySetter, composer)
                    ComposeUtils.set(locals, UiNode.localsSetter, composer)
                    val keyHashSetter = UiNode.keyHashSetter
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeUtils.set(materialized, UiNode.modifierSetter, composer)
                    content.invokeInScope(ColumnScopeInstance, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // Cases 10, 11, 13, 14 and 16 and the fallback skip the check and forward content
                // to another composable. This case uses updateChangedFlags(1), like case 6; the
                // others use 7.
                val i = ComposeUtils.updateChangedFlags(1)
                PaymentHistoryList(content, composer, i)
            }
            11 -> {
                val i = ComposeUtils.updateChangedFlags(7)
                GoogleMapInfo(content, composer, i)
            }
            12 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    // Content composes in LayoutScopeInstance with flags 6 and no node of its own.
                    content.invokeInScope(LayoutScopeInstance, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val i = ComposeUtils.updateChangedFlags(7)
                AppTheme(content, composer, i)
            }
            14 -> {
                val i = ComposeUtils.updateChangedFlags(7)
                ContentPanel(content, composer, i)
            }
            15 -> {
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    val policy = boxMeasurePolicy(Alignments.defaultBox, false)
                    // Here the key hash comes from compoundKeyHash.hashCode(). It is set every
                    // time and then followed by keyHashApplier, with no comparison against the
                    // remembered value.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(EmptyModifier, composer)
                    val factory = UiNode.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(policy, UiNode.measurePolicySetter, composer)
                    ComposeUtils.set(locals, UiNode.localsSetter, composer)
                    ComposeUtils.set(keyHash, UiNode.keyHashSetter, composer)
                    ComposeUtils.applySetter(UiNode.keyHashApplier, composer)
                    ComposeUtils.set(materialized, UiNode.modifierSetter, composer)
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val i = ComposeUtils.updateChangedFlags(7)
                RegistrationScreen(content, composer, i)
            }
            else -> {
                // Any caseIndex above 16, or any negative one, ends up at ContentScreen.
                val i = ComposeUtils.updateChangedFlags(7)
                ContentScreen(content, composer, i)
            }
        }
    }
}
