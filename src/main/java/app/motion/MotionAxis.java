/*
 * Immutable int wrapper whose equality and hash depend only on value, so two instances holding the
 * same value act as one key in hash collections.
 */
package app.motion;

import util.StringBuilderHelper;

public final class MotionAxis {
    public final int value;

    public MotionAxis(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test, so this returns false instead of throwing.
        if (obj instanceof MotionAxis && this.value == ((MotionAxis) obj).value) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return StringBuilderHelper.concatWithChar("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
    }
}
