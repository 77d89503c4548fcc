/*
 * Measures content with no height limit and reports a height clamped to the incoming maximum.
 * Placement is done by a UiCallbackHandler built from this modifier, the placeable and the clamped
 * height.
 */
package app.input.pointer

import app.content.UiCallbackHandler
import app.ui.density.ConstraintValues
import layout.LayoutNodeHolder
import layout.LayoutScope
import layout.MeasureModifier
import layout.MeasureResult
import text.TextFieldStateHolder

data class VerticalScrollLayoutModifier(
    val scrollerPosition: AnchorContext,
    val cursorOffset: Int,
    val transformedText: TextFieldStateHolder,
    val textLayoutResultProvider: Function0<*>,
) : MeasureModifier {
    override fun measure(scope: LayoutScope, measurable: LayoutNodeHolder, constraints: Long): MeasureResult {
        /* Measure the content without a height limit. */
        val placeable = measurable.measure(ConstraintValues.copy(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        /* The visible height is limited by the incoming max height. */
        val height = Math.min(placeable.height, ConstraintValues.maxHeight(constraints))
        return LayoutScope.layout(
            scope, placeable.width, height,
            UiCallbackHandler(this, placeable, height, 7)
        )
    }
}
