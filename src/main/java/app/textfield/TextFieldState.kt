/*
 * Keeps the state of an editable text field: a mutable edit buffer, the committed text in an
 * observable holder, focus and editing flags, an undo record, and a list of input sessions to keep
 * in sync. Edits land in the buffer first. applyEdit then compares the buffer with the committed
 * text, publishes a new TextFieldCharSequence through notifyInputServices and, outside its fast
 * path, records the edit through onEditCommand. updateValue takes an outside value into the buffer
 * and publishes it the same way. notifyInputServices is the only place that replaces the committed
 * text.
 */
package app.textfield

import animation.x2_2
import android.view.View
import app.textfield.a_2
import app.textfield.k
import h3.y_2
import kotlin.NoWhenBranchMatchedException
import runtime.snapshot.h_2
import t4.g0_2
import t4.p0_2

/**
 * Holds the text of a text field with its selection, the edit buffer, the undo state and the
 * input sessions that are notified of changes.
 */
class TextFieldState(
    initialText: String,
    initialSelection: Long,
    val annotatedString: tm.a_2
) {
    /** Buffer that edits are applied to. */
    var textFieldValue: a_2 = a_2(
        TextFieldCharSequence(initialText, g0_2.c(initialText.length, initialSelection))
    )

    val isFocused = h_2.F(false)

    val textState = h_2.F(
        TextFieldCharSequence(initialText, initialSelection)
    )

    /**
     * Reads the committed text from textState, which only notifyInputServices writes.
     */
    val text: TextFieldCharSequence get() = textState.value as TextFieldCharSequence

    val isEditing = h_2.F(false)

    val inputSession = x2_2(this, 17)

    /** Input sessions that get their selection updated or their input restarted on changes. */
    val observers = t2.e_2(arrayOfNulls<d2.f_2>(16), 0)

    /**
     * Starts with no staged undo entry and an undo record whose two lists are empty.
     */
    constructor(initialText: String, initialSelection: Long) : this(
        initialText,
        initialSelection,
        tm.a_2(null, f2.e_2(emptyList(), emptyList(), 100))
    )

    /**
     * Records [editCommand] in the undo state and writes the buffer into the field's text,
     * notifying the input sessions.
     */
    fun onEditCommand(
        prevTextChatSequence: TextFieldCharSequence,
        newTextChatSequence: TextFieldCharSequence,
        newResultWrapper: na.c_2,
        editCommand: f2.c_2
    ) {
        val undoState = annotatedString
        // Ordinal 1 drops the staged entry and empties both lists of the undo record; ordinals 0
        // and 2 record the change and differ only in the final Boolean passed.
        when (editCommand.ordinal) {
            1 -> {
                undoState.i.value = null
                val undoManager = undoState.e
                undoManager.b.clear()
                undoManager.c.clear()
            }

            0 ->
                k.d(
                    undoState,
                    prevTextChatSequence,
                    newTextChatSequence,
                    newResultWrapper,
                    true
                )

            2 ->
                k.d(
                    undoState,
                    prevTextChatSequence,
                    newTextChatSequence,
                    newResultWrapper,
                    false
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setEditing(editing: Boolean) {
        isEditing.value = editing
    }

    /**
     * Takes the text and selection of [newValue] into the buffer and notifies the input sessions.
     */
    fun updateValue(
        newValue: a_2,
        usePreviousComposition: Boolean,
        usePreviousSelection: Boolean
    ) {
        // The buffer's content is captured before any change, so the notification below can
        // compare old with new.
        val oldValue = a_2.g(textFieldValue, 0L, null, 15)
        if (usePreviousComposition) {
            // With this flag set, the buffer is replaced outright by one holding only the new text
            // and selection, so no composition is carried over.
            textFieldValue = a_2(
                TextFieldCharSequence(
                    text = newValue.e.toString(),
                    selection = newValue.v
                )
            )
        } else if (usePreviousSelection) {
            // Otherwise only the new selection's start and end are handed to the existing buffer,
            // which is not replaced.
            val selection = newValue.v
            textFieldValue.f(g0_2.b((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()))
        }
        // The buffer's e is called with null when either flag is set or when the captured
        // composition differs from the new value's.
        if (usePreviousComposition || usePreviousSelection || oldValue.composition != newValue.w) {
            textFieldValue.e(null)
        }

        notifyInputServices(
            prevTextChatSequence = oldValue,
            newTextChatSequence = a_2.g(textFieldValue, 0L, null, 15),
            shouldNotifyInputService = true
        )
    }

    fun notifyInputServices(
        prevTextChatSequence: TextFieldCharSequence,
        newTextChatSequence: TextFieldCharSequence,
        shouldNotifyInputService: Boolean
    ) {
        textState.value = newTextChatSequence

        val content = observers.d
        val size = observers.i
        for (i in 0 until size) {
            val observer = content[i] as d2.f_2

            // The input is restarted when the text changed while a composition was active.
            val shouldUpdateKeyboardSession = shouldNotifyInputService &&
                !prevTextChatSequence.text.contentEquals(newTextChatSequence) &&
                prevTextChatSequence.composition != null

            val scope = observer.a

            val oldChatTextChatSequenceRange = prevTextChatSequence.selection
            val oldComposition = prevTextChatSequence.composition

            val newChatTextChatSequenceRange = newTextChatSequence.selection
            val newComposition = newTextChatSequence.composition

            // Restarting input takes priority; otherwise a selection update goes out only when the
            // selection or composition changed, with -1 for both composition bounds when there is
            // none.
            if (shouldUpdateKeyboardSession) {
                (scope.d as View).let {
                    scope.E().restartInput(it)
                }
            } else if (!p0_2.c(
                    oldChatTextChatSequenceRange,
                    newChatTextChatSequenceRange
                ) || oldComposition != newComposition
            ) {
                (scope.d as View).let {
                    scope.E()
                        .updateSelection(
                            it,
                            p0_2.g(newChatTextChatSequenceRange),
                            p0_2.f(newChatTextChatSequenceRange),
                            newComposition?.let { p0_2.g(it.a) } ?: -1,
                            newComposition?.let { p0_2.f(it.a) } ?: -1
                        )
                }
            }
        }
        // Every notification ends the editing flag, even when no session was told anything.
        setEditing(false)
    }

    // Reads the state without registering snapshot read observers.
    override fun toString(): String {
        val snapshot = y_2.c()
        val readObserver = snapshot?.e()
        val previous = y_2.d(snapshot)
        try {
            return "TextFieldState(selection=" + p0_2.i(text.selection) + ", text=\"" + text.text + "\")"
        } finally {
            // The state saved before the read is handed back in the finally block, even if
            // building the string throws.
            y_2.f(snapshot, previous, readObserver)
        }
    }

    companion object {
        /**
         * Moves the edits collected in the buffer of [state] into its text, notifying the input
         * sessions and, when there were changes, the undo state.
         */
        @JvmStatic
        fun applyEdit(
            state: TextFieldState,
            sourceEvent: Boolean,
            editCommand: f2.c_2
        ) {
            val currentText = state.text
            // The fast path applies when the count read through textFieldValue.a().e.i is zero and
            // the selection matches the committed one. Then only a difference in composition,
            // overwrite range or span styles triggers a notification, and the undo record is not
            // touched.
            if (state.textFieldValue.a().e.i == 0 &&
                p0_2.c(currentText.selection, state.textFieldValue.v)) {
                if (!(
                    currentText.composition == state.textFieldValue.w &&
                    currentText.overwrite == state.textFieldValue.L &&
                    currentText.spanStyles == state.textFieldValue.H)) {
                    val chatTextFieldValue = state.textFieldValue
                    val composition = chatTextFieldValue.w
                    state.notifyInputServices(state.text,
                        TextFieldCharSequence(
                            text = chatTextFieldValue.e.toString(),
                            selection = chatTextFieldValue.v,
                            composition = composition,
                            overwrite = chatTextFieldValue.L,
                            spanStyles = k.a(
                                composition,
                                chatTextFieldValue.H
                            )
                        ),
                        shouldNotifyInputService = sourceEvent)
                }
            } else {
                // This branch also runs when only the selection moved and the count is zero; the
                // sessions then get no restart, but the selection update still goes out.
                val shouldSendUpdates = (state.textFieldValue.a().e.i != 0) && sourceEvent
                val chatTextFieldValue = state.textFieldValue
                val composition = chatTextFieldValue.w
                val newTextChatSequence = TextFieldCharSequence(
                    text = chatTextFieldValue.e.toString(),
                    selection = chatTextFieldValue.v,
                    composition = composition,
                    overwrite = chatTextFieldValue.L,
                    spanStyles = k.a(
                        composition,
                        chatTextFieldValue.H
                    )
                )

                state.notifyInputServices(
                    currentText,
                    newTextChatSequence,
                    shouldNotifyInputService = shouldSendUpdates
                )
                // The undo record is updated after the sessions are notified, with the same before
                // and after texts.
                state.onEditCommand(
                    prevTextChatSequence = currentText,
                    newTextChatSequence = newTextChatSequence,
                    newResultWrapper = state.textFieldValue.a(),
                    editCommand = editCommand
                )
            }
        }
    }
}
