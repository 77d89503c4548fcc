/*
 * Decorates a text field's inner editor as a composable lambda that takes the inner field, the
 * composer and change flags. It first records in the flags whether the inner field changed, then
 * either runs its body or skips its group. When it runs, it builds a remembered container and
 * hands it, together with the stored settings, to TextFieldComponents.decorationBox. All settings
 * are fixed at construction.
 */
package app.myroute.composables

import events.EventChannel
import app.ui.compose4.Shape
import app.ui.compose4.TextFieldComponents
import graphics.ContentPadding
import app.dispatch4.ComposableLambdas
import layout.VisualTransformation
import runtime.UiComposer

class TextFieldContent(
    val label: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val textStyle: androidx.compose.ui.text.input.VisualTransformation,
    val interactionSource: EventChannel,
    val readOnly: Boolean,
    val leadingContent: Function2<UiComposer, Int, Unit>?,
    val trailingContent: Function2<UiComposer, Int, Unit>?,
    val colors: Shape,
    val visualTransformation: VisualTransformation,
    val showPlaceholder: Boolean,
    val alpha: Float,
    val contentPadding: ContentPadding
) : Function3<Function2<UiComposer, Int, Unit>, UiComposer, Int, Unit> {

    override fun invoke(innerTextField: Function2<UiComposer, Int, Unit>, composer: UiComposer, changed: Int) {
        var flags = changed
        // Record whether innerTextField changed, then skip the body when nothing relevant did.
        if ((flags and 6) == 0) {
            // Marker 4 means innerTextField changed and 2 means it did not; this runs only when
            // the caller left both bits unset.
            flags = flags or if (composer.changed(innerTextField)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 (markers 2 and 16 set, bit 0
        // clear); setting bit 0 forces it to run.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val container = ComposableLambdas.rememberLambda(
                888241362,
                BoxLayoutPolicy(
                    showPlaceholder,
                    enabled,
                    readOnly,
                    interactionSource,
                    colors,
                    alpha,
                    contentPadding
                ),
                composer
            )
            // Only innerTextField's change bits are forwarded, shifted into the callee's second
            // slot; for example, 4 becomes 32.
            TextFieldComponents.decorationBox(
                label,
                innerTextField,
                enabled,
                singleLine,
                textStyle,
                interactionSource,
                readOnly,
                leadingContent,
                null,
                trailingContent,
                null,
                colors,
                visualTransformation,
                container,
                composer,
                (flags shl 3) and 0x70,
                2048
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
