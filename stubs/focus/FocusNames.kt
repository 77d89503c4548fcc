// focus: Compose's FocusRequester under its renamed package.
package focus

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
