/*
 * Runs one text input session inside a caller-supplied coroutine scope. It starts a collector of
 * request updates and, when a focus state is given, a focus collector, both writing into the
 * shared resource holder. It then builds session callbacks and an input connection factory over
 * the same request state, selection state and holder. It hands the factory to the session and
 * suspends there. The collectors and the session all live in the same scope.
 */
package app.adapters

import app.callbacks3.SoftwareKeyboardController
import app.callbacks3.TextInputSession
import app.focus.TextFieldFocusState
import app.gateway.ResourceHolder
import app.platform.ClipboardManagerRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class TextInputSessionCoroutine(
    private val sessionState: TextFieldFocusState?,
    private val requestState: InputSessionState,
    private val selectionState: StateHolder,
    private val valueHolder: ResourceHolder,
    private val collector: TextInputSession,
    private val clipboard: ClipboardManagerRef,
    private val onResult: (Any?) -> Unit,
    private val onCancel: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val onAction: (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // `UNDISPATCHED` runs `collectUpdates` right away on the current thread up to its first
        // suspension before `invoke` moves on, whereas the focus collector below is dispatched
        // normally and may start later.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            requestState.collectUpdates(valueHolder)
        }
        // A null focus state skips focus collection entirely.
        if (sessionState != null) {
            scope.launch {
                sessionState.collectIsFocused(valueHolder)
            }
        }

        // These callbacks share the request state, selection state and holder with the collectors
        // above and get the same scope.
        val sessionCallbacks = SessionCallbacks(
            state = requestState,
            selectionState = selectionState,
            valueHolder = valueHolder,
            scope = scope
        )

        // This factory is the single object passed to the session, bundling the clipboard,
        // keyboard controller and the result, cancel and action callbacks.
        val connection = InputConnectionFactory(
            inputSessionState = requestState,
            selectionState = selectionState,
            valueHolder = valueHolder,
            manager = clipboard,
            callbacks = sessionCallbacks,
            resultCallback = onResult,
            controller = keyboardController,
            cancel = onCancel,
            actionCallback = onAction
        )
        // suspends for the rest of the session and never returns normally
        collector.awaitSession(connection)
    }
}
