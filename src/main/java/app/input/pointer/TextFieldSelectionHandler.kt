/*
 * Runs when the text field's inner coordinates arrive. It stores them on the state and on the
 * layout proxy. For an enabled field it also refreshes toolbar and handle visibility, the focused
 * rect and the platform input session's layout. Which handles are updated depends on the handle
 * state: Selection updates the toolbar, both end handles and the cursor flag, while Cursor updates
 * only the cursor handle.
 */
package app.input.pointer

import app.callbacks3.WindowState
import app.callbacks3.WindowStateImpl
import app.gesture.state.SelectionGeometry
import app.gesture.state.TextFieldSelectionManager
import app.ui8.HandleBounds
import coords.CoordinateMapper
import layout.AdData
import richtext.TextSpanRange
import runtime.snapshot.BooleanSink
import text.OffsetTranslator
import text.ScrollState

class TextFieldSelectionHandler(
    val state: LegacyTextFieldState,
    val enabled: Boolean,
    val focusChecker: WindowState,
    val layoutState: TextFieldSelectionManager,
    val value: ScrollState,
    val options: OffsetTranslator
) : Function1<Any?, Any?> {
    override operator fun invoke(layoutResult: Any?): Any? {
        val cursorHandleVisible: BooleanSink = state.cursorHandleVisible
        // A null result is stored as well, which clears earlier coordinates on the state and the
        // proxy.
        val coordinates = layoutResult as AdData?
        state.rawCoordinates = coordinates
        val proxy = state.layoutProxy()
        if (proxy != null) {
            proxy.innerCoordinates = coordinates
        }
        if (enabled) {
            val manager = layoutState
            if (state.handleState() == BatchLambda.Selection) {
                // The toolbar shows only while toolbarVisible is set and the window is focused.
                // focusChecker must be a WindowStateImpl or the cast throws.
                if (state.toolbarVisible.value as Boolean && (focusChecker as WindowStateImpl).isFocused()) {
                    manager.showToolbar()
                } else {
                    manager.hideToolbar()
                }
                state.startHandleVisible.value = HandleBounds.isVisible(manager, true)
                state.endHandleVisible.value = HandleBounds.isVisible(manager, false)
                // In the Selection state the cursor flag follows whether the selection is
                // collapsed.
                cursorHandleVisible.value = TextSpanRange.isCollapsed(value.selection)
            } else if (state.handleState() == BatchLambda.Cursor) {
                cursorHandleVisible.value = HandleBounds.isVisible(manager, true)
            }
            MemoState.updateFocusedRect(state, value, options)
            // The proxy is read again after updateFocusedRect runs.
            val updatedProxy = state.layoutProxy()
            if (updatedProxy != null) {
                val session = state.inputSession
                // The platform update needs an open session, focus, attached inner coordinates and
                // outer coordinates. If any of these is missing, the update is skipped without
                // notice.
                if (session != null && state.isFocused()) {
                    val inner = updatedProxy.innerCoordinates
                    if (inner != null && inner.isAttached()) {
                        val outer = updatedProxy.outerCoordinates
                        if (outer != null) {
                            val textLayout = updatedProxy.textLayout
                            val mapper = CoordinateMapper(inner, 10)
                            val visibleBounds = SelectionGeometry.visibleBounds(inner)
                            val outerBounds = inner.boundsOf(outer, false)
                            // Only the session that is still active receives the layout update.
                            if (session.service.activeSession.get() == session) {
                                session.platform.updateLayout(value, options, textLayout, mapper, visibleBounds, outerBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
