/*
 * Builds Compose layout nodes by hand through ComposerImpl. Each function opens a restart group,
 * decides from packed change bits whether to run or skip, and leaves a restart block holding its
 * arguments. showTitleAndText emits an outer node with TitleTextMeasurePolicy and weight 1, and
 * inside it up to two boxes tagged "title" and "text". showCard wraps title, text and content into
 * a remembered lambda drawn by Surfaces.surface. showSpacedBox hosts content under a width and
 * height policy. Every node follows the same order: open, create or reuse, set policy, locals, key
 * hash and modifier, emit children, end.
 */
package app.ui.compose4

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import app.dispatch.ContentSlots
import app.dispatch4.ComposableLambda
import app.dispatch4.ComposableLambdas
import f7.NodeUpdates
import g4.LayoutIds
import i4.ComposeUiNodeCompanion
import ui.modifier.Alignments
import ui.modifier.ComposedModifierKt
import ui.modifier.ModifierCompanion
import app.compose.util.BoxPolicies
import app.compose.util.HorizontalAlignElement
import app.compose.util.LayoutWeightElement
import app.compose.util.PaddingKt
import l1.Preconditions
import app.editor.RestartBlock
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposerImpl
import runtime.snapshot.Updater
import app.core2.TextUnits

// Horizontal padding of 24 on both sides; top and bottom take their defaults
@JvmField
val titlePadding: Modifier = PaddingKt.paddingDefault(ModifierCompanion.INSTANCE, 24f, 0f, 24f, 0f, 10)

/**
 * The last argument marks defaulted values by bit. In titlePadding, 10 sets bits 1 and 3 (top and
 * bottom); here 2 sets only bit 1, so top is defaulted and bottom is 28.
 */
@JvmField
val textPadding: Modifier = PaddingKt.paddingDefault(ModifierCompanion.INSTANCE, 24f, 0f, 24f, 28f, 2)

@JvmField
val iconSizeSmall: Long = TextUnits.sp(36)
@JvmField
val iconSizeMedium: Long = TextUnits.sp(38)
@JvmField
val iconSizeLarge: Long = TextUnits.sp(40)

fun showTitleAndText(
    title: Function2<Any?, Any?, Any?>?,
    text: Function2<Any?, Any?, Any?>?,
    composer: ComposerImpl,
    changed: Int
) {
    composer.startRestartGroup(1213983107)
    // Packs three change bits per parameter. title adds 32 when changed and 16 when not, text adds
    // 256 or 128, and the caller's flags are ORed in.
    val dirty = (if (composer.changedInstance(title)) 32 else 16) or changed or
        (if (composer.changedInstance(text)) 256 else 128)
    // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are all set, and
    // bit 1 can come only from the caller. With changed = 2 and both lambdas unchanged, dirty is
    // 0x92, which masks to 146, so the argument is false. With changed = 0 it is always true.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val weight = 1.0f
        if (!(weight > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // Weight must be positive and is capped at Float.MAX_VALUE; the constant 1.0f passes both
        // checks unchanged.
        val weightModifier = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
        // The policy is stored in the slot on first composition and read back on later passes, so
        // every pass reuses one instance.
        var policy = composer.rememberedValue()
        if (policy === ComposerConstants.Empty) {
            policy = TitleTextMeasurePolicy.INSTANCE
            composer.updateRememberedValue(policy)
        }
        val measurePolicy = policy as MeasurePolicy
        val keyHash = composer.compositeKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val modifier = ComposedModifierKt.materialize(weightModifier, composer)
        val nodeFactory = ComposeUiNodeCompanion.nodeFactory
        // A node must be open before the Updater calls below apply to it. When inserting, a new
        // node is created from nodeFactory; otherwise the existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
        Updater.set(measurePolicy, setMeasurePolicy, composer)
        val setLocals = ComposeUiNodeCompanion.setLocals
        Updater.set(locals, setLocals, composer)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from it,
        // not on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNodeCompanion.setModifier
        Updater.set(modifier, setModifier, composer)
        val start = Alignments.start
        val topStart = Alignments.topStart
        // Each branch has its own replace-group key, so switching title between null and non-null
        // swaps the group instead of reusing the other branch's slots.
        if (title == null) {
            composer.startReplaceGroup(1809237538)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1809237539)
            val titleModifier = LayoutIds.layoutId(titlePadding, "title").then(HorizontalAlignElement(start))
            val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compositeKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.materialize(titleModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, setMeasurePolicy, composer)
            Updater.set(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            Updater.set(boxModifier, setModifier, composer)
            // Runs inside the open box node, so whatever title emits becomes that box's child; the
            // 0 passes no change bits.
            title.invoke(composer, 0)
            // Closes the box node and then the replace group, the reverse of the order they were
            // opened; the text branch below follows the same pattern.
            composer.end(true)
            composer.end(false)
        }
        if (text == null) {
            composer.startReplaceGroup(1809370342)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1809370343)
            val textModifier = LayoutIds.layoutId(textPadding, "text").then(HorizontalAlignElement(start))
            val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compositeKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.materialize(textModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, setMeasurePolicy, composer)
            Updater.set(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            Updater.set(boxModifier, setModifier, composer)
            text.invoke(composer, 0)
            composer.end(true)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // If a scope is returned, its block keeps title, text and the original changed value for a
    // rerun.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestart(title, text, changed, 0)
    }
}

fun showCard(
    content: ComposableLambda,
    modifier: Modifier,
    title: Function2<Any?, Any?, Any?>?,
    text: Function2<Any?, Any?, Any?>?,
    shape: Shape,
    backgroundColor: Long,
    contentColor: Long,
    composer: ComposerImpl,
    changed: Int
) {
    composer.startRestartGroup(1945098332)
    // Seven three-bit slots, one per argument, listed as changed/unchanged values: content 4/2,
    // modifier 32/16, title 256/128, text 2048/1024, shape 16384/8192, backgroundColor
    // 131072/65536, contentColor 1048576/524288.
    val dirty = changed or (if (composer.changedInstance(content)) 4 else 2) or
        (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changedInstance(title)) 256 else 128) or
        (if (composer.changedInstance(text)) 2048 else 1024) or
        (if (composer.changed(shape)) 16384 else 8192) or
        (if (composer.changedLong(backgroundColor)) 131072 else 65536) or
        (if (composer.changedLong(contentColor)) 1048576 else 524288)
    // 0x92493 keeps bit 0 and every unchanged bit, so equality with 0x92492 means bit 0 is clear
    // and all seven arguments are unchanged. Changing only modifier sets 32 instead of 16, so the
    // masked value differs and the body runs.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.startDefaults()
        // If bit 0 of changed is set and the defaults are still valid, the defaults section is
        // skipped.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val body = ComposableLambdas.rememberComposableLambda(802957984, ContentSlots(title, text, content, 21), composer)
        // Moves each argument's bits into the slot it fills in surface. modifier moves from bits
        // 4-6 to 1-3, shape from 13-15 to 4-6, backgroundColor from 16-18 to 7-9, and contentColor
        // from 19-21 to 10-12. 0x180000 sets fixed bits in the body's slot, and 48 sets bits 4 and
        // 5, the positions of the null and 0.0f arguments.
        val shifted = dirty shr 9
        Surfaces.surface(
            modifier, shape, backgroundColor, contentColor, null, 0.0f, body, composer,
            ((dirty shr 3) and 0xe) or 0x180000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
            48
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartBlock(content, modifier, title, text, shape, backgroundColor, contentColor, changed, 2)
    }
}

fun showSpacedBox(
    width: Float,
    height: Float,
    content: ComposableLambda,
    composer: ComposerImpl,
    changed: Int
) {
    composer.startRestartGroup(1271829505)
    // Skipping depends only on the caller's changed bits: the second argument is false when bit 0
    // is clear and bits 1, 4 and 7 are set.
    if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
        // Unlike the title policy, this one is built when the slot is empty or when width or height
        // changes, and is reused on later compositions otherwise.
        val sizeChanged = composer.changed(width) or composer.changed(height)
        var policy = composer.rememberedValue()
        if (sizeChanged || policy === ComposerConstants.Empty) {
            policy = FacilityParcelCreator(width, height)
            composer.updateRememberedValue(policy)
        }
        val measurePolicy = policy as MeasurePolicy
        val keyHash = composer.compositeKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val modifier = ComposedModifierKt.materialize(ModifierCompanion.INSTANCE, composer)
        val nodeFactory = ComposeUiNodeCompanion.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set(measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy, composer)
        Updater.set(locals, ComposeUiNodeCompanion.setLocals, composer)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        Updater.set(modifier, ComposeUiNodeCompanion.setModifier, composer)
        // content runs inside the open node with flags 6; end(true) then closes that node.
        content.invoke(composer, 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SpacedBoxRestart(width, height, content, changed)
    }
}
