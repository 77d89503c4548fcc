/*
 * Routes one of several text-field callbacks onto the shared LegacyTextFieldState, with kind
 * choosing the callback. Kind 0 records outer coordinates on the layout proxy, kind 1 handles a
 * new text value, kinds 2 and 3 hand an action code to the action runner, and any other kind sets
 * touch mode. Each branch casts its input to the type it expects, so a mismatched input throws
 * ClassCastException.
 */
package app.input.pointer

import layout.AdData
import richtext.TextSpanRange
import runtime.snapshot.MutableStateHolder
import text.ActionCode
import text.ScrollState

class TextFieldChangeHandler(
    val state: LegacyTextFieldState,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val coordinates = input as AdData
                val proxy = state.layoutProxy()
                if (proxy != null) {
                    // Without a layout proxy the coordinates are dropped and nothing else is
                    // stored.
                    proxy.outerCoordinates = coordinates
                }
                Unit
            }

            1 -> {
                val recentlyFilled: MutableStateHolder = state.recentlyFilled
                val value = input as ScrollState
                val text = value.content.text
                val baseText = state.baseText
                // Only a change in the text itself hides the handles. A null baseText makes every
                // value count as changed.
                if (text != baseText?.text) {
                    state.handleStateHolder.value = BatchLambda.None
                    // A set recentlyFilled flag absorbs one text change: it is cleared and the
                    // highlight stays visible for that change only.
                    if (recentlyFilled.value as Boolean) {
                        recentlyFilled.value = false
                    } else {
                        state.highlightVisible.value = false
                    }
                }
                // Both ranges are reset to new copies of ZERO for every value, whether or not the
                // text changed.
                val zero = TextSpanRange.ZERO
                state.previewRange.value = TextSpanRange(zero)
                state.deletionRange.value = TextSpanRange(zero)
                // The callback runs after the resets, and the scope is invalidated only after
                // that.
                state.onValueChange.invoke(value)
                state.scope.invalidate()
                Unit
            }

            2 -> {
                val action = input as ActionCode
                state.actionRunner.run(action.value)
                Unit
            }

            3 -> {
                val action = input as ActionCode
                // Unlike kind 2, this branch returns whatever run returns rather than Unit.
                state.actionRunner.run(action.value)
            }

            else -> {
                val flag = input as Boolean
                state.touchMode.value = flag
                Unit
            }
        }
    }
}
