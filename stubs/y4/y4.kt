// y4: androidx.compose.ui.text.input under renamed names: TextFieldValue and VisualTransformation (g0_2).
package y4

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
typealias g0_2 = androidx.compose.ui.text.input.VisualTransformation
