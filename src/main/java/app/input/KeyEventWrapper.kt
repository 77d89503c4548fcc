/*
 * Gives a wrapped KeyEvent value semantics: equality, hash and text all come from keyEvent, so two
 * wrappers of one event compare equal.
 */
package app.input

import android.view.KeyEvent

/**
 * Wraps a native [KeyEvent].
 */
class KeyEventWrapper(val keyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && keyEvent == other.keyEvent
    }

    override fun hashCode(): Int {
        return keyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=${keyEvent})"
    }
}
