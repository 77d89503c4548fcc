/*
 * Animates a text field's decoration from its input phase through one Transition over
 * ExpireDateAdapter. That transition drives four values together: label progress, placeholder
 * alpha, indicator color and label color. Each value maps both the current phase and the target
 * phase through one rule and animates between the two results, so all four move in step. Color
 * values need a TwoWayConverter for the target color's color space, which stays in the remembered
 * slot until that space changes. The current animated values are then handed to content.
 */
package app.ui.compose4

import animation.Animations
import animation.FiniteAnimationSpec
import animation.TwoWayConverter
import app.mycollection.SegmentSpecs
import app.dispatch4.ComposableLambda
import app.compose.IndicatorRestart
import q3.ColorValue
import runtime.snapshot.ComposerConstants
import runtime.snapshot.ComposerImpl
import app.ticket.usage.ColorSpaceFunction
import animation3.ColorVectorFunctions

object TextFieldIndicator {
    fun drawIndicator(
        state: ExpireDateAdapter,
        focusedColor: Long,
        unfocusedColor: Long,
        colors: TextFieldColors,
        enabled: Boolean,
        content: ComposableLambda,
        composer: ComposerImpl,
        changed: Int
    ) {
        val toVector = ColorVectorFunctions.toVector
        composer.startRestartGroup(509439888)
        // Five three-bit slots in argument order, as changed/unchanged values: state (compared by
        // ordinal) 4/2, focusedColor 32/16, unfocusedColor 256/128, colors 2048/1024, enabled
        // 16384/8192.
        val dirty = changed or (if (composer.changedInt(state.ordinal)) 4 else 2) or
            (if (composer.changedLong(focusedColor)) 32 else 16) or
            (if (composer.changedLong(unfocusedColor)) 256 else 128) or
            (if (composer.changedInstance(colors)) 2048 else 1024) or
            (if (composer.changedBoolean(enabled)) 16384 else 8192)
        // 0x12493 keeps bit 0 and each slot's unchanged bit, so the result equals 0x12492 only
        // when bit 0 is clear and all five arguments are unchanged. content has no slot.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // (dirty and 0xe) forwards state's slot, and 0x30 sets bits in the slot of the label
            // string.
            val transition = Animations.updateTransition(state, "TextFieldInputState", composer, (dirty and 0xe) or 0x30, 0)
            val transitionState = transition.transitionState
            val targetState = transition.targetState
            val floatConverter = Animations.floatConverter

            // Label progress: 1 when focused or holding text, 0 when empty
            val initialLabelPhase = transitionState.currentState() as ExpireDateAdapter
            composer.startReplaceGroup(389927550)
            // No else is needed because ExpireDateAdapter's three entries are all listed. For
            // example, going from UnfocusedEmpty to Focused animates 0 to 1.
            val initialLabelProgress = when (initialLabelPhase) {
                ExpireDateAdapter.Focused, ExpireDateAdapter.UnfocusedNotEmpty -> 1.0f
                ExpireDateAdapter.UnfocusedEmpty -> 0.0f
            }
            composer.end(false)
            val targetLabelPhase = targetState.value as ExpireDateAdapter
            composer.startReplaceGroup(389927550)
            val targetLabelProgress = when (targetLabelPhase) {
                ExpireDateAdapter.Focused, ExpireDateAdapter.UnfocusedNotEmpty -> 1.0f
                ExpireDateAdapter.UnfocusedEmpty -> 0.0f
            }
            composer.end(false)
            transition.segment()
            composer.startReplaceGroup(-883519390)
            // Label progress, indicator color and label color all use the same tween arguments.
            val labelSpec = Animations.tween(150, 0, null, 6)
            composer.end(false)
            val labelProgress = Animations.createTransitionAnimation(
                transition, initialLabelProgress, targetLabelProgress, labelSpec, floatConverter, composer, 196608
            )

            // Placeholder alpha: hidden when empty and enabled, or when holding text
            val placeholderSpecs = SegmentSpecs(24)
            val initialPlaceholderPhase = transitionState.currentState() as ExpireDateAdapter
            composer.startReplaceGroup(1246942589)
            val initialPlaceholderAlpha = when (initialPlaceholderPhase) {
                ExpireDateAdapter.Focused -> 1.0f
                // A disabled empty field keeps alpha 1 and an enabled one gets 0. enabled is in
                // the dirty bits, so toggling it recomputes both ends.
                ExpireDateAdapter.UnfocusedEmpty -> if (enabled) 0.0f else 1.0f
                ExpireDateAdapter.UnfocusedNotEmpty -> 0.0f
            }
            composer.end(false)
            val targetPlaceholderPhase = targetState.value as ExpireDateAdapter
            composer.startReplaceGroup(1246942589)
            val targetPlaceholderAlpha = when (targetPlaceholderPhase) {
                ExpireDateAdapter.Focused -> 1.0f
                ExpireDateAdapter.UnfocusedEmpty -> if (enabled) 0.0f else 1.0f
                ExpireDateAdapter.UnfocusedNotEmpty -> 0.0f
            }
            composer.end(false)
            val placeholderAlpha = Animations.createTransitionAnimation(
                transition, initialPlaceholderAlpha, targetPlaceholderAlpha,
                placeholderSpecs.specFor(transition.segment(), composer, 0) as FiniteAnimationSpec,
                floatConverter, composer, 196608
            )

            // Indicator color: focused color only in the focused phase
            val targetIndicatorPhase = targetState.value as ExpireDateAdapter
            composer.startReplaceGroup(-2001931362)
            val targetIndicatorColor = when (targetIndicatorPhase) {
                ExpireDateAdapter.Focused -> focusedColor
                else -> unfocusedColor
            }
            composer.end(false)
            // The converter is rebuilt when the target color's space changes, or when the slot is
            // still empty on first composition.
            val indicatorColorSpace = ColorValue.colorSpaceOf(targetIndicatorColor)
            val indicatorSpaceChanged = composer.changed(indicatorColorSpace)
            var indicatorCached = composer.rememberedValue()
            val empty = ComposerConstants.Empty
            if (indicatorSpaceChanged || indicatorCached === empty) {
                val fromVector = ColorSpaceFunction(indicatorColorSpace, 9)
                indicatorCached = TwoWayConverter(toVector, fromVector)
                composer.updateRememberedValue(indicatorCached)
            }
            val indicatorConverter = indicatorCached as TwoWayConverter
            val initialIndicatorPhase = transitionState.currentState() as ExpireDateAdapter
            composer.startReplaceGroup(-2001931362)
            // focusedColor is used only for Focused, and both unfocused phases take
            // unfocusedColor. So a move between UnfocusedEmpty and UnfocusedNotEmpty leaves the
            // indicator color unchanged.
            val initialColor = when (initialIndicatorPhase) {
                ExpireDateAdapter.Focused -> focusedColor
                else -> unfocusedColor
            }
            composer.end(false)
            val initialIndicator = ColorValue(initialColor)
            val finalIndicatorPhase = targetState.value as ExpireDateAdapter
            composer.startReplaceGroup(-2001931362)
            val finalColor = when (finalIndicatorPhase) {
                ExpireDateAdapter.Focused -> focusedColor
                else -> unfocusedColor
            }
            composer.end(false)
            val targetIndicator = ColorValue(finalColor)
            transition.segment()
            composer.startReplaceGroup(-2017811095)
            val indicatorSpec = Animations.tween(150, 0, null, 6)
            composer.end(false)
            val indicatorColor = Animations.createTransitionAnimation(
                transition, initialIndicator, targetIndicator, indicatorSpec, indicatorConverter, composer, 196608
            )

            // Label color comes from the colors provider for each phase
            val colorFlags = (dirty and 0x1c00) or 0x180
            val labelColorSpace = ColorValue.colorSpaceOf(
                (colors.valueFor(targetState.value, composer, (colorFlags shr 6) and 0x70) as ColorValue).packed
            )
            val labelSpaceChanged = composer.changed(labelColorSpace)
            var labelCached = composer.rememberedValue()
            if (labelSpaceChanged || labelCached === empty) {
                val fromVector = ColorSpaceFunction(labelColorSpace, 9)
                labelCached = TwoWayConverter(toVector, fromVector)
                composer.updateRememberedValue(labelCached)
            }
            val labelConverter = labelCached as TwoWayConverter
            val currentPhase = transitionState.currentState()
            // Reaches the same flags another way. Shifting left 3 puts the colors slot at bits
            // 13-15, 0xc00 adds bits 10-11, and then shifting right 9 and masking with 0x70 keeps
            // bits 4-6. For 1408 this gives 0x2c00, then 22, then 16, as above.
            val labelFlags = ((((colorFlags shl 3) and 0xe000) or 0xc00) shr 9) and 0x70
            // valueFor is asked for the current phase and for the target phase, giving the two
            // ends of the label color animation.
            val initialLabelColor = colors.valueFor(currentPhase, composer, labelFlags)
            val targetLabelColor = colors.valueFor(targetState.value, composer, labelFlags)
            transition.segment()
            composer.startReplaceGroup(-1176639650)
            val labelColorSpec = Animations.tween(150, 0, null, 6)
            composer.end(false)
            val labelColor = Animations.createTransitionAnimation(
                transition, initialLabelColor, targetLabelColor, labelColorSpec, labelConverter, composer, 196608
            )

            // Reads each animation's current value from its valueState; colors are unwrapped to
            // packed Longs and rewrapped as ColorValue for content.
            val progress = (labelProgress.valueState.value as Number).toFloat()
            val indicatorPacked = (indicatorColor.valueState.value as ColorValue).packed
            val indicator = ColorValue(indicatorPacked)
            val labelPacked = (labelColor.valueState.value as ColorValue).packed
            content.invokeContent(
                progress, indicator, ColorValue(labelPacked),
                (placeholderAlpha.valueState.value as Number).toFloat(), composer, 24576
            )
        } else {
            composer.skipToGroupEnd()
        }
        // If a scope is returned, its block keeps this object, every argument and the original
        // changed value for a rerun.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IndicatorRestart(this, state, focusedColor, unfocusedColor, colors, enabled, content, changed)
        }
    }
}
