// pointer: Compose's PointerInputChange under a renamed name.
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
