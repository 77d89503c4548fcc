/*
 * Immutable set of four ripple opacities, one per interaction state, compared field by field as a
 * value type.
 */
package ui.ripple;

public final class RippleAlpha {
    public final float draggedAlpha;

    public final float focusedAlpha;

    public final float hoveredAlpha;

    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha that = (RippleAlpha) other;
        // Uses primitive float comparison, so a NaN field never matches, while 0.0f matches -0.0f.
        if (this.draggedAlpha != that.draggedAlpha) {
            return false;
        }
        if (this.focusedAlpha != that.focusedAlpha) {
            return false;
        }
        if (this.hoveredAlpha != that.hoveredAlpha) {
            return false;
        }
        return this.pressedAlpha == that.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the four fields in declaration order, so swapping two alpha
        // values normally changes the hash.
        int h = Float.hashCode(this.draggedAlpha);
        h = Float.hashCode(this.focusedAlpha) + (31 * h);
        h = Float.hashCode(this.hoveredAlpha) + (31 * h);
        return Float.hashCode(this.pressedAlpha) + (31 * h);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        sb.append(this.pressedAlpha);
        sb.append(')');
        return sb.toString();
    }
}
