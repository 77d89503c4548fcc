// input: Compose's text field display types under renamed names: KeyboardType = VisualTransformation,
// TextFieldStateHolder = TransformedText.
package input

typealias KeyboardType = androidx.compose.ui.text.input.VisualTransformation
typealias TextFieldStateHolder = androidx.compose.ui.text.input.TransformedText
