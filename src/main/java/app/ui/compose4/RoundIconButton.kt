/*
 * Composes a round clickable button: a centered box node whose modifier chains the caller's
 * modifier, MinimumTouchModifier and a clickable with a ripple of radius ButtonRippleRadius. The
 * changed and defaults bits are folded into a dirty mask that decides whether the body runs.
 * Omitted arguments become EmptyModifier and enabled = true only inside the body. Content runs
 * with ContentAlphaLocal set to the current alpha when enabled and 0.38 when not, and the restart
 * scope receives a RestartLambda holding the arguments.
 */
package app.ui.compose4

import androidx.compose.ui.Modifier
import app.callbacks.RestartLambda
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import ui.graphics.ColorUtils
import ui.graphics.ColorValue
import ui.interaction.clickableModifier
import ui.layout.boxMeasurePolicy
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.materializeModifier
import ui.node.UiNode
import ui.semantics.SemanticRole
import util.KeyHashHelper

// Ripple radius of RoundIconButton.
@JvmField
val ButtonRippleRadius: Float = 24f

// Bit 2 of defaults: modifier omitted; bit 4: enabled omitted.
fun RoundIconButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // This is a var because an omitted enabled is replaced with true inside the body.
    var isEnabled = enabled
    composer.startRestartGroup(1316660641)
    var dirty: Int
    // When the caller leaves the onClick bits (mask 6) at zero, the instance is compared: 4 marks
    // it changed and 2 unchanged. The same pattern holds for modifier (16/32), enabled (128/256)
    // and content (8192/16384).
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFlag(isEnabled)) 256 else 128)
    }
    var dirtyFlags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    // Mask 0x2493 keeps bit 0 and each slot's unchanged bit. With onClick 2, an omitted modifier
    // 0x30, enabled 128, the fixed 0xc00 and content 8192, the masked value is 9362, so the second
    // argument is false.
    if (composer.skipping(dirtyFlags and 1, (dirtyFlags and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val indicationLocal = IndicationLocal
        val clickable = clickableModifier(
            currentModifier.then(MinimumTouchModifier),
            null,
            rippleIndication(ButtonRippleRadius, 4, 0L, false),
            isEnabled,
            SemanticRole(0),
            onClick,
            8
        )
        val policy = boxMeasurePolicy(Alignments.centeredBox, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = materializeModifier(clickable, composer)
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
        val alpha: Float
        if (isEnabled) {
            composer.startReplaceGroup(-1874697310)
            // Enabled content keeps the alpha that ContentAlphaLocal already provides.
            alpha = (composer.consume(ContentAlphaLocal) as Number).toFloat()
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1874696477)
            val color = (composer.consume(ContentColorLocal) as ColorValue).value
            if ((composer.consume(ColorsLocal) as ColorPalette).isLight()) {
                ColorUtils.luminance(color)
            } else {
                ColorUtils.luminance(color)
            }
            composer.endGroup(false)
            // Disabled content gets alpha 0.38 whichever palette is active.
            alpha = 0.38f
        }
        // Shifting right by 9 moves content's bits 0x6000 down to 0x70. For content changed
        // (16384) this gives 0x20, so the flags are 40.
        ComposeUtils.remember(ContentAlphaLocal.provides(alpha), content, composer, ((dirtyFlags shr 9) and 0x70) or 8)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart re-invokes with the original changed and defaults. When the body ran,
        // currentModifier and isEnabled already hold their default values.
        scope.updateBlock = RestartLambda(onClick, currentModifier, isEnabled, content, changed, defaults)
    }
}
