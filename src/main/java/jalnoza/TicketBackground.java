/*
 * A value pairing a background pattern drawable id with a packed color long. Two instances are
 * equal only when both fields match.
 */
package jalnoza;

import graphics.ColorFactory;
import graphics.ColorKt;

public final class TicketBackground {
    public final long color;
    public final int patternRes;

    public TicketBackground(int patternRes, long color) {
        this.color = color;
        this.patternRes = patternRes;
    }

    // default pattern drawable on a light background color
    public TicketBackground() {
        // The default uses drawable id 2131165813 and an ARGB long converted by
        // ColorFactory.fromArgb.
        this(2131165813, ColorFactory.fromArgb(4293260785L));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketBackground)) {
            return false;
        }

        TicketBackground that = (TicketBackground) other;
        // Colors are compared through ColorKt.valueEquals, not by reference or by boxing.
        return ColorKt.valueEquals(this.color, that.color)
                && this.patternRes == that.patternRes;
    }

    @Override
    public int hashCode() {
        // Example: patternRes 5 with a color whose Long hash is 2 gives 5 + 2 * 31 = 67.
        return Integer.hashCode(this.patternRes) + Long.hashCode(this.color) * 31;
    }

    public String toString() {
        return "TicketBackground(color=" + ColorKt.valueToString(this.color) + ", patternRes=" + this.patternRes + ")";
    }
}
